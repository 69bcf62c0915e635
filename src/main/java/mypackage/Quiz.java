/*
 * Multiple-choice quiz page that reads its questions from /WEB-INF/quiz.txt into memory, then
 * shows them one at a time. Each submit grades the chosen option against the current question,
 * advances number, and calls updateMessage, which shows the result and loads the next question
 * text and options into the label and radio group. After the last question, updateMessage shows
 * the score and hides the form. Page fields carry this state between requests.
 */
package mypackage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.RadioChoice;
import org.apache.wicket.model.Model;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.request.mapper.parameter.PageParameters;

public class Quiz extends WebPage {
  private static final long serialVersionUID = 1L;
  /**
   * Index into questions of the question now shown; onSubmit advances it before updateMessage
   * reads it.
   */
  int number = 0;
  int score = 0;
  /**
   * One entry per non-blank file line, split on whitespace: the question, its options, then the
   * index of the right option within this same array.
   */
  ArrayList<String[]> questions = new ArrayList<String[]>();
  String answer;
  Label messageLabel;
  Label textLabel;
  RadioChoice<String> radio;
  Form<Void> submitForm;

  public Quiz(final PageParameters parameters) {
    super(parameters);
    try { 
    loadQuiz();
    } catch (IOException e) { }

    messageLabel = new Label("message", new Model());
    // Escaping is off so the <p> and <br/> tags in the messages render as markup.
    messageLabel.setEscapeModelStrings(false);
    add(messageLabel);

    textLabel = new Label("text", new Model());
    add(textLabel);

    submitForm = new Form<Void> ("submitForm") {
      private static final long serialVersionUID = 1L;
      protected void onSubmit() {
        String answer = radio.getModelObject();
        // Post-increment grades the question just shown, and leaves number pointing at the next
        // one for updateMessage.
        String tokens[] = questions.get(number++);
        // The last token indexes the whole array, so for the line "Q A B C 2" the right answer is
        // tokens[2], "B".
        String right = tokens[Integer.parseInt(tokens[tokens.length-1])];
        if (answer.equals(right)) { // 正解
          score++;
          updateMessage("<p>正解です。</p>");
        } else {                    // 不正解
          updateMessage(String.format(
              "<p>残念でした。あなたの選択は%s、正解は%sでした。</p>",
              answer, right));
        }
      }
    };
    radio =
        new RadioChoice<String>("radio",
                                new Model(),
                                new ArrayList<String>());
    // Required, so a submit without a selected option fails validation and keeps the question.
    radio.setRequired(true);
    submitForm.add(radio);

    add(submitForm);

    // Runs last because updateMessage uses radio and submitForm, which are only assigned above.
    updateMessage("<p>ようこそ、Quiz へ！<br/>では最初の問題です。</p>");
  }

  private void loadQuiz() throws IOException {
    ServletContext servletContext =
        WebApplication.get().getServletContext();
    File f = new File(servletContext.getRealPath("/WEB-INF/quiz.txt"));
    BufferedReader in = new BufferedReader(
        new InputStreamReader(new FileInputStream(f), "UTF-8"));

    String line = "";
    // Because tokens come from splitting on whitespace, a question or an option cannot contain
    // spaces.
    while ((line = in.readLine()) != null) {
      line = line.trim();
      if (line.trim().equals(""))
        continue;
      questions.add(line.split("\\s+"));
    }

    in.close();
  }

  private void updateMessage(String message) {
    messageLabel.setDefaultModelObject(message);
    if (number < questions.size()) {
      // 設問をラベルに設定
      String tokens[] = questions.get(number);
      textLabel.setDefaultModelObject(
          String.format("第 %d 問: %s", number+1, tokens[0]));

      // 選択肢をラジオボタンに設定
      List<String> options = new ArrayList<String>();
      // Skips tokens[0], the question, and the last token, the answer index, leaving only the
      // options.
      for (int i = 1; i < tokens.length - 1; i++)
        options.add(tokens[i]);
      radio.setChoices(options);
    } else { // 全問終わったとき
      textLabel.setDefaultModelObject(
          String.format("これで　QUIZ は終わりです。正解は %d 問でした。",
                        score));
      // Hiding the form ends answering, and number goes back to 0.
      submitForm.setVisibilityAllowed(false);
      number = 0;
    }
  }
}
