package o;

/** The consumer quick-load dialog, opened by Class.forName("o.setVisible") (o/MainActivity, tag 300). */
public class setVisible extends BaseDialogFragment {

    public StoreProfile.Callback listener;

    /** The kind of quick load asked for (o.OpenQuickConsumersDialogTask). */
    public int type;

    public void read(FragmentHost host, String tag) {
        show(host, tag);
    }
}
