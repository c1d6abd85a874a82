package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

/**
 * The numbers dialog of the sale keypad (opened by the name o.setClipToOutline): the amount of a
 * payment, type 45 cash, 46 cheque or 48 other, filled in with what is left to pay. OK adds the
 * payment to the current order and tells the listener (code -1, the type, the amount).
 */
public class setClipToOutline extends BaseDialog {

    public BaseDialog.NumbersInputListener listener;
    private int numberType;
    private String amount;

    public void setup(int numberType, KeypadView.KeypadLayout layout, String amount, String title,
            String hint, String currency) {
        this.numberType = numberType;
        this.amount = amount;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(amount);
        int title = numberType == 45 ? 0 : numberType == 46 ? 1 : 2;
        return new AlertDialog.Builder(getActivity())
                .setTitle(new int[] {com.cydeno.mcr.R.string.keypad_cash,
                        com.cydeno.mcr.R.string.keypad_cheque, com.cydeno.mcr.R.string.keypad_other}[title])
                .setView(input)
                .setPositiveButton(com.cydeno.mcr.R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getText().toString();
                        double paid = AppUtils.parseDouble(value);
                        if (paid > 0.0) {
                            OrderStore.getCurrentOrder().addPayment(numberType == 45 ? 0 : numberType == 46 ? 1 : 3, paid);
                        }
                        if (listener != null) {
                            listener.onNumbersInput(-1, String.valueOf(numberType), value, null);
                        }
                    }
                })
                .setNegativeButton(com.cydeno.mcr.R.string.keypad_cancel, null)
                .create();
    }
}
