/*
 * All reading is left to PaymentRecord's Parcel constructor; newArray only returns an array of
 * nulls of the requested size.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PaymentRecord from its parcel.
 */
final class PaymentRecordCreator implements Parcelable.Creator<PaymentRecord> {
    @Override
    public PaymentRecord createFromParcel(Parcel in) {
        return new PaymentRecord(in);
    }

    @Override
    public PaymentRecord[] newArray(int size) {
        return new PaymentRecord[size];
    }
}
