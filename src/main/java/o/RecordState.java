package o;

import android.os.Parcel;
import android.os.Parcelable;

/** A back-stack record's saved state in o.SavedState (the fragment manager's state); nothing reads a member of it. */
final class RecordState implements Parcelable {
    public static final Parcelable.Creator<RecordState> CREATOR = new Parcelable.Creator<RecordState>() {
        @Override
        public RecordState createFromParcel(Parcel parcel) {
            return new RecordState();
        }

        @Override
        public RecordState[] newArray(int size) {
            return new RecordState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
