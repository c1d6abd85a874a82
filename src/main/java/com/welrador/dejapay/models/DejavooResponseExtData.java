/*
 * Read-only view of the extra key-value data returned with a transaction response, tagged with an
 * app string. Getters look up fixed keys in the map and fall back to an empty string, 0.0, -1 or
 * UNKNOWN when the map is null or the key is absent. Money values go through parseAmount, and
 * getAmount, getFee and getPromptValues each combine several keys. The object can also pass
 * through an Android Parcel, which writes the app and then the map entries in a fixed order that
 * the Parcel constructor reads back.
 */
package com.welrador.dejapay.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DejavooResponseExtData implements Serializable, Parcelable {
    public DejavooResponseExtData(String app, Map<String, String> data) {
        this.app = app;
        this.data = data;
    }

    private final String app;
    private final Map<String, String> data;

    /**
     * Normalises a localised number before parsing: commas become dots and every character other
     * than digits and dots is dropped, so 12,50 gives 12.5 and USD 7.25 gives 7.25. A minus sign
     * is dropped too, so -3.00 gives 3.0. Null, empty, or text that still fails to parse, such as
     * abc (empty after stripping) or 1.2.3, gives defaultResult.
     */
    private double parseAmount(String value, double defaultResult) {
        if (value != null && !value.isEmpty()) {
            try {
                // replace ',' with '.' and remove everything besides digits and dots
                value = value.replace(",", ".").replaceAll("[^0-9.]","");
                return Double.valueOf(value);
            } catch (NumberFormatException ignored) {
                return defaultResult;
            }
        } else {
            return defaultResult;
        }
    }

    public String getAcntFirst4() {
        // As with the other string getters, a key present with a null value returns null, since
        // only containsKey is checked before get.
        if (data != null && data.containsKey("AcntFirst4")) {
            return data.get("AcntFirst4");
        }
        return "";
    }

    public String getAcntLast4() {
        if (data != null && data.containsKey("AcntLast4")) {
            return data.get("AcntLast4");
        }
        return "";
    }

    /**
     * Without an Amount key, the base amount is derived: TotalAmt 12.00, Tip 1.50, Fee 0.25 and
     * SHFee 0.25 give 12.00 - 1.50 - 0.50 = 10.00. An Amount key that fails to parse gives 0.0,
     * with no fallback to the derivation.
     */
    public double getAmount() {
        if (data != null && data.containsKey("Amount")) {
            return parseAmount(data.get("Amount"), 0.0);
        }
        // total amount - tip - fee
        return getTotalAmount() - getTip() - getFee();
     }

    public String getApp() {
        return app;
    }

    /**
     * Returns -1 when the key is missing, empty, null-valued or not an integer. Leading zeros are
     * accepted, so 007 gives 7.
     */
    public int getBatchNumber() {
        if (data != null && data.containsKey("BatchNum")) {
            String batchNumString = data.get("BatchNum");
            if (batchNumString != null && !batchNumString.isEmpty()) {
                try {
                    return Integer.valueOf(batchNumString);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return -1;
    }

    /**
     * The name is URL-decoded, so A%20B and A+B both give A B. A malformed percent escape makes
     * URLDecoder throw IllegalArgumentException.
     */
    public String getCardHolder() {
        if (data != null && data.containsKey("Name")) {
            String cardHolderEncoded = data.get("Name");
            if (cardHolderEncoded != null) {
                try {
                    return URLDecoder.decode(cardHolderEncoded, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        }
        return "";
    }

    /**
     * Matches the CardType value against enum constant names, ignoring case. A null, empty,
     * missing or unmatched value gives UNKNOWN.
     */
    public DejavooCardType getCardType() {
        String cardTypeString = getCardTypeString();
        if (cardTypeString != null && cardTypeString.length() > 0) {
            for (DejavooCardType cardType : DejavooCardType.values()) {
                if (cardType.name().equalsIgnoreCase(cardTypeString)) {
                    return cardType;
                }
            }
        }
        return DejavooCardType.UNKNOWN;
    }

    public String getCardTypeString() {
        if (data != null && data.containsKey("CardType")) {
            return data.get("CardType");
        }
        return "";
    }

    public double getCashBack() {
        if (data != null && data.containsKey("CashBack")) {
            return parseAmount(data.get("CashBack"), 0.0);
        }
        return 0.0;
    }

    /**
     * Returns the map held by this object itself, not a copy.
     */
    public Map<String, String> getData() {
        return data;
    }

    public String getEntryTypeString() {
        if (data != null && data.containsKey("EntryType")) {
            return data.get("EntryType");
        }
        return "";
    }

    /**
     * The total fee is the Fee and SHFee values added together, each 0.0 when missing or
     * unparsable.
     */
    public double getFee() {
        return getMerchantFee() + getServiceFee();
    }

    public double getMerchantFee() {
        if (data != null && data.containsKey("Fee")) {
            return parseAmount(data.get("Fee"), 0.0);
        }
        return 0.0;
    }

    /**
     * Builds up to three label-value pairs from Cust1 to Cust3 and their Value keys, in numeric
     * order. A prompt is skipped unless both its keys exist, so the list may be empty but is never
     * null.
     */
    public List<Pair<String, String>> getPromptValues() {
        List<Pair<String, String>> prompts = new ArrayList<>();
        if (data != null && data.containsKey("Cust1") && data.containsKey("Cust1Value")) {
            prompts.add(new Pair<>(data.get("Cust1"), data.get("Cust1Value")));
        }
        if (data != null && data.containsKey("Cust2") && data.containsKey("Cust2Value")) {
            prompts.add(new Pair<>(data.get("Cust2"), data.get("Cust2Value")));
        }
        if (data != null && data.containsKey("Cust3") && data.containsKey("Cust3Value")) {
            prompts.add(new Pair<>(data.get("Cust3"), data.get("Cust3Value")));
        }
        return prompts;
    }

    public double getServiceFee() {
        if (data != null && data.containsKey("SHFee")) {
            return parseAmount(data.get("SHFee"), 0.0);
        }
        return 0.0;
    }

    public double getTaxAmount() {
        if (data != null && data.containsKey("TaxAmount")) {
            return parseAmount(data.get("TaxAmount"), 0.0);
        }
        return 0.0;
    }

    public double getTaxCity() {
        if (data != null && data.containsKey("TaxCity")) {
            return parseAmount(data.get("TaxCity"), 0.0);
        }
        return 0.0;
    }

    public double getTaxState() {
        if (data != null && data.containsKey("TaxState")) {
            return parseAmount(data.get("TaxState"), 0.0);
        }
        return 0.0;
    }

    public double getTip() {
        if (data != null && data.containsKey("Tip")) {
            return parseAmount(data.get("Tip"), 0.0);
        }
        return 0.0;
    }

    public double getTotalAmount() {
        if (data != null && data.containsKey("TotalAmt")) {
            return parseAmount(data.get("TotalAmt"), 0.0);
        }
        return 0.0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is app, entry count, then key and value for each entry, and the Parcel
        // constructor must read in exactly this order. A null map is written as count 0 and so
        // comes back as an empty map.
        dest.writeString(this.app);
        if (this.data != null) {
            dest.writeInt(this.data.size());
            for (Map.Entry<String, String> entry : this.data.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }

    }

    protected DejavooResponseExtData(Parcel in) {
        this.app = in.readString();
        int datalen = in.readInt();
        // The map is always created here, so an object rebuilt from a Parcel never has null data.
        this.data = new HashMap<>(datalen);

        for(int i = 0; i < datalen; ++i) {
            this.data.put(in.readString(), in.readString());
        }

    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DejavooResponseExtData> CREATOR = new Creator<DejavooResponseExtData>() {
        @Override
        public DejavooResponseExtData createFromParcel(Parcel in) {
            return new DejavooResponseExtData(in);
        }

        @Override
        public DejavooResponseExtData[] newArray(int size) {
            return new DejavooResponseExtData[size];
        }
    };
}
