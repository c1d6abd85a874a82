/*
 * Unmarshals incoming binder transactions into calls on the AssetModuleServiceCallback methods,
 * which concrete subclasses implement. onTransact switches on the transaction code and reads the
 * parcel in the order the sender wrote it: an int code, a flag-prefixed Bundle, or a typed list.
 * Many codes carry more Bundles than their callback takes, so the extra Bundles are still
 * unparcelled but not passed on. The constructor's only job is to hand the interface descriptor
 * string to Binder2.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class AssetModuleCallbackStub extends Binder2 implements AssetModuleServiceCallback {
    @Override
    protected final boolean onTransact(int i, Parcel parcel) {
        // Holds the first Bundle for codes 6, 8 and 10, and stays null when the sender's presence
        // flag is 0.
        Bundle bundle = null;
        switch (i) {
            case 2:
                // Codes 2, 3 and 4 share one layout: an int code, then an optional Bundle that is
                // read but not delivered. For example, code 3 with the ints [7, 0] calls
                // onDoneWithCode(7) and reads no Bundle.
                int cancelCode = parcel.readInt();
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A nonzero int flag means a Bundle follows. A 0 means null was written and
                // nothing more is read for it.
                if (parcel.readInt() != 0) {
                    creator.createFromParcel(parcel);
                }
                onCancelWithCode(cancelCode);
                return true;
            case 3:
                int doneCode = parcel.readInt();
                Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator2.createFromParcel(parcel);
                }
                onDoneWithCode(doneCode);
                return true;
            case 4:
                int errorCode = parcel.readInt();
                Parcelable.Creator<Bundle> creator3 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator3.createFromParcel(parcel);
                }
                onErrorWithCode(errorCode);
                return true;
            case 5:
                // Code 5 carries a typed list of Bundles rather than flag-prefixed single values.
                onListReady(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 6:
                Parcelable.Creator<Bundle> creator4 = Bundle.CREATOR;
                // The first Bundle goes to the callback, and the second is consumed from the
                // parcel but not used.
                bundle = parcel.readInt() != 0 ? (Bundle) creator4.createFromParcel(parcel) : null;
                Parcelable.Creator<Bundle> creator5 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator5.createFromParcel(parcel);
                }
                onCancelWithData(bundle);
                return true;
            case 7:
                Parcelable.Creator<Bundle> creator6 = Bundle.CREATOR;
                // Code 7 has a single optional Bundle, which is passed through as null when its
                // flag is 0.
                onProgress(parcel.readInt() != 0 ? creator6.createFromParcel(parcel) : null);
                return true;
            case 8:
                Parcelable.Creator<Bundle> creator7 = Bundle.CREATOR;
                bundle = parcel.readInt() != 0 ? (Bundle) creator7.createFromParcel(parcel) : null;
                Parcelable.Creator<Bundle> creator8 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator8.createFromParcel(parcel);
                }
                onErrorWithData(bundle);
                return true;
            case 10:
                Parcelable.Creator<Bundle> creator9 = Bundle.CREATOR;
                bundle = parcel.readInt() != 0 ? (Bundle) creator9.createFromParcel(parcel) : null;
                Parcelable.Creator<Bundle> creator10 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator10.createFromParcel(parcel);
                }
                onDoneWithData(bundle);
                return true;
            case 11:
                Parcelable.Creator<Bundle> creator11 = Bundle.CREATOR;
                Bundle bundle2 = parcel.readInt() != 0 ? (Bundle) creator11.createFromParcel(parcel) : null;
                Parcelable.Creator<Bundle> creator12 = Bundle.CREATOR;
                // Both optional Bundles are delivered in parcel order, and each is null when its
                // own flag is 0.
                onErrorWithDataAndExtras(bundle2, parcel.readInt() != 0 ? (Bundle) creator12.createFromParcel(parcel) : null);
                return true;
            case 12:
                Parcelable.Creator<Bundle> creator13 = Bundle.CREATOR;
                Bundle bundle3 = parcel.readInt() != 0 ? (Bundle) creator13.createFromParcel(parcel) : null;
                Parcelable.Creator<Bundle> creator14 = Bundle.CREATOR;
                onCancelWithDataAndExtras(bundle3, parcel.readInt() != 0 ? (Bundle) creator14.createFromParcel(parcel) : null);
                return true;
            case 13:
                Parcelable.Creator<Bundle> creator15 = Bundle.CREATOR;
                // Codes 13 and 14 read two optional Bundles and then call a no-argument callback,
                // so both Bundles are discarded.
                if (parcel.readInt() != 0) {
                    creator15.createFromParcel(parcel);
                }
                Parcelable.Creator<Bundle> creator16 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator16.createFromParcel(parcel);
                }
                onError();
                return true;
            case 14:
                Parcelable.Creator<Bundle> creator17 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator17.createFromParcel(parcel);
                }
                Parcelable.Creator<Bundle> creator18 = Bundle.CREATOR;
                if (parcel.readInt() != 0) {
                    creator18.createFromParcel(parcel);
                }
                onDone();
                return true;
            case 15:
                Parcelable.Creator<Bundle> creator19 = Bundle.CREATOR;
                // Code 15 reads one optional Bundle, which is dropped before onCancel runs.
                if (parcel.readInt() != 0) {
                    creator19.createFromParcel(parcel);
                }
                onCancel();
                return true;
            // Codes without a case here, including 1 and 9, return false to report the transaction
            // as not handled. Every handled code returns true after its callback.
            default:
                return false;
        }
    }

    public AssetModuleCallbackStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }
}
