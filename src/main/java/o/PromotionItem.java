/*
 * Holds one promoted item record. Each public field is tied by its FieldName annotation to the
 * external name given there. Price and quantity are boxed Doubles, so they may be null; the
 * retailer id is a primitive int.
 */
package o;

public class PromotionItem {
    @FieldName(name = "id")
    public java.lang.String mId;

    @FieldName(name = "item_id")
    public java.lang.String mItemID;

    @FieldName(name = "item_name")
    public java.lang.String mItemName;

    @FieldName(name = "item_code")
    public java.lang.String mItemCode;

    @FieldName(name = "rule_id")
    public java.lang.String mRuleID;

    @FieldName(name = "item_price")
    public Double mItemPrice;

    @FieldName(name = "item_quantity")
    public Double mItemQuantity;

    @FieldName(name = "retailerid")
    public int mRetailersID;
}
