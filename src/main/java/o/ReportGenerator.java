/*
 * Builds a receipt's printable report as HTML pages and shows the first one in a WebView.
 * buildDocument writes the receipt's creation time, sets the title, and assembles a
 * payment-and-comment block and a signature block, each stored with an estimated line count. It
 * adds those counts to the footer's lines and the item lines to get a page count at 28 lines per
 * page. renderPages then fills the shared pages list, once more when double printing is on. Every
 * value renderPages reads (title, both blocks, pages) is set by buildDocument first, so
 * renderPages depends on that order.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReportGenerator extends BaseFragment
        implements DocumentReceipt.Callback,
        ActionCallbacks.Listener, SelectionCallbacks.Listener {
    /**
     * Receives only the first entry of pages; any other pages stay in the list.
     */
    private WebView webView;
    /**
     * Read for the "prefDoublePrint" flag and dereferenced without a check, so it must be set
     * before buildDocument runs.
     */
    SharedPreferences preferences;
    /**
     * Supplies the amounts, comment, item lines and signature images; buildDocument also writes
     * its createdAt.
     */
    DocumentReceipt receipt;
    /**
     * Appended verbatim into the generated markup, without escaping, inside several blocks.
     */
    private java.lang.String styleAttributes;
    /**
     * Appended right after every formatted amount.
     */
    private java.lang.String currencySuffix;
    /**
     * Rebuilt by each buildDocument call and written at the head of every page.
     */
    private java.lang.String documentTitle;
    /**
     * Its context may be null; each string lookup then falls back to empty text instead of
     * failing.
     */
    ContextHolder contextHolder;
    /**
     * Added to the title only on pages of the second copy, and only when not null.
     */
    private java.lang.String secondaryText;
    Boolean optionEnabled;
    /**
     * Replaced with a new list on every build; pages of copy 1 come first, then those of copy 2.
     */
    ArrayList<StringBuilder> pages;
    // Counters that only steer branches of no consequence for the output.
    static int flowState;
    static int flowCounter = 1;
    /**
     * Set by buildDocument and read by renderPages for the last page; it must exist before
     * renderPages runs.
     */
    private LookupEntry paymentSection;
    private LookupEntry signatureSection;

    /** An HTML block of the report together with the number of lines it takes. */
    static final class LookupEntry {
        /**
         * Estimated number of printed lines, used only to compute the page count.
         */
        int count;
        java.lang.String html;

        LookupEntry(int count, java.lang.String html) {
            this.count = count;
            this.html = html;
        }
    }

    /**
     * Null passes through unchanged, and StringBuilder.append then writes the text "null".
     */
    private static java.lang.String escapeHtml(java.lang.String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Works in three passes: the payment block, the signature block, then the line estimate for
     * items. The page count is the ceiling of the line total over 28, except for document kind 4
     * (described at that branch). It finishes by rendering the pages and loading page one.
     */
    private void buildDocument() {
        char[] cs = {};
        java.lang.String fallback = "";
        ReportUtils.log(true, decodeString(cs, TextUtils.indexOf("", '0', 0, 0) + 37484).intern(),
                "createHTMLDocument");
        Date date = new Date();
        // Stamped before anything else, so even a build that fails later has changed the receipt.
        this.receipt.createdAt = date;
        // A fresh list keeps repeated builds from piling up old pages.
        this.pages = new ArrayList<>();
        // The tabular layout names the document by its formatted number; the other layout uses the
        // current time in seconds-first order.
        if (ReportSettings.isTabularLayout()) {
            this.documentTitle = getResourceString(2131821256)
                    + DocumentNumbers.format(DocumentReceipt.documentFlags & 0xf, this.receipt.number);
        } else {
            this.documentTitle = getResourceString(2131821256) + new SimpleDateFormat("ss_mm_HH_dd-MMM-yyyy", Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        }
        SharedPreferences preferences = this.preferences;
        // A detached fragment stops here with an exception, after createdAt and pages have already
        // been reset.
        ensureAttached();
        boolean doublePrint = preferences.getBoolean("prefDoublePrint", false);
        ReportUtils.log(true,
                decodeString(new char[]{}, 37482 - MotionEvent.axisFromString("")).intern(),
                "addRefundsInformation");
        StringBuilder sb = new StringBuilder();
        // The payment title and lines appear only when the rounded amounts add up to more than
        // zero. When all four are zero, paymentLines starts at 0 and only the comment can add
        // lines.
        double totalAmount = ReportUtils.round(this.receipt.cashAmount.doubleValue()) + ReportUtils.round(this.receipt.cardAmount.doubleValue()) + ReportUtils.round(this.receipt.voucherAmount.doubleValue()) + ReportUtils.round(this.receipt.otherAmount.doubleValue());
        int paymentLines;
        if (totalAmount > 0.0d) {
            java.lang.String paymentTitle;
            // Refund documents use a different payment title string.
            if (this.receipt.isRefund) {
                Context context = this.contextHolder.context;
                paymentTitle = context != null ? context.getString(2131821736) : fallback;
            } else {
                Context context = this.contextHolder.context;
                paymentTitle = context != null ? context.getString(2131822084) : fallback;
            }
            sb.append("");
            sb.append(this.styleAttributes);
            sb.append("");
            sb.append(paymentTitle);
            sb.append("");
            if (ReportUtils.round(this.receipt.cashAmount.doubleValue()) > 0.0d) {
                sb.append("");
                sb.append(this.styleAttributes);
                sb.append(">");
                Context context = this.contextHolder.context;
                sb.append(context != null ? context.getString(2131822085) : fallback);
                sb.append(" ");
                // For document kind 5 in the low four bits, amounts are shown negated, so 12.5
                // prints as -12.5. The test above still uses the unnegated value, so a positive
                // amount is what puts the row in.
                sb.append(ReportUtils.formatAmount(Double.valueOf((DocumentReceipt.getDocumentKind() & 0xf) == 5 ? -this.receipt.cashAmount.doubleValue() : this.receipt.cashAmount.doubleValue())));
                sb.append(this.currencySuffix);
                sb.append("");
                // A cash row is counted as one line.
                paymentLines = 1;
            } else {
                paymentLines = 0;
            }
            if (ReportUtils.round(this.receipt.cardAmount.doubleValue()) > 0.0d) {
                java.lang.String details = ReportUtils.toText(this.receipt.cardDetails);
                // The card row counts the details' own lines plus two, one for the amount and one
                // for the note label; details of 3 lines add 5.
                paymentLines += ReportUtils.countLines(details) + 2;
                sb.append("");
                sb.append(this.styleAttributes);
                sb.append(">");
                Context context = this.contextHolder.context;
                sb.append(context != null ? context.getString(2131822086) : fallback);
                sb.append(" ");
                sb.append(ReportUtils.formatAmount(Double.valueOf((DocumentReceipt.getDocumentKind() & 0xf) == 5 ? -this.receipt.cardAmount.doubleValue() : this.receipt.cardAmount.doubleValue())));
                sb.append(this.currencySuffix);
                sb.append("");
                sb.append("");
                sb.append(this.styleAttributes);
                sb.append(">");
                Context noteContext = this.contextHolder.context;
                sb.append(noteContext != null ? noteContext.getString(2131821050) : fallback);
                sb.append("\n");
                // A newline and the escaped card details follow the note label.
                sb.append(escapeHtml(details));
                sb.append("");
            }
            if (ReportUtils.round(this.receipt.voucherAmount.doubleValue()) > 0.0d) {
                // The two replacements run before escaping, and the line estimate below measures
                // the replaced text.
                java.lang.String codes = this.receipt.voucherCodes.replace(decodeString(new char[]{}, 26686 - TextUtils.lastIndexOf("", '0', 0)).intern(), ", ").replace(decodeString(new char[]{}, 3510 - android.os.Process.getGidForName("")).intern(), fallback);
                sb.append("");
                sb.append(this.styleAttributes);
                sb.append(">");
                Context context = this.contextHolder.context;
                sb.append(context != null ? context.getString(2131822087) : fallback);
                sb.append(" ");
                double amount = this.receipt.voucherAmount.doubleValue();
                if ((DocumentReceipt.getDocumentKind() & 0xf) == 5) {
                    int step = flowCounter + 61;
                    flowState = step % 128;
                    int parity = step % 2;
                    amount = -amount;
                }
                sb.append(ReportUtils.formatAmount(Double.valueOf(amount)));
                sb.append(this.currencySuffix);
                sb.append("");
                Context noteContext = this.contextHolder.context;
                sb.append(noteContext != null ? noteContext.getString(2131821157) : fallback);
                sb.append(" ");
                sb.append(escapeHtml(codes));
                sb.append("");
                // Lines are estimated at 77 characters each plus one for the amount row: 160
                // characters give ceil(2.08) = 3, plus 1, so 4.
                paymentLines += (int) Math.ceil(((double) codes.length()) / ((double) 77)) + 1;
            }
            if (ReportUtils.round(this.receipt.otherAmount.doubleValue()) > 0.0d) {
                sb.append("");
                sb.append(this.styleAttributes);
                sb.append(">");
                Context context = this.contextHolder.context;
                sb.append(context != null ? context.getString(2131822088) : fallback);
                sb.append(" ");
                double amount = this.receipt.otherAmount.doubleValue();
                if ((DocumentReceipt.getDocumentKind() & 0xf) == 5) {
                    int step = flowState + 17;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    amount = -amount;
                }
                sb.append(ReportUtils.formatAmount(Double.valueOf(amount)));
                sb.append(this.currencySuffix);
                sb.append("");
                Context noteContext = this.contextHolder.context;
                sb.append(noteContext != null ? noteContext.getString(2131821731) : fallback);
                sb.append(" ");
                // The note is escaped null-tolerantly, but the line estimate below calls length()
                // on it, so it must be non-null whenever otherAmount is positive.
                sb.append(escapeHtml(this.receipt.otherNote));
                sb.append("");
                paymentLines += (int) Math.ceil(((double) this.receipt.otherNote.length()) / ((double) 77)) + 1;
            }
        } else {
            // With no payments the count starts at 0, but a comment can still raise it.
            paymentLines = 0;
        }
        // The comment goes into the same builder, so it becomes part of paymentSection and its
        // line count.
        java.lang.String comment = this.receipt.comment;
        if (!ReportUtils.isEmpty(comment)) {
            if (this.receipt.isRefund) {
                sb.append("");
                sb.append(this.styleAttributes);
                sb.append(">");
                Context context = this.contextHolder.context;
                sb.append(context != null ? context.getString(2131821345) : fallback);
                sb.append(" ");
                sb.append(escapeHtml(comment));
                sb.append("");
            } else {
                sb.append("");
                sb.append(this.styleAttributes);
                sb.append(">");
                Context context = this.contextHolder.context;
                sb.append(context != null ? context.getString(2131821343) : fallback);
                sb.append(" ");
                sb.append(escapeHtml(comment));
                sb.append("");
            }
            // Comments under 11 characters add 1 only while the count is below 3. Those of 11 to
            // 39 raise a count below 2 by exactly 2. Longer ones add ceil((length - 40) / 70): 110
            // characters add 1, exactly 40 add 0.
            if (comment.length() >= 11) {
                if (comment.length() < 40) {
                    int step = flowCounter + 61;
                    flowState = step % 128;
                    int parity = step % 2;
                    if (paymentLines < 2) {
                        paymentLines += 2;
                    }
                } else {
                    paymentLines += (int) Math.ceil(((double) (comment.length() - 40)) / ((double) 70));
                }
            } else if (paymentLines < 3) {
                paymentLines++;
            }
        }
        // A non-empty payment block takes at least three lines.
        LookupEntry lookupEntry;
        // A count of 1 or 2 is raised to 3, so a cash-only block of 1 line is booked as 3; a count
        // of 0 stays 0.
        if (paymentLines <= 0 || paymentLines >= 3) {
            lookupEntry = new LookupEntry(paymentLines, sb.toString());
        } else {
            lookupEntry = new LookupEntry(3, sb.toString());
        }
        this.paymentSection = lookupEntry;

        char[] cs1 = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ReportUtils.log(true,
                decodeString(cs1, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37482).intern(),
                "addSignatureInformation");
        StringBuilder signatureBuilder = new StringBuilder();
        java.lang.String signer;
        // An empty signer name falls back to the default signer from the settings.
        if (ReportUtils.isEmpty(DocumentReceipt.getSignerName())) {
            signer = ReportSettings.getDefaultSignerName();
        } else {
            signer = DocumentReceipt.getSignerName();
        }
        int signatureLines;
        // The tabular layout puts two cells in one table row: the first holds the signature image
        // or the signer caption, the second the second signature image.
        if (ReportSettings.isTabularLayout()) {
            signatureBuilder.append("<table ");
            signatureBuilder.append(this.styleAttributes);
            signatureBuilder.append(" border=0 cellpadding=1 cellspacing=1 style=\"width:100%\">");
            signatureBuilder.append("<col width=50%>");
            signatureBuilder.append("<col width=50%><tr>");
            // With a signature image the block is counted as 7 lines. The signer name and title
            // are escaped, but the image source is inserted as it is.
            if (this.receipt.getSignatureImage() != null) {
                int step = flowCounter + 117;
                flowState = step % 128;
                int parity = step % 2;
                signatureBuilder.append("<td align=\"center\">");
                signatureBuilder.append("<figure >");
                signatureBuilder.append("<figcaption>");
                Context context = this.contextHolder.context;
                signatureBuilder.append(context != null ? context.getString(2131822461) : "");
                signatureBuilder.append(" ");
                signatureBuilder.append(escapeHtml(signer));
                signatureBuilder.append(", ");
                Context titleContext = this.contextHolder.context;
                signatureBuilder.append(titleContext != null ? titleContext.getString(2131822469) : "");
                signatureBuilder.append(escapeHtml(ReportSettings.getSignerTitle()));
                signatureBuilder.append("</figcaption>");
                signatureBuilder.append("<img alt=\"\" src=\"");
                signatureBuilder.append(this.receipt.getSignatureImage());
                signatureBuilder.append("\" width=\"160\" height=\"80\" >");
                signatureBuilder.append("</figure></td>");
                signatureLines = 7;
            } else if (!ReportUtils.isEmpty(signer)) {
                Context titleContext = this.contextHolder.context;
                java.lang.String caption = signer + ", " + (titleContext != null ? titleContext.getString(2131822469) : "") + " " + ReportSettings.getSignerTitle();
                signatureBuilder.append("");
                Context context = this.contextHolder.context;
                java.lang.String label;
                if (context == null) {
                    int step = flowCounter + 29;
                    flowState = step % 128;
                    int parity = step % 2;
                    label = "";
                } else {
                    label = context.getString(2131822461);
                }
                signatureBuilder.append(label);
                signatureBuilder.append(" ");
                signatureBuilder.append(escapeHtml(caption));
                signatureBuilder.append("");
                signatureLines = 1;
            } else {
                signatureBuilder.append("");
                signatureLines = 0;
            }
            if (this.receipt.getSecondSignatureImage() != null) {
                signatureBuilder.append("<td align=\"center\"><figure>");
                signatureBuilder.append("<figcaption>");
                Context context = this.contextHolder.context;
                if (context == null) {
                    int step = flowCounter + 5;
                    flowState = step % 128;
                    int parity = step % 2;
                } else {
                    // The fallback variable is reassigned only here, after the payment block was
                    // built; with a null context it keeps its earlier value.
                    fallback = context.getString(2131821361);
                }
                signatureBuilder.append(fallback);
                signatureBuilder.append("</figcaption>");
                signatureBuilder.append("<img alt=\"\" src=\"");
                signatureBuilder.append(this.receipt.getSecondSignatureImage());
                signatureBuilder.append("\" width=\"160\" height=\"80\">");
                signatureBuilder.append("</figure></td>");
                if (signatureLines < 7) {
                    int step = flowCounter + 99;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        signatureLines = 98;
                    } else {
                        signatureLines = 7;
                    }
                }
            } else {
                signatureBuilder.append("");
            }
            // The row and table are closed whichever cells were written.
            signatureBuilder.append("</tr></table>");
        } else if (!ReportUtils.isEmpty(signer)) {
            signatureBuilder.append("");
            signatureBuilder.append(this.styleAttributes);
            signatureBuilder.append(">");
            Context context = this.contextHolder.context;
            signatureBuilder.append(context != null ? context.getString(2131822461) : fallback);
            signatureBuilder.append(" ");
            signatureBuilder.append(escapeHtml(signer));
            signatureBuilder.append("");
            signatureLines = 1;
        } else {
            signatureLines = 0;
        }
        this.signatureSection = new LookupEntry(signatureLines, signatureBuilder.toString());
        // Footer lines count toward the page estimate even though the footer is printed only on
        // the last page.
        int footerLines = ReportUtils.countLines(ReportSettings.getFooterText());
        int signatureSectionLines = this.signatureSection.count;
        // Every item takes one line, plus one for a long title and one or two for a note.
        int itemLines = 0;
        // Example: a 50-character title with a 60-character description counts 1 + 1 + 1 + 1 = 4
        // lines. An empty title is measured through its fallbackTitle.
        for (ReportLine line : this.receipt.getLines()) {
            itemLines++;
            java.lang.String title = line.title;
            if (ReportUtils.isEmpty(title)) {
                int step = flowCounter + 77;
                flowState = step % 128;
                int parity = step % 2;
                title = line.fallbackTitle;
            }
            if (!ReportUtils.isEmpty(title) && title.length() > 45) {
                itemLines++;
            }
            if (!ReportUtils.isEmpty(line.description)) {
                itemLines++;
                if (line.description.length() > 45) {
                    itemLines++;
                }
            }
        }
        int pageCount;
        // Kind 4 gets one page unless both the page-limit and the multi-page settings are on.
        // Other kinds always split: 30 item lines + 3 + 2 footer + 7 signature = 42 lines, and
        // ceil(42 / 28) = 2 pages. A total of 0 gives 0 pages, so nothing is rendered or shown.
        if ((DocumentReceipt.getDocumentKind() & 0xf) == 4) {
            int step = flowCounter + 51;
            flowState = step % 128;
            int parity = step % 2;
            if (ReportSettings.isPageLimitEnabled()) {
                int limitStep = flowState + 121;
                flowCounter = limitStep % 128;
                if (limitStep % 2 == 0) {
                    boolean multiPage = ReportSettings.isMultiPageAllowed();
                    int allowed;
                    try {
                        int length = ((Object[]) null).length;
                        allowed = !multiPage ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (allowed != 0) {
                        pageCount = (int) Math.ceil((itemLines + this.paymentSection.count + (footerLines + signatureSectionLines)) / 28.0);
                    } else {
                        pageCount = 1;
                    }
                } else if (ReportSettings.isMultiPageAllowed()) {
                    pageCount = (int) Math.ceil((itemLines + this.paymentSection.count + (footerLines + signatureSectionLines)) / 28.0);
                } else {
                    pageCount = 1;
                }
            } else {
                pageCount = 1;
            }
        } else {
            pageCount = (int) Math.ceil((itemLines + this.paymentSection.count + (footerLines + signatureSectionLines)) / 28.0);
        }
        // Both copies go into the same list, so with double printing it holds twice pageCount
        // pages.
        renderPages(pageCount, 1);
        if (doublePrint) {
            renderPages(pageCount, 2);
        }
        ArrayList<StringBuilder> pages = this.pages;
        // Only page one is shown. The asset base URL lets relative references in the markup
        // resolve against the app's bundled www assets.
        if (pages.size() > 0) {
            this.webView.loadDataWithBaseURL("file:///android_asset/www/", pages.get(0).toString(), "text/html", "UTF-8", null);
        }
    }

    static java.lang.String decodeString(char[] chars, int key) {
        return new java.lang.String(chars);
    }

    /** The document is made for the screen it is shown on: it must be attached to one. */
    private void ensureAttached() {
        if (getActivity() == null) {
            throw new IllegalStateException("ReportGenerator is not attached");
        }
    }

    /**
     * Adds pageCount pages of the document to pages (copy 2 is the second copy, marked by the
     * secondary text): the title on each, the item lines on the first, the payment and signature
     * blocks and the footer on the last.
     */
    private void renderPages(int pageCount, int copy) {
        for (int page = 1; page <= pageCount; page++) {
            // Each page is a complete HTML document on its own.
            StringBuilder html = new StringBuilder("<html><body>");
            html.append("<h3>").append(escapeHtml(this.documentTitle));
            if (copy > 1 && this.secondaryText != null) {
                html.append(' ').append(escapeHtml(this.secondaryText));
            }
            html.append("</h3>");
            // All item lines go on page one, however many pages the estimate produced.
            if (page == 1) {
                for (ReportLine line : this.receipt.getLines()) {
                    html.append("<p>").append(escapeHtml(ReportUtils.isEmpty(line.title) ? line.fallbackTitle : line.title));
                    if (!ReportUtils.isEmpty(line.description)) {
                        html.append("<br>").append(escapeHtml(line.description));
                    }
                    html.append("</p>");
                }
            }
            // A one-page document gets the items, both blocks and the footer on the same page.
            if (page == pageCount) {
                html.append(this.paymentSection.html).append(this.signatureSection.html);
                html.append("<p>").append(escapeHtml(ReportSettings.getFooterText())).append("</p>");
            }
            // Each page ends with a marker such as "2/3".
            html.append("<p>").append(page).append('/').append(pageCount).append("</p></body></html>");
            this.pages.add(html);
        }
    }
}
