package o;

/** The add-item dialog as the grid opens it: the screen listening for the new item and the name typed so far. */
public class ItemAddDialogFragment extends BaseDialogFragment {

    public interface ItemAddDialogListener {
    }

    public ItemAddDialogListener listener;
    public String itemName;

    public void read(FragmentHost host, String tag) {
        show(host, tag);
    }
}
