/*
 * Builds the text of a status dialog on a SummaryScreen once a BooleanTask reports back. The
 * constructor captures the screen and five item values. onResult ignores the Boolean it receives
 * and assembles a message from resource strings and those values. It then sets, updates and shows
 * the screen's statusDialog and marks the screen as updated.
 */
package app;
import o.AppUtils;
import o.BooleanTask;
import o.SummaryScreen;

public final class ChildDividerSummary implements BooleanTask.Callback {
  /**
   * Picks between the long and short message forms; only values above zero pick the long form.
   */
  private int count;
  
  private java.lang.String name;
  
  private SummaryScreen owner;
  
  private java.lang.String size;
  
  private java.lang.String status;
  
  private java.lang.String type;
  
  public ChildDividerSummary(SummaryScreen screen, java.lang.String name, java.lang.String type, int count, java.lang.String size, java.lang.String status) {
    this.owner = screen;
    this.name = name;
    this.type = type;
    this.count = count;
    this.size = size;
    this.status = status;
  }
  
  @Override
  public final void onResult(Boolean result) {
    SummaryScreen screen = this.owner;
    java.lang.String itemName = this.name;
    java.lang.String itemType = this.type;
    int total = this.count;
    java.lang.String itemSize = this.size;
    java.lang.String itemStatus = this.status;
    // Each later clause is appended to this base text, so an empty name and type with zero count
    // still give a message.
    java.lang.String message = screen.resources().getString(2131821126);
    if (!AppUtils.isEmpty(itemName)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(message);
      stringBuilder.append("  ");
      stringBuilder.append(screen.resources().getString(2131822330));
      stringBuilder.append(" '");
      stringBuilder.append(itemName);
      stringBuilder.append("'");
      message = stringBuilder.toString();
    } 
    // The type only decides whether this clause appears; the text appended is the screen's
    // currently selected option, not the type value.
    if (!AppUtils.isEmpty(itemType)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(message);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822305));
      stringBuilder.append(" ");
      stringBuilder.append(screen.options.get(screen.selectedOption));
      message = stringBuilder.toString();
    } 
    if (total > 0) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(message);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822307));
      stringBuilder.append(" ");
      stringBuilder.append(itemSize);
      stringBuilder.append(" ");
      stringBuilder.append(screen.resources().getString(2131822331));
      stringBuilder.append(" ");
      stringBuilder.append(itemStatus);
      message = stringBuilder.toString();
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(message);
      stringBuilder.append("  -  ");
      stringBuilder.append(itemSize);
      message = stringBuilder.toString();
    } 
    screen.statusDialog.setMessage(message);
    screen.statusDialog.update();
    screen.statusDialog.present();
    screen.updated = Boolean.TRUE;
  }
}
