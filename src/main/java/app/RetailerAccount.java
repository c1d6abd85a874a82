/*
 * Holds a retailer's account record: its contact and branding details, export mail addresses,
 * invoice prefix, credit-card settings, preference strings, and device and site limits with
 * separate temporary limits and expirations. Each field carries a @JsonKey name. Only the four
 * limit fields have getters; the rest are public fields, except mRetailersID, which is private and
 * has no accessor here.
 */
package app;

public class RetailerAccount {
    @JsonKey(name = "address")
    public java.lang.String mAddress;
    @JsonKey(name = "alternate_name")
    public java.lang.String mAlternateName;
    @JsonKey(name = "auto_export_mail")
    public java.lang.String mAutoExportMail;
    @JsonKey(name = "banner")
    public java.lang.String mBanner;
    /**
     * The supplier is kept as an int code, not a name.
     */
    @JsonKey(name = "credit_card_supplier")
    public int mCreditCardSupplierCode;
    @JsonKey(name = "credit_card_user_info")
    public java.lang.String mCreditCardUserInfo;
    @JsonKey(name = "edoc_ref")
    public java.lang.String mEDocKey;
    /**
     * The expiration dates are kept as strings and are not parsed or compared in this class.
     */
    @JsonKey(name = "expiration")
    public java.lang.String mExpiration;
    @JsonKey(name = "export_mail")
    public java.lang.String mExportMail;
    @JsonKey(name = "id")
    public java.lang.String mId;
    @JsonKey(name = "invoice_prefix")
    public java.lang.String mInvoicePrefix;
    @JsonKey(name = "logo")
    public java.lang.String mLogo;
    @JsonKey(name = "mail")
    public java.lang.String mMail;
    @JsonKey(name = "max_devices")
    public int mMaxDevices;
    @JsonKey(name = "max_sites")
    public int mMaxSites;
    @JsonKey(name = "name")
    public java.lang.String mName;
    @JsonKey(name = "number")
    public java.lang.String mNumber;
    @JsonKey(name = "phone")
    public java.lang.String mPhone;
    @JsonKey(name = "preferences_ctrl")
    public java.lang.String mPreferencesCtrl;
    @JsonKey(name = "preferences_val")
    public java.lang.String mPreferencesVal;
    @JsonKey(name = "retailerid")
    private int mRetailersID;
    @JsonKey(name = "temp_expiration")
    public java.lang.String mTempExpiration;
    /**
     * The temporary limits have their own getters; nothing in this class chooses between them and
     * the regular limits or checks mTempExpiration against them.
     */
    @JsonKey(name = "temp_max_devices")
    public int mTempMaxDevices;
    @JsonKey(name = "temp_max_sites")
    public int mTempMaxSites;
    @JsonKey(name = "type")
    public int mType;

    public final int getMaxDevices() {
        return this.mMaxDevices;
    }

    public final int getMaxSites() {
        return this.mMaxSites;
    }

    public final int getTempMaxDevices() {
        return this.mTempMaxDevices;
    }

    public final int getTempMaxSites() {
        return this.mTempMaxSites;
    }
}
