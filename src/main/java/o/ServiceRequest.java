/*
 * Carries a request for a Play services service across a Parcel. The constructor stores the
 * fourteen fields as given, and writeToParcel writes them in the SafeParcel format, each under its
 * own field id inside one object header. CREATOR, a ServiceRequestCreator, turns such a parcel
 * back into this type, so each id written here must match the id it is read under there.
 */
package o;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A request for a Play services service: the fields that o.ServiceRequestCreator reads, written
 * back under the same field ids.
 */
public final class ServiceRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ServiceRequestCreator();

    final int version;
    final int serviceId;
    final int clientVersion;
    final String callingPackage;
    final IBinder accountAccessor;
    final Scope[] scopes;
    final Bundle extraArgs;
    final Account account;
    final Feature[] defaultFeatures;
    final Feature[] apiFeatures;
    final boolean connectionless;
    final int requestType;
    final boolean attributed;
    final String attributionTag;

    ServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
            Scope[] scopes, Bundle extraArgs, Account account, Feature[] defaultFeatures, Feature[] apiFeatures,
            boolean connectionless, int requestType, boolean attributed, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extraArgs = extraArgs;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.connectionless = connectionless;
        this.requestType = requestType;
        this.attributed = attributed;
        this.attributionTag = attributionTag;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no field is flagged as holding a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its start position. finishObjectHeader
        // at the end fills in the size, so every field write has to sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, serviceId);
        SafeParcelWriter.writeInt(parcel, 3, clientVersion);
        // With false, a null value writes no field at all rather than an explicit null.
        SafeParcelWriter.writeString(parcel, 4, callingPackage, false);
        SafeParcelWriter.writeIBinder(parcel, 5, accountAccessor, false);
        // The flags are passed on, so each Scope is written with the same flags as this object.
        SafeParcelWriter.writeTypedArray(parcel, 6, scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, extraArgs, false);
        SafeParcelWriter.writeParcelable(parcel, 8, account, flags, false);
        // Id 9 is not written; the ids need not run consecutively.
        SafeParcelWriter.writeTypedArray(parcel, 10, defaultFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, apiFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, connectionless);
        SafeParcelWriter.writeInt(parcel, 13, requestType);
        SafeParcelWriter.writeBoolean(parcel, 14, attributed);
        SafeParcelWriter.writeString(parcel, 15, attributionTag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
