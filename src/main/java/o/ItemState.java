package o;

import android.os.Parcel;
import android.os.Parcelable;

/** A fragment's saved state in o.SavedState (the fragment manager's state); nothing reads a member of it. */
final class ItemState implements Parcelable {
    public static final Parcelable.Creator<ItemState> CREATOR = new Parcelable.Creator<ItemState>() {
        @Override
        public ItemState createFromParcel(Parcel parcel) {
            return new ItemState();
        }

        @Override
        public ItemState[] newArray(int size) {
            return new ItemState[size];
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
