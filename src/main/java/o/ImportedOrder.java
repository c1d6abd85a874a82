package o;

import android.os.Parcel;
import android.os.Parcelable;

/** One order row of an imported data file, its fields as read, parcelled to the cloud job (ImportFragment). */
public final class ImportedOrder implements Parcelable {
    public static final Creator<ImportedOrder> CREATOR = new Creator<ImportedOrder>() {
        @Override
        public ImportedOrder createFromParcel(Parcel in) {
            return new ImportedOrder(in.createStringArray());
        }

        @Override
        public ImportedOrder[] newArray(int size) {
            return new ImportedOrder[size];
        }
    };

    final String[] fields;

    public ImportedOrder(String[] fields) {
        this.fields = fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(fields);
    }
}
