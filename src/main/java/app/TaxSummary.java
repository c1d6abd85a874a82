/*
 * Builds a tax status message for a SummaryScreen when a BooleanTask reports back and shows it in
 * the status dialog. The constructor stores the screen, count and tax text fields. onResult
 * ignores its Boolean argument and first picks a title from the screen's mode. It then adds name
 * and rate, an optional quoted amount, and an optional selected-option label. Finally it marks the
 * screen as updated.
 */
package app;
import o.AppUtils;
import o.BooleanTask;
import o.SummaryScreen;

public final class TaxSummary implements BooleanTask.Callback {
  private int count;
  
  private SummaryScreen owner;
  
  private java.lang.String taxAmount;
  
  private java.lang.String taxName;
  
  private java.lang.String taxRate;
  
  private java.lang.String taxStatus;
  
  public TaxSummary(SummaryScreen screen, int count, java.lang.String taxName, java.lang.String taxRate, java.lang.String taxAmount, java.lang.String taxStatus) {
    this.owner = screen;
    this.count = count;
    this.taxName = taxName;
    this.taxRate = taxRate;
    this.taxAmount = taxAmount;
    this.taxStatus = taxStatus;
  }
  
  @Override
  public final void onResult(Boolean result) {
    SummaryScreen screen = this.owner;
    int total = this.count;
    java.lang.String name = this.taxName;
    java.lang.String rate = this.taxRate;
    java.lang.String amount = this.taxAmount;
    java.lang.String status = this.taxStatus;
    int category = screen.mode;
    java.lang.String title;
    // Modes 52 and 53 take entries 2 and 3 of a string array. Any other mode is judged by its low
    // four bits: a mode of 25 has (25 & 0xF) = 9 and gets the second single string, while 20 has 4
    // and gets the first.
    if (category == 52) {
      title = screen.resources().getStringArray(2130903048)[2];
    } else if (category == 53) {
      title = screen.resources().getStringArray(2130903048)[3];
    } else if ((screen.mode & 0xF) != 9 && (screen.mode & 0xF) != 2) {
      title = screen.resources().getString(2131822311);
    } else {
      title = screen.resources().getString(2131822302);
    } 
    java.lang.String message;
    // A positive count shows name and rate, each after its label; zero or a negative count shows
    // only title + " " + name.
    if (total > 0) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(title);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822307));
      stringBuilder.append(" ");
      stringBuilder.append(name);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822331));
      stringBuilder.append(" ");
      stringBuilder.append(rate);
      message = stringBuilder.toString();
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(title);
      stringBuilder.append(" ");
      stringBuilder.append(name);
      message = stringBuilder.toString();
    } 
    // A non-empty amount is appended in single quotes after two spaces and a label.
    if (!AppUtils.isEmpty(amount)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(message);
      stringBuilder.append("  ");
      stringBuilder.append(screen.resources().getString(2131822330));
      stringBuilder.append(" '");
      stringBuilder.append(amount);
      stringBuilder.append("'");
      message = stringBuilder.toString();
    } 
    // The status only decides whether the screen's selected option label is appended; the status
    // text itself is not added.
    if (!AppUtils.isEmpty(status)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(message);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822305));
      stringBuilder.append(" ");
      stringBuilder.append(screen.options.get(screen.selectedOption));
      message = stringBuilder.toString();
    } 
    screen.statusDialog.setMessage(message);
    // Unlike the other summaries, the dialog is presented before update is called.
    screen.statusDialog.present();
    screen.statusDialog.update();
    screen.updated = Boolean.TRUE;
  }
}
