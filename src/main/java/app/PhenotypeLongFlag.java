/*
 * Long-typed flag that converts raw values. A Long passes through and a numeric String is parsed;
 * anything else is logged as invalid and yields null.
 */
package app;

import android.util.Log;

final class PhenotypeLongFlag extends TypedFlag {
    PhenotypeLongFlag(FlagSource source, String str, Long l, boolean z) {
        // The boolean argument is ignored; true is always passed to the superclass.
        super(source, str, l, true);
    }

    @Override
    final Object castValue(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof String) {
            try {
                return Long.valueOf(Long.parseLong((String) obj));
            } catch (NumberFormatException e) {
                // Not a number: reported below.
            }
        }
        String name = super.getName();
        String valueOf = String.valueOf(obj);
        // The builder's capacity is name length plus 25 for the fixed text plus value length; for
        // example, name "a" and value "x" give 27.
        Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(name).length() + 25 + valueOf.length()).append("Invalid long value for ").append(name).append(": ").append(valueOf).toString());
        return null;
    }
}
