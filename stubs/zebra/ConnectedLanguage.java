package zebra;

/** Stand-in for the Zebra SDK's printer on a connection whose language is read from the printer. */
public final class ConnectedLanguage extends LanguageResult {
    public ConnectedLanguage(Connection connection) {
        super(connection);
    }
}
