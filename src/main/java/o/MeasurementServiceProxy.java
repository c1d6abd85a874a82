/*
 * Client-side binder proxy for the measurement service. Each method writes its arguments into a
 * request parcel from obtainRequest in a fixed order and sends it through transact under a numeric
 * code. It then either recycles the reply at once or reads a result from it first. Codes and
 * argument order must match what MeasurementServiceStub reads for each code, because the parcel
 * holds only values, not names. No method here sends code 3 or 8.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.ParcelableRecord;

public final class MeasurementServiceProxy extends AdsBinderProxy implements MeasurementService {
    MeasurementServiceProxy(IBinder iBinder) {
        // Uses the same interface descriptor string as MeasurementServiceStub, so both sides name
        // the same interface.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // o.MeasurementService
    public final void initialize(EventData appInfo, ParcelableRecord requestInfo) throws RemoteException {
        // Code 1 writes the EventData and then the ParcelableRecord, and the stub reads them back
        // in that order.
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, appInfo);
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        // Nothing is read from the reply, so it is recycled at once; every void method here
        // follows the same pattern.
        transact(1, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void logEvent(UserProperty userProperty, ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // Code 2 puts the UserProperty before the record, the same order as code 1's two typed
        // values.
        ParcelUtils.writeTyped(obtainRequestParcel, userProperty);
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        transact(2, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void resetData(ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // Codes 4, 6, 18 and 20 each send only the ParcelableRecord and differ only in the code.
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        transact(4, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void logAnalytics(EventData appInfo, java.lang.String str, java.lang.String str2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, appInfo);
        // The two strings follow the EventData. Swapping them here would hand each to the other
        // parameter on the receiving side.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        transact(5, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void unregister(ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        transact(6, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final List<UserProperty> fetchUserProperties(ParcelableRecord requestInfo, boolean z) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        // The boolean goes after the record through ParcelUtils.writeBoolean, which pairs with
        // ParcelUtils.readBoolean in the stub.
        ParcelUtils.writeBoolean(obtainRequestParcel, z);
        Parcel invokeRemoteForResult = transact(7, obtainRequestParcel);
        // The list is built from the reply with UserProperty.CREATOR before recycle, since a
        // recycled parcel may be reused by other calls.
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(UserProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final byte[] fetchBytes(EventData appInfo, java.lang.String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, appInfo);
        // Code 9 carries the EventData and one string, and reads back a byte array written by the
        // stub's writeByteArray.
        obtainRequestParcel.writeString(str);
        Parcel invokeRemoteForResult = transact(9, obtainRequestParcel);
        byte[] createByteArray = invokeRemoteForResult.createByteArray();
        invokeRemoteForResult.recycle();
        return createByteArray;
    }

    @Override // o.MeasurementService
    public final void logEventWithTime(long j, java.lang.String str, java.lang.String str2, java.lang.String str3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // Code 10 carries no typed objects: a long followed by three strings, matching the stub's
        // readLong and three readString calls.
        obtainRequestParcel.writeLong(j);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        transact(10, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final java.lang.String getValue(ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        Parcel invokeRemoteForResult = transact(11, obtainRequestParcel);
        // The reply holds a single string, which is null if the service returned null.
        java.lang.String readString = invokeRemoteForResult.readString();
        invokeRemoteForResult.recycle();
        return readString;
    }

    @Override // o.MeasurementService
    public final void setUserProperty(ConditionalProperty conditionalProperty, ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // Code 12 writes the ConditionalProperty first and then the record.
        ParcelUtils.writeTyped(obtainRequestParcel, conditionalProperty);
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        transact(12, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void clearConditionalProperty(ConditionalProperty conditionalProperty) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // Code 13 sends the ConditionalProperty alone, with no request record.
        ParcelUtils.writeTyped(obtainRequestParcel, conditionalProperty);
        transact(13, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final List<UserProperty> fetchUserPropertiesEx(java.lang.String str, java.lang.String str2, boolean z, ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // The order is two strings, the boolean, then the record, unlike code 7 where the record
        // comes first.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeBoolean(obtainRequestParcel, z);
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        // Reply handling matches code 7: a UserProperty list is read before the reply is recycled.
        Parcel invokeRemoteForResult = transact(14, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(UserProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final List<UserProperty> fetchUserPropertiesByName(java.lang.String str, java.lang.String str2, java.lang.String str3, boolean z) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // This call carries no ParcelableRecord. It sends three strings followed by the boolean.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        ParcelUtils.writeBoolean(obtainRequestParcel, z);
        Parcel invokeRemoteForResult = transact(15, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(UserProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final List<ConditionalProperty> fetchConditionalProperties(java.lang.String str, java.lang.String str2, ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // Code 16 returns ConditionalProperty items, so the reply is read with
        // ConditionalProperty.CREATOR instead of UserProperty's.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        Parcel invokeRemoteForResult = transact(16, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(ConditionalProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final List<ConditionalProperty> fetchConditionalPropertiesAll(java.lang.String str, java.lang.String str2, java.lang.String str3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // Code 17 takes three strings and no record like code 15, but has no boolean and returns
        // ConditionalProperty items.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        Parcel invokeRemoteForResult = transact(17, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(ConditionalProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final void configureAppRemote(ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        transact(18, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void configure(Bundle bundle, ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // The Bundle is written as a typed value ahead of the record and is rebuilt on the stub
        // side with Bundle.CREATOR.
        ParcelUtils.writeTyped(obtainRequestParcel, bundle);
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        transact(19, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void onDisconnect(ParcelableRecord requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        ParcelUtils.writeTyped(obtainRequestParcel, requestInfo);
        transact(20, obtainRequestParcel).recycle();
    }

    @Override // o.MeasurementService
    public final void setMeasurementEnabled(ClientConfig clientConfig) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequest();
        // ClientConfig is not written as a parcelable. Only appId and consentSettings are sent, as
        // two strings, so anything else it holds does not reach the service.
        obtainRequestParcel.writeString(clientConfig.appId);
        obtainRequestParcel.writeString(clientConfig.consentSettings);
        transact(21, obtainRequestParcel).recycle();
    }
}
