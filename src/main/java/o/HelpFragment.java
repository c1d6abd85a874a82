package o;

/** The clearing menu's help screen, opened by MenuFragment's help button. */
public class HelpFragment extends BaseFragment {
}
