package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.google.android.gms.common.api.internal.ListenerHolders;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library copies hand what they are told to the listeners they were given. */
@RunWith(RobolectricTestRunner.class)
public class LibraryListenersTest {

    @Test
    public void aLocationSentThroughTheBinderReachesTheListener() {
        List<Location> heard = new ArrayList<>();
        LocationDispatcher dispatcher = new LocationDispatcher(ListenerHolders.createListenerHolder(
                (com.google.android.gms.location.LocationListener) heard::add, Looper.getMainLooper(), "location"));
        Location location = new Location("fused");
        location.setLatitude(32.08);
        new LocationListenerProxy(dispatcher).onLocationResult(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertEquals(32.08, heard.get(0).getLatitude(), 0);
    }

    @Test
    public void aComponentTellsItsTrackerOfItsLifeAndChanges() {
        List<java.lang.String> told = new ArrayList<>();
        ObservedComponent component = new ObservedComponent(new ComponentTracker() {
            public void register(ObservedComponent c) { told.add("register"); }
            public void dispatch(StringUtil observer, int value) { told.add("event " + value); }
            public void unregister() { told.add("unregister"); }
            public void notifyChanged(ObservedComponent c) { told.add("changed"); }
        });
        component.onAttached();
        component.onResumed();
        component.getListeners().add(new Subscriber<Object>() { });
        component.onActivated();
        component.onEvent(null, 3);
        component.onDetached();
        assertEquals(List.of("register", "changed", "event 3", "unregister"), told);
    }

    @Test
    public void aUriIsLoadedAsAFileDescriptorForReading() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        List<Object> loaded = new ArrayList<>();
        new FileDescriptorUriFetcher(RuntimeEnvironment.getApplication().getContentResolver(), Uri.fromFile(photo))
                .loadData(Priority.NORMAL, new DataFetcher.DataCallback<ParcelFileDescriptor>() {
                    public void onDataReady(ParcelFileDescriptor descriptor) { loaded.add(descriptor); }
                    public void onLoadFailed(Exception e) { loaded.add(e); }
                });
        assertEquals(3, ((ParcelFileDescriptor) loaded.get(0)).getStatSize());
    }

    @Test
    public void aKeyPutWithNoValueIsLeftOutWhenTheCacheIsTrimmed() {
        List<Object> evicted = new ArrayList<>();
        SizeLimitedCache<java.lang.String, java.lang.String> cache = new SizeLimitedCache<java.lang.String, java.lang.String>(2) {
            protected void entryRemoved(java.lang.String k, java.lang.String v) { evicted.add(k); }
        };
        cache.put("a", null);
        cache.put("b", "B");
        cache.put("c", "C");
        cache.put("d", "D");
        assertEquals(List.of("b"), evicted);
        assertEquals("D", cache.get("d"));
    }
}
