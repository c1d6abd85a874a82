package o;

/** Reads the mail settings from the system properties (JavaMail's PropUtil). */
public final class PropertySupport {
    private PropertySupport() {
    }

    public static final class SystemProps {
        private SystemProps() {
        }

        /** The boolean system property name: "true" or "false" (any case), else the default. */
        public static boolean getBoolean(java.lang.String name, boolean defaultValue) {
            java.lang.String value;
            try {
                value = System.getProperty(name);
            } catch (SecurityException e) {
                return defaultValue;
            }
            if (value == null) {
                return defaultValue;
            }
            if (value.equalsIgnoreCase("true")) {
                return true;
            }
            if (value.equalsIgnoreCase("false")) {
                return false;
            }
            return defaultValue;
        }
    }
}
