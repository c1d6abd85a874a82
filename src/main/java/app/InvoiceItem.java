/*
 * Holds one invoice row: its identifiers, catalogue, shop and retailer references, and its price,
 * quantity, discount and total amounts, each tagged with a @JsonKey name. Only the shop ID, price,
 * quantity and total price have accessor methods; the other public fields are read and written
 * directly.
 */
package app;

public class InvoiceItem {
    @JsonKey(name = "id")
    public java.lang.String mId;
    @JsonKey(name = "invoice")
    public java.lang.String mInvoice;
    /**
     * This field is private and has no accessor in this class.
     */
    @JsonKey(name = "__version")
    private java.lang.String mVersion;
    @JsonKey(name = "inventory")
    public double mInventory;
    @JsonKey(name = "alternate_name")
    public java.lang.String mAlternateName;
    @JsonKey(name = "catalogid")
    public java.lang.String mCatalogID;
    /**
     * The total is set on its own; nothing in this class derives it from mPrice, mQuantity or
     * mDiscount, so whoever sets those fields has to keep it consistent.
     */
    @JsonKey(name = "total_price")
    public double mTotalPrice;
    @JsonKey(name = "reference_id")
    public java.lang.String mReferenceID;
    @JsonKey(name = "shopID")
    public java.lang.String mShopID;
    @JsonKey(name = "item_info")
    public java.lang.String mItemInfo;
    @JsonKey(name = "price")
    public double mPrice;
    @JsonKey(name = "quantity")
    public double mQuantity;
    @JsonKey(name = "ordinal")
    public int mOrdinal;
    @JsonKey(name = "invoice_row_id")
    public java.lang.String mInvoiceRowID;
    @JsonKey(name = "discount")
    public double mDiscount;
    /**
     * Unlike the other references, which are strings, the retailer id is held as an int.
     */
    @JsonKey(name = "retailerid")
    public int mRetailersID;

    public final java.lang.String getShopID() {
        return this.mShopID;
    }

    public final void setShopID(java.lang.String shopId) {
        this.mShopID = shopId;
    }

    public final double getPrice() {
        return this.mPrice;
    }

    public final void setPrice(double price) {
        this.mPrice = price;
    }

    public final double getQuantity() {
        return this.mQuantity;
    }

    public final void setQuantity(double quantity) {
        this.mQuantity = quantity;
    }

    public final double getTotalPrice() {
        return this.mTotalPrice;
    }

    public final void setTotalPrice(double totalPrice) {
        this.mTotalPrice = totalPrice;
    }

    /** The item's name and attribute (weighed...) from the catalogue, for app.InvoiceLoader; not stored. */
    public transient java.lang.String mName;
    public transient int mAttribute;
}
