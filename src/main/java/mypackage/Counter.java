/*
 * Page that keeps a running sum on the page instance: each submit that passes validation adds the
 * entered integer to counter and puts the new sum in the total label, which starts at "0".
 */
package mypackage;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.model.Model;
import org.apache.wicket.request.mapper.parameter.PageParameters;

public class Counter extends WebPage {
  private static final long serialVersionUID = 1L;
  /**
   * Held by this page instance, so the sum grows across submits of the same page; a newly
   * constructed page starts again from 0.
   */
  private int counter = 0;

  public Counter(final PageParameters parameters) {
    super(parameters);
    final TextField<Integer> inputText =
        new TextField<Integer>("inputText", new Model(0), Integer.class);
    inputText.setRequired(true);
    final Label total = new Label("total", "0");

    Form<Void> submitForm = new Form<Void> ("submitForm") {
      private static final long serialVersionUID = 1L;
      protected void onSubmit() {
        // onSubmit runs only after validation, so an empty or non-integer field never gets here.
        int number = inputText.getModelObject();
        counter += number;
        total.setDefaultModelObject(counter);
      }
    };
    submitForm.add(inputText);

    add(submitForm);
    add(total);
  }
}
