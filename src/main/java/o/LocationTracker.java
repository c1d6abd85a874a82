/*
 * Reads a provider's last known location through a LocationManager and carries a static instance
 * slot plus a small cache of a timestamp and a boolean flag.
 */
package o;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

final class LocationTracker {
    static LocationTracker instance;
    private final LocationManager locationManager;
    final Cache state = new Cache();
    final Context context;

    LocationTracker(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    final Location getLastKnownLocation(String provider) {
        try {
            // Returns null when the provider is disabled or any exception occurs, for example a
            // SecurityException when location permission is missing.
            if (this.locationManager.isProviderEnabled(provider)) {
                return this.locationManager.getLastKnownLocation(provider);
            }
        } catch (Exception unused) {
        }
        return null;
    }

    static final class Cache {
        long time;
        boolean value;

        Cache() {
        }
    }
}
