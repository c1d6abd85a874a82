package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

/**
 * The cheque's details dialog (opened by the name o.setForceDarkAllowed): the cheque's number,
 * bank, branch and account as one line. OK tells the listener (code -1, "cheque", the details);
 * Cancel tells it code 0.
 */
public class setForceDarkAllowed extends BaseDialog {
    public BaseDialog.NumbersInputListener listener;
    public String details = "";

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        input.setHint(com.cydeno.mcr.R.string.cheque_details_hint);
        input.setText(details);
        return new AlertDialog.Builder(getActivity())
                .setTitle(com.cydeno.mcr.R.string.keypad_cheque)
                .setView(input)
                .setPositiveButton(com.cydeno.mcr.R.string.button_ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNumbersInput(-1, "cheque", input.getText().toString(), null);
                    }
                })
                .setNegativeButton(com.cydeno.mcr.R.string.keypad_cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNumbersInput(0, "cheque", null, null);
                    }
                })
                .create();
    }
}
