/*
 * Builds the text lines of a receipt's refund section by appending labelled amounts and entries to
 * a LineWriter, using the invoice's fields and localized strings from the resource holder's
 * Context. The refunds path writes a separator entry and a title, then subtotal, tax with
 * reference, shipping with details, discount with note, memo and fee lines, and ends by calling
 * the signature method. That method adds a currency line, an optional looked-up label entry and
 * image or video attachments. The ticket method writes its own separator, currency line and label
 * entry. String lookups fall back to an empty label when the Context is null, amounts are negated
 * when the low four bits of Invoice.status() equal 5, and the static counters are shared by all
 * instances.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class TextReceiptFormatter extends BaseFormatter implements Invoice.Listener, Printable.Callback, Totalable.Listener {
   // Counters stepped along the branches of the print paths.
   static int flowCounter = 1;
   /**
    * Both counters are reduced modulo 128, so with non-negative starting values they stay within 0
    * to 127.
    */
   static int flowOffset;
   /**
    * Source of the Context whose getString supplies every label; a null Context yields empty
    * labels rather than a failure.
    */
   ResourceHolder resources;
   /**
    * Appended after each amount and after the fee total.
    */
   private java.lang.String suffix;
   /**
    * Passed unchanged as the indent argument of every append call.
    */
   private int indent;
   /**
    * Shared output target: lines are added through append and separators or labels as
    * LineWriter.Entry objects in its entries list, so call order fixes the printed order.
    */
   private LineWriter writer;
   private Boolean showShipping;
   private java.lang.String unit;
   Invoice invoice;
   /**
    * Gates the looked-up label entry in both the signature and ticket paths.
    */
   private Boolean showDiscount = Boolean.FALSE;
   /**
    * When true, the image attachment is added without its caption line.
    */
   private Boolean showNote = Boolean.FALSE;

   /**
    * Writes the refund block in a fixed order (separator, title, subtotal, tax, shipping,
    * discount, memo, fee) and then always delegates to addTXTSignatureInformation, so signature
    * content always follows the fee line.
    */
   private void addTXTRefundsInformation() {
      int one = 1;
      char[] prefixChars = {'\u192c'};
      // Stays empty if the Context is null, so the fee line then begins with a space.
      java.lang.String feeLabel = "";
      // The prefix is appended after each amount label and is also replaced by a newline inside
      // the shipping details.
      java.lang.String prefix = decodeChars(prefixChars, KeyEvent.keyCodeFromString("") + 3511).intern();
      char[] tagChars = {};
      // Converting zero quarter-seconds gives 0.0, so the sign term below adds nothing to the
      // constant.
      double zero = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      Amounts.log(true,
            decodeChars(tagChars, (zero > 0.0 ? 1 : zero == 0.0 ? 0 : -1) + 37483).intern(),
            "addTXTRefundsInformation");
      LineWriter writer = this.writer;
      // A type-3 entry is added before the title, so the section starts with that entry ahead of
      // any text.
      LineWriter.Entry entry = new LineWriter.Entry();
      entry.type = 3;
      writer.entries.add(entry);
      java.lang.String title;
      // The comparison holds only when exempt is true, choosing the first title resource;
      // otherwise the second title is used.
      if ((invoice.exempt.booleanValue() ? 17 : 46) == 17) {
         int next = flowOffset + 103;
         // Example: with flowOffset at 0, next is 103, so flowCounter becomes 103 and the odd
         // branch is taken.
         flowCounter = next % 128;
         Context context;
         if (next % 2 == 0) {
            context = resources.res;
            int hasContext;
            try {
               int length = ((Object[]) null).length;
               hasContext = context == null ? 0 : 1;
            } catch (Throwable e) {
               throw e;
            }
            if (hasContext == 0) {
               title = "";
            } else {
               title = context.getString(2131821736);
            }
         } else {
            context = resources.res;
            if (context == null) {
               title = "";
            } else {
               title = context.getString(2131821736);
            }
         }
      } else {
         Context context = resources.res;
         if (context != null) {
            title = context.getString(2131822084);
         } else {
            int next = flowOffset + 71;
            flowCounter = next % 128;
            int parity = next % 2;
            title = "";
         }
      }
      this.writer.append(title, 1, indent, 1, 0);
      // Only a strictly positive signum prints the subtotal, so zero or negative subtotals produce
      // no line.
      double subtotal = Amounts.signum(invoice.subtotal.doubleValue());
      int five = 5;
      subtotalBlock: {
         if (subtotal > 0.0) {
            LineWriter lineWriter = this.writer;
            StringBuilder builder = new StringBuilder();
            Context context = resources.res;
            StringBuilder labelled = builder.append((context == null ? 0 : 1) != 0 ? context.getString(2131822085) : "")
                  .append(" ").append(prefix);
            double amount = invoice.subtotal.doubleValue();
            // Example: a status of 0x15 has low bits 5, so a subtotal of 12.5 is written as -12.5.
            lineWriter.append(labelled.append(Amounts.write(Double.valueOf((Invoice.status()
                  & 0xf) == 5 ? -amount : amount))).append(suffix).toString(), 1,
                  indent, 0, 0);
            // Low bits of 4 always reach the footnote; for other statuses the counter parity
            // decides which status test can skip it.
            if ((Invoice.status() & 0xf) != 4) {
               int next = flowCounter + 59;
               flowOffset = next % 128;
               // Odd next: skip when any bit of 0x6b is set; even next: skip when the low four
               // bits are non-zero. Example: flowCounter 1 gives next 60 (even), so a status with
               // low bits 3 skips the footnote.
               if ((next % 2 != 0 ? 0 : 1) != 1 ? (Invoice.status() & 0x6b) != 0
                     : ((Invoice.status() & 0xf) == 0 ? 1 : 51) != 1) {
                  // Leaves only the footnote step; later sections still run.
                  break subtotalBlock;
               }
            }
            if (!Amounts.isBlank(invoice.footnote)) {
               this.writer.append(new StringBuilder().append(" * ")
                     .append(invoice.footnote).toString(), 1, indent,
                     1, 0);
            }
         }
      }
      // The reference line is written only together with a positive tax, directly under it.
      if (Amounts.signum(invoice.tax.doubleValue()) > 0.0) {
         LineWriter lineWriter = this.writer;
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         StringBuilder labelled = builder.append(context == null ? "" : context.getString(2131822086)).append(" ")
               .append(prefix);
         double amount = invoice.tax.doubleValue();
         lineWriter.append(labelled.append(Amounts.write(Double.valueOf((Invoice.status()
               & 0xf) == 5 ? -amount : amount))).append(suffix).toString(), 1, indent,
               0, 0);
         LineWriter referenceWriter = this.writer;
         StringBuilder referenceBuilder = new StringBuilder();
         Context referenceContext = resources.res;
         java.lang.String referenceLabel;
         if (referenceContext == null) {
            int next = flowOffset + 31;
            flowCounter = next % 128;
            int parity = next % 2;
            referenceLabel = "";
         } else {
            referenceLabel = referenceContext.getString(2131821050);
         }
         referenceWriter.append(referenceBuilder.append(referenceLabel).append(" ")
               .append(invoice.reference).toString(), 1, indent,
               0, 0);
      }
      if (Amounts.signum(invoice.shipping.doubleValue()) > 0.0) {
         // The parentheses are swapped through a temporary bracket: "(" becomes "]", ")" becomes
         // "(", then every "]" becomes ")", so a "]" already in the template also ends up as ")";
         // commas are removed and the prefix becomes a newline.
         java.lang.String details = invoice.template.replace(decodeChars(new char[]{},
               26687 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), "\n").replace(prefix, "\n").replace("(", "]")
               .replace(")", "(").replace("]", ")").replace(",", "").replace("", suffix);
         LineWriter lineWriter = this.writer;
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         StringBuilder labelled = builder.append((context == null ? 1 : 0) != 1 ? context.getString(2131822087) : "")
               .append(" ").append(prefix);
         double amount = invoice.shipping.doubleValue();
         if (((Invoice.status() & 0xf) != 5 ? 0 : one) != 0) {
            int next = flowOffset + 81;
            flowCounter = next % 128;
            if (next % 2 == 0) {
               amount = -amount;
               try {
                  int length = ((Object[]) null).length;
               } catch (Throwable e) {
                  throw e;
               }
            } else {
               amount = -amount;
            }
         }
         // The shipping amount line comes first, then the transformed details on the next append.
         lineWriter.append(labelled.append(Amounts.write(Double.valueOf(amount)))
               .append(suffix).toString(), 1, indent, 0, 0);
         this.writer.append(details, 1, indent, 0, 0);
      }
      // The note line is written only with a positive discount, right after the discount amount.
      if (Amounts.signum(invoice.discount.doubleValue()) > 0.0) {
         LineWriter lineWriter = this.writer;
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         java.lang.String label;
         if (context == null) {
            int next = flowCounter + 37;
            flowOffset = next % 128;
            if (next % 2 != 0) {
               try {
                  int quotient = 88 / 0;
               } catch (Throwable e) {
                  throw e;
               }
            }
            int nextAgain = flowCounter + 101;
            flowOffset = nextAgain % 128;
            int parity = nextAgain % 2;
            label = "";
         } else {
            label = context.getString(2131822088);
         }
         StringBuilder labelled = builder.append(label).append(" ").append(prefix);
         double amount = invoice.discount.doubleValue();
         lineWriter.append(labelled.append(Amounts.write(Double.valueOf((Invoice.status()
               & 0xf) == 5 ? -amount : amount))).append(suffix).toString(), 1, indent,
               0, 0);
         LineWriter noteWriter = this.writer;
         StringBuilder noteBuilder = new StringBuilder();
         Context noteContext = resources.res;
         noteWriter.append(noteBuilder.append(noteContext == null ? "" : noteContext.getString(2131821731))
               .append(" ").append(invoice.note).toString(), 1, indent, 0, 0);
      }
      // Exempt invoices always print the memo under the exempt label, even if blank; non-exempt
      // ones print it under another label only when it is not blank.
      if (invoice.exempt) {
         LineWriter lineWriter = this.writer;
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         java.lang.String label;
         if (context == null) {
            int next = flowOffset + 111;
            flowCounter = next % 128;
            if ((next % 2 != 0 ? 84 : five) != 84) {
               try {
                  ((TextReceiptFormatter) null).baseHashCode();
               } catch (Throwable e) {
                  throw e;
               }
            }
            int nextAgain = flowOffset + 117;
            flowCounter = nextAgain % 128;
            int parity = nextAgain % 2;
            label = "";
         } else {
            label = context.getString(2131821345);
         }
         // The fourth argument here is 2, unlike the 0 or 1 used for amount lines.
         lineWriter.append(builder.append(label).append(" ")
               .append(invoice.memo).toString(), 1, indent, 2, 0);
      } else if (!Amounts.isBlank(invoice.memo)) {
         LineWriter lineWriter = this.writer;
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         lineWriter.append(builder.append(context == null ? "" : context.getString(2131821343))
               .append(" ").append(invoice.memo).toString(), 1, indent, 2,
               0);
      }
      // Uses a plain comparison rather than Amounts.signum, but still needs a fee above zero.
      if (invoice.fee.doubleValue() > 0.0) {
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         if (context == null) {
            int next = flowOffset + 65;
            flowCounter = next % 128;
            int parity = next % 2;
         } else {
            feeLabel = context.getString(2131822178);
         }
         // The printed total is the fee plus Amounts.percentOf(surcharge), followed by the suffix.
         java.lang.String line = builder.append(feeLabel).append(" ")
               .append(Amounts.write(Double.valueOf(invoice.fee.doubleValue()
               + Amounts.percentOf(invoice.surcharge))))
               .append(suffix).toString();
         this.writer.append(line, 1, indent, 1, 0);
      }
      addTXTSignatureInformation();
   }

   /**
    * Adds the currency line, an optional looked-up label entry and the image and video
    * attachments; it is reached from the end of the refunds path.
    */
   private void addTXTSignatureInformation() {
      char[] tagChars = {};
      // Uptime is positive once the device has booted, so the sign term subtracts 1 and the log
      // key matches the other paths.
      long uptimeMillis = SystemClock.uptimeMillis();
      java.lang.String videoLabel = "";
      Amounts.log(true,
            decodeChars(tagChars, 37484 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
            "addTXTSignatureInformation");
      java.lang.String discountSuffix;
      // The discount description is joined as a trailing " , label description" only when a
      // discount is applied; otherwise the suffix is empty.
      if (Discount.isApplied()) {
         StringBuilder builder = new StringBuilder().append(" , ");
         Context context = resources.res;
         java.lang.String label;
         if (context == null) {
            int next = flowOffset + 117;
            flowCounter = next % 128;
            int parity = next % 2;
            label = "";
         } else {
            label = context.getString(2131822469);
         }
         discountSuffix = builder.append(label).append(" ").append(Discount.describe()).toString();
      } else {
         discountSuffix = "";
      }
      boolean noCurrency = Amounts.isBlank(Invoice.getCurrency());
      int zero = 0;
      java.lang.String currency;
      // The invoice currency is preferred; Discount.code() is the fallback when it is blank.
      if ((noCurrency ? 0 : 1) != 0) {
         currency = Invoice.getCurrency();
      } else {
         currency = Discount.code();
      }
      // No currency line is written when both sources are blank.
      if (!Amounts.isBlank(currency)) {
         LineWriter writer = this.writer;
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         java.lang.String label;
         if (context == null) {
            int next = flowOffset + 43;
            flowCounter = next % 128;
            if (next % 2 == 0) {
               try {
                  int length = ((Object[]) null).length;
               } catch (Throwable e) {
                  throw e;
               }
            }
            label = "";
         } else {
            label = context.getString(2131822461);
         }
         writer.append(builder.append(label).append(" ").append(currency)
               .append(discountSuffix).toString(), 0, indent, 0, 0);
      }
      if (showDiscount) {
         int next = flowOffset + 119;
         flowCounter = next % 128;
         int parity = next % 2;
         Invoice invoice = this.invoice;
         // Lookup uses the low four bits of Invoice.flags and the invoice code; the label is
         // looked up twice, once to test for blank and once to store.
         if (!Amounts.isBlank(Labels.lookup(Invoice.flags & 0xf,
               invoice.code))) {
            LineWriter writer = this.writer;
            Invoice currentInvoice = this.invoice;
            java.lang.String label = Labels.lookup(Invoice.flags & 0xf,
                  currentInvoice.code);
            LineWriter.Entry entry = new LineWriter.Entry();
            entry.text = label;
            entry.type = 4;
            writer.entries.add(entry);
         }
      }
      // Attachments need both an applied discount and a non-null image; a type-2 entry precedes
      // the optional caption and the path.
      if (Discount.isApplied() && this.invoice.getImage() != null) {
         LineWriter writer = this.writer;
         LineWriter.Entry entry = new LineWriter.Entry();
         entry.type = 2;
         writer.entries.add(entry);
         if (!showNote) {
            LineWriter lineWriter = this.writer;
            Context context = resources.res;
            java.lang.String label;
            if ((context == null ? 1 : zero) != 1) {
               label = context.getString(2131821360);
            } else {
               int next = flowOffset + 19;
               flowCounter = next % 128;
               int parity = next % 2;
               label = "";
            }
            lineWriter.append(label, 1, indent, 0, 0);
         }
         this.writer.addPath(this.invoice.getImage().getPath());
      }
      // The video gets the same type-2 entry, but its caption is always appended and is empty when
      // the Context is null.
      if (Discount.isApplied() && this.invoice.getVideo() != null) {
         LineWriter writer = this.writer;
         LineWriter.Entry entry = new LineWriter.Entry();
         entry.type = 2;
         writer.entries.add(entry);
         LineWriter lineWriter = this.writer;
         Context context = resources.res;
         if (context != null) {
            videoLabel = context.getString(2131821361);
            int next = flowCounter + 125;
            flowOffset = next % 128;
            int parity = next % 2;
         }
         lineWriter.append(videoLabel, 1, indent, 0, 0);
         this.writer.addPath(this.invoice.getVideo().getPath());
      }
   }

   /**
    * Writes a standalone ticket variant: a type-3 entry, a currency line with the same discount
    * suffix and fallback rules, then the optional label entry, with no amount lines or
    * attachments.
    */
   private void addTXTRefundsTicketInformation() {
      char[] tagChars = {};
      int zero = 0;
      // Color.green(0) is 0, so the log key is the bare constant.
      Amounts.log(true, decodeChars(tagChars, Color.green(0) + 37483).intern(),
            "addTXTRefundsTicketInformation");
      LineWriter writer = this.writer;
      LineWriter.Entry entry = new LineWriter.Entry();
      entry.type = 3;
      writer.entries.add(entry);
      // The discount suffix here starts with ", ", without the leading space used in the signature
      // path.
      boolean applied = Discount.isApplied();
      java.lang.String currencyLabel = "";
      java.lang.String discountSuffix;
      if (applied) {
         StringBuilder builder = new StringBuilder().append(", ");
         Context context = resources.res;
         java.lang.String label;
         if (context == null) {
            int next = flowCounter + 65;
            flowOffset = next % 128;
            int parity = next % 2;
            label = "";
         } else {
            label = context.getString(2131822469);
         }
         discountSuffix = builder.append(label).append(" ").append(Discount.describe()).toString();
      } else {
         discountSuffix = "";
      }
      java.lang.String currency;
      if ((Amounts.isBlank(Invoice.getCurrency()) ? 70 : 34) != 70) {
         currency = Invoice.getCurrency();
      } else {
         int next = flowOffset + 95;
         flowCounter = next % 128;
         if ((next % 2 == 0 ? 32 : 55) != 55) {
            currency = Discount.code();
            try {
               int quotient = 1 / 0;
            } catch (Throwable e) {
               throw e;
            }
         } else {
            currency = Discount.code();
         }
      }
      if (!Amounts.isBlank(currency)) {
         LineWriter lineWriter = this.writer;
         StringBuilder builder = new StringBuilder();
         Context context = resources.res;
         // The currency label stays empty when the Context is null, leaving a line that starts
         // with a space before the currency.
         if ((context == null ? 0 : 1) == 1) {
            currencyLabel = context.getString(2131822461);
            int next = flowOffset + 115;
            flowCounter = next % 128;
            int parity = next % 2;
         }
         lineWriter.append(builder.append(currencyLabel).append(" ").append(currency)
               .append(discountSuffix).toString(), 0, indent, 0, 0);
      }
      // Same lookup rule as the signature path: the label entry is added only when showDiscount is
      // true and the lookup is not blank.
      if ((showDiscount.booleanValue() ? 1 : zero) != 0) {
         Invoice invoice = this.invoice;
         if (!Amounts.isBlank(Labels.lookup(Invoice.flags & 0xf,
               invoice.code))) {
            LineWriter labelWriter = this.writer;
            Invoice currentInvoice = this.invoice;
            java.lang.String label = Labels.lookup(Invoice.flags & 0xf,
                  currentInvoice.code);
            LineWriter.Entry labelEntry = new LineWriter.Entry();
            labelEntry.text = label;
            labelEntry.type = 4;
            labelWriter.entries.add(labelEntry);
         }
      }
   }
}
