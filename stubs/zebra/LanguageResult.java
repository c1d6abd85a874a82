package zebra;

/** Stand-in for the Zebra SDK's printer object made for a connection once its language is known. */
public class LanguageResult {
    public final Connection connection;

    public LanguageResult(Connection connection) {
        this.connection = connection;
    }
}
