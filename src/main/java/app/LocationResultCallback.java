/*
 * Receives location results from the Play services client, saves the latest fix as one string in
 * the app's preferences, and then asks the client to remove this callback. The client passed in
 * must be the one this callback was registered with, because this object is what gets removed from
 * it.
 */
package app;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import o.PreferenceStore;
import o.ServiceClient;

/**
 * app.DeviceInfoHelper's location listener: it keeps the last location as "latitude,longitude" (the preference
 * that DeviceInfoHelper.getPreferredLocation reads) and then stops the updates.
 */
final class LocationResultCallback extends LocationCallback {
    private final Context context;
    private final ServiceClient client;

    LocationResultCallback(Context context, ServiceClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        // A result with no last location saves nothing and keeps the callback registered, so
        // updates keep coming until one carries a fix.
        if (location == null) {
            return;
        }
        // Joining the doubles gives a string such as 52.5,13.4. Because apply writes in the
        // background, the callback is removed without waiting for the write to finish.
        PreferenceStore.get(context).edit()
                .putString("preferenceLastLocation", location.getLatitude() + "," + location.getLongitude()).apply();
        client.removeListener(this);
    }
}
