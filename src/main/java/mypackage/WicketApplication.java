/*
 * Boots the Wicket application and makes HomePage the page served at its root.
 */
package mypackage;

import org.apache.wicket.protocol.http.WebApplication;

public class WicketApplication extends WebApplication {
  @Override
  public Class<HomePage> getHomePage() {
    return HomePage.class;
  }
}
