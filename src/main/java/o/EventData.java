package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The parcel of an analytics event that o.MeasurementService carries. The app reads none of its fields: it
 * is written as an empty safe-parcel object, and reading one skips whatever fields it holds.
 */
public final class EventData extends FakeLogger {
    public static final Parcelable.Creator<EventData> CREATOR = new Parcelable.Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel parcel) {
            ParcelReader.skipToEnd(parcel, ParcelReader.readHeader(parcel));
            return new EventData();
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
