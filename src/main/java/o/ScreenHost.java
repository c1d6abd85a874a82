package o;

/**
 * A screen with an on/off state that a yes/no choice sets (BooleanToggleListener).
 */
public abstract class ScreenHost extends BaseScreen {
    /** The activity the screen is on: its dialogs are opened for it. */
    public android.app.Activity owner;

    public abstract void setToggleState(boolean on);

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        owner = getActivity();
    }

    /** The text of a string resource. */
    public String resolveString(int id) {
        return getHostContext().getString(id);
    }

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static String decodeString(byte length, char[] chars, int offset) {
        return new String(chars);
    }
}
