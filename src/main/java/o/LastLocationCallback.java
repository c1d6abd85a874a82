/*
 * Receives fused location updates and stores the first non-null location as a "latitude,longitude"
 * string under the preferenceLastLocation key. After saving, it asks the
 * FusedLocationProviderClient to remove this callback. If reading or walking the result throws, it
 * writes an empty string to that key instead. A private decode helper builds the first string
 * passed to AppUtils.log from a packed char table, holding a shared lock while it works.
 */
package o;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

final class LastLocationCallback extends LocationCallback {
    // Opaque flow counters; they do not affect the result.
    private static int flowState = 1;
    private static int flowSeed;
    /**
     * Source characters for decode: a call copies params[1] characters starting at params[0], so
     * offset plus length must stay within these five entries; the only call uses offset 0 and
     * length 5, which spans the whole table.
     */
    private static char[] encodedChars = {'\u0086', '\u0109', '\u0104', '\u0108', '\u00fe'};
    private FusedLocationProviderClient listener;
    private Context context;

    /**
     * Both fields are read only in onLocationResult: context reaches the preferences and listener
     * removes this callback.
     */
    LastLocationCallback(Context context, FusedLocationProviderClient listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        int round = flowSeed + 125;
        flowState = round % 128;
        if (round % 2 == 0) {
            ((LastLocationCallback) null).superHashCode();
        }
        // A null result returns early and leaves the stored preference as it was.
        if (locationResult == null) return;
        Iterator<Location> iterator;
        // If getting the location list throws, the stored value is replaced with an empty string
        // and the method ends.
        try {
            iterator = locationResult.getLocations().iterator();
        } catch (Exception e) {
            PrefsHelper.getPreferences(context).edit().putString("preferenceLastLocation", "").apply();
            return;
        }
        int step = flowSeed + 25;
        flowState = step % 128;
        try {
            // Null entries are skipped, and the first non-null location ends the method, so later
            // entries in the same result are ignored.
            while (iterator.hasNext()) {
                int loopStep = flowSeed + 83;
                flowState = loopStep % 128;
                Location location = iterator.next();
                if (location != null) {
                    // Uses Java's default double formatting, for example latitude 40.5 and
                    // longitude -73.25 give "40.5,-73.25".
                    java.lang.String loc = location.getLatitude()+","+location.getLongitude();
                    AppUtils.log(true, decode(true, new int[]{ 0, 5, 154, 0 }, new byte[]{ 1, 1, 1, 1, 1 }).intern(), "getGoogleForegroundLocation got "+loc);
                    PrefsHelper.getPreferences(context).edit().putString("preferenceLastLocation", loc).apply();
                    // Unregistering right after the first save stops this callback from receiving
                    // further updates from the client.
                    listener.removeLocationUpdates(this);
                    return;
                }
            }
        } catch (Exception e) {
            // An exception while iterating or saving clears the stored location; a result holding
            // only null entries leaves the previous value untouched.
            PrefsHelper.getPreferences(context).edit().putString("preferenceLastLocation", "").apply();
        }
    }

    // Decodes an obfuscated string from the packed character table.
    private static java.lang.String decode(boolean reverse, int[] params, byte[] flags) {
        java.lang.String result;
        // The whole decode runs under CharDecoderState.lock because its loop counter is the shared
        // static CharDecoderState.index, which concurrent calls would otherwise overwrite.
        synchronized (CharDecoderState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // With flags given, each output char is the source char doubled, plus one when its
            // flag is 1, minus the previous output char; for example sources 10 and 12 with flags
            // 1 and 0 give 21, then 24 - 21 = 3.
            if (flags != null) {
                char[] decoded = new char[length];
                CharDecoderState.index = 0;
                char previous = '\0';
                while (CharDecoderState.index < length) {
                    if (flags[CharDecoderState.index] == 1) {
                        decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) + 1 - previous);
                    } else {
                        decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) - previous);
                    }
                    previous = decoded[CharDecoderState.index];
                    CharDecoderState.index++;
                }
                chars = decoded;
            }
            // A positive rotation moves the first rotation chars to the end: with length 5 and
            // rotation 2, abcde becomes cdeab; rotation above length makes rest negative and
            // arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation and before the shift, so changing this order changes
            // the output.
            if (reverse) {
                char[] reversed = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                    CharDecoderState.index++;
                }
                chars = reversed;
            }
            // Each char is lowered by the shift amount, wrapping within the 16-bit char range.
            if (shift > 0) {
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    chars[CharDecoderState.index] = (char) (chars[CharDecoderState.index] - params[2]);
                    CharDecoderState.index++;
                }
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
