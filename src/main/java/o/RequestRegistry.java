package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Holds the launched-request entry that o.SavedState keeps (the fragment manager's state). */
final class RequestRegistry {
    private RequestRegistry() {
    }

    /** A request launched for a result, kept across a state save; nothing reads a member of it. */
    static final class Entry implements Parcelable {
        public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
            @Override
            public Entry createFromParcel(Parcel parcel) {
                return new Entry();
            }

            @Override
            public Entry[] newArray(int size) {
                return new Entry[size];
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
}
