package o;

/**
 * The message dialog of MessageDialog under the name its callers use; showTitle asks for a text
 * field, prefilled with title, whose text goes to listener.
 */
public class DialogBuilder extends MessageDialog {

    public interface Callback extends MessageDialog.Callback {
    }

    public interface ButtonListener extends MessageDialog.Callback {
        void onButton(int result);

        @Override
        default void onResult(int result) {
            onButton(result);
        }
    }

    public interface OnClick extends MessageDialog.Callback {
        void onClick(int result);

        @Override
        default void onResult(int result) {
            onClick(result);
        }
    }

    public interface InputListener extends MessageDialog.InputListener {
    }

    public Boolean showTitle = Boolean.FALSE;
    public String title = "";

    public DialogBuilder(MessageDialog.Callback callback) {
        super(callback);
    }

    @Override
    protected boolean inputWanted() {
        return Boolean.TRUE.equals(showTitle) || super.inputWanted();
    }

    @Override
    protected String initialInput() {
        return Boolean.TRUE.equals(showTitle) ? title : super.initialInput();
    }
}
