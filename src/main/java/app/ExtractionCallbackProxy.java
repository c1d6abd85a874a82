/*
 * Marshals each ExtractionCallback call into a parcel from obtainData and hands it to dispatch
 * with a fixed code: 2 for progress, 3 for status update and 4 for success.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ExtractionCallbackProxy extends RemoteProxy implements ExtractionCallback {
    @Override // app.ExtractionCallback
    public final void onStatusUpdate(Bundle bundle) {
        Parcel parcel = obtainData();
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        dispatch(3, parcel);
    }

    @Override // app.ExtractionCallback
    public final void onProgress(Bundle bundle, Bundle bundle2) {
        Parcel parcel = obtainData();
        // Only the first progress bundle may be null: a leading 1 or 0 marks whether it follows,
        // while bundle2 is always written after a 1.
        if (bundle != null) {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        dispatch(2, parcel);
    }

    @Override // app.ExtractionCallback
    public final void onSuccess(Bundle bundle) {
        Parcel parcel = obtainData();
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        dispatch(4, parcel);
    }

    ExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }
}
