package o;

/** The image dialog under the name that app.ItemListFragment opens it by (Class.forName("o.setSecondaryProgressTintList")). */
public class setSecondaryProgressTintList extends ImageDialogFragment {
}
