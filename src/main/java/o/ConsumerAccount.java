/*
 * Holds one consumer account as public fields, each tagged with a FieldKey name. The constructor
 * calls reset, so a new account starts with empty strings, zero numbers and a null id.
 */
package o;

public class ConsumerAccount {

    @FieldKey(name = "address")
    public java.lang.String mAddress;

    @FieldKey(name = "birthday")
    public java.lang.String mBirthday;

    @FieldKey(name = "city")
    public java.lang.String mCity;

    @FieldKey(name = "club")
    public int mClub;

    @FieldKey(name = "code")
    public java.lang.String mCode;

    @FieldKey(name = "consumer_id")
    public java.lang.String mConsumerID;

    @FieldKey(name = "email")
    public java.lang.String mEMail;

    @FieldKey(name = "id")
    public java.lang.String mId;

    @FieldKey(name = "info")
    public java.lang.String mInfo;

    @FieldKey(name = "name")
    public java.lang.String mName;

    @FieldKey(name = "obligo")
    public Double mObligo;

    @FieldKey(name = "phone")
    public java.lang.String mPhone;

    @FieldKey(name = "points")
    public int mPoints;

    @FieldKey(name = "retailerid")
    public int mRetailersID;

    @FieldKey(name = "shipping")
    public java.lang.String mShipping;

    @FieldKey(name = "token")
    public java.lang.String mToken;

    /**
     * This is the only private field, and reset never touches it, so it keeps its value across
     * resets.
     */
    @FieldKey(name = "__version")
    private java.lang.String mVersion;

    /**
     * mId becomes null while the other text fields become "", so code that checks for a missing id
     * must test for null. mObligo is set to a boxed 0.0 rather than null.
     */
    public final void reset() {
        mId = null;
        mRetailersID = 0;
        mName = "";
        mConsumerID = "";
        mAddress = "";
        mCity = "";
        mEMail = "";
        mPhone = "";
        mBirthday = "";
        mCode = "";
        mShipping = "";
        mClub = 0;
        mInfo = "";
        mToken = "";
        mPoints = 0;
        mObligo = 0d;
    }

    public ConsumerAccount() {
        reset();
    }
}
