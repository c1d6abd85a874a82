package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * The quick cash dialog (opened by the name o.setVerticalScrollBarEnabled): one button a banknote;
 * the chosen note's value goes to the listener.
 */
public class setVerticalScrollBarEnabled extends BaseDialog {
    /** Told of the banknote chosen. */
    public interface Listener {
        void onAmountChosen(double amount);
    }

    static final int[] NOTES = {20, 50, 100, 200};

    public Listener listener;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        String[] labels = new String[NOTES.length];
        for (int i = 0; i < NOTES.length; i++) {
            labels[i] = String.valueOf(NOTES[i]);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(com.cydeno.mcr.R.string.keypad_cash)
                .setItems(labels, (dialog, which) -> {
                    if (listener != null) {
                        listener.onAmountChosen(NOTES[which]);
                    }
                })
                .setNegativeButton(com.cydeno.mcr.R.string.keypad_cancel, null)
                .create();
    }
}
