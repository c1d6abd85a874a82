/*
 * Fills a shared PrintJob with receipt rows and sends a separate list of item texts to a printer
 * object. addHeaderLines and addItemLines each append to the lines job in place, either as text
 * rows through addLine or as bare rows that carry only a numeric command code. Labels come from
 * string resources on contextHolder.context and turn into empty text when that context is null.
 * addItemLines reads order, items, skipPrefix, negative, showOrderNumber, dateStyle and lineStyle,
 * so these must be set before it runs. printDocument works only from itemTexts: it builds a
 * printer by class name, attaches a ReceiptPrintCallback wrapping this instance, and starts it on
 * the device that PrintHelper finds.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class ReceiptPrinter extends BaseReceipt
    implements TouchDelegates.Listener {

    // Rolling counters that drive the opaque branches below.
    static int stepCount = 1;
    static int stepIndex;
    private static char[] encodedChars = {};
    /**
     * Passed as the third addLine argument for the order date row only.
     */
    private int dateStyle;
    private setNextFocusRightId printer;
    Receipt order;
    /**
     * Both add methods append to this job and neither clears it, so calling an add method twice
     * writes its rows twice.
     */
    PrintJob lines;
    private int lineStyle;
    private java.lang.String menuOpened;
    java.lang.String title;
    private java.lang.String footer;
    /**
     * Unboxed in addItemLines, so it must be non-null before that method runs.
     */
    private Boolean showOrderNumber;
    /**
     * addItemLines filters this list in place when the menu is open, so removed entries are also
     * gone for any later reader.
     */
    ArrayList<ReceiptItem> items;
    /**
     * Items whose mShopID starts with this value get no rows on the receipt.
     */
    private java.lang.String skipPrefix;
    ContextHolder contextHolder;
    private Boolean negative;
    /**
     * printDocument turns each builder into a string only at print time, so edits made before that
     * call still show up.
     */
    ArrayList<StringBuilder> itemTexts;

    /**
     * Plain holder that pairs a numeric code with a text.
     */
    static final class Marker {

        int code;
        java.lang.String text;

        Marker(int code, java.lang.String text) {
            this.code = code;
            this.text = text;
        }
    }

    /**
     * Appends a command-2 row, then the optional footer note followed by a command-3 row, then two
     * lines built from labels, then rows with commands 2, 3 and 5 in that order.
     */
    private void addHeaderLines() {
        PrintHelper.print(true, decode((byte) (122 - KeyEvent.normalizeMetaState(0)),
            new char[]{}, 44 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), "addTXTFooter");
        java.lang.String s1 = SessionStore.footerNote();
        PrintJob receiptlines = lines;
        PrintJob.Row line = new PrintJob.Row();
        line.command = 2;
        receiptlines.rows.add(line);
        // The note and its command-3 row are added together and only when the note is not blank.
        if (!PrintHelper.isBlank(s1)) {
            lines.addLine(s1, 1, 1, 0, 0);
            PrintJob receiptlines1 = lines;
            PrintJob.Row line1 = new PrintJob.Row();
            line1.command = 3;
            receiptlines1.rows.add(line1);
        }
        PrintJob receiptlines2 = lines;
        StringBuilder stringbuilder = new StringBuilder();
        Context context = contextHolder.context;
        java.lang.String s2 = "";
        java.lang.String s;
        // With no context both labels are empty, so the combined line is just the single joining
        // space.
        if (context == null) {
            int i = stepCount + 109;
            stepIndex = i % 128;
            if (i % 2 != 0) {
                try {
                    ((ReceiptPrinter) null).superHashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            s = "";
        } else {
            s = context.getString(2131821394);
        }
        StringBuilder stringbuilder1 = stringbuilder.append(s).append(" ");
        Context context1 = contextHolder.context;
        java.lang.String s3;
        if (context1 == null) {
            int i = stepIndex + 35;
            stepCount = i % 128;
            int i1 = i % 2;
            s3 = "";
        } else {
            s3 = context1.getString(2131821395);
        }
        receiptlines2.addLine(stringbuilder1.append(s3).toString(), 1, 1, 0, 0);
        PrintJob receiptlines3 = lines;
        Context context2 = contextHolder.context;
        if (context2 == null) {
            int i = stepIndex + 5;
            stepCount = i % 128;
            int i1 = i % 2;
        } else {
            // s2 stays empty unless a context exists, yet its line is still added.
            s2 = context2.getString(2131820805);
        }
        receiptlines3.addLine(s2, 0, 1, 0, 0);
        PrintJob receiptlines4 = lines;
        PrintJob.Row line2 = new PrintJob.Row();
        line2.command = 2;
        receiptlines4.rows.add(line2);
        PrintJob receiptlines5 = lines;
        PrintJob.Row line3 = new PrintJob.Row();
        line3.command = 3;
        receiptlines5.rows.add(line3);
        PrintJob receiptlines6 = lines;
        PrintJob.Row line4 = new PrintJob.Row();
        line4.command = 5;
        receiptlines6.rows.add(line4);
    }

    /**
     * Builds the order block: a heading with the order number, the date, the cashier, the
     * consumer, rows for each printable item, an optional order-number row, and closing rows with
     * commands 3 and 5.
     */
    private void addItemLines() {
        if (items.size() == 0) {
            return;
        }
        // While the menu is open, only items with bit 0x20 set in flags are kept; for example,
        // flags 0x21 stays and 0x01 is removed.
        if (SessionStore.isMenuOpened()) {
            Iterator<ReceiptItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                int i = stepCount + 11;
                stepIndex = i % 128;
                int i1 = i % 2;
                if ((iterator.next().flags & 0x20) == 0) {
                    iterator.remove();
                }
            }
        }
        // Checked again because filtering can empty the list, in which case not even the heading
        // is printed.
        if (items.size() == 0) {
            return;
        }
        StringBuilder stringbuilder = new StringBuilder();
        Context context = contextHolder.context;
        java.lang.String s = "";
        java.lang.String s1;
        if (context == null) {
            int i = stepIndex + 75;
            stepCount = i % 128;
            if (i % 2 == 0) {
                try {
                    ((ReceiptPrinter) null).superHashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            s1 = "";
        } else {
            s1 = context.getString(2131821439);
        }
        StringBuilder stringbuilder1 = stringbuilder.append(s1).append(" ");
        Context context1 = contextHolder.context;
        java.lang.String s2;
        if (context1 == null) {
            int i = stepIndex + 35;
            stepCount = i % 128;
            int i1 = i % 2;
            s2 = "";
        } else {
            s2 = context1.getString(2131822523);
        }
        // s3 ends with a space, so the order number appended later follows it directly.
        java.lang.String s3 = stringbuilder1.append(s2).append(" ").toString();
        // The low four bits of mType decide whether a third label is added; for example, mType
        // 0x25 masks to 5 and qualifies, while 0x26 masks to 6 and does not.
        if ((order.mType & 0xf) == 5) {
            StringBuilder stringbuilder2 = new StringBuilder().append(s3);
            Context context3 = contextHolder.context;
            java.lang.String string;
            if (context3 != null) {
                string = context3.getString(2131821224);
            } else {
                int i = stepCount + 123;
                stepIndex = i % 128;
                int i1 = i % 2;
                string = "";
            }
            s3 = stringbuilder2.append(string).append(" ").toString();
        }
        java.lang.String s4 = new StringBuilder().append(s3).append(order.mNumber).toString();
        lines.addLine(s4, 2, 1, 1, 0);
        // This sits outside the try block, so a null mDate throws from the method here.
        Date date = order.mDate;
        lines.addLine(PrintHelper.dateFormat().format(Long.valueOf(date.getTime())), 1, dateStyle, 0, 0);
        // The cashier lookup is guarded, so an exception from users() or a null mId is only logged
        // and the receipt goes on.
        try {
            Iterator<User> iterator1 = SessionStore.users().iterator();
            java.lang.String s5;
            // Look up the name of the cashier that handled the order.
            while (true) {
                // The first user whose mId equals mCashierID wins; with no match s5 stays empty
                // and the cashier line is skipped.
                if (!iterator1.hasNext()) {
                    s5 = "";
                    break;
                }
                int i = stepCount + 57;
                stepIndex = i % 128;
                int i1 = i % 2;
                User userentry = iterator1.next();
                if (i1 == 0) {
                    if (userentry.mId.equals(order.mCashierID)) {
                        s5 = userentry.mUser;
                        break;
                    }
                    continue;
                }
                boolean equals = userentry.mId.equals(order.mCashierID);
                ((ReceiptPrinter) null).superHashCode();
                if (equals) {
                    s5 = userentry.mUser;
                    break;
                }
            }
            if (!PrintHelper.isBlank(s5)) {
                PrintJob receiptlines = lines;
                StringBuilder stringbuilder3 = new StringBuilder();
                Context context4 = contextHolder.context;
                receiptlines.addLine(stringbuilder3.append(context4 == null ? ""
                        : context4.getString(2131822461)).append(" ").append(s5).toString(), 0, lineStyle,
                        0, 0);
            }
        } catch (Exception exception) {
            // The failure is logged through logError together with the exception message, and then
            // execution falls through to the consumer line.
            StringBuilder stringbuilder4 = new StringBuilder().append("addTXTRefundsInformation cashier exception ")
                    .append(exception.getMessage());
            float f2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            PrintHelper.logError(true,
                    decode((byte) (122 - (f2 > 0.0F ? 1 : f2 == 0.0F ? 0 : -1)),
                    new char[]{}, 44 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), stringbuilder4.toString());
        }
        // A blank consumer name prints the consumer label, a colon and a default-name resource;
        // without a context this falls back to s, which is still empty on this path.
        if (PrintHelper.isBlank(order.mConsumerName)) {
            PrintJob receiptlines1 = lines;
            StringBuilder stringbuilder5 = new StringBuilder();
            Context context5 = contextHolder.context;
            StringBuilder stringbuilder6 = stringbuilder5.append(context5 == null ? "" : context5.getString(2131821414)).append(":");
            Context context6 = contextHolder.context;
            receiptlines1.addLine(stringbuilder6.append(context6 != null ? context6.getString(2131821650) : s)
                    .toString(), 1, lineStyle, 0, 0);
        } else {
            // s is reused for the label here and stays empty when no context exists.
            PrintJob receiptlines = lines;
            StringBuilder stringbuilder3 = new StringBuilder();
            Context context2 = contextHolder.context;
            if (context2 == null) {
                int i = stepCount + 9;
                stepIndex = i % 128;
                if (i % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable throwable1) {
                        throw throwable1;
                    }
                }
            } else {
                s = context2.getString(2131821414);
            }
            receiptlines.addLine(stringbuilder3.append(s).append(":")
                    .append(order.mConsumerName).toString(), 1, lineStyle, 0, 0);
        }
        PrintJob receiptlines5 = lines;
        PrintJob.Row line = new PrintJob.Row();
        line.command = 2;
        receiptlines5.rows.add(line);
        // Each kept item gives a quantity-and-name row, an optional info row prefixed with " * ",
        // and a command-2 row.
        for (ReceiptItem orderproduct : items) {
            if (!orderproduct.mShopID.startsWith(skipPrefix)) {
                int i = stepIndex + 67;
                stepCount = i % 128;
                int i1 = i % 2;
                // The alternate name is used unless it is blank, in which case fallbackName
                // replaces it.
                java.lang.String s6 = orderproduct.mAlternateName;
                if (PrintHelper.isBlank(s6)) {
                    s6 = orderproduct.fallbackName;
                }
                PrintJob receiptlines2 = lines;
                StringBuilder stringbuilder7 = new StringBuilder();
                double d = orderproduct.mQuantity;
                // negative flips the printed sign, so a quantity of 2.0 is formatted from -2.0; it
                // is unboxed here and must be non-null.
                if (negative) {
                    d = -d;
                }
                // The name follows the formatted quantity with no separator added in this code.
                receiptlines2.addLine(stringbuilder7.append(PrintHelper.formatNumber(Double.valueOf(d)))
                        .append("").append(s6).toString(), 2, lineStyle, 0, 0);
                if (!PrintHelper.isBlank(orderproduct.mItemInfo)) {
                    lines.addLine(new StringBuilder().append(" * ")
                            .append(orderproduct.mItemInfo).toString(), 2, lineStyle, 0, 0);
                }
                PrintJob receiptlines3 = lines;
                PrintJob.Row line1 = new PrintJob.Row();
                line1.command = 2;
                receiptlines3.rows.add(line1);
            }
        }
        // This row carries the order number in its text field with command 4, and the number also
        // needs to be non-blank.
        if (showOrderNumber && !PrintHelper.isBlank(order.mNumber)) {
            PrintJob receiptlines4 = lines;
            java.lang.String s12 = order.mNumber;
            PrintJob.Row line2 = new PrintJob.Row();
            line2.text = s12;
            line2.command = 4;
            receiptlines4.rows.add(line2);
            int i = stepIndex + 109;
            stepCount = i % 128;
            int i1 = i % 2;
        }
        PrintJob receiptlines7 = lines;
        PrintJob.Row line3 = new PrintJob.Row();
        line3.command = 3;
        receiptlines7.rows.add(line3);
        PrintJob receiptlines8 = lines;
        PrintJob.Row line4 = new PrintJob.Row();
        line4.command = 5;
        receiptlines8.rows.add(line4);
    }

    /**
     * Sends itemTexts to a printer. With no host activity it shows a dialog built from three
     * string resources, calls finishPrinting and stops. Otherwise it configures and starts a
     * printer, and any exception is logged instead of rethrown.
     */
    final void printDocument() {
        int i = stepCount + 13;
        stepIndex = i % 128;
        int i1 = i % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        PrintHelper.print(true,
                decode((byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 121),
                new char[]{}, Drawable.resolveOpacity(0, 0) + 44).intern(), "printDocument");
        try {
            if (!PrintHelper.hasValue(getHostActivity())) {
                new MessageDialog(null)
                        .show(getHostActivity(),
                        requireHostContext().getString(2131820766),
                        requireHostContext().getString(2131820764),
                        requireHostContext().getString(2131820765), null, null, 2, -1, -1, Boolean.FALSE);
                finishPrinting();
                return;
            }
            // Parallel arrays sized to itemTexts, with every flag starting at FALSE; only the
            // string array is handed to configure.
            java.lang.String[] as = new java.lang.String[itemTexts.size()];
            Boolean[] aboolean = new Boolean[itemTexts.size()];
            for (int i2 = 0; i2 < itemTexts.size(); i2++) {
                as[i2] = itemTexts.get(i2).toString();
                aboolean[i2] = Boolean.FALSE;
                int i3 = stepIndex + 117;
                stepCount = i3 % 128;
                int i4 = i3 % 2;
            }
            (printer = (setNextFocusRightId) Class.forName("o.setNextFocusRightId")
                    .newInstance()).configure(as, title);
            // The callback is attached before start so that it is in place for the whole print
            // run.
            printer.callback = new ReceiptPrintCallback(this);
            PrinterDevice device = PrintHelper.findPrinter(getHostActivity());
            // With no device the method returns without starting the printer and without calling
            // finishPrinting.
            if (device == null) {
                return;
            }
            printer.start(device, "DocPrinter");
            int i3 = stepCount + 69;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception exception) {
            // Only the exception message is kept, and it goes out through PrintHelper.print;
            // finishPrinting is not called on this path either.
            StringBuilder stringbuilder = new StringBuilder().append("printDocument exception ").append(exception.getMessage());
            PrintHelper.print(true,
                    decode((byte) (122 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                    new char[]{}, 44 - TextUtils.getOffsetBefore("", 0)).intern(), stringbuilder.toString());
        }
    }
}
