/*
 * Holds a Uri and acts as the factory for typed options (long, boolean, double, string). Each
 * option method hands this object, the option name, the given value and the constant true to the
 * matching ConfigValue factory. Instances are made only through the public Uri constructor, which
 * leaves the name and default value as empty strings.
 */
package o;

import android.content.Context;
import android.net.Uri;

import javax.annotation.Nullable;

public final class CustomFields
{
    private final boolean cached;
    @Nullable
    private final Mapper<Context, Boolean> contextListener;
    final java.lang.String defaultValue;
    private final java.lang.String key;
    private final boolean logged;
    final java.lang.String name;
    private final boolean optional;
    private final boolean secure;
    final Uri uri;
    
    /**
     * Delegates with empty strings for name and defaultValue, so instances made here differ only
     * by their Uri.
     */
    public CustomFields(final Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }
    
    /**
     * Only uri, name and defaultValue come from the arguments; key and contextListener are always
     * stored as null and all four flags as false.
     */
    private CustomFields(final java.lang.String key, final Uri uri, final java.lang.String name, final java.lang.String defaultValue, final boolean secure, final boolean cached, final boolean optional, final boolean logged, @Nullable final Mapper<Context, Boolean> contextListener) {
        this.key = null;
        this.uri = uri;
        this.name = name;
        this.defaultValue = defaultValue;
        this.secure = false;
        this.cached = false;
        this.optional = false;
        this.logged = false;
        this.contextListener = null;
    }

    public final ConfigValue<Long> longOption(final java.lang.String optionName, final long value) {
        return ConfigValue.ofLong(this, optionName, value, true);
    }

    public final ConfigValue<Boolean> booleanOption(final java.lang.String optionName, final boolean value) {
        return ConfigValue.ofBoolean(this, optionName, value, true);
    }
    
    public final ConfigValue<Double> doubleOption(final java.lang.String optionName, final double value) {
        // the given value is forwarded as the default
        return ConfigValue.ofDouble(this, optionName, value, true);
    }
    
    public final ConfigValue<java.lang.String> stringOption(final java.lang.String optionName, final java.lang.String value) {
        return ConfigValue.ofString(this, optionName, value, true);
    }
}
