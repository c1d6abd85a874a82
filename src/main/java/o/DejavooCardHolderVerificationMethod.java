/*
 * Parcelable value holding a verification flag, an optional label and a method code. The code is
 * stored as an int, exposed as a LookupStatus, and written with the other two values as numbered
 * parcel fields.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

public final class DejavooCardHolderVerificationMethod extends FakeLogger {
    public static final Parcelable.Creator<DejavooCardHolderVerificationMethod> CREATOR = new VerificationMethodCreator();
    private final boolean verified;
    @Nullable
    private final java.lang.String label;
    private final int method;

    DejavooCardHolderVerificationMethod(boolean verified, java.lang.String label, int method) {
        this.verified = verified;
        this.label = label;
        // Round-trips the code through LookupStatus.fromValue, so the stored int is whatever value
        // that lookup maps it to.
        this.method = LookupStatus.fromValue(method).value;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    @Nullable
    public final java.lang.String getLabel() {
        return this.label;
    }

    public final LookupStatus getMethod() {
        return LookupStatus.fromValue(this.method);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObject returns a position that finishObject needs to close the object, so every
        // field write must sit between the two calls.
        int scoped = ParcelWriter.beginObject(out);
        ParcelWriter.writeBoolean(out, 1, this.verified);
        ParcelWriter.writeString(out, 2, this.label, false);
        ParcelWriter.writeInt(out, 3, this.method);
        ParcelWriter.finishObject(out, scoped);
    }
}
