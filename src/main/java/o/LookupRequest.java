package o;

import android.os.Parcel;

/** The certificates lookup that o.GoogleCertificatesApiProxy sends (transaction 6): a safe-parcel object; no field is named by its callers. */
public final class LookupRequest extends FakeLogger {
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObject(out, ParcelWriter.beginObject(out));
    }
}
