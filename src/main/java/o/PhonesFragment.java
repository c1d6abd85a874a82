package o;

/** The clearing menu's phones screen, opened by MenuFragment's phones button. */
public class PhonesFragment extends BaseFragment {
}
