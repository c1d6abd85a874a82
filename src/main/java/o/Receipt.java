/*
 * Holds one receipt record as plain mutable fields: identifiers, dates, amounts, tax values, and
 * several received amounts, each paired with a text note. Each field carries a @FieldName tag,
 * which is mostly the Java name in snake_case without the m prefix. Two exceptions are
 * mRetailersID, tagged "retailerid", and mVersion, tagged "__version". Accessors only read or
 * assign, so writing a public field and calling its setter have the same effect. No method
 * validates values or derives one field from another.
 */
package o;

public class Receipt {

    /**
     * Private and without an accessor in this class, so only Receipt's own code can read or set it
     * directly.
     */
    @FieldName(name = "alternate_date")
    private java.util.Date mAlternateDate;
    /**
     * Identifiers are stored as Strings exactly as given; null, empty strings and leading zeros
     * are kept unchanged.
     */
    @FieldName(name = "cashier_id")
    public java.lang.String mCashierID;
    @FieldName(name = "consumer_code")
    public java.lang.String mConsumerCode;
    @FieldName(name = "consumer_id")
    public java.lang.String mConsumerID;
    @FieldName(name = "consumer_name")
    public java.lang.String mConsumerName;
    @FieldName(name = "consumer_phone")
    public java.lang.String mConsumerPhone;
    @FieldName(name = "consumer_row_id")
    public java.lang.String mConsumerRowID;
    @FieldName(name = "consumer_shipping")
    public java.lang.String mConsumerShipping;
    /**
     * setDate and getDate pass the same Date object in and out without copying, so mutating it
     * elsewhere also changes this receipt's date.
     */
    @FieldName(name = "date")
    public java.util.Date mDate;
    /**
     * Amounts are doubles with no range check; negative values, zero and NaN are all stored as
     * given.
     */
    @FieldName(name = "discount")
    public double mDiscount;
    @FieldName(name = "file_name")
    public java.lang.String mFileName;
    @FieldName(name = "id")
    public java.lang.String mId;
    @FieldName(name = "number")
    public java.lang.String mNumber;
    @FieldName(name = "price")
    public double mPrice;
    /**
     * Has a setter but no getter here, so readers use the public field directly.
     */
    @FieldName(name = "quantity")
    public double mQuantity;
    /**
     * Each received amount has a matching info String, and nothing ties the two together: setting
     * one leaves the other unchanged.
     */
    @FieldName(name = "received_cash")
    public double mReceivedCash;
    @FieldName(name = "received_cash_info")
    public java.lang.String mReceivedCashInfo;
    @FieldName(name = "received_check")
    public double mReceivedCheck;
    @FieldName(name = "received_check_info")
    public java.lang.String mReceivedCheckInfo;
    @FieldName(name = "received_credit")
    public double mReceivedCredit;
    @FieldName(name = "received_credit_info")
    public java.lang.String mReceivedCreditInfo;
    @FieldName(name = "received_other")
    public double mReceivedOther;
    @FieldName(name = "received_other_info")
    public java.lang.String mReceivedOtherInfo;
    @FieldName(name = "reference_doc")
    public java.lang.String mReferenceDoc;
    /**
     * The tag "retailerid" does not follow the pattern of the other tags, so renaming the field
     * must not be taken as renaming the tag.
     */
    @FieldName(name = "retailerid")
    public int mRetailersID;
    @FieldName(name = "site_number")
    public java.lang.String mSiteNumber;
    @FieldName(name = "tax")
    public double mTax;
    /**
     * No code derives tax from tax_rate or the reverse; getTax returns the stored mTax unchanged.
     */
    @FieldName(name = "tax_rate")
    public double mTaxRate;
    /**
     * A plain int with no named values here; setType accepts any int.
     */
    @FieldName(name = "type")
    public int mType;
    /**
     * Private like mAlternateDate and without an accessor; its tag is the only one that begins
     * with two underscores.
     */
    @FieldName(name = "__version")
    private java.lang.String mVersion;

    /**
     * Each getter returns the field as stored, and each setter overwrites it, so the last write
     * wins.
     */
    public final int getType() {
        return this.mType;
    }

    public final void setType(int type) {
        this.mType = type;
    }

    public final java.lang.String getCashierID() {
        return this.mCashierID;
    }

    public final void setCashierID(java.lang.String cashierID) {
        this.mCashierID = cashierID;
    }

    public final java.lang.String getNumber() {
        return this.mNumber;
    }

    public final void setNumber(java.lang.String number) {
        this.mNumber = number;
    }

    public final java.util.Date getDate() {
        return this.mDate;
    }

    public final void setDate(java.util.Date date) {
        this.mDate = date;
    }

    public final java.lang.String getConsumerName() {
        return this.mConsumerName;
    }

    public final void setConsumerName(java.lang.String consumerName) {
        this.mConsumerName = consumerName;
    }

    public final java.lang.String getConsumerID() {
        return this.mConsumerID;
    }

    public final void setConsumerID(java.lang.String consumerID) {
        this.mConsumerID = consumerID;
    }

    /**
     * No matching getter exists; read mQuantity directly.
     */
    public final void setQuantity(double quantity) {
        this.mQuantity = quantity;
    }

    public final double getPrice() {
        return this.mPrice;
    }

    public final void setPrice(double price) {
        this.mPrice = price;
    }

    public final double getDiscount() {
        return this.mDiscount;
    }

    public final void setDiscount(double discount) {
        this.mDiscount = discount;
    }

    public final double getTax() {
        return this.mTax;
    }

    public final void setTax(double tax) {
        this.mTax = tax;
    }

    public final double getReceivedCash() {
        return this.mReceivedCash;
    }

    public final void setReceivedCash(double receivedCash) {
        this.mReceivedCash = receivedCash;
    }

    public final double getReceivedCheck() {
        return this.mReceivedCheck;
    }

    public final void setReceivedCheck(double receivedCheck) {
        this.mReceivedCheck = receivedCheck;
    }

    public final double getReceivedCredit() {
        return this.mReceivedCredit;
    }

    public final void setReceivedCredit(double receivedCredit) {
        this.mReceivedCredit = receivedCredit;
    }

    public final double getReceivedOther() {
        return this.mReceivedOther;
    }

    public final void setReceivedOther(double receivedOther) {
        this.mReceivedOther = receivedOther;
    }

    public final java.lang.String getReceivedCheckInfo() {
        return this.mReceivedCheckInfo;
    }

    public final void setReceivedCheckInfo(java.lang.String receivedCheckInfo) {
        this.mReceivedCheckInfo = receivedCheckInfo;
    }

    public final java.lang.String getReceivedCreditInfo() {
        return this.mReceivedCreditInfo;
    }

    public final void setReceivedCreditInfo(java.lang.String receivedCreditInfo) {
        this.mReceivedCreditInfo = receivedCreditInfo;
    }

    /**
     * No getter exists for this note, so readers use the public mReceivedOtherInfo field; null is
     * accepted.
     */
    public final void setReceivedOtherInfo(java.lang.String receivedOtherInfo) {
        this.mReceivedOtherInfo = receivedOtherInfo;
    }
}
