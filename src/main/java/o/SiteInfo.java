/*
 * Site record mapped from JSON, where each @JsonField names the key bound to its field. Examples
 * are siteid, site_address, the credit card supplier pair and the preferences pair. getId returns
 * the id field.
 */
package o;

public class SiteInfo {
    public final java.lang.String getId() {
        return this.mId;
    }

    @JsonField(name = "id")
    public java.lang.String mId;

    @JsonField(name = "siteid")
    public int mSiteID;

    @JsonField(name = "site_address")
    public java.lang.String mAddress;

    @JsonField(name = "site_phone")
    public java.lang.String mPhone;

    @JsonField(name = "credit_card_supplier")
    public int mCreditCardSupplierCode;

    @JsonField(name = "credit_card_user_info")
    public java.lang.String mCreditCardUserInfo;

    @JsonField(name = "default_consumer_code")
    public java.lang.String mDefaultConsumerCode;

    @JsonField(name = "group_code")
    public int mGroupCode;

    @JsonField(name = "preferences_ctrl")
    public java.lang.String mPreferencesCtrl;

    /**
     * Bound to preferences_val, the companion of preferences_ctrl above.
     */
    @JsonField(name = "preferences_val")
    public java.lang.String mPreferencesVal;

    @JsonField(name = "retailerid")
    private int mRetailersID;

    @JsonField(name = "temporary_usage")
    public int mUseTemporary;
}
