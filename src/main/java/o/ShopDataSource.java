package o;

/** The shops' items source of a form (o.BundleFormFragment): its queries go through the host screen's activity. */
public final class ShopDataSource {
    public final BaseFragment host;

    public ShopDataSource(BaseFragment host) {
        this.host = host;
    }
}
