/*
 * Rebuilds a ServiceRequest from a Parcel that holds one object made of fields, each tagged with a
 * numeric id. createFromParcel reads the object header to find where the object ends. It then
 * reads field headers in a loop and dispatches on each id, so fields may come in any order, and
 * absent ones keep their defaults of zero, false or null. Id 9 and any unknown id are skipped, so
 * extra fields are passed over. After the loop, the end position is checked before the constructor
 * is called.
 */
package o;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class ServiceRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an empty typed array of the requested size, as the Parcelable.Creator contract
        // requires.
        return new ServiceRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Account account = null;
        IBinder binder = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        String firstString = null;
        String secondString = null;
        Bundle bundle = null;
        Scope[] scopes = null;
        Feature[] firstFeatures = null;
        Feature[] secondFeatures = null;
        // end marks where this object's data stops, and the loop below reads only while the
        // position is before it.
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // Each field header is passed to the matching read helper, and its field id selects
            // the switch case.
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstString = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 8:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 9:
                // Id 9 shares the default path, so its data is skipped rather than stored.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case 10:
                    firstFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    secondFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    fourthInt = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    secondString = ParcelReader.readString(parcel, header);
                    break;
            }
        }
        // Runs after the loop and before construction, using the same end taken from the object
        // header.
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order is not the id order: fourthInt (id 13) comes after firstFlag (id 12),
        // so keep each value in its own slot when changing fields.
        return new ServiceRequest(firstInt, secondInt, thirdInt, firstString, binder, scopes, bundle, account, firstFeatures, secondFeatures, firstFlag, fourthInt, secondFlag, secondString);
    }
}
