/*
 * Holds one product record whose fields are bound through FieldKey annotations to keys such as
 * price, inventory and shopid. A product prints as its name and is compared by id alone.
 */
package o;

public class Product {
    @FieldKey(read = "attribute")
    public int mAttribute;
    @FieldKey(read = "brand")
    public java.lang.String mBrand;
    @FieldKey(read = "code")
    public java.lang.String mCode;
    @FieldKey(read = "deleted")
    public boolean mDeleted;
    @FieldKey(read = "department")
    public java.lang.String mDepartment;
    @FieldKey(read = "details")
    public java.lang.String mDetails;
    @FieldKey(read = "discount")
    public double mDiscount;
    @FieldKey(read = "id")
    public java.lang.String mId;
    @FieldKey(read = "info")
    public java.lang.String mInfo;
    @FieldKey(read = "inventory")
    public double mInventory;
    @FieldKey(read = "mprice")
    public double mMPrice;
    @FieldKey(read = "name")
    public java.lang.String mName;
    @FieldKey(read = "pprice")
    public double mPPrice;
    @FieldKey(read = "picture")
    public java.lang.String mPicture;
    @FieldKey(read = "price")
    public double mPrice;
    @FieldKey(read = "provider")
    public java.lang.String mProvider;
    @FieldKey(read = "retailerid")
    public int mRetailerId;
    @FieldKey(read = "shopid")
    public java.lang.String mShopId;
    @FieldKey(read = "subdepartment")
    public java.lang.String mSubDepartment;
    /**
     * The only private field, bound to the __version key and not read by any code in this class.
     */
    @FieldKey(read = "__version")
    private java.lang.String mVersion;

    /**
     * Returns mName as is, so a product without a name prints as null.
     */
    @Override
    public java.lang.String toString() {
        return mName;
    }

    @Override
    public boolean equals(Object obj) {
        // Only ids are compared, so two records with different prices but id A1 are equal; a null
        // id on this object gives false, while a null id on obj throws NullPointerException.
        return (obj instanceof Product) && ((Product) obj).mId.equals(mId);
    }
}
