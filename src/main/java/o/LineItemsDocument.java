package o;

import android.content.Context;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import java.util.ArrayList;

import app.InvoiceItem;
import printer.PrinterService;

// This file shows one section of a larger class. The section builds the printed line items and
// price summary lines, then runs the footer, label and extra-section steps. It uses these members,
// which are declared in the other sections:
//   private static java.lang.String decryptString(byte b, char[] cs, int i)
//   private void addHeader(Boolean b, int i)
//   private void addLabelBody(int i)
//   private void addFooter()
//   private void addLabelFooter()
//   private void finishPage()
//   private void addExtraSection()
//   private int hashValue()
public class LineItemsDocument extends BaseDocument implements PrinterService.Listener {
    static int branchCounter = 1;
    static int branchRemainder;
    private static char[] encryptedChars = {};
    ContextHolder contextProvider;
    ArrayList<InvoiceItem> items;
    private java.lang.String headerText;
    private java.lang.String currencySuffix;
    private int textFormat;
    private Boolean printExtraSection;
    private int amountFormat;
    TextDocument document;
    private java.lang.String skipPrefix;
    Receipt invoice;
    private Boolean negateAmounts;
    Boolean printLabels;
    Boolean labelPerItem;

    static final class TextEntry {
        int id;
        java.lang.String text;

        TextEntry(int id, java.lang.String text) {
            this.id = id;
            this.text = text;
        }
    }

    private void createTextDocument() {
        Boolean b = Boolean.TRUE;
        PrintUtils.log(true,
                decryptString((byte) (AndroidCharacter.getMirror('0') + 74),
                        new char[]{},
                        44 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "createTextDocument");
        this.document = new TextDocument();
        addHeader(Boolean.FALSE, 0);
        PrintUtils.log(true,
                decryptString((byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 122),
                        new char[]{},
                        AndroidCharacter.getMirror('0') - 4).intern(), "addTXTTable");
        if (this.items.size() != 0) {
            for (int i = 0; i < this.items.size(); i++) {
                InvoiceItem item = this.items.get(i);
                java.lang.String itemName = item.mAlternateName;
                if (PrintUtils.isEmpty(itemName)) {
                    itemName = item.mName;
                }
                this.document.addText(new StringBuilder().append(item.mShopID.replace("?", "")).append(" ")
                        .append(itemName).toString(), 0, this.textFormat, 0, 0);
                if (!PrintUtils.isEmpty(item.mItemInfo)) {
                    this.document.addText(new StringBuilder().append(" * ").append(item.mItemInfo).toString(), 0,
                            this.textFormat, 0, 0);
                }
                TextDocument textDocument = this.document;
                double quantity = item.mQuantity;
                if (this.negateAmounts) {
                    quantity = -quantity;
                }
                StringBuilder append = new StringBuilder().append(PrintUtils.formatQuantity(Double.valueOf(quantity)))
                        .append("")
                        .append(PrintUtils.formatPrice(Double.valueOf(item.mPrice)))
                        .append(" = ");
                double totalPrice = item.mTotalPrice;
                if (this.negateAmounts) {
                    totalPrice = -totalPrice;
                }
                textDocument.addText(append.append(PrintUtils.formatPrice(Double.valueOf(totalPrice))).toString(), 0,
                        this.amountFormat, 0, 0);
            }
            TextDocument textDocument2 = this.document;
            TextDocument.Line element = new TextDocument.Line();
            element.type = 2;
            textDocument2.lines.add(element);
        }
        java.lang.String spacing = decryptString((byte) (Color.red(0) + 112), new char[]{},
                -TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        PrintUtils.log(true,
                decryptString((byte) (122 - KeyEvent.getDeadChar(0, 0)),
                        new char[]{},
                        44 - Gravity.getAbsoluteGravity(0, 0)).intern(), "addTXTItemsSummery");
        summary: {
            if (this.items.size() != 0) {
                Number netPrice = this.invoice.mPrice - this.invoice.mDiscount;
                Number taxPercent = this.invoice.mTax * 100.0 / netPrice.doubleValue();
                double taxRate = this.invoice.mTaxRate;
                Number priceWithoutTax = this.invoice.mPrice - this.invoice.mPrice * taxPercent.doubleValue() / 100.0;
                Double discountWithoutTax = this.invoice.mDiscount
                        - this.invoice.mDiscount * taxPercent.doubleValue() / 100.0;
                double priceValue = priceWithoutTax.doubleValue();
                double discountValue = discountWithoutTax.doubleValue();
                if (PrintSettings.isTaxEnabled() && !PrintSettings.isTaxIncluded()) {
                    int i = branchCounter + 97;
                    branchRemainder = i % 128;
                    int i1 = i % 2;
                    if ((this.invoice.mType & 15) != 4 && (this.invoice.mType & 15) != 9
                            && (this.invoice.mType & 15) != 7) {
                        TextDocument textDocument = this.document;
                        Context context = this.contextProvider.context;
                        StringBuilder append = new StringBuilder()
                                .append(context == null ? "" : context.getString(2131822036))
                                .append(" ").append(spacing);
                        java.lang.String empty = "";
                        double priceAmount = priceWithoutTax.doubleValue();
                        textDocument.addText(append.append(PrintUtils.formatAmount(Double.valueOf(this.negateAmounts.booleanValue()
                                ? -priceAmount : priceAmount))).append(this.currencySuffix).toString(), 1,
                                this.textFormat, 0, 0);
                        if (PrintUtils.roundAmount(this.invoice.mDiscount) > 0.0) {
                            if (PrintUtils.roundAmount(this.invoice.mDiscount) < 1.0) {
                                TextDocument textDocument2 = this.document;
                                Context context2 = this.contextProvider.context;
                                java.lang.String label;
                                if (context2 == null) {
                                    int i2 = branchCounter + 13;
                                    branchRemainder = i2 % 128;
                                    int i3 = i2 % 2;
                                    label = "";
                                } else {
                                    label = context2.getString(2131822139);
                                }
                                textDocument2.addText(new StringBuilder().append(label).append(" ").append(spacing)
                                        .append(PrintUtils.formatAmount(Double.valueOf(PrintUtils.roundAmount(this.invoice.mDiscount))))
                                        .append(this.currencySuffix).toString(), 1, this.textFormat, 0, 0);
                            } else if ((this.invoice.mType & 15) != 12) {
                                TextDocument textDocument2 = this.document;
                                Context context2 = this.contextProvider.context;
                                textDocument2.addText(new StringBuilder()
                                        .append(context2 == null ? "" : context2.getString(2131821207)).append(" ")
                                        .append(spacing).append(PrintUtils.formatAmount(discountWithoutTax))
                                        .append(this.currencySuffix).toString(), 1, this.textFormat, 0, 0);
                                TextDocument textDocument3 = this.document;
                                Context context3 = this.contextProvider.context;
                                textDocument3.addText(new StringBuilder()
                                        .append(context3 != null ? context3.getString(2131822034) : "").append(" ")
                                        .append(spacing)
                                        .append(PrintUtils.formatAmount(Double.valueOf(priceValue - discountValue)))
                                        .append(this.currencySuffix).toString(), 1, 2, 0, 0);
                            } else {
                                TextDocument textDocument2 = this.document;
                                Context context2 = this.contextProvider.context;
                                java.lang.String label;
                                if (context2 == null) {
                                    int i2 = branchRemainder + 69;
                                    branchCounter = i2 % 128;
                                    int i3 = i2 % 2;
                                    label = "";
                                } else {
                                    label = context2.getString(2131821740);
                                }
                                textDocument2.addText(new StringBuilder().append(label).append(" ").append(spacing)
                                        .append(PrintUtils.formatAmount(discountWithoutTax)).append(this.currencySuffix)
                                        .toString(), 1, this.textFormat, 0, 0);
                            }
                        }
                        TextDocument textDocument2 = this.document;
                        Context context2 = this.contextProvider.context;
                        StringBuilder taxLine = new StringBuilder()
                                .append(context2 == null ? "" : context2.getString(2131822355)).append(" ")
                                .append(PrintUtils.formatRate(Double.valueOf(taxRate))).append("%").append(spacing);
                        double tax = this.invoice.mTax;
                        if (this.negateAmounts.booleanValue()) {
                            int i2 = branchCounter + 99;
                            branchRemainder = i2 % 128;
                            if (i2 % 2 != 0) {
                                tax = -tax;
                                try {
                                    int i3 = 2 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else {
                                tax = -tax;
                            }
                        }
                        textDocument2.addText(taxLine.append(PrintUtils.formatAmount(Double.valueOf(tax)))
                                .append(this.currencySuffix).toString(), 1, this.textFormat, 0, 0);
                        TextDocument textDocument3 = this.document;
                        Context context3 = this.contextProvider.context;
                        StringBuilder totalLine = new StringBuilder()
                                .append(context3 != null ? context3.getString(2131822037) : empty)
                                .append(" ").append(spacing);
                        double totalAmount = netPrice.doubleValue();
                        if (this.negateAmounts) {
                            totalAmount = -totalAmount;
                            int i2 = branchCounter + 63;
                            branchRemainder = i2 % 128;
                            int i3 = i2 % 2;
                        }
                        textDocument3.addText(totalLine.append(PrintUtils.formatAmount(Double.valueOf(totalAmount)))
                                .append(this.currencySuffix).toString(), 2, this.textFormat, 1, 0);
                        break summary;
                    }
                }
                java.lang.String empty = "";
                if (this.invoice.mDiscount > 0.0) {
                    TextDocument textDocument = this.document;
                    Context context = this.contextProvider.context;
                    StringBuilder append = new StringBuilder()
                            .append(context == null ? "" : context.getString(2131821212))
                            .append(" ").append(spacing);
                    double discount = this.invoice.mDiscount;
                    textDocument.addText(append.append(PrintUtils.formatAmount(Double.valueOf(this.negateAmounts.booleanValue()
                            ? -discount : discount))).append(this.currencySuffix).toString(), 1, this.textFormat, 0, 0);
                }
                TextDocument textDocument = this.document;
                Context context = this.contextProvider.context;
                StringBuilder append = new StringBuilder()
                        .append(context != null ? context.getString(2131822342) : empty).append(" ")
                        .append(spacing);
                double totalAmount = netPrice.doubleValue();
                textDocument.addText(append.append(PrintUtils.formatAmount(Double.valueOf(this.negateAmounts.booleanValue()
                        ? -totalAmount : totalAmount))).append(this.currencySuffix).toString(), 2, 1, 1, 0);
                TextDocument textDocument2 = this.document;
                TextDocument.Line element = new TextDocument.Line();
                element.type = 2;
                textDocument2.lines.add(element);
            }
        }
        addFooter();
        finishPage();
        if (this.printLabels) {
            if (!this.labelPerItem) {
                addHeader(b, -1);
                addLabelBody(-1);
                addLabelFooter();
                finishPage();
            } else {
                for (int i = 0; i < this.items.size(); i++) {
                    int i1 = branchRemainder + 31;
                    branchCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        boolean startsWith = this.items.get(i).mShopID.startsWith(this.skipPrefix);
                        try {
                            ((LineItemsDocument) null).hashValue();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (startsWith) {
                            continue;
                        }
                    } else if (this.items.get(i).mShopID.startsWith(this.skipPrefix)) {
                        continue;
                    }
                    int quantity = Double.valueOf(this.items.get(i).mQuantity).intValue();
                    for (int i2 = 0; i2 < quantity; i2++) {
                        addHeader(b, i + 1);
                        addLabelBody(i);
                        addLabelFooter();
                        finishPage();
                    }
                }
            }
        }
        if (this.printExtraSection.booleanValue() && (!PrintSettings.isTaxEnabled()
                || !PrintSettings.isFiscalMode() || (this.invoice.mType & 15) == 2)) {
            addExtraSection();
        }
        if (((this.invoice.mType & 15) == 0 || (this.invoice.mType & 15) == 4 || (this.invoice.mType & 15) == 5)
                && PrintUtils.roundAmount(this.invoice.mReceivedCash) > 0.0) {
            int i = branchCounter + 61;
            branchRemainder = i % 128;
            int i1 = i % 2;
            if (!PrintSettings.isCashSectionHidden()) {
                TextDocument textDocument = this.document;
                TextDocument.Line element = new TextDocument.Line();
                element.type = 6;
                textDocument.lines.add(element);
            }
        }
    }

    // The members below stand in the other sections of this class, which the first commit does not hold.
    // They are written from their calls above: the header, a label's body and footer, the document's
    // footer, the end of a page and the extra section, each as lines of the text document.

    /** The document's head (business, title with the number, date), or a label's head (index > 0: its item). */
    private void addHeader(Boolean label, int index) {
        Context context = this.contextProvider.context;
        this.document.addText(Session.getBusinessName(), 2, 1, 1, 0);
        if (label) {
            if (index > 0 && index <= this.items.size()) {
                this.document.addText(itemName(this.items.get(index - 1)), 1, 1, 0, 0);
            }
            return;
        }
        if (!PrintUtils.isEmpty(this.headerText)) {
            this.document.addText(this.headerText, 1, 1, 0, 0);
        }
        this.document.addText((context == null ? "" : context.getString(2131821256)) + this.invoice.mNumber, 1, 1, 1, 0);
        if (this.invoice.mDate != null) {
            this.document.addText(PrintUtils.dateFormat().format(this.invoice.mDate), 1, 1, 0, 0);
        }
        addLine(2);
    }

    /** A label's body: its item's name and price, or (index -1) every item of the order. */
    private void addLabelBody(int index) {
        if (index < 0) {
            for (InvoiceItem item : this.items) {
                if (!item.mShopID.startsWith(this.skipPrefix)) {
                    this.document.addText(PrintUtils.formatQuantity(Double.valueOf(item.mQuantity)) + " " + itemName(item), 0, this.textFormat, 0, 0);
                }
            }
            return;
        }
        InvoiceItem item = this.items.get(index);
        this.document.addText(itemName(item), 1, 1, 1, 0);
        this.document.addText(PrintUtils.formatPrice(Double.valueOf(item.mPrice)) + this.currencySuffix, 2, 1, 1, 0);
    }

    /** The document's footer: its end marker (TextDocument.setFooter writes from there), then the footer text. */
    private void addFooter() {
        addLine(5);
        Context context = this.contextProvider.context;
        if (context != null) {
            this.document.addText(PrintUtils.getFooterText(context), 0, 1, 0, 0);
        }
    }

    private void addLabelFooter() {
        addLine(2);
    }

    /** The end of a printed page: the feed after it. */
    private void finishPage() {
        addLine(3);
        addLine(3);
    }

    /** The extra section: the customer the document is for. */
    private void addExtraSection() {
        if (PrintUtils.isEmpty(this.invoice.mConsumerName)) {
            return;
        }
        Context context = this.contextProvider.context;
        this.document.addText(context == null ? "" : context.getString(2131821068), 1, this.textFormat, 1, 0);
        this.document.addText(this.invoice.mConsumerName, 1, this.textFormat, 0, 0);
        if (!PrintUtils.isEmpty(this.invoice.mConsumerPhone)) {
            this.document.addText(this.invoice.mConsumerPhone, 1, this.textFormat, 0, 0);
        }
        finishPage();
    }

    private void addLine(int type) {
        TextDocument.Line line = new TextDocument.Line();
        line.type = type;
        this.document.lines.add(line);
    }

    private static java.lang.String itemName(InvoiceItem item) {
        return PrintUtils.isEmpty(item.mAlternateName) ? item.mName : item.mAlternateName;
    }

    /**
     * The printed invoice of an order (the sale just posted, o.DocumentPrinter.printInvoice): this text
     * document, its lines, summary, footer and cash section, as the printer's rows.
     */
    static PrintJob printJob(Context context, CurrentOrder order) {
        LineItemsDocument text = new LineItemsDocument();
        text.contextProvider = new ContextHolder(context);
        text.invoice = receiptOf(order);
        text.items = itemsOf(order);
        text.headerText = "";
        text.currencySuffix = context == null ? "" : " " + context.getString(2131820775) + " ";
        text.textFormat = 0;
        text.amountFormat = 2;
        text.printExtraSection = Boolean.TRUE;
        text.negateAmounts = (order.documentType & 15) == 5;
        text.printLabels = Boolean.FALSE;
        text.labelPerItem = Boolean.FALSE;
        text.createTextDocument();
        PrintJob job = new PrintJob();
        for (TextDocument.Line line : text.document.lines) {
            job.addLine(line.text, line.size, line.align, line.extra, line.type);
        }
        return job;
    }

    /** An order as the document's invoice: its type, customer, totals, tax (o.CartProvider's rate) and payments. */
    static Receipt receiptOf(CurrentOrder order) {
        Receipt receipt = new Receipt();
        receipt.mType = order.documentType;
        receipt.mNumber = "";
        receipt.mDate = new java.util.Date();
        receipt.mCashierID = order.cashierId;
        receipt.mSiteNumber = AppConfig.getSiteNumber();
        receipt.mConsumerName = order.consumerName;
        receipt.mConsumerID = order.consumerId;
        receipt.mConsumerPhone = order.consumerPhone;
        receipt.mConsumerShipping = order.shipping;
        receipt.mReferenceDoc = order.sourceDocument;
        receipt.mPrice = order.getTotal();
        receipt.mDiscount = order.getDiscount();
        receipt.mTaxRate = CartProvider.taxRate();
        receipt.mTax = new CartDocument(order, 0, receipt.mTaxRate).getTax();
        receipt.mReceivedCash = order.received[0];
        receipt.mReceivedCheck = order.received[1];
        receipt.mReceivedCredit = order.received[2];
        receipt.mReceivedOther = order.received[3];
        receipt.mReceivedCheckInfo = "";
        receipt.mReceivedCreditInfo = "";
        receipt.mReceivedOtherInfo = "";
        return receipt;
    }

    /** An order's lines as the document's items. */
    static ArrayList<InvoiceItem> itemsOf(CurrentOrder order) {
        ArrayList<InvoiceItem> rows = new ArrayList<>();
        for (CurrentOrder.Line line : order.lines) {
            InvoiceItem item = new InvoiceItem();
            item.mShopID = line.code == null ? "" : line.code;
            item.mName = line.description;
            item.mItemInfo = line.note;
            item.mQuantity = line.quantity;
            item.mPrice = line.price;
            item.mTotalPrice = line.total;
            item.mAttribute = line.weighed;
            rows.add(item);
        }
        return rows;
    }
}
