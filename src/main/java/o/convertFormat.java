package o;

/** The fragment base under the name some screens extend; it is BaseFragment. */
public class convertFormat extends BaseFragment {
}
