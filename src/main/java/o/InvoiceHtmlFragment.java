package o;

import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

// Builds the HTML of a printed invoice: the item tables, the signature block and the
// template text read from the app's assets.
public class InvoiceHtmlFragment extends DocumentPreviewFragment implements PrintHandler.Listener {
    private Boolean mShowNetPrices;

    private java.lang.String mSignature;
    // Static counters stepped along the code paths; other parts of the class read them.
    static int sFlowState = 1;
    static int sFlowStep;

    static final class SignatureInfo {
        int lineCount;
        java.lang.String html;

        SignatureInfo(int idx, java.lang.String data) {
            this.lineCount = idx;
            this.html = data;
        }
    }

    private void getHtmlFromAsset(int tableIndex) {
        java.lang.String TAG = decodeString((byte) (121 - (byte) KeyEvent.getModifierMetaStateMask()), new char[]{}, TextUtils.indexOf("", "") + 44).intern();
        Utils.logDebug(true, TAG, "getHtmlFromAsset");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getHostContext().getAssets()
                    .open("www/invoice_format.htm")));
            sFlowStep = (sFlowState + 119) % 128;
            java.lang.String line;
            while ((line = reader.readLine()) != null) {
                sFlowState = (sFlowStep + 77) % 128;
                pages.get(tableIndex).append(line);
            }
        } catch (IOException exception) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            java.lang.String errorTag = decodeString((byte) (123 - Long.signum(elapsedRealtime)), new char[]{}, Long.signum(actionKeyTimeout) + 43).intern();
            Utils.logError(true, errorTag, "Exception: " + exception.getMessage());
        }
    }

    private int addHTMLTable(int maxLines, int itemPos, boolean forceLines) {
        java.lang.String TAG = decodeString((byte) (122 - View.resolveSizeAndState(0, 0, 0)), new char[]{}, Color.blue(0) + 44).intern();
        Utils.logDebug(true, TAG, "addHTMLTable");
        int numberOfLinesInLastTable = 0;
        if (items.size() == 0) {
            sFlowState = (sFlowStep + 113) % 128;
            return 0;
        }

        pages.get(maxLines).append("<p><table ").append(textAttributes).append(" border=1 cellpadding=1 cellspacing=1 style=\"width: 100%\">").append("<col width=16%>").append("<col width=50%>").append("<col width=8%>").append("<col width=13%>").append("<col width=13%>");

        java.lang.String localized;
        if (AppState.isDetailedInvoice() && !mShowNetPrices) {
            sFlowState = (sFlowStep + 105) % 128;

            StringBuilder w = pages.get(maxLines).append("");
            if (!(contextHolder.context == null)) {
                localized = contextHolder.context.getString(2131821074);
            } else {
                localized = "";
            }
            w.append(localized)
                    .append("")
                    .append("")
                    .append((contextHolder.context == null) ? "" : contextHolder.context.getString(2131821456))
                    .append("")
                    .append("")
                    .append((contextHolder.context == null) ? "" : contextHolder.context.getString(2131821483))
                    .append("")
                    .append("");
            if (!(contextHolder.context == null)) {
                localized = contextHolder.context.getString(2131821466);
            } else {
                sFlowStep = (sFlowState + 95) % 128;
                localized = "";
            }
            w.append(localized)
                    .append("")
                    .append("");
            if (!(contextHolder.context == null)) {
                localized = contextHolder.context.getString(2131822343);
            } else {
                sFlowStep = (sFlowState + 3) % 128;
                localized = "";
            }
            w.append(localized)
                    .append("");
        } else {
            StringBuilder w2 = pages.get(maxLines).append("");
            w2.append((contextHolder.context == null) ? "" : contextHolder.context.getString(2131821074))
                    .append("")
                    .append("")
                    .append((contextHolder.context == null) ? "" : contextHolder.context.getString(2131821456))
                    .append("")
                    .append("")
                    .append((contextHolder.context == null) ? "" : contextHolder.context.getString(2131821483))
                    .append("")
                    .append("")
                    .append((contextHolder.context == null) ? "" : contextHolder.context.getString(2131821482))
                    .append("")
                    .append("");
            if (!(contextHolder.context == null)) {
                localized = contextHolder.context.getString(2131822342);
            } else {
                sFlowStep = (sFlowState + 81) % 128;
                localized = "";
            }
            w2.append(localized)
                    .append("");
        }

        double taxData = 1.0d / (1.0d + (transaction.mTaxRate / 100.0d));

        int maxLinesPerTable = itemPos + 28;
        if (maxLinesPerTable > items.size() || forceLines) {
            maxLinesPerTable = items.size();
        }

        while (itemPos < maxLinesPerTable && (numberOfLinesInLastTable < 28 || forceLines)) {
            app.InvoiceItem transactionDetail = items.get(itemPos);
            Double unitPrice = transactionDetail.mPrice;
            Number grossAmount = transactionDetail.mTotalPrice;
            if ((mShowNetPrices.booleanValue() ? '7' : 26) == '7' && (transactionDetail.mAttribute & 1) == 0) {
                unitPrice = Utils.roundAmount(Double.valueOf(unitPrice * taxData));
                grossAmount = Utils.roundAmount(Double.valueOf(grossAmount.doubleValue() * taxData));
            }
            Number grossAmount2 = grossAmount;

            java.lang.String description = transactionDetail.mAlternateName;
            if ((Utils.isEmpty(description) ? (char) 0 : (char) 1) == 0) {
                description = transactionDetail.mName;
            }

            if (!Utils.isEmpty(description) && description.length() > 45) {
                numberOfLinesInLastTable += 1;
            }

            if ((!mShowNetPrices.booleanValue() ? (char) 30 : (char) 19) != 19) {
                StringBuilder w4 = pages.get(maxLines).append("").append(transactionDetail.mShopID.replace("?", "")).append("");
                StringBuilder append6 = w4.append("").append(description).append("").append("");
                double d = transactionDetail.mQuantity;
                if (negativeAmounts) {
                    sFlowState = (sFlowStep + 55) % 128;
                    d = -d;
                }
                StringBuilder append7 = append6.append(Utils.formatQuantity(Double.valueOf(d))).append("").append("").append(Utils.formatAmount(unitPrice)).append("").append("");
                double d2 = grossAmount2.doubleValue();
                if (negativeAmounts) {
                    d2 = -d2;
                }
                append7.append(Utils.formatAmount(Double.valueOf(d2))).append("");
            } else {
                StringBuilder w5 = pages.get(maxLines).append("").append(transactionDetail.mShopID.replace("?", "")).append("");
                StringBuilder append8 = w5.append("").append(description).append("").append("");
                double d3 = transactionDetail.mQuantity;
                StringBuilder append9 = append8.append(Utils.formatQuantity(Double.valueOf(negativeAmounts ? -d3 : d3))).append("").append("").append(Utils.formatUnitPrice(unitPrice)).append("").append("");
                double d4 = grossAmount2.doubleValue();
                if (negativeAmounts) {
                    sFlowStep = (sFlowState + 41) % 128;
                    d4 = -d4;
                }
                append9.append(Utils.formatAmount(Double.valueOf(d4))).append("");
            }
            numberOfLinesInLastTable += 1;

            if (!Utils.isEmpty(transactionDetail.mItemInfo)) {
                sFlowStep = (sFlowState + 97) % 128;
                numberOfLinesInLastTable += 1;
                if (transactionDetail.mItemInfo.length() > 45) {
                    numberOfLinesInLastTable += 1;
                }
                pages.get(maxLines).append("").append(" * ").append("").append("").append(transactionDetail.mItemInfo).append("");
            }
            itemPos += 1;
        }

        pages.get(maxLines).append("</table>");
        return itemPos;
    }

    private SignatureInfo addSignatureInformation() {
        java.lang.String TAG = decodeString((byte) (123 + TextUtils.lastIndexOf("", '0', 0)), new char[]{}, -16777172 - Color.rgb(0, 0, 0)).intern();
        Utils.logDebug(true, TAG, "addSignatureInformation");

        StringBuilder signatureTextBuilder = new StringBuilder();
        int numberOfLinesInSignatureTextBuilder = 0;
        java.lang.String cashier = "";
        try {
            Iterator<User> it = AppState.getUsers().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                sFlowStep = (sFlowState + 81) % 128;
                User user = it.next();
                if (!(!user.mId.equals(transaction.mCashierID))) {
                    cashier = user.mUser;
                    break;
                }
            }
        } catch (Exception exception) {
            Utils.logError(true, decodeString((byte) ((android.os.Process.myTid() >> 22) + 122), new char[]{}, 44 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "addSignatureInformation cashir exception " + exception.getMessage());
        }
        boolean shouldLoadImageAndCashierName = AppState.isDetailedInvoice().booleanValue();
        if (shouldLoadImageAndCashierName) {
            if (!(Utils.isEmpty(cashier))) {
                StringBuilder d5 = new StringBuilder().append(cashier).append(", ");
                java.lang.String string;
                if (!(contextHolder.context == null)) {
                    string = contextHolder.context.getString(2131822469);
                } else {
                    sFlowState = (sFlowStep + 117) % 128;
                    string = "";
                }
                cashier = d5.append(string).append(" ").append(transaction.mSiteNumber).toString();
            }
            java.lang.String signaturePath = getImagePath(0, transaction.mNumber);
            java.lang.String cashierPath = getImagePath(1, transaction.mNumber);

            signatureTextBuilder.append("<table ");
            signatureTextBuilder.append(textAttributes);
            signatureTextBuilder.append(" border=0 cellpadding=1 cellspacing=1 style=\"width:100%\">");
            signatureTextBuilder.append("<col width=50%>");
            signatureTextBuilder.append("<col width=50%><tr>");

            if (!Utils.isEmpty(signaturePath)) {
                signatureTextBuilder.append("<td align=\"center\"><figure>");
                signatureTextBuilder.append("<figcaption>");
                java.lang.String caption;
                if (contextHolder.context != null) {
                    caption = contextHolder.context.getString(2131822461);
                } else {
                    sFlowState = (sFlowStep + 121) % 128;
                    caption = "";
                }
                signatureTextBuilder.append(caption);
                signatureTextBuilder.append(" ");
                signatureTextBuilder.append(cashier);
                signatureTextBuilder.append("</figcaption>");
                signatureTextBuilder.append("<img alt=\"\" src=\"");
                signatureTextBuilder.append(Uri.parse("file://" + signaturePath));
                signatureTextBuilder.append("\" width=\"160\" height=\"80\">");
                signatureTextBuilder.append("</figure></td>");
                numberOfLinesInSignatureTextBuilder = 7;
            } else if (Utils.isEmpty(cashier)) {
                signatureTextBuilder.append("");
                numberOfLinesInSignatureTextBuilder = 0;
            } else {
                signatureTextBuilder.append("");
                java.lang.String caption;
                if (contextHolder.context != null) {
                    caption = contextHolder.context.getString(2131822461);
                } else {
                    sFlowState = (sFlowStep + 39) % 128;
                    caption = "";
                }
                signatureTextBuilder.append(caption);
                signatureTextBuilder.append(" ");
                signatureTextBuilder.append(cashier);
                signatureTextBuilder.append("");
                numberOfLinesInSignatureTextBuilder = 1;
            }

            if (!Utils.isEmpty(cashierPath)) {
                signatureTextBuilder.append("<td  align=\"center\"><figure>");
                signatureTextBuilder.append("<figcaption>");
                signatureTextBuilder.append(contextHolder.context == null ? "" : contextHolder.context.getString(2131821361));
                signatureTextBuilder.append("</figcaption>");
                signatureTextBuilder.append("<img alt=\"\" src=\"");
                signatureTextBuilder.append(Uri.parse("file://" + cashierPath));
                signatureTextBuilder.append("\" width=\"160\" height=\"80\">");
                signatureTextBuilder.append("</figure></td>");
                if (numberOfLinesInSignatureTextBuilder < 7) {
                    sFlowStep = (sFlowState + 89) % 128;
                    numberOfLinesInSignatureTextBuilder = 7;
                }
            } else {
                signatureTextBuilder.append("");
            }

            signatureTextBuilder.append("</tr></table>");
        } else if (!(Utils.isEmpty(cashier))) {
            numberOfLinesInSignatureTextBuilder = 1;
            signatureTextBuilder.append("");
            signatureTextBuilder.append(textAttributes);
            signatureTextBuilder.append(">");
            java.lang.String string2 = "";
            if (!(contextHolder.context == null)) {
                string2 = contextHolder.context.getString(2131822461);
                sFlowStep = (sFlowState + 13) % 128;
            }
            signatureTextBuilder.append(string2);
            signatureTextBuilder.append(" ");
            signatureTextBuilder.append(cashier);
            signatureTextBuilder.append("");
        }

        return new SignatureInfo(numberOfLinesInSignatureTextBuilder, signatureTextBuilder.toString());
    }

    /**
     * The receipt of an order (the sale just paid), made by the document's createHTMLDocument section
     * (o.DocumentPreviewFragment) into the web view: one page with its items, totals, payments and signature.
     */
    void buildHtml(CurrentOrder order) {
        contextHolder = new ContextHolder(getHostContext());
        negativeAmounts = (order.documentType & 0xf) == 5;
        mShowNetPrices = Boolean.FALSE;
        singlePage = Boolean.TRUE;
        transaction = LineItemsDocument.receiptOf(order);
        items = LineItemsDocument.itemsOf(order);
        buildDocument();
    }

    @Override
    void startPage(int page) {
        getHtmlFromAsset(page);
    }

    @Override
    int appendItems(int page, int index, boolean singlePage) {
        return addHTMLTable(page, index, singlePage);
    }

    @Override
    Section buildExtraSection() {
        SignatureInfo signature = addSignatureInformation();
        return new Section(signature.lineCount, signature.html);
    }

    @Override
    java.lang.String headerTitle() {
        return title;
    }

    /** The picture of a document's signature (0) or of its cashier (1), where one was kept. */
    java.lang.String getImagePath(int kind, java.lang.String documentNumber) {
        return DocumentPrinter.getSignaturePath(kind, documentNumber);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decodeString(byte key, char[] data, int length) {
        return "";
    }
}
