package mypackage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class PagesTest {
  private WicketTester tester;

  @BeforeEach
  public void setUp() {
    tester = new WicketTester(new WicketApplication(), "src/main/webapp");
  }

  @Test
  public void homePageShowsDateAndLinksToTheOtherPages() {
    tester.startPage(HomePage.class);
    tester.assertRenderedPage(HomePage.class);
    String date = tester.getComponentFromLastRenderedPage("date").getDefaultModelObjectAsString();
    assertTrue(date.startsWith(new Date().toString().substring(0, 10)), date);
    tester.assertContains(date);
    tester.assertBookmarkablePageLink("counterLink", Counter.class, new PageParameters());
    tester.assertBookmarkablePageLink("quizLink", Quiz.class, new PageParameters());
  }

  @Test
  public void counterAddsEachNumberAndIgnoresText() {
    tester.startPage(Counter.class);
    submitCounter("5");
    submitCounter("7");
    tester.assertLabel("total", "12");
    submitCounter("abc");
    tester.assertLabel("total", "12");
  }

  private void submitCounter(String value) {
    FormTester form = tester.newFormTester("submitForm");
    form.setValue("inputText", value);
    form.submit();
  }
}
