/*
 * Adapts MessageDialog so the button result reaches an OnChoiceListener as a choice. Callers can
 * also ask for a text input, limit it to numbers and give it a listener by setting the public
 * fields, which the overridden hooks read.
 */
package o;

/** The message dialog of MessageDialog, reporting the chosen button to an OnChoiceListener. */
public class ChoiceDialog extends MessageDialog {

    public interface OnChoiceListener {
        void onChoice(int choice);
    }

    public interface Callback extends OnChoiceListener {
    }

    public interface Listener extends OnChoiceListener {
    }

    public Boolean withInput = Boolean.FALSE;
    public Boolean numericOnly = Boolean.FALSE;
    public InputListener inputListener;

    public ChoiceDialog(final OnChoiceListener listener) {
        // A null listener hands MessageDialog a null callback. Otherwise each result is passed on
        // unchanged as the choice.
        super(listener == null ? null : new MessageDialog.Callback() {
            @Override
            public void onResult(int result) {
                listener.onChoice(result);
            }
        });
    }

    @Override
    protected boolean inputWanted() {
        // Boolean.TRUE.equals treats a null field as false, so the parent's answer then decides
        // alone.
        return Boolean.TRUE.equals(withInput) || super.inputWanted();
    }

    @Override
    protected boolean numericInput() {
        return Boolean.TRUE.equals(numericOnly);
    }

    @Override
    protected InputListener inputListener() {
        // With no inputListener set, the parent's listener is used.
        return inputListener != null ? inputListener : super.inputListener();
    }
}
