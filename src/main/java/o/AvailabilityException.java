/*
 * An exception that carries a map from API keys to connection results. Its message lists each
 * API's name with its result. The message opens with one of two summaries, chosen by whether any
 * result has error code zero.
 */
package o;

import androidx.collection.ArrayMap;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AvailabilityException extends Exception {
    private final ArrayMap<ApiKey<?>, ConnectionResult> availabilityMap;

    public AvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult> availabilityMap) {
        this.availabilityMap = availabilityMap;
    }

    @Override
    public final java.lang.String getMessage() {
        List<java.lang.String> arrayList = new ArrayList<>();
        // Stays true only while no queried API has reported success.
        boolean zero = true;
        Iterator<ApiKey<?>> it = this.availabilityMap.keySet().iterator();
        while (it.hasNext()) {
            ApiKey apiKey = (ApiKey) it.next();
            ConnectionResult connectionResult = this.availabilityMap.get(apiKey);
            // A key that maps to a null result stops message building with a NullPointerException
            // instead of printing null.
            Objects.requireNonNull(connectionResult, "null reference");
            java.lang.String valueOf;
            if (connectionResult.errorCode == 0) {
                zero = false;
            }
            java.lang.String str = apiKey.api.name;
            valueOf = java.lang.String.valueOf(connectionResult);
            // Each entry reads "name: result"; the builder's capacity is the two lengths plus two
            // for the ": " separator.
            arrayList.add(new StringBuilder(((java.lang.String.valueOf(str).length() + 2) + java.lang.String.valueOf(valueOf).length())).append(str).append(": ").append(valueOf).toString());
        }
        StringBuilder stringBuilder = new StringBuilder();

        // With two entries, one with code 0 and one with code 7, zero ends false and the "Some..."
        // text is chosen; an empty map leaves zero true and gives "None..." with nothing after it.
        stringBuilder.append(zero ? "None of the queried APIs are available. " :
                "Some of the queried APIs are unavailable. ").append(TextUtils.join("; ", arrayList));
        return stringBuilder.toString();
    }
}
