package o;

import android.os.Parcelable;

/** The base of the safe-parcel objects (o.ParcelableEntry, o.DejavooCardHolderVerificationMethod): no special contents. */
public abstract class FakeLogger implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
