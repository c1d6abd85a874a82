package o;

public class Product {
    @getUsbHostPortExt(read = "attribute")
    public int mAttribute;
    @getUsbHostPortExt(read = "brand")
    public java.lang.String mBrand;
    @getUsbHostPortExt(read = "code")
    public java.lang.String mCode;
    @getUsbHostPortExt(read = "deleted")
    public boolean mDeleted;
    @getUsbHostPortExt(read = "department")
    public java.lang.String mDepartment;
    @getUsbHostPortExt(read = "details")
    public java.lang.String mDetails;
    @getUsbHostPortExt(read = "discount")
    public double mDiscount;
    @getUsbHostPortExt(read = "id")
    public java.lang.String mId;
    @getUsbHostPortExt(read = "info")
    public java.lang.String mInfo;
    @getUsbHostPortExt(read = "inventory")
    public double mInventory;
    @getUsbHostPortExt(read = "mprice")
    public double mMPrice;
    @getUsbHostPortExt(read = "name")
    public java.lang.String mName;
    @getUsbHostPortExt(read = "pprice")
    public double mPPrice;
    @getUsbHostPortExt(read = "picture")
    public java.lang.String mPicture;
    @getUsbHostPortExt(read = "price")
    public double mPrice;
    @getUsbHostPortExt(read = "provider")
    public java.lang.String mProvider;
    @getUsbHostPortExt(read = "retailerid")
    public int mRetailerId;
    @getUsbHostPortExt(read = "shopid")
    public java.lang.String mShopId;
    @getUsbHostPortExt(read = "subdepartment")
    public java.lang.String mSubDepartment;
    @getUsbHostPortExt(read = "__version")
    private java.lang.String mVersion;

    @Override
    public java.lang.String toString() {
        return mName;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Product) && ((Product) obj).mId.equals(mId);
    }
}
