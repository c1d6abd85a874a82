package o;

/** A role of the report page o.ZDocListFragment; the page's code calls no member of it. */
public interface AttachCallback {
}
