/*
 * Log severities numbered from 0 for Emergency up to 7 for Debug, with a static map that looks up
 * a level by its number.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public enum SpiLogLevel {
    SPILog_Emergency(0),
    SPILog_Alert(1),
    SPILog_Critical(2),
    SPILog_Error(3),
    SPILog_Warning(4),
    SPILog_Notice(5),
    SPILog_Info(6),
    SPILog_Debug(7);

    private static Map<Integer, SpiLogLevel> levelsByValue = new HashMap<>();

    static {
        // This block runs after every constant exists, so values() is complete here.
        for (SpiLogLevel level : values()) {
            levelsByValue.put(level.value, level);
        }
    }


    public final int value;

    SpiLogLevel(int value) {
        this.value = value;
    }

}
