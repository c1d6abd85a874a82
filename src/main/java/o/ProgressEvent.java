package o;

import android.os.Parcel;
import android.os.Parcelable;

/** A step of the PIN entry that the payment screen shows (sent with il.co.elvevia.spi.progressPIN). */
public enum ProgressEvent implements Parcelable {
    CANCEL;

    public static final Creator<ProgressEvent> CREATOR = new Creator<ProgressEvent>() {
        @Override
        public ProgressEvent createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public ProgressEvent[] newArray(int size) {
            return new ProgressEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
