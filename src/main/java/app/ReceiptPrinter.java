/*
 * Builds the closing section of a printed receipt by appending rows, in print order, to the
 * PrintJob held in printer. printReceipt writes one line per tender that was paid, a
 * reference-document line, a total over items from one shop, the cashier and site, the order
 * number and up to two attachment files from getAttachmentPath. printTicket writes a shorter block
 * with the cashier, site and order number. Both start with a separator row, and order, items,
 * unit, printer and resourceHolder must be set before either runs. Labels come from resource
 * strings of resourceHolder.context and fall back to an empty label when that context is null,
 * while the static counters flowCounter and flowState are rewritten along many branches and their
 * parity chooses some branch tests.
 */
package app;
import o.User;
import o.Session;
import o.ContextHolder;
import o.BaseFragment;
import o.AppUtils;
import o.PrintJob;
import o.Receipt;
import printer.PrinterService;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Iterator;

public class ReceiptPrinter extends BaseFragment implements PrinterService.Listener {
   // Control-flow counters shared by the whole class.
   static int flowCounter = 1;
   static int flowState;
   /**
    * Supplies the Context for every label string; when its context is null each label becomes an
    * empty string instead of throwing.
    */
   ContextHolder resourceHolder;
   /**
    * Invoice lines; only those whose mShopID starts with shopIdPrefix count toward the printed
    * total.
    */
   ArrayList<InvoiceItem> items;
   /**
    * Appended right after each formatted amount.
    */
   private java.lang.String unit;
   /**
    * Passed as the third argument of every addLine call in both methods, so one setting governs
    * all text lines of both sections.
    */
   private int printMode;
   /**
    * Output job; rows are appended either directly to its rows list or through addLine and write,
    * and their order is the print order.
    */
   PrintJob printer;
   /**
    * When true, the label before the first attachment is left out; it is unboxed, so it must be
    * non-null once a first attachment is found.
    */
   private Boolean isDuplicate;
   private java.lang.String shopIdPrefix;
   Receipt order;
   /**
    * Negates each tender amount; it is unboxed in every tender branch, so it must be set before
    * printReceipt runs.
    */
   private Boolean isRefund;
   /**
    * Gates the order-number row in both sections.
    */
   private Boolean showNumber;

   /**
    * A tender prints only when its rounded amount is above zero, so a cash-only sale gives one
    * cash line and skips check, credit and other.
    */
   private void printReceipt() {
      // Appended after each tender label and also replaced by a line break in the credit details.
      java.lang.String numSymbol = decodeString((byte) (112 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), new char[]{}, -(byte) KeyEvent.getModifierMetaStateMask()).intern();
      AppUtils.logInfo(true, decodeString((byte) (122 - Color.blue(0)), new char[]{}, 44 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), "addTXTRefundsInformation");
      PrintJob.Row separator = new PrintJob.Row();
      // Command 3 rows carry no text; both sections open with one.
      separator.command = 3;
      this.printer.rows.add(separator);
      java.lang.String text;
      // The low four bits of mType give the document kind: mType 0x25 has kind 5 and picks the
      // first heading string, and the same test later picks the reference label.
      if((this.order.mType & 15) == 5) {
         Context context = this.resourceHolder.context;
         if(context != null) {
            text = context.getString(2131821736);
         } else {
            // Updates the shared counters; the parity of the sum decides whether the guard branch
            // runs.
            int i = flowCounter + 113;
            flowState = i % 128;
            if(i % 2 != 0) {
               // Guard branch: throws when taken.
               ((ReceiptPrinter) null).superHashCode();
            }
            text = "";
         }
      } else {
         Context context = this.resourceHolder.context;
         if(context != null) {
            text = context.getString(2131822084);
         } else {
            int i = flowCounter + 21;
            flowState = i % 128;
            int i1 = i % 2;
            text = "";
         }
      }

      // The heading passes 1 as the fourth argument, where tender lines pass 0 and reference lines
      // pass 2.
      this.printer.addLine(text, 1, this.printMode, 1, 0);
      if(AppUtils.round(this.order.mReceivedCash) > 0.0D) {
         Context context = this.resourceHolder.context;
         StringBuilder value = new StringBuilder().append(context == null ? "" : context.getString(2131822085)).append(" ").append(numSymbol);
         double cash = this.order.mReceivedCash;
         // For a refund with 12.5 received in cash the line shows -12.5 through formatAmount,
         // followed by unit.
         this.printer.addLine(value.append(AppUtils.formatAmount(Double.valueOf(this.isRefund.booleanValue() ? -cash : cash))).append(this.unit).toString(), 1, this.printMode, 0, 0);
      }

      if(AppUtils.round(this.order.mReceivedCheck) > 0.0D) {
         Context context = this.resourceHolder.context;
         StringBuilder value = new StringBuilder().append(context == null ? "" : context.getString(2131822086)).append(" ").append(numSymbol);
         double check = this.order.mReceivedCheck;
         this.printer.addLine(value.append(AppUtils.formatAmount(Double.valueOf(this.isRefund.booleanValue() ? -check : check))).append(this.unit).toString(), 1, this.printMode, 0, 0);
         Context context1 = this.resourceHolder.context;
         // A second line carries mReceivedCheckInfo as stored, after its own label.
         this.printer.addLine(new StringBuilder().append(context1 == null ? "" : context1.getString(2131821050)).append(" ").append(this.order.mReceivedCheckInfo).toString(), 1, this.printMode, 0, 0);
      }

      if(AppUtils.round(this.order.mReceivedCredit) > 0.0D) {
         // Rewrites the credit details: the decodeString result and numSymbol both become line
         // breaks, the three replace calls through "]" swap the parentheses so "(A)" ends as ")A("
         // and any "]" already present also ends as ")", and commas are dropped.
         java.lang.String creditInfo = this.order.mReceivedCreditInfo.replace(decodeString((byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 18), new char[]{}, -(byte) KeyEvent.getModifierMetaStateMask()).intern(), "\n").replace(numSymbol, "\n").replace("(", "]").replace(")", "(").replace("]", ")").replace(",", "").replace("", this.unit);
         StringBuilder value = new StringBuilder();
         Context context = this.resourceHolder.context;
         java.lang.String creditLabel;
         if(context != null) {
            creditLabel = context.getString(2131822087);
         } else {
            int i = flowCounter + 123;
            flowState = i % 128;
            if(i % 2 != 0) {
               // Guard branch: throws when taken.
               int length = ((Object[]) null).length;
            }
            creditLabel = "";
         }

         value = value.append(creditLabel).append(" ").append(numSymbol);
         double credit = this.order.mReceivedCredit;
         // Unlike the other tenders, the sign flip here is a statement, so the counter update
         // beside it runs only for refunds.
         if(this.isRefund) {
            credit = -credit;
            int i = flowCounter + 89;
            flowState = i % 128;
            int i1 = i % 2;
         }

         this.printer.addLine(value.append(AppUtils.formatAmount(Double.valueOf(credit))).append(this.unit).toString(), 1, this.printMode, 0, 0);
         this.printer.addLine(creditInfo, 1, this.printMode, 0, 0);
      }

      if(AppUtils.round(this.order.mReceivedOther) > 0.0D) {
         Context context = this.resourceHolder.context;
         StringBuilder value = new StringBuilder().append(context == null ? "" : context.getString(2131822088)).append(" ").append(numSymbol);
         double other = this.order.mReceivedOther;
         this.printer.addLine(value.append(AppUtils.formatAmount(Double.valueOf(this.isRefund.booleanValue() ? -other : other))).append(this.unit).toString(), 1, this.printMode, 0, 0);
         Context context1 = this.resourceHolder.context;
         this.printer.addLine(new StringBuilder().append(context1 == null ? "" : context1.getString(2131821731)).append(" ").append(this.order.mReceivedOtherInfo).toString(), 1, this.printMode, 0, 0);
      }

      if((this.order.mType & 15) == 5) {
         // A reference line is printed only when mReferenceDoc is non-empty, in each of the three
         // kind branches.
         if(!AppUtils.isEmpty(this.order.mReferenceDoc)) {
            Context context = this.resourceHolder.context;
            this.printer.addLine(new StringBuilder().append(context == null ? "" : context.getString(2131821345)).append(" ").append(this.order.mReferenceDoc).toString(), 1, this.printMode, 2, 0);
         }
      } else if((this.order.mType & 256) != 0) {
         int i = flowCounter + 101;
         flowState = i % 128;
         java.lang.String refLabel;
         selectLabel: {
            // Under the parity tests shown second, kinds 2, 7, 8 and 9 fall through to string
            // 2131821344 and every other kind takes 2131821346; for example mType 0x108 has kind 8
            // and gets 2131821344. The other parity swaps in the XOR and OR tests.
            if((i % 2 != 0 ? (this.order.mType ^ 106) != 4 : (this.order.mType & 15) != 2) && (this.order.mType & 15) != 7) {
               int i1 = flowState + 35;
               flowCounter = i1 % 128;
               if((i1 % 2 == 0 ? (this.order.mType | 73) != 12 : (this.order.mType & 15) != 8) && (this.order.mType & 15) != 9) {
                  int i2 = flowState + 5;
                  flowCounter = i2 % 128;
                  Context context = this.resourceHolder.context;
                  if(i2 % 2 == 0) {
                     // Guard branch: throws when taken.
                     int i3 = 27 / 0;
                  }
                  refLabel = context == null ? "" : context.getString(2131821346);
                  break selectLabel;
               }
            }

            Context context = this.resourceHolder.context;
            refLabel = context != null ? context.getString(2131821344) : "";
         }

         if(!AppUtils.isEmpty(this.order.mReferenceDoc)) {
            this.printer.addLine(new StringBuilder().append(refLabel).append(" ").append(this.order.mReferenceDoc).toString(), 1, this.printMode, 2, 0);
         }
      } else if(!AppUtils.isEmpty(this.order.mReferenceDoc)) {
         Context context = this.resourceHolder.context;
         this.printer.addLine(new StringBuilder().append(context == null ? "" : context.getString(2131821343)).append(" ").append(this.order.mReferenceDoc).toString(), 1, this.printMode, 2, 0);
      }

      // Example: items of 10.00 and 5.50 under the prefix plus 3.00 from another shop sum to
      // 15.50, and with a stored mDiscount of -2.00 the line shows 13.50.
      double totalPrice = 0.0D;

      for(int i = 0; i < this.items.size(); i++) {
         if(this.items.get(i).mShopID.startsWith(this.shopIdPrefix)) {
            int i1 = flowCounter + 111;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            totalPrice += AppUtils.round(this.items.get(i).mTotalPrice);
         }
      }

      // The test uses the sum before the discount, so a total that the discount takes to zero or
      // below still prints.
      if(totalPrice > 0.0D) {
         StringBuilder value = new StringBuilder();
         Context context = this.resourceHolder.context;
         java.lang.String totalLabel;
         if(context == null) {
            int i = flowState + 35;
            flowCounter = i % 128;
            int i1 = i % 2;
            totalLabel = "";
         } else {
            totalLabel = context.getString(2131822178);
         }

         java.lang.String totalLine = value.append(totalLabel).append(" ").append(AppUtils.formatAmount(Double.valueOf(totalPrice + this.order.mDiscount))).append(this.unit).toString();
         this.printer.addLine(totalLine, 1, this.printMode, 1, 0);
      }

      // Any exception from here on is logged and not rethrown, so lines already added stay in the
      // job and the rest of the section is skipped.
      try {
         Context context = this.resourceHolder.context;
         // Uses the order's mSiteNumber and is appended only to the cashier line.
         java.lang.String siteText = new StringBuilder().append(" , ").append(context == null ? "" : context.getString(2131822469)).append(" ").append(this.order.mSiteNumber).toString();
         java.lang.String cashierName = "";
         Iterator<User> iterator = Session.getCashiers().iterator();

         // The first cashier whose mId equals the order's mCashierID wins; a null mId throws and
         // lands in the catch.
         while(iterator.hasNext()) {
            User cashier = iterator.next();
            if(cashier.mId.equals(this.order.mCashierID)) {
               cashierName = cashier.mUser;
               break;
            }
         }

         // With no matching cashier there is no cashier line, and the site text is not printed
         // either.
         if(!AppUtils.isEmpty(cashierName)) {
            Context context1 = this.resourceHolder.context;
            this.printer.addLine(new StringBuilder().append(context1 == null ? "" : context1.getString(2131822461)).append(" ").append(cashierName).append(siteText).toString(), 0, this.printMode, 0, 0);
         }

         // The number goes on its own command 4 row, with its text set directly rather than
         // through addLine.
         if(this.showNumber && !AppUtils.isEmpty(this.order.mNumber)) {
            PrintJob.Row numberLine = new PrintJob.Row();
            numberLine.text = this.order.mNumber;
            numberLine.command = 4;
            this.printer.rows.add(numberLine);
         }

         // When the site is inactive the attachments are skipped.
         if(!Session.isSiteActive()) {
            return;
         }

         int i = flowState + 29;
         flowCounter = i % 128;
         int i1 = i % 2;
         // Index 0 is the first attachment of this order number; index 1 follows below.
         java.lang.String firstPath = getAttachmentPath(0, this.order.mNumber);
         if(!AppUtils.isEmpty(firstPath)) {
            // Each attachment is preceded by a command 2 row, then its label, then the file itself
            // through write.
            PrintJob.Row fileLine = new PrintJob.Row();
            fileLine.command = 2;
            this.printer.rows.add(fileLine);
            if(!this.isDuplicate) {
               Context context1 = this.resourceHolder.context;
               this.printer.addLine(context1 == null ? "" : context1.getString(2131821360), 1, this.printMode, 0, 0);
            }

            this.printer.write(Uri.parse(new StringBuilder().append("file://").append(firstPath).toString()).getPath());
         }

         // The second attachment always gets its label, whatever isDuplicate holds.
         java.lang.String secondPath = getAttachmentPath(1, this.order.mNumber);
         if(!AppUtils.isEmpty(secondPath)) {
            PrintJob.Row fileLine = new PrintJob.Row();
            fileLine.command = 2;
            this.printer.rows.add(fileLine);
            Context context1 = this.resourceHolder.context;
            this.printer.addLine(context1 == null ? "" : context1.getString(2131821361), 1, this.printMode, 0, 0);
            this.printer.write(Uri.parse(new StringBuilder().append("file://").append(secondPath).toString()).getPath());
         }
      } catch (Exception error) {
         StringBuilder message = new StringBuilder().append("addTXTRefundsInformation cashier exception ").append(error.getMessage());
         AppUtils.logError(true, decodeString((byte) (TextUtils.indexOf("", "", 0) + 122), new char[]{}, 43 - TextUtils.lastIndexOf("", '0', 0)).intern(), message.toString());
      }
   }

   /**
    * Writes a separator, the cashier with the site and the order number; it has no amounts or
    * attachments and catches no exceptions.
    */
   private void printTicket() {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      java.lang.String cashierLabel = "";
      AppUtils.logInfo(true, decodeString((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 121), new char[]{}, 43 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), "addTXTRefundsTicketInformation");
      PrintJob.Row separator = new PrintJob.Row();
      separator.command = 3;
      this.printer.rows.add(separator);
      java.lang.String siteText;
      // Here the site number comes from Session.getSiteNumber, not from the order.
      if(Session.isSiteActive()) {
         StringBuilder builder = new StringBuilder().append(", ");
         Context context = this.resourceHolder.context;
         java.lang.String siteLabel;
         if(context != null) {
            siteLabel = context.getString(2131822469);
         } else {
            int i1 = flowCounter + 71;
            flowState = i1 % 128;
            if(i1 % 2 != 0) {
               // Guard branch: throws when taken.
               int i2 = 3 / 0;
            }
            siteLabel = "";
         }

         siteText = builder.append(siteLabel).append(" ").append(Session.getSiteNumber()).toString();
      } else {
         siteText = "";
      }

      java.lang.String userName;
      // The name from UserSettings wins; Session.getCashierName is used only when that name is
      // empty.
      if(AppUtils.isEmpty(UserSettings.getUserName())) {
         int i1 = flowCounter + 73;
         flowState = i1 % 128;
         int i2 = i1 % 2;
         userName = Session.getCashierName();
      } else {
         userName = UserSettings.getUserName();
      }

      if(!AppUtils.isEmpty(userName)) {
         StringBuilder builder = new StringBuilder();
         Context context = this.resourceHolder.context;
         // Without a context the label keeps its initial empty value, and the name is still
         // printed.
         if(context != null) {
            cashierLabel = context.getString(2131822461);
         } else {
            int i1 = flowCounter + 109;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            int i3 = flowState + 37;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
         }

         // This line passes 0 as the second argument, where most other text lines pass 1.
         this.printer.addLine(builder.append(cashierLabel).append(" ").append(userName).append(siteText).toString(), 0, this.printMode, 0, 0);
      }

      if(this.showNumber.booleanValue() && !AppUtils.isEmpty(this.order.mNumber)) {
         PrintJob.Row numberLine = new PrintJob.Row();
         numberLine.text = this.order.mNumber;
         numberLine.command = 4;
         this.printer.rows.add(numberLine);
      }
   }

   /**
    * Pairs an integer code with a piece of text.
    */
   static final class CodeText {
      int code;
      java.lang.String text;

      CodeText(int code, java.lang.String text) {
         this.code = code;
         this.text = text;
      }
   }


   /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
   static java.lang.String decodeString(byte length, char[] chars, int key) {
      // Only chars shapes the result; length and key are not read.
      return new java.lang.String(chars);
   }

   /**
    * Returns the hash from the superclass's hashCode, bypassing any override in this class.
    */
   public final int superHashCode() {
      return super.hashCode();
   }

   /** The file of the document's signature image at that index (the one the document print dialog saves), or "". */
   static java.lang.String getAttachmentPath(int index, java.lang.String number) {
      return o.DocumentPrinter.getSignaturePath(index, number);
   }
}
