package o;

import java.util.ArrayList;
import java.util.Date;

/**
 * The paid sale as the document o.PostInvoiceTask stores: header, totals, payments and rows, made
 * from the order by CartProvider. The static members speak of the document being posted.
 */
public final class CartDocument {
    /** The type of the document being posted: 0 invoice, 4 receipt, 5 refund... (low 4 bits). */
    static int typeFlags;
    private static String cashierId;
    private static String consumerName;
    private static String consumerPhone;
    private static String consumerCode;
    private static volatile boolean posting;

    /** The document's index in its type's numbering. */
    long numbering;
    Date date = new Date();
    String consumerRowId;
    String consumerId;
    String shipping;
    String referenceDoc;
    Double total;
    Double quantity;
    Double price;
    Double taxRate;
    Double discount;
    Double receivedCash;
    Double receivedCheck;
    Double receivedCredit;
    Double receivedOther;
    String receivedCheckInfo;
    String receivedCreditInfo;
    String receivedOtherInfo;
    /** The club rule the sale earns points by, when the consumer is a club member. */
    PromotionRule clubRule;
    int clubRuleId;
    final ArrayList<CartRow> rows = new ArrayList<>();
    private int selectedRow = -1;

    CartDocument(CurrentOrder order, long index, double vatRate) {
        typeFlags = order.documentType;
        cashierId = order.cashierId;
        consumerName = order.consumerName;
        consumerPhone = order.consumerPhone;
        consumerCode = order.consumerCode;
        numbering = index;
        consumerRowId = order.consumerRowId;
        consumerId = order.consumerId;
        shipping = order.shipping;
        referenceDoc = order.sourceDocument;
        double items = 0.0;
        for (CurrentOrder.Line line : order.lines) {
            rows.add(new CartRow(line));
            items += line.quantity;
        }
        quantity = items;
        price = order.getTotal();
        total = order.getTotal() - order.getDiscount();
        discount = order.getDiscount();
        taxRate = vatRate;
        receivedCash = order.received[0];
        receivedCheck = order.received[1];
        receivedCredit = order.received[2];
        receivedOther = order.received[3];
    }

    /** The rows to store; with zeroToo false the rows of no quantity are left out. */
    ArrayList<CartRow> getRows(boolean zeroToo) {
        ArrayList<CartRow> result = new ArrayList<>();
        for (CartRow row : rows) {
            if (zeroToo || row.quantity != 0.0) {
                result.add(row);
            }
        }
        return result;
    }

    /** The VAT in the (VAT-inclusive) price after discount. */
    Double getTax() {
        double net = price - discount;
        return net * taxRate / (100.0 + taxRate);
    }

    /** What is left to pay. */
    Double getAmountDue() {
        return price - discount - receivedCash - receivedCheck - receivedCredit - receivedOther;
    }

    /** The part of the sale the consumer owes on account. */
    Double getConsumerAccount() {
        return AppUtils.isEmpty(consumerRowId) ? 0.0 : getAmountDue();
    }

    String getConsumerRow() {
        return consumerRowId;
    }

    void setSelectedRow(int row) {
        selectedRow = row;
    }

    static int getDocumentType() {
        return typeFlags;
    }

    static String getCashierId() {
        return cashierId;
    }

    static String getConsumerName() {
        return consumerName;
    }

    static String getConsumerPhone() {
        return consumerPhone;
    }

    static String getConsumerCode() {
        return consumerCode;
    }

    static void beginPost() {
        posting = true;
    }

    static void endPost() {
        posting = false;
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(char[] encoded, int key) {
        return "";
    }
}
