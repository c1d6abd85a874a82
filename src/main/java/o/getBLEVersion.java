package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object of the offline table: its members by name, in order. */
public final class getBLEVersion extends getIccReadSlotNum {
    public final Map<java.lang.String, getIccReadSlotNum> read = new LinkedHashMap<>();

    @Override
    public getBLEVersion asObject() {
        return this;
    }
}
