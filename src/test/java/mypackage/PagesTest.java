/*
 * Drives the three pages through WicketTester, rendering each one and submitting its form as a
 * browser would. A fresh tester for each test keeps the counter's running total and the quiz's
 * progress from carrying over between tests. The helpers build a new form tester for every submit
 * because each submission renders the page again.
 */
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
    // The second argument is the web application folder the tester reads page resources from.
    tester = new WicketTester(new WicketApplication(), "src/main/webapp");
  }

  @Test
  public void homePageShowsDateAndLinksToTheOtherPages() {
    tester.startPage(HomePage.class);
    tester.assertRenderedPage(HomePage.class);
    String date = tester.getComponentFromLastRenderedPage("date").getDefaultModelObjectAsString();
    // Only the first ten characters of Date.toString (weekday, month and day) are compared, so the
    // time that passes before the check doesn't matter.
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
    // A non-numeric value and then an empty one each leave the total at 12.
    submitCounter("abc");
    tester.assertLabel("total", "12");
    submitCounter("");
    tester.assertLabel("total", "12");
  }

  private void submitCounter(String value) {
    FormTester form = tester.newFormTester("submitForm");
    form.setValue("inputText", value);
    form.submit();
  }

  @Test
  public void quizJudgesEachAnswerAndEndsWithTheScore() {
    tester.startPage(Quiz.class);
    tester.assertLabel("text", "第 1 問: 日本の首都は？");
    // Submitting with no option chosen keeps the first question on screen.
    tester.newFormTester("submitForm").submit();
    tester.assertLabel("text", "第 1 問: 日本の首都は？");
    answerQuiz(1);
    tester.assertLabel("message", "<p>正解です。</p>");
    tester.assertLabel("text", "第 2 問: 富士山の標高は？");
    answerQuiz(2);
    tester.assertLabel("message", "<p>残念でした。あなたの選択は4776m、正解は3776mでした。</p>");
    // Option 2 is correct for the third question, so the score ends at two of three and the form
    // is hidden.
    answerQuiz(2);
    tester.assertLabel("text", "これで　QUIZ は終わりです。正解は 2 問でした。");
    tester.assertInvisible("submitForm");
  }

  private void answerQuiz(int option) {
    FormTester form = tester.newFormTester("submitForm");
    form.select("radio", option);
    form.submit();
  }
}
