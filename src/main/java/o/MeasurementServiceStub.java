/*
 * Receiving side of the measurement service binder interface. handleTransaction switches on the
 * transaction code and reads the arguments in the order MeasurementServiceProxy wrote them. It
 * then calls the matching abstract MeasurementService method, which a subclass implements, and
 * writes a no-exception header followed by any result into the reply. Codes with no case label, 3
 * and 8 among them, return false and leave both parcels untouched.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.ParcelableRecord;

public abstract class MeasurementServiceStub extends RequestBinder implements MeasurementService {
    public MeasurementServiceStub() {
        // Same descriptor string as MeasurementServiceProxy, so both sides name the same
        // interface.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // o.RequestBinder
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                // Java evaluates arguments left to right, so the EventData is read before the
                // ParcelableRecord, mirroring the proxy's write order. The same holds for every
                // case with several arguments.
                initialize(ParcelUtils.readTyped(parcel, EventData.CREATOR), ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                // A call that returns nothing writes only the no-exception header. Cases with a
                // result write that header first and the value after it.
                parcel2.writeNoException();
                return true;
            case 2:
                logEvent(ParcelUtils.readTyped(parcel, UserProperty.CREATOR), ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                return true;
            // Although the default sits mid-switch, it still matches only codes without their own
            // label; returning false reports the code as not handled.
            default:
                return false;
            case 4:
                resetData(ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                return true;
            case 5:
                logAnalytics(ParcelUtils.readTyped(parcel, EventData.CREATOR), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            case 6:
                unregister(ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                return true;
            case 7:
                List<UserProperty> fetchUserProperties = fetchUserProperties(ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR), ParcelUtils.readBoolean(parcel));
                parcel2.writeNoException();
                // writeTypedList is read back by the proxy's createTypedArrayList with the same
                // CREATOR.
                parcel2.writeTypedList(fetchUserProperties);
                return true;
            case 9:
                byte[] fetchBytes = fetchBytes(ParcelUtils.readTyped(parcel, EventData.CREATOR), parcel.readString());
                parcel2.writeNoException();
                // The byte array from fetchBytes is read back by the proxy's createByteArray.
                parcel2.writeByteArray(fetchBytes);
                return true;
            case 10:
                // Reads a long and then three strings, the layout the proxy writes for code 10.
                logEventWithTime(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            case 11:
                java.lang.String value = getValue(ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                // Writes the string result, which may be null.
                parcel2.writeString(value);
                return true;
            case 12:
                setUserProperty(ParcelUtils.readTyped(parcel, ConditionalProperty.CREATOR), ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                return true;
            case 13:
                clearConditionalProperty(ParcelUtils.readTyped(parcel, ConditionalProperty.CREATOR));
                parcel2.writeNoException();
                return true;
            case 14:
                // The reading order is strings, boolean, then record. Reordering these arguments
                // would read the parcel's values into the wrong parameters.
                List<UserProperty> fetchUserPropertiesEx = fetchUserPropertiesEx(parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel), ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                parcel2.writeTypedList(fetchUserPropertiesEx);
                return true;
            case 15:
                // Code 15 reads no record, only three strings and the boolean.
                List<UserProperty> fetchUserPropertiesByName = fetchUserPropertiesByName(parcel.readString(), parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel));
                parcel2.writeNoException();
                parcel2.writeTypedList(fetchUserPropertiesByName);
                return true;
            case 16:
                // Results for codes 16 and 17 are ConditionalProperty lists, written the same way
                // as the UserProperty lists.
                List<ConditionalProperty> fetchConditionalProperties = fetchConditionalProperties(parcel.readString(), parcel.readString(), ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                parcel2.writeTypedList(fetchConditionalProperties);
                return true;
            case 17:
                List<ConditionalProperty> fetchConditionalPropertiesAll = fetchConditionalPropertiesAll(parcel.readString(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeTypedList(fetchConditionalPropertiesAll);
                return true;
            case 18:
                configureAppRemote(ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                return true;
            case 19:
                // Bundle.CREATOR reads back the Bundle the proxy wrote ahead of the record.
                configure(ParcelUtils.readTyped(parcel, Bundle.CREATOR), ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                return true;
            case 20:
                onDisconnect(ParcelUtils.readTyped(parcel, ParcelableRecord.CREATOR));
                parcel2.writeNoException();
                return true;
            case 21:
                // A fresh ClientConfig is filled from just the two strings the proxy sent.
                // Anything else in it stays as the no-argument constructor leaves it.
                ClientConfig clientConfig = new ClientConfig();
                clientConfig.appId = parcel.readString();
                clientConfig.consentSettings = parcel.readString();
                setMeasurementEnabled(clientConfig);
                parcel2.writeNoException();
                return true;
        }
    }
}
