/*
 * Parcelable snapshot of several lists, an array, a count and a title that is written to and read
 * back from a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. Changing the order in one place without the other misreads every later field.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class SavedState implements Parcelable {
    /**
     * Used by the framework to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SavedState(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SavedState[i];
        }
    };
    RecordState[] items;
    /**
     * title starts as null and tags and bundles start empty; the other lists stay null until they
     * are set or read from a Parcel.
     */
    java.lang.String title = null;
    ArrayList<ItemState> enrollInfos;
    ArrayList<java.lang.String> names;
    ArrayList<java.lang.String> tags = new ArrayList<>();
    ArrayList<Bundle> bundles = new ArrayList<>();
    ArrayList<RequestRegistry.Entry> verifyList;
    int count;

    public SavedState() {
    }

    /**
     * A list written as null by writeTypedList or writeStringList comes back as null here, not as
     * an empty list.
     */
    public SavedState(Parcel parcel) {

        this.enrollInfos = parcel.createTypedArrayList(ItemState.CREATOR);
        this.names = parcel.createStringArrayList();
        this.items = parcel.createTypedArray(RecordState.CREATOR);
        this.count = parcel.readInt();
        this.title = parcel.readString();
        this.tags = parcel.createStringArrayList();
        this.bundles = parcel.createTypedArrayList(Bundle.CREATOR);
        this.verifyList = parcel.createTypedArrayList(RequestRegistry.Entry.CREATOR);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.enrollInfos);
        parcel.writeStringList(this.names);
        parcel.writeTypedArray(this.items, i);
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.bundles);
        parcel.writeTypedList(this.verifyList);
    }
}
