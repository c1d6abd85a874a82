/*
 * Declares the calls made on the measurement service across a binder. EventData, UserProperty,
 * ConditionalProperty, Bundle and ClientConfig values go in, and lists of UserProperty or
 * ConditionalProperty, a byte array or a String come back. Every method declares RemoteException,
 * so each caller has to handle a failed binder call.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.ParcelableRecord;

/**
 * The measurement service's binder interface: o.MeasurementServiceProxy calls it, o.MeasurementServiceStub
 * serves it. ParcelableRecord is the calling app's metadata.
 */
public interface MeasurementService extends IInterface {
    void initialize(EventData event, ParcelableRecord requestInfo) throws RemoteException;

    void logEvent(UserProperty userProperty, ParcelableRecord requestInfo) throws RemoteException;

    void resetData(ParcelableRecord requestInfo) throws RemoteException;

    /**
     * Unlike most calls here, this one names the app by appId and origin strings instead of a
     * ParcelableRecord.
     */
    void logAnalytics(EventData event, String appId, String origin) throws RemoteException;

    void unregister(ParcelableRecord requestInfo) throws RemoteException;

    List<UserProperty> fetchUserProperties(ParcelableRecord requestInfo, boolean includeInternal) throws RemoteException;

    /**
     * Returns raw bytes rather than parceled objects, so the caller must decode them itself.
     */
    byte[] fetchBytes(EventData event, String appId) throws RemoteException;

    void logEventWithTime(long id, String name, String className, String packageName) throws RemoteException;

    String getValue(ParcelableRecord requestInfo) throws RemoteException;

    void setUserProperty(ConditionalProperty conditionalProperty, ParcelableRecord requestInfo) throws RemoteException;

    void clearConditionalProperty(ConditionalProperty conditionalProperty) throws RemoteException;

    /**
     * Pairs with fetchUserPropertiesByName: this form names the app by requestInfo and that one by
     * an appId string, and both take origin, prefix and includeInternal.
     */
    List<UserProperty> fetchUserPropertiesEx(String origin, String prefix, boolean includeInternal, ParcelableRecord requestInfo) throws RemoteException;

    List<UserProperty> fetchUserPropertiesByName(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException;

    /**
     * Pairs with fetchConditionalPropertiesAll, which names the app by an appId string instead of
     * requestInfo.
     */
    List<ConditionalProperty> fetchConditionalProperties(String origin, String prefix, ParcelableRecord requestInfo) throws RemoteException;

    List<ConditionalProperty> fetchConditionalPropertiesAll(String appId, String origin, String prefix) throws RemoteException;

    void configureAppRemote(ParcelableRecord requestInfo) throws RemoteException;

    void configure(Bundle bundle, ParcelableRecord requestInfo) throws RemoteException;

    void onDisconnect(ParcelableRecord requestInfo) throws RemoteException;

    /** Turns measurement on or off for the client's app (o.MeasurementEnabledRunnable). */
    void setMeasurementEnabled(ClientConfig clientConfig) throws RemoteException;
}
