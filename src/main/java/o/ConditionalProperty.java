package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The parcel of a conditional user property that o.MeasurementService carries. The app reads none of its fields: it
 * is written as an empty safe-parcel object, and reading one skips whatever fields it holds.
 */
public final class ConditionalProperty extends FakeLogger {
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new Parcelable.Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel parcel) {
            ParcelReader.skipToEnd(parcel, ParcelReader.readHeader(parcel));
            return new ConditionalProperty();
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
