package o;

/** Listeners of the app's input dialogs. */
public final class DialogListeners {
    private DialogListeners() {
    }

    public interface TextListener {
        void onTextEntered(String text);
    }

    public interface ClickListener {
        void onClick(int which);
    }
}
