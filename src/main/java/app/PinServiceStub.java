/*
 * Decodes incoming binder transactions for the extraction service. Code 2 reads an optional Bundle
 * and a callback binder and passes both to register. Code 3 reads the same layout but passes only
 * the callback to unregister. Any other code returns false, and both handled codes return true.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import o.Binder2;

/** Unmarshals incoming calls of the asset pack extraction service and dispatches them. */
public abstract class PinServiceStub extends Binder2 implements ExtractionService {
    @Override
    protected final boolean onTransact(int code, Parcel data) {
        ExtractionCallback callback1;
        IInterface queryLocalInterface;
        Parcel parcel = data;
        // Stays null when the caller sent a null binder, so register or unregister then receives a
        // null callback.
        ExtractionCallback callback2 = null;
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            // the bundle is read from the parcel but not used
            if (data.readInt() != 0) {
                // The Bundle must still be consumed so that readStrongBinder reads the next field
                // in the parcel's order.
                Bundle.CREATOR.createFromParcel(parcel);
            }
            IBinder readStrongBinder = data.readStrongBinder();
            if (readStrongBinder != null) {
                // A binder from the same process yields its local ExtractionCallback directly;
                // otherwise a proxy wraps the remote binder.
                queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof ExtractionCallback) {
                    callback1 = (ExtractionCallback) queryLocalInterface;
                } else {
                    callback1 = new ExtractionCallbackProxy(readStrongBinder);
                }
                callback2 = callback1;
            }
            unregister(callback2);
        } else {
            // A nonzero leading int means a Bundle follows in the parcel; zero means no Bundle was
            // written, and null is passed.
            Bundle bundle2 = (Bundle) (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
            IBinder readStrongBinder2 = data.readStrongBinder();
            if (readStrongBinder2 != null) {
                queryLocalInterface = readStrongBinder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof ExtractionCallback) {
                    callback1 = (ExtractionCallback) queryLocalInterface;
                } else {
                    callback1 = new ExtractionCallbackProxy(readStrongBinder2);
                }
                callback2 = callback1;
            }
            register(bundle2, callback2);
        }
        return true;
    }

    public PinServiceStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }
}
