/*
 * Carries a Bundle of extras across a Binder. writeToParcel writes only the bundle, and CREATOR
 * reads it back into a new payload, so the two must stay in step.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The details sent with a connected service binder.
 */
public final class CallbackPayload implements Parcelable {
    public final Bundle extras;

    public CallbackPayload(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }

    public static final Creator<CallbackPayload> CREATOR = new Creator<CallbackPayload>() {
        @Override
        public CallbackPayload createFromParcel(Parcel in) {
            // The class's own loader is handed to readBundle so that Parcelable values inside the
            // bundle can be resolved when they are read.
            return new CallbackPayload(in.readBundle(CallbackPayload.class.getClassLoader()));
        }

        @Override
        public CallbackPayload[] newArray(int size) {
            return new CallbackPayload[size];
        }
    };
}
