/*
 * Stores a value in a Bundle and reads a typed value back, checking the runtime type.
 */
package o;

import android.os.Bundle;

public final class BottomAppBar$Behavior {
    /**
     * Only Double and Long keep their type, always under the key "value"; an Integer 5 is stored
     * as the string "5", and a null value throws on toString.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * A missing key or null entry yields defaultValue; a stored Long requested as Double.class is
     * not assignable and throws IllegalStateException.
     */
    public static <T> T getValue(Bundle bundle, java.lang.String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new IllegalStateException(java.lang.String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{key, type.getCanonicalName(), value.getClass().getCanonicalName()}));
    }
}
