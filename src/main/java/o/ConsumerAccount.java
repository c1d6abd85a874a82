package o;

/**
 * Each field is bound to the name in its annotation. mVersion is private and is the one field that
 * reset never touches.
 */
public class ConsumerAccount {

    @getUsbHostPortExt(name = "address")
    public java.lang.String mAddress;

    @getUsbHostPortExt(name = "birthday")
    public java.lang.String mBirthday;

    @getUsbHostPortExt(name = "city")
    public java.lang.String mCity;

    @getUsbHostPortExt(name = "club")
    public int mClub;

    @getUsbHostPortExt(name = "code")
    public java.lang.String mCode;

    @getUsbHostPortExt(name = "consumer_id")
    public java.lang.String mConsumerID;

    @getUsbHostPortExt(name = "email")
    public java.lang.String mEMail;

    @getUsbHostPortExt(name = "id")
    public java.lang.String mId;

    @getUsbHostPortExt(name = "info")
    public java.lang.String mInfo;

    @getUsbHostPortExt(name = "name")
    public java.lang.String mName;

    @getUsbHostPortExt(name = "obligo")
    public Double mObligo;

    @getUsbHostPortExt(name = "phone")
    public java.lang.String mPhone;

    @getUsbHostPortExt(name = "points")
    public int mPoints;

    @getUsbHostPortExt(name = "retailerid")
    public int mRetailersID;

    @getUsbHostPortExt(name = "shipping")
    public java.lang.String mShipping;

    @getUsbHostPortExt(name = "token")
    public java.lang.String mToken;

    @getUsbHostPortExt(name = "__version")
    private java.lang.String mVersion;

    /**
     * Sets defaults: mId to null, the int fields to zero, mObligo to 0.0 and every other string to
     * empty. Only mId and mVersion can be null after this.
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

    /**
     * A new object starts in the reset state.
     */
    public ConsumerAccount() {
        reset();
    }
}
