/*
 * Wraps a RecordingService stub in a MeasurementServiceProxy, installs it as the
 * AppMeasurementHost's service, and runs each runnable directly so that its call crosses the proxy
 * to the stub. The stub records one string for each call it cares about, so the list shows both
 * which method was reached and the argument values after the trip. The second test leaves the
 * service null and checks that the runnables return quietly and that the bundle callback still
 * gets a Bundle.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ParcelableRecord;

/** The measurement runnables' calls cross the binder: the proxy's codes and field order are the ones the stub reads. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementBinderTest {

    /** The service side: records each call it is handed. */
    static final class RecordingService extends MeasurementServiceStub {
        /**
         * Only some methods add an entry; the others return null or do nothing, so a call to them
         * would not show up here.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Records only whether the event arrived non-null.
         */
        @Override public void initialize(EventData event, ParcelableRecord requestInfo) { calls.add("event " + (event != null)); }
        @Override public void logEvent(UserProperty userProperty, ParcelableRecord requestInfo) { calls.add("property"); }
        @Override public void resetData(ParcelableRecord requestInfo) { }
        @Override public void logAnalytics(EventData event, String appId, String origin) { calls.add("event for " + appId + " " + origin); }
        @Override public void unregister(ParcelableRecord requestInfo) { }
        @Override public List<UserProperty> fetchUserProperties(ParcelableRecord requestInfo, boolean includeInternal) { return null; }
        /**
         * Returns the app id's bytes, so the caller can check the byte array that comes back.
         */
        @Override public byte[] fetchBytes(EventData event, String appId) { return appId.getBytes(); }
        @Override public void logEventWithTime(long id, String name, String className, String packageName) { calls.add(id + " " + name + " " + className + " " + packageName); }
        @Override public String getValue(ParcelableRecord requestInfo) { return null; }
        @Override public void setUserProperty(ConditionalProperty conditionalProperty, ParcelableRecord requestInfo) { }
        @Override public void clearConditionalProperty(ConditionalProperty conditionalProperty) { }
        @Override public List<UserProperty> fetchUserPropertiesEx(String origin, String prefix, boolean includeInternal, ParcelableRecord requestInfo) { return null; }
        @Override public List<UserProperty> fetchUserPropertiesByName(String appId, String origin, String prefix, boolean includeInternal) { return null; }
        @Override public List<ConditionalProperty> fetchConditionalProperties(String origin, String prefix, ParcelableRecord requestInfo) { return null; }
        @Override public List<ConditionalProperty> fetchConditionalPropertiesAll(String appId, String origin, String prefix) { return null; }
        @Override public void configureAppRemote(ParcelableRecord requestInfo) { }
        @Override public void configure(Bundle bundle, ParcelableRecord requestInfo) { calls.add("defaults " + bundle.getString("currency")); }
        @Override public void onDisconnect(ParcelableRecord requestInfo) { }
        @Override public void setMeasurementEnabled(ClientConfig clientConfig) { calls.add("enabled for " + clientConfig.appId + " " + clientConfig.consentSettings); }
    }

    @Test
    public void runnablesReachTheServiceThroughTheBinder() throws Exception {
        RecordingService remote = new RecordingService();
        AppMeasurementHost host = new AppMeasurementHost(RuntimeEnvironment.getApplication());
        // The proxy sits where a remote binder would, so its transaction codes and parcel order
        // must match what the stub reads.
        host.service = new MeasurementServiceProxy(remote);

        // With a null app id, the first send reaches initialize. The second, with app-1, reaches
        // logAnalytics with origin Measurement, as the expected list shows.
        new EventSendRunnable(host, false, false, new EventData(), null, null).run();
        new EventSendRunnable(host, false, false, new EventData(), null, "app-1").run();
        Bundle params = new Bundle();
        params.putString("currency", "ILS");
        new DefaultEventParamsRunnable(host, params, null).run();
        // The id 7 and both names reach logEventWithTime, together with the app's package name.
        new SetCurrentScreenRunnable(host, new EventParams("Sale", "SaleScreen", 7L)).run();
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.appId = "app-1";
        clientConfig.consentSettings = "G1";
        new MeasurementEnabledRunnable(host, clientConfig).run();

        // The list's order is the order in which the runnables ran, since each call is recorded
        // before its run returns.
        assertEquals(List.of("event true", "event for app-1 Measurement", "defaults ILS", "7 Sale SaleScreen com.cydeno.mcr", "enabled for app-1 G1"), remote.calls);
        Bundle[] bundled = new Bundle[1];
        new EventBundleRunnable(host, new EventData(), "app-1", result -> bundled[0] = result).run();
        // The result bundle holds the returned bytes under the key r.
        assertArrayEquals("app-1".getBytes(), bundled[0].getByteArray("r"));
        assertNotNull(remote.asBinder());
    }

    @Test
    public void withoutAServiceTheEventIsDropped() {
        AppMeasurementHost host = new AppMeasurementHost(RuntimeEnvironment.getApplication());
        new EventSendRunnable(host, false, false, new EventData(), null, null).run();
        new DefaultEventParamsRunnable(host, new Bundle(), null).run();
        Bundle[] bundled = new Bundle[1];
        new EventBundleRunnable(host, new EventData(), "app-1", result -> bundled[0] = result).run();
        assertEquals(null, host.service);
        // Without a service, the callback still receives a Bundle, only with no r entry.
        assertNotNull(bundled[0]);
        assertEquals(null, bundled[0].getByteArray("r"));
    }
}
