package o;

/** The consumer quick-load dialog, opened by Class.forName("o.setVisible") (o/MainActivity, tag 300). */
public class setVisible extends BaseDialogFragment {

    public StoreProfile.Callback listener;

    public void read(FragmentHost host, String tag) {
        show(host, tag);
    }
}
