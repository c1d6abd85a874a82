/*
 * Parcelable wrapper around a public, mutable string array; writeToParcel and the parcel
 * constructor both use that single string-array field, so a round trip restores the array.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayHolder implements Parcelable {
    /**
     * Creator that Android calls to rebuild instances through the protected parcel constructor.
     */
    public static final Parcelable.Creator<StringArrayHolder> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new StringArrayHolder(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new StringArrayHolder[i];
        }
    };
    public java.lang.String[] values;

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(this.values);
    }

    protected StringArrayHolder(Parcel parcel) {
        this.values = parcel.createStringArray();
    }

    public StringArrayHolder(java.lang.String[] values) {
        this.values = values;
    }
}
