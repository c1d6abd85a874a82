package o;

/** The store's configuration as the documents show it: label is the business name of the signed-in retailer. */
public final class ConfigProvider {
    private static final ConfigProvider instance = new ConfigProvider();

    public String label;

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        instance.label = Session.getBusinessName();
        return instance;
    }
}
