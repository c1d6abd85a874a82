/*
 * Builds the status dialog message for a list of documents once a BooleanTask reports back. The
 * callback captures a SummaryScreen and the document values, and onResult ignores its Boolean. It
 * composes a message, sets it on the screen's statusDialog and logs how many items the screen
 * holds. It then shows the dialog and sets the screen's updated flag. Unlike ChildDividerSummary,
 * the count test comes first and the type and status clauses follow it.
 */
package app;
import o.AppUtils;
import o.BooleanTask;
import o.SummaryScreen;

import android.graphics.ImageFormat;

public final class DocumentListSummary implements BooleanTask.Callback {
  private int count;
  
  private java.lang.String documentName;
  
  private java.lang.String documentSize;
  
  private java.lang.String documentStatus;
  
  private java.lang.String documentType;
  
  private SummaryScreen owner;
  
  /**
   * Parameter order differs from the field order (size comes before name), so callers must pass
   * values in this signature's order.
   */
  public DocumentListSummary(SummaryScreen screen, int count, java.lang.String documentSize, java.lang.String documentName, java.lang.String documentType, java.lang.String documentStatus) {
    this.owner = screen;
    this.count = count;
    this.documentSize = documentSize;
    this.documentName = documentName;
    this.documentType = documentType;
    this.documentStatus = documentStatus;
  }
  
  @Override
  public final void onResult(Boolean result) {
    SummaryScreen screen = this.owner;
    int total = this.count;
    java.lang.String size = this.documentSize;
    java.lang.String name = this.documentName;
    java.lang.String type = this.documentType;
    java.lang.String status = this.documentStatus;
    java.lang.String title = screen.resources().getString(2131822312);
    java.lang.String message;
    // A positive count gives the long form: title, a label, the size, a second label and the name,
    // joined by single spaces. The status value is not appended; it only gates a later clause.
    if (total > 0) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(title);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822307));
      stringBuilder.append(" ");
      stringBuilder.append(size);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822331));
      stringBuilder.append(" ");
      stringBuilder.append(name);
      message = stringBuilder.toString();
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(title);
      stringBuilder.append("  -  ");
      stringBuilder.append(size);
      message = stringBuilder.toString();
    } 
    // A non-empty type is quoted after two spaces and a label; an empty one adds nothing.
    if (!AppUtils.isEmpty(type)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(message);
      stringBuilder.append("  ");
      stringBuilder.append(screen.resources().getString(2131822330));
      stringBuilder.append(" '");
      stringBuilder.append(type);
      stringBuilder.append("'");
      message = stringBuilder.toString();
    } 
    // Status only gates this clause; the text appended is the option currently selected on the
    // screen.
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
    screen.statusDialog.update();
    // Logs the size of the screen's items list after the message is set and before the dialog is
    // presented.
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append("documentsInvoicesReceiptsForTaxList size ");
    logBuilder.append(screen.items.size());
    AppUtils.log(true, SummaryScreen.decode(new int[] { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 }, ImageFormat.getBitsPerPixel(0) + 37).intern(), logBuilder.toString());
    screen.statusDialog.present();
    screen.updated = Boolean.TRUE;
  }
}
