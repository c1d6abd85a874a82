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
 * Type 47 edits a line of the order list (o.ItemListAdapter): its price, quantity or discount, a
 * weighed line's quantity filled in from the scale. An o.BaseInputDialog.Listener (the keypad, the
 * list) hears when the dialog closes, with OK or Cancel.
 */
public class setClipToOutline extends BaseDialog {

    public BaseDialog.NumbersInputListener listener;
    private int numberType;
    private String amount;
    /** Type 47: the line's part edited, and the texts of the line's row (to find the line). */
    private DialogTypes.Source source;
    private String lineId;
    private String lineName;
    private String linePrice;
    private String lineQuantity;
    public boolean extendedMode;
    public Boolean dialogOption;
    public boolean rowChecked;
    private ScaleDevice scale;
    private boolean useScale;

    public void setup(int numberType, KeypadView.KeypadLayout layout, String amount, String title,
            String hint, String currency) {
        this.numberType = numberType;
        this.amount = amount;
    }

    public void setup(int numberType, DialogTypes.Source source, String name, String quantity, String price, String id) {
        this.numberType = numberType;
        this.source = source;
        this.lineName = name;
        this.lineQuantity = quantity;
        this.linePrice = price;
        this.lineId = id;
        this.amount = source == DialogTypes.Source.PRICE ? price : source == DialogTypes.Source.DISCOUNT ? "" : quantity;
    }

    /** The scale that weighs the line when useScale (a weighed line). */
    public void setScale(ScaleDevice device, Boolean useScale) {
        this.scale = device;
        this.useScale = useScale != null && useScale.booleanValue();
    }

    public void showDialog(DialogManager manager, String tag) {
        show(manager.manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener instanceof BaseInputDialog.Listener) {
            ((BaseInputDialog.Listener) listener).onDialogClosed();
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(amount);
        if (numberType == 47) {
            return createLineDialog(input);
        }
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

    /** Type 47: the line's new price, quantity or discount; a weighed line gets the scale's reading. */
    private Dialog createLineDialog(final EditText input) {
        if (useScale && scale instanceof ScaleManager && scale.isConnected()) {
            ((ScaleManager) scale).weigh(new ScaleListener() {
                @Override
                public void onMessage(String title, String message, final Object value) {
                    if (value != null && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                input.setText(AppUtils.formatAmount((Double) value));
                            }
                        });
                    }
                }
            });
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(lineName)
                .setView(input)
                .setPositiveButton(com.cydeno.mcr.R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getText().toString();
                        if (AppUtils.isEmpty(value)) {
                            return;
                        }
                        ItemStore store = ItemStoreHolder.getInstance();
                        store.update(store.find(lineId, lineName, linePrice, lineQuantity), source, AppUtils.parseDouble(value));
                        if (listener != null) {
                            listener.onNumbersInput(-1, String.valueOf(numberType), value, null);
                        }
                    }
                })
                .setNegativeButton(com.cydeno.mcr.R.string.keypad_cancel, null)
                .create();
    }
}
