package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The parameters the measurement service starts with (o.AppMeasurementDynamiteServiceProxy call 1), as a bundle. */
public final class InitializationParams implements Parcelable {
    public final Bundle values;

    public InitializationParams(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
