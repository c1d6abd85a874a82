/*
 * Holds the card input for a transaction: PAN, track data, expiry, AVS, CVV, ZIP, a card-present
 * flag and an entry type. The fields are package-private, so code in this package can read or set
 * them without the accessors. Type gives each entry method a fixed string code. Nothing is
 * validated, and every field stays null until it is set.
 */
package com.welrador.dejapay.models;

public class DejavooTransactionCardData {

    String pan;
    String track1;
    String track2;
    Integer expiryDate;
    String avs;
    String cvv;
    String zip;
    Boolean cardPresent;
    /**
     * Null until setEntType is called. Code that needs its code string must check for null before
     * calling getValue.
     */
    Type entType;

    /**
     * Maps each entry method to the code string that getValue returns: Manual is "1", Swipe is "2"
     * and Contactless is "3".
     */
    public enum Type{
        Manual("1"),
        Swipe("2"),
        Contactless("3");

        String value;

        Type(String value){
            this.value=value;
        }

        public final String getValue(){
            return this.value;
        }
    }

    public DejavooTransactionCardData() {
    }

    public String getAVS() {
        return avs;
    }

    public String getCVV() {
        return cvv;
    }

    public Boolean getCardPresent() {
        return cardPresent;
    }

    public Type getEntType() {
        return entType;
    }

    public Integer getExpiryDate() {
        return expiryDate;
    }

    public String getPAN() {
        return pan;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getZIP() {
        return zip;
    }

    public void setAVS(String avs) {
        this.avs = avs;
    }

    public void setCVV(String cvv) {
        this.cvv = cvv;
    }

    public void setCardPresent(Boolean cardPresent) {
        this.cardPresent = cardPresent;
    }

    public void setEntType(Type entType) {
        this.entType = entType;
    }

    public void setExpiryDate(Integer expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPAN(String pan) {
        this.pan = pan;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setZIP(String zip) {
        this.zip = zip;
    }
}
