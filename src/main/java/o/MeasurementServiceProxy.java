package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Client side of the measurement binder interface. Each method writes its arguments in a fixed
 * order and sends a fixed transaction code. The field order and the codes must match
 * MeasurementServiceStub.dispatchTransaction exactly, or the remote side reads values into the
 * wrong parameters.
 */
public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {
    MeasurementServiceProxy(IBinder iBinder) {
        // This interface token must equal the one MeasurementServiceStub passes to its superclass.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // o.MeasurementService
    public final void initialize(ZCreditWebPaymentClient appInfo, RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, appInfo);
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        // Code 1. The stub reads appInfo first, then requestInfo.
        invokeRemote(1, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final void logEvent(UserProperty userProperty, RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, userProperty);
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        invokeRemote(2, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final void resetData(RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        // Codes 3 and 8 are never sent. The stub returns false for them, so reusing one needs a
        // matching case there.
        invokeRemote(4, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final void logAnalytics(ZCreditWebPaymentClient appInfo, java.lang.String str, java.lang.String str2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, appInfo);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        invokeRemote(5, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final void unregister(RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        invokeRemote(6, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final List<UserProperty> fetchUserProperties(RequestInfo requestInfo, boolean z) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        // The boolean goes after requestInfo here. fetchUserPropertiesEx writes it before
        // requestInfo, so the two layouts are not interchangeable.
        ParcelUtils.writeBoolean(obtainRequestParcel, z);
        Parcel invokeRemoteForResult = invokeRemoteForResult(7, obtainRequestParcel);
        // Read with UserProperty.CREATOR to match the stub's writeTypedList of UserProperty.
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(UserProperty.CREATOR);
        // The result parcel is recycled only after the list is fully read out of it.
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final byte[] fetchBytes(ZCreditWebPaymentClient appInfo, java.lang.String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, appInfo);
        obtainRequestParcel.writeString(str);
        Parcel invokeRemoteForResult = invokeRemoteForResult(9, obtainRequestParcel);
        // If the service returned a null array, createByteArray gives null rather than an empty
        // array.
        byte[] createByteArray = invokeRemoteForResult.createByteArray();
        invokeRemoteForResult.recycle();
        return createByteArray;
    }

    @Override // o.MeasurementService
    public final void logEventWithTime(long j, java.lang.String str, java.lang.String str2, java.lang.String str3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The long comes first, then three strings. Case 10 in the stub reads them in that order.
        obtainRequestParcel.writeLong(j);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        invokeRemote(10, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final java.lang.String getValue(RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        Parcel invokeRemoteForResult = invokeRemoteForResult(11, obtainRequestParcel);
        // This may be null when the service wrote a null string.
        java.lang.String readString = invokeRemoteForResult.readString();
        invokeRemoteForResult.recycle();
        return readString;
    }

    @Override // o.MeasurementService
    public final void setUserProperty(ConditionalProperty conditionalProperty, RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, conditionalProperty);
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        invokeRemote(12, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final void clearConditionalProperty(ConditionalProperty conditionalProperty) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, conditionalProperty);
        invokeRemote(13, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final List<UserProperty> fetchUserPropertiesEx(java.lang.String str, java.lang.String str2, boolean z, RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Layout: two strings, then the boolean, then requestInfo. This differs from
        // fetchUserProperties.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeBoolean(obtainRequestParcel, z);
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        Parcel invokeRemoteForResult = invokeRemoteForResult(14, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(UserProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final List<UserProperty> fetchUserPropertiesByName(java.lang.String str, java.lang.String str2, java.lang.String str3, boolean z) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // This call carries no RequestInfo. It sends three strings followed by the boolean.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        ParcelUtils.writeBoolean(obtainRequestParcel, z);
        Parcel invokeRemoteForResult = invokeRemoteForResult(15, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(UserProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final List<ConditionalProperty> fetchConditionalProperties(java.lang.String str, java.lang.String str2, RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        Parcel invokeRemoteForResult = invokeRemoteForResult(16, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(ConditionalProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final List<ConditionalProperty> fetchConditionalPropertiesAll(java.lang.String str, java.lang.String str2, java.lang.String str3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        Parcel invokeRemoteForResult = invokeRemoteForResult(17, obtainRequestParcel);
        ArrayList createTypedArrayList = invokeRemoteForResult.createTypedArrayList(ConditionalProperty.CREATOR);
        invokeRemoteForResult.recycle();
        return createTypedArrayList;
    }

    @Override // o.MeasurementService
    public final void configureAppRemote(RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        invokeRemote(18, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final void configure(Bundle bundle, RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The stub reads this back with Bundle.CREATOR through the same helper.
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        invokeRemote(19, obtainRequestParcel);
    }

    @Override // o.MeasurementService
    public final void onDisconnect(RequestInfo requestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, requestInfo);
        invokeRemote(20, obtainRequestParcel);
    }
}
