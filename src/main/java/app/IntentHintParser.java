package app;

import android.content.Intent;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class IntentHintParser {
    private static final Pattern COMMA = Pattern.compile(",");

    /**
     * Returns null when the intent has no extras, otherwise a map that may be empty.
     */
    public static Map<HintType, Object> parseHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        EnumMap enumMap = new EnumMap(HintType.class);
        for (HintType hintType : HintType.values()) {
            // These three hint types are never read from extras.
            if (!(hintType == HintType.CHARACTER_SET || hintType == HintType.NEED_RESULT_POINT_CALLBACK || hintType == HintType.POSSIBLE_FORMATS)) {
                java.lang.String name = hintType.name();
                // Extras keys must match the enum constant name exactly.
                if (extras.containsKey(name)) {
                    // Hints typed Void are flags: their presence alone turns them on.
                    if (hintType.valueType.equals(Void.class)) {
                        enumMap.put(hintType, Boolean.TRUE);
                    } else {
                        Object obj = extras.get(name);
                        // Values of the wrong type are dropped without error.
                        if (hintType.valueType.isInstance(obj)) {
                            enumMap.put(hintType, obj);
                        }
                    }
                }
            }
        }
        return enumMap;
    }
}
