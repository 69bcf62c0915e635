/*
 * Start page that shows the time at which the page was built, plus bookmarkable links to the
 * Counter and Quiz pages.
 */
package mypackage;

import java.util.Calendar;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.request.mapper.parameter.PageParameters;

public class HomePage extends WebPage {
  private static final long serialVersionUID = 1L;

  public HomePage(final PageParameters parameters) {
    super(parameters);
    // The time string is taken once, in the constructor, so it stays the same for as long as this
    // page instance is shown again.
    add(new Label("date",
                  Calendar.getInstance().getTime().toString()));
    add(new BookmarkablePageLink("counterLink", Counter.class));
    add(new BookmarkablePageLink("quizLink", Quiz.class));
  }
}
