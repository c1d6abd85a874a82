/*
 * Gson TypeToken subclass that keeps the Map<String, Boolean> generic type at runtime.
 */
package o;

import java.util.Map;

final class BooleanMapTypeToken extends com.google.gson.reflect.TypeToken<Map<java.lang.String, Boolean>> {
    BooleanMapTypeToken() {
    }
}
