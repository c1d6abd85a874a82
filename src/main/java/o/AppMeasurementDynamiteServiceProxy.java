/*
 * Sends analytics measurement calls to a remote binder. Each public method takes a parcel from the
 * base class, writes its arguments in a fixed order through Parcel and ParcelUtils, and passes the
 * parcel to transact with an integer code that picks the remote method. Every method returns void,
 * so results come back through the callback objects (IBundleReceiver, IEventListener,
 * IActionListener), which are written into the parcel as binder interfaces. The methods share no
 * state beyond the binder and descriptor given to RemoteProxyBase, and nothing here enforces an
 * order between calls.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

// Binder proxy: each call writes its arguments in order and transacts with its own method code.
public final class AppMeasurementDynamiteServiceProxy extends RemoteProxyBase implements IAppMeasurementService {
    /**
     * The binder given here and the fixed descriptor string go to the base class. Every method
     * below depends on them only through obtainParcel and transact, and keeps no state of its own.
     */
    AppMeasurementDynamiteServiceProxy(IBinder iBinder) {
        // The descriptor is the interface name this proxy identifies with. Binder stubs that check
        // interface tokens reject calls made under any other name, so this string must match the
        // service exactly.
        super(iBinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    @Override // o.IAppMeasurementService
    public final void setInterceptor(IEventListener iEventListener, InitializationParams report, long j) throws RemoteException {
        // Code 1 layout is the listener binder, then the InitializationParams parcelable, then the
        // long. The remote side reads fields by position, so inserting, dropping or swapping a
        // write shifts every later field and the call is misread.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        ParcelUtils.writeParcelable(obtainParcel, report);
        obtainParcel.writeLong(j);
        transact(1, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void logEvent(java.lang.String str, java.lang.String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // z is written before z2, in parameter order. Both are booleans, so swapping these two
        // lines would still unmarshal cleanly but would reverse their meanings on the receiving
        // side.
        ParcelUtils.writeBoolean(obtainParcel, z);
        ParcelUtils.writeBoolean(obtainParcel, z2);
        obtainParcel.writeLong(j);
        transact(2, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void logEventWithListener(java.lang.String str, java.lang.String str2, Bundle bundle, IBundleReceiver resultCallback, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // The callback is written as a strong binder reference so the remote process can call back
        // into this one. Since the method returns nothing, that callback is where the result has
        // to arrive.
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        obtainParcel.writeLong(j);
        transact(3, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setUserProperty(java.lang.String str, java.lang.String str2, IEventListener iEventListener, boolean z, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        // Code 4 sends a listener where code 3 sends a callback, and it adds a boolean before the
        // long, so the two methods are not interchangeable despite their similar leading strings.
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        ParcelUtils.writeBoolean(obtainParcel, z);
        obtainParcel.writeLong(j);
        transact(4, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getUserProperties(java.lang.String str, java.lang.String str2, boolean z, IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 5 ends with the callback instead of a long, unlike most calls that take a listener.
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeBoolean(obtainParcel, z);
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(5, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getConditionalUserProperties(java.lang.String str, IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(6, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setMinimumSessionDuration(java.lang.String str, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Example: setMinimumSessionDuration("main", 1800000L) produces a parcel holding the
        // string "main" followed by the long 1800000, sent as code 7.
        obtainParcel.writeString(str);
        obtainParcel.writeLong(j);
        transact(7, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setConsent(Bundle bundle, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(8, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setConditionalUserProperty(java.lang.String str, java.lang.String str2, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 9 writes neither a callback nor a long, so the caller gets nothing back from this
        // call.
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(9, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void unregisterEventListener(java.lang.String str, java.lang.String str2, IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 10 takes two strings like code 9 but ends with a callback rather than a bundle.
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(10, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setDataCollectionEnabled(boolean z, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeBoolean(obtainParcel, z);
        obtainParcel.writeLong(j);
        transact(11, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void beginAdUnitExposure(long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Codes 12, 13 and 14 use the same single-long layout, so only the code tells the remote
        // side which action to run. A wrong code would still parse and would silently invoke
        // another method.
        obtainParcel.writeLong(j);
        transact(12, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void endAdUnitExposure(long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(13, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void resetData(long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(14, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setCurrentScreen(IEventListener iEventListener, java.lang.String str, java.lang.String str2, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Here the listener comes before the strings, the reverse of codes 3 and 4. The write
        // order must follow this method's own layout rather than a shared pattern.
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        obtainParcel.writeLong(j);
        transact(15, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getAppInstanceId(IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Codes 16, 17 and 19 through 22 each send only a callback. Nothing is returned from the
        // call, so the callback is where any result must come from.
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(16, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getCachedAppInstanceId(IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(17, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setDefaultEventParameters(IEventHandler eventParams) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 18 sits among the callback-only calls but writes an IEventHandler, a different
        // interface type from the IBundleReceiver that the neighbouring calls send.
        ParcelUtils.writeStrongInterface(obtainParcel, eventParams);
        transact(18, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getCurrentScreenName(IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(19, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getCurrentScreenClass(IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(20, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getMaxUserProperties(IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(21, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getTestFlag(IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(22, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setUserId(java.lang.String str, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Codes 23 and 24 share the string-then-long layout, so only the code separates setting
        // the user id from the session-id call.
        obtainParcel.writeString(str);
        obtainParcel.writeLong(j);
        transact(23, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getSessionId(java.lang.String str, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeLong(j);
        transact(24, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void registerEventListener(IEventListener iEventListener, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Codes 25, 26 and 28 to 30 share the listener-then-long layout, while code 27 inserts a
        // bundle between the two.
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        obtainParcel.writeLong(j);
        transact(25, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setInstanceIdListener(IEventListener iEventListener, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        obtainParcel.writeLong(j);
        transact(26, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setConditionalUserPropertyListener(IEventListener iEventListener, Bundle bundle, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        // The bundle must stay between the listener and the long to match code 27's layout.
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(27, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setSessionListener(IEventListener iEventListener, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        obtainParcel.writeLong(j);
        transact(28, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setAnalyticsListener(IEventListener iEventListener, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        obtainParcel.writeLong(j);
        transact(29, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void unsetAnalyticsListener(IEventListener iEventListener, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        obtainParcel.writeLong(j);
        transact(30, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setDataCollectionListener(IEventListener iEventListener, IBundleReceiver resultCallback, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        // Two binder references are written back to back, listener then callback. Both are written
        // the same way, so swapping them would still parse but would hand each role the wrong
        // object.
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        obtainParcel.writeLong(j);
        transact(31, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void initForTests(Bundle bundle, IBundleReceiver resultCallback, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 32 writes the bundle first, then the callback, then the long.
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        obtainParcel.writeLong(j);
        transact(32, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void initialize(int i, java.lang.String str, IEventListener iEventListener, IEventListener iEventListener2, IEventListener iEventListener3) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 33 is the only call that starts with an int. The three listeners follow in
        // parameter order and are told apart only by position, so reordering them would swap their
        // roles.
        obtainParcel.writeInt(i);
        obtainParcel.writeString(str);
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener);
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener2);
        ParcelUtils.writeStrongInterface(obtainParcel, iEventListener3);
        transact(33, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void beginSession(IActionListener iActionListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Codes 34, 35 and 36 each send a single IActionListener and nothing else.
        ParcelUtils.writeStrongInterface(obtainParcel, iActionListener);
        transact(34, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void endSession(IActionListener iActionListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iActionListener);
        transact(35, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getSessionTimeout(IActionListener iActionListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iActionListener);
        transact(36, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setUserProperties(Map map) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // writeMap serialises every key and value through Parcel's generic value writer, so a map
        // holding a type that Parcel cannot marshal throws a RuntimeException before transact is
        // reached.
        obtainParcel.writeMap(map);
        transact(37, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void reportCrash(IBundleReceiver resultCallback, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        // The int follows the callback. Code 38 is one of only two calls, with code 33, that write
        // an int.
        obtainParcel.writeInt(i);
        transact(38, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setMeasurementEnabled(boolean z) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 39 carries just the boolean with no long after it, unlike code 11.
        ParcelUtils.writeBoolean(obtainParcel, z);
        transact(39, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void getFirstOpenTime(IBundleReceiver resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, resultCallback);
        transact(40, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setTestParams(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // No method in this class sends code 41; the numbering jumps from 40 to 42 here.
        transact(42, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setDebugMode(long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 43 has the same single-long layout as codes 12 to 14.
        obtainParcel.writeLong(j);
        transact(43, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setTimeLimit(Bundle bundle, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // Codes 44 and 45 share the bundle-then-long layout, so the code alone picks which remote
        // method handles the values.
        obtainParcel.writeLong(j);
        transact(44, obtainParcel);
    }

    @Override // o.IAppMeasurementService
    public final void setEventDelay(Bundle bundle, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(45, obtainParcel);
    }
}
