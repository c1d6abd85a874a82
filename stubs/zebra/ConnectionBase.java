package zebra;

/** Stand-in for the Zebra SDK's printer on a connection: it makes the printer object and knows its language. */
public abstract class ConnectionBase {
    protected Connection connection;
    protected ConnectionInfo info;

    protected ConnectionBase(Connection connection) {
        this.connection = connection;
    }

    public abstract LanguageResult createResult();

    public abstract PrinterLanguage getLanguage();
}
