package o;

/**
 * One line of a document as its HTML receipt lists it (o.InvoiceHtmlFragment): code, name (or the
 * name given on the line), quantity, unit price, total, the line's note and its flags (bit 0: the
 * price includes the tax).
 */
public final class TransactionDetail {
    public String mShopID;
    public String mDescription;
    public String mAlternateName;
    public String mItemInfo;
    public double mQuantity;
    public Double mPrice;
    public Double mTotalPrice;
    public int mFlags;
}
