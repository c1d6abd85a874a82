package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ServiceClient;

/** The device location that DeviceInfoHelper keeps: a location update is stored for the country lookup. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {

    @Test
    public void aLocationUpdateIsKeptForTheCountryLookup() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Play services is not here: the updates' registration fails and no location is known yet.
        assertNull(DeviceInfoHelper.getPreferredLocation(app));

        Location location = new Location("fused");
        location.setLatitude(32.08);
        location.setLongitude(34.78);
        new LocationResultCallback(app, new ServiceClient(app)).onLocationResult(LocationResult.create(List.of(location)));

        assertEquals("32.08,34.78", DeviceInfoHelper.getPreferredLocation(app));
    }
}
