/*
 * Builds ZXing decode hints from an intent's extras, using each hint type's enum name as the extra
 * key. It returns null when there are no extras, otherwise a map that may be empty.
 */
package app;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class IntentHintParser {
    private static final Pattern COMMA = Pattern.compile(",");

    public static Map<DecodeHintType, Object> parseHints(Intent intent) {
        Bundle extras = intent.getExtras();
        // Null, not an empty map, means the intent carried no extras at all.
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        for (DecodeHintType hintType : DecodeHintType.values()) {
            // These three hint types are never read from extras, even when a matching key is
            // present.
            if (!(hintType == DecodeHintType.CHARACTER_SET || hintType == DecodeHintType.NEED_RESULT_POINT_CALLBACK || hintType == DecodeHintType.POSSIBLE_FORMATS)) {
                java.lang.String name = hintType.name();
                if (extras.containsKey(name)) {
                    // Hints typed Void are flags: their presence alone turns them on.
                    if (hintType.getValueType().equals(Void.class)) {
                        enumMap.put(hintType, Boolean.TRUE);
                    } else {
                        Object obj = extras.get(name);
                        // An extra of the wrong type for its hint is dropped without error,
                        // leaving that hint unset.
                        if (hintType.getValueType().isInstance(obj)) {
                            enumMap.put(hintType, obj);
                        }
                    }
                }
            }
        }
        return enumMap;
    }
}
