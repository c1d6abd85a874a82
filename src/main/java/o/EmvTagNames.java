/*
 * Declares typed string configuration keys for EMV terminal settings, each keyed by the tag name
 * it configures.
 */
package o;

public final class EmvTagNames {
    public static ConfigKey<String> terminalType = new ConfigKey<String>("TAG_9F35");
    public static ConfigKey<String> terminalCapabilities = new ConfigKey<String>("TAG_9F33");
    public static ConfigKey<String> additionalCapabilities = new ConfigKey<String>("TAG_9F40");
    public static ConfigKey<String> terminalCountryCode = new ConfigKey<String>("TAG_9F1A");
    /**
     * The contactless keys reuse the contact tag identifiers with a _CTLS suffix, so contact and
     * contactless values are held under distinct keys.
     */
    public static ConfigKey<String> terminalTypeCtls = new ConfigKey<String>("TAG_9F35_CTLS");
    public static ConfigKey<String> terminalCapabilitiesCtls = new ConfigKey<String>("TAG_9F33_CTLS");
    public static ConfigKey<String> additionalCapabilitiesCtls = new ConfigKey<String>("TAG_9F40_CTLS");
    public static ConfigKey<String> terminalCountryCodeCtls = new ConfigKey<String>("TAG_9F1A_CTLS");
    /**
     * Tag 9F66 has only a contactless key here, with no contact counterpart.
     */
    public static ConfigKey<String> transactionTypeCtls = new ConfigKey<String>("TAG_9F66_CTLS");
}
