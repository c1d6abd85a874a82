/*
 * Immutable record of one setting: id, name, key and description strings, an optional extra
 * string, an enabled flag, and two ints, level and count.
 */
package o;

public final class SettingInfo {
    public final java.lang.String extra;
    public final int level;
    public final java.lang.String id;
    public final java.lang.String name;
    public final int count;
    public final boolean enabled;
    public final java.lang.String description;
    public final java.lang.String key;

    public SettingInfo(java.lang.String id, java.lang.String name, java.lang.String key, java.lang.String description, java.lang.String extra, boolean enabled, int level, int count) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.description = description;
        this.extra = extra;
        this.enabled = enabled;
        this.level = level;
        this.count = count;
    }

    /**
     * Short form for settings without extra data: extra is null, and level and count are 0.
     */
    public SettingInfo(java.lang.String id, java.lang.String name, java.lang.String key, java.lang.String description, boolean enabled) {
        this(id, name, key, description, null, enabled, 0, 0);
    }
}
