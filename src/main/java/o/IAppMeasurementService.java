/*
 * Every call is void, so any value comes back asynchronously through a callback argument, mostly
 * an IBundleReceiver, rather than as a return value. Each method may throw RemoteException when
 * the cross-process call fails. Listener, receiver and session arguments all extend IInterface, so
 * they can cross the process boundary as binders.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/** The measurement service's binder interface as its proxy (o.AppMeasurementDynamiteServiceProxy) implements it: one method a call. */
public interface IAppMeasurementService extends IInterface {
    /**
     * Takes an InitializationParams object where most other calls here take a Bundle.
     */
    void setInterceptor(IEventListener iEventListener, InitializationParams report, long j) throws RemoteException;

    void logEvent(java.lang.String str, java.lang.String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException;

    /**
     * Unlike logEvent, this variant hands a receiver instead of the two booleans, so the service
     * can answer the call.
     */
    void logEventWithListener(java.lang.String str, java.lang.String str2, Bundle bundle, IBundleReceiver resultCallback, long j) throws RemoteException;

    void setUserProperty(java.lang.String str, java.lang.String str2, IEventListener iEventListener, boolean z, long j) throws RemoteException;

    /**
     * The properties come back through resultCallback, not as a return value.
     */
    void getUserProperties(java.lang.String str, java.lang.String str2, boolean z, IBundleReceiver resultCallback) throws RemoteException;

    void getConditionalUserProperties(java.lang.String str, IBundleReceiver resultCallback) throws RemoteException;

    void setMinimumSessionDuration(java.lang.String str, long j) throws RemoteException;

    void setConsent(Bundle bundle, long j) throws RemoteException;

    void setConditionalUserProperty(java.lang.String str, java.lang.String str2, Bundle bundle) throws RemoteException;

    /**
     * Takes an IBundleReceiver, while registerEventListener takes an IEventListener, so the two
     * are not a symmetric pair by type.
     */
    void unregisterEventListener(java.lang.String str, java.lang.String str2, IBundleReceiver resultCallback) throws RemoteException;

    void setDataCollectionEnabled(boolean z, long j) throws RemoteException;

    void beginAdUnitExposure(long j) throws RemoteException;

    void endAdUnitExposure(long j) throws RemoteException;

    void resetData(long j) throws RemoteException;

    void setCurrentScreen(IEventListener iEventListener, java.lang.String str, java.lang.String str2, long j) throws RemoteException;

    /**
     * The id reaches the caller only through resultCallback; getCachedAppInstanceId below has the
     * same shape.
     */
    void getAppInstanceId(IBundleReceiver resultCallback) throws RemoteException;

    void getCachedAppInstanceId(IBundleReceiver resultCallback) throws RemoteException;

    void setDefaultEventParameters(IEventHandler eventParams) throws RemoteException;

    void getCurrentScreenName(IBundleReceiver resultCallback) throws RemoteException;

    void getCurrentScreenClass(IBundleReceiver resultCallback) throws RemoteException;

    void getMaxUserProperties(IBundleReceiver resultCallback) throws RemoteException;

    void getTestFlag(IBundleReceiver resultCallback) throws RemoteException;

    void setUserId(java.lang.String str, long j) throws RemoteException;

    /**
     * Unlike the other getters here it takes no receiver, so this signature gives it no way to
     * hand a value back.
     */
    void getSessionId(java.lang.String str, long j) throws RemoteException;

    void registerEventListener(IEventListener iEventListener, long j) throws RemoteException;

    void setInstanceIdListener(IEventListener iEventListener, long j) throws RemoteException;

    void setConditionalUserPropertyListener(IEventListener iEventListener, Bundle bundle, long j) throws RemoteException;

    void setSessionListener(IEventListener iEventListener, long j) throws RemoteException;

    /**
     * Pairs with unsetAnalyticsListener; both take the listener and a long.
     */
    void setAnalyticsListener(IEventListener iEventListener, long j) throws RemoteException;

    void unsetAnalyticsListener(IEventListener iEventListener, long j) throws RemoteException;

    /**
     * The only call that takes both an IEventListener and an IBundleReceiver together with a long.
     */
    void setDataCollectionListener(IEventListener iEventListener, IBundleReceiver resultCallback, long j) throws RemoteException;

    void initForTests(Bundle bundle, IBundleReceiver resultCallback, long j) throws RemoteException;

    /**
     * Takes three separate IEventListener arguments, and their order matters to the callee.
     */
    void initialize(int i, java.lang.String str, IEventListener iEventListener, IEventListener iEventListener2, IEventListener iEventListener3) throws RemoteException;

    /**
     * beginSession, endSession and getSessionTimeout all take an IActionListener rather than an
     * IBundleReceiver.
     */
    void beginSession(IActionListener iActionListener) throws RemoteException;

    void endSession(IActionListener iActionListener) throws RemoteException;

    void getSessionTimeout(IActionListener iActionListener) throws RemoteException;

    /**
     * Takes a raw Map, so key and value types are not checked at compile time.
     */
    void setUserProperties(Map map) throws RemoteException;

    /**
     * The int is the only non-callback argument, and the call has no long.
     */
    void reportCrash(IBundleReceiver resultCallback, int i) throws RemoteException;

    void setMeasurementEnabled(boolean z) throws RemoteException;

    void getFirstOpenTime(IBundleReceiver resultCallback) throws RemoteException;

    void setTestParams(Bundle bundle) throws RemoteException;

    void setDebugMode(long j) throws RemoteException;

    void setTimeLimit(Bundle bundle, long j) throws RemoteException;

    void setEventDelay(Bundle bundle, long j) throws RemoteException;
}
