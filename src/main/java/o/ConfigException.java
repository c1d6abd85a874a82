package o;

/** A mail was started without a setting it needs (the SMTP user or password). */
public class ConfigException extends IllegalStateException {

    public ConfigException(String message) {
        super(message);
    }
}
