/*
 * Wraps a report response made of an app string and a map of string values, and turns fixed map
 * keys into amounts. Each amount getter checks for the key, then passes the value to parseAmount.
 * A missing map, a missing key, a blank value or an unparsable value all give 0. The class
 * implements Parcelable: writeToParcel writes the app, then a count, then key/value pairs, and the
 * Parcel constructor reads them back in that same order through CREATOR.
 */
package com.welrador.dejapay.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class DejavooResponseTransReport implements Parcelable {

    private final String app;
    /**
     * May be null. The constructor stores the caller's map without copying it, so later changes to
     * that map show up in the amount getters and in getData.
     */
    private final Map<String, String> data;

    public DejavooResponseTransReport(String app, Map<String, String> data) {
        this.app = app;
        this.data = data;
    }

    public String getApp() {
        return app;
    }

    /**
     * The map can hold the key with a null value. That case still reaches parseAmount, which
     * returns the default of 0 for null.
     */
    public double getAuthAmount() {
        if (data != null && data.containsKey("AuthAmt")) {
            return parseAmount(data.get("AuthAmt"), 0);
        }
        return 0;
    }

    public Map<String, String> getData() {
        return data;
    }

    public double getReturnAmount() {
        if (data != null && data.containsKey("ReturnAmt")) {
            return parseAmount(data.get("ReturnAmt"), 0);
        }
        return 0;
    }

    public double getSaleAmount() {
        if (data != null && data.containsKey("SaleAmt")) {
            return parseAmount(data.get("SaleAmt"), 0);
        }
        return 0;
    }

    public double getTotalAmount() {
        if (data != null && data.containsKey("TotalAmt")) {
            return parseAmount(data.get("TotalAmt"), 0);
        }
        return 0;
    }

    public double getVoidAmount() {
        if (data != null && data.containsKey("VoidAmt")) {
            return parseAmount(data.get("VoidAmt"), 0);
        }
        return 0;
    }

    /**
     * Strips the text down to digits and dots, then parses it. For example, "12,50" becomes
     * "12.50", which gives 12.5. "$7.25" gives 7.25. "abc" becomes "", and Double.valueOf throws
     * on "", so defaultValue is returned.
     */
    private double parseAmount(String amount, double defaultValue) {
        double result = defaultValue;
        if (amount != null && !amount.isEmpty()) {
            try {
                // The comma is turned into a dot before the filter runs. Otherwise the filter
                // would drop a decimal comma, and "12,50" would parse as 1250.
                amount = amount.replace(",", ".");
                amount = amount.replaceAll("[^0-9.]", "");
                result = Double.valueOf(amount);
            } catch (NumberFormatException ex) {
                // error, return default value
            }
        }
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of app, size, then alternating key and value must match the reads in the
        // Parcel constructor exactly.
        dest.writeString(this.app);
        if(this.data != null) {
            dest.writeInt(this.data.size());
            for (Map.Entry<String, String> entry : this.data.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            // A null map is written as size 0, so after a round trip it comes back as an empty,
            // non-null HashMap.
            dest.writeInt(0);
        }
    }

    protected DejavooResponseTransReport(Parcel in) {
        this.app = in.readString();
        int dataSize = in.readInt();
        // The size read from the parcel is used only as the initial capacity. The loop then reads
        // exactly that many key/value pairs.
        this.data = new HashMap<String, String>(dataSize);
        for (int i = 0; i < dataSize; i++) {
            this.data.put(in.readString(), in.readString());
        }
    }

    public static final Creator<DejavooResponseTransReport> CREATOR = new Creator<DejavooResponseTransReport>() {
        @Override
        public DejavooResponseTransReport createFromParcel(Parcel source) {
            return new DejavooResponseTransReport(source);
        }

        @Override
        public DejavooResponseTransReport[] newArray(int size) {
            return new DejavooResponseTransReport[size];
        }
    };
}
