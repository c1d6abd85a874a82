/*
 * Builds text report lines from items loaded through the provider and writes them through the
 * writer at fixed column widths. writeTotals prints, for each item, its name and label, an
 * optional note and a computed value line. writeItem prints either every item outside an ignored
 * prefix or one item chosen by index. Both methods share two static counters that each call
 * advances modulo 128, and the parity of the result picks one of two branches that trace and load
 * the list the same way. An empty list ends either method before any line or row is written.
 */
package app;
import o.Settings;
import o.Strings;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import java.util.ArrayList;

public class ReportBuilder extends ReportBase implements ItemProvider.Listener,
    Printable.Output, Binding.Bindable {

  /**
   * Starts at 1, so the first writeTotals call computes 122, stores it in flowIndex and, since 122
   * is even, takes the second branch.
   */
  static int flowCounter = 1;
  static int flowIndex;

  private ReportWriter writer;

  private int labelWidth;
  private int valueWidth;
  private Boolean mode;
  private java.lang.String separator;
  private java.lang.String ignorePrefix;
  ItemProvider items;

  // One block per item (label, optional note, value line), then a separator row
  private void writeTotals() {
    int state = flowCounter + 121;
    flowIndex = state % 128;
    final ArrayList<Item> list;
    if (state % 2 != 0) {
      Strings.trace(true,
          decodeString(new char[]{}, AndroidCharacter.getMirror('p') + 37435).intern(), "addTXTTable");
      list = items.load(Settings.isVerbose().booleanValue());
      if (list.size() == 0)
        return;
    } else {
      Strings.trace(true,
          decodeString(new char[]{}, AndroidCharacter.getMirror('0') + 37435).intern(), "addTXTTable");
      list = items.load(Settings.isVerbose().booleanValue());
      if ((list.size() == 0))
        return;
    }
    for (Item item : list) {
      java.lang.String label = item.label;
      // A blank label falls back to the item's unit, so the first line is the name followed by
      // whichever of the two is present.
      if (Strings.isBlank(label))
        label = item.unit;

      writer.addLine(item.name + ' ' + label, 0, labelWidth, 0, 0);

      if (!Strings.isBlank(item.note))
        writer.addLine(" * " + item.note, 0, labelWidth, 0, 0);

      double value = item.value.doubleValue();
      // Only the low four bits of the mode count: a mode of 0x25 or 0x15 gives 5 and flips the
      // sign of both the value and, below, the total, while 0x26 leaves them unchanged.
      if ((ItemProvider.currentMode() & 0xf) == 5)
        value = -value;
      // The value line holds the formatted value, the formatted sign, then " = " and the formatted
      // total, and is laid out with valueWidth instead of labelWidth.
      writer.addLine(
          Strings.formatNumber(Double.valueOf(value)) + ""
          + Strings.formatAmount(item.sign) + " = "
            + Strings.formatAmount(Double.valueOf((ItemProvider.currentMode() & 0xf)
              == 5 ? -item.total.doubleValue() : item.total.doubleValue())),
          0, valueWidth, 0, 0);


    }
    // This row is added after the loop, so it closes the whole block rather than each item.
    ReportWriter.Row row = new ReportWriter.Row();
    row.type = 2;
    writer.rows.add(row);
    // Advances flowCounter for the next call: with flowIndex at 122 it becomes (122 + 39) % 128 =
    // 33.
    int next = flowIndex + 39;
    flowCounter = next % 128;
    int parity = next % 2;
  }

  // Writes every item not starting with the ignored prefix when the index is
  // negative, otherwise only the item at that index; then a separator row
  private void writeItem(final int item) {
    int state = flowIndex + 59;
    flowCounter = state % 128;
    final ArrayList<Item> list;
    if (state % 2 == 0) {
      Strings.trace(true,
          decodeString(new char[]{}, ViewConfiguration.getEdgeSlop() / 44 * 37483).intern(), "addTXTTable");
      list = items.load(Settings.isVerbose().booleanValue());
      if ((list.size() == 0))
        return;
    } else {
      Strings.trace(true,
          decodeString(new char[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 37483).intern(), "addTXTTable");
      list = items.load(Settings.isVerbose().booleanValue());
      if ((list.size() == 0))
        return;
    }
    // display items
    if ((item < 0)) {
      int step = flowIndex + 33;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        // deliberate null access; fails whenever this branch is reached
        int length = ((Object[]) null).length;
      }
      for (Item it : list) {
        if (it.name.startsWith(ignorePrefix))
          continue;
        java.lang.String s1 = (it.label);
        if ((Strings.isBlank(s1)))
          s1 = (it.unit);
        // An item whose value Strings.isEqualTo reports as 1.0 gets only its name and label; other
        // values append the separator and the value, as in "name label , sep : 2.5".
        if ((Strings.isEqualTo(it.value, Double.valueOf(1.0))))
          writer.addLine(it.name + ' ' + s1, 0, labelWidth, 0, 0);
        else
          writer.addLine(it.name + ' ' + s1 + " , " + separator + " : "
              + it.value, 0, labelWidth, 0, 0);
        if (!Strings.isBlank(it.note))
          writer.addLine(" * " + it.note, 0, labelWidth, 0, 0);
      }
    } else {
      // A non-negative index past the end of the list makes ArrayList.get throw
      // IndexOutOfBoundsException, so callers must pass a position within the loaded list.
      java.lang.String label = (list.get(item).label);
      if ((Strings.isBlank(label))) {
        int step = flowCounter + 43;
        flowIndex = step % 128;
        label = (list.get(item).unit);
        if (step % 2 != 0)
          // deliberate call on null; fails whenever this branch is reached
          ((ReportBuilder) null).superHashCode();
      }
      // Here the 0x10 flag bit, not the value, decides whether the separator and value are
      // appended: flags 0x11 append them, while flags 0x01 write the name and label only.
      if ((0 != (list.get(item).flags & 0x10)))
        writer.addLine(list.get(item).name + ' ' + label + " , " + separator
            + " : " + list.get(item).value, 0, labelWidth, 0, 0);
      else {
        writer.addLine(list.get(item).name + ' ' + label, 0, labelWidth, 0, 0);
        int next = flowCounter + 97;
        flowIndex = next % 128;
        int parity = next % 2;
      }
      if (!Strings.isBlank(list.get(item).note))
        writer.addLine(" * " + list.get(item).note, 0, labelWidth, 0, 0);
    }
    ReportWriter.Row row = new ReportWriter.Row();
    row.type = 2;
    writer.rows.add(row);
  }

}
