/*
 * Drives a payment form with three layouts: mode 0 takes one total, mode 1 splits the total into a
 * first amount plus equal remaining payments, and mode 2 divides the total evenly over a count.
 * The constructor takes the shared warehouse from SessionHolder; bind must then look up every view
 * and wire the listeners before any mode or calculation method runs. Each listener path ends in
 * calculate, which parses the comma-free field text, writes the computed figure into a label and
 * returns whether the form is valid, and that result is posted to the UI thread in a UiUpdateTask.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

public final class PaymentSplitController extends ConfirmableFormController implements TextView.OnEditorActionListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    Button actionButton;
    EditText amountInput;
    EditText countInput;
    LocalDataWarehouse data;
    Boolean enabled = Boolean.FALSE;
    private TextView headerTotalView;
    private TextView perPaymentLabel;
    private TextView perPaymentValue;
    private LinearLayout fourthRow;
    private LinearLayout secondRow;
    private LinearLayout firstRow;
    /**
     * Layout mode in effect (0, 1 or 2); calculate branches on this copy, while applyMode also
     * stores it in data.mode for the session.
     */
    public int mode;
    private NumberFormat formatter;
    EditText totalInput;
    private TextView totalLabel;
    private LinearLayout thirdRow;
    private Spinner spinner;
    /**
     * Indica se esta habilitado o parcelamento
     */
    Boolean splitEnabled;
    private LinearLayout paymentRow;
    /**
     * Upper limit for the count field: maxPayment in mode 1, maxCreditPayment in mode 2, and left
     * as it was when mode 0 is applied.
     */
    private int maxCount;
    /**
     * Root view which manipulating on this controller
     */
    private View rootView;
    /**
     * Layout params of paymentRow, captured once in bind and edited in place by applyMode to move
     * the row under another block.
     */
    private RelativeLayout.LayoutParams rowParams;

    public PaymentSplitController(Context ctx, View view, Boolean onOff) {
        context = ctx;
        rootView = view;
        splitEnabled = onOff;

        // SessionHolder.instance is shared, so a warehouse created here is reused by later
        // controllers and the mode written by applyMode outlives this one.
        SessionHolder holder = SessionHolder.instance;
        // Carrega os dados locais apenas quando ainda nao existem
        if (holder.warehouse == null && holder.cardInfo != null) {
            holder.warehouse = CardInfoFactory.RemoteActionCompatParcelizer();
        }
        // data is null when holder.warehouse and holder.cardInfo are both null, and every method that
        // reads data.mode or its limits needs it set.
        data = holder.warehouse;
        // US format gives a comma for grouping and a dot for decimals with exactly two fraction
        // digits: 1234.5 prints as 1,234.50. The text getters strip those commas so Double.valueOf
        // can parse the value again.
        formatter = NumberFormat.getInstance(Locale.US);
        formatter.setGroupingUsed(true);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
    }

    /**
     * Action on change mode
     */
    public final void onModeChanged(int newMode) {
        // Takes data.paymentState, not a layout mode: state 0 brings back the spinner and
        // reapplies the mode stored in data, while states 1 and 2 hide the spinner, show the
        // header total and force layout mode 0. Any other value changes nothing.
        switch (newMode) {
            case 0: {
                if (context != null) {
                    perPaymentLabel.setText(context.getResources().getString(2131822367));
                }
                headerTotalView.setVisibility(8);
                spinner.setVisibility(0);
                // If state 1 or 2 ran last, data.mode is 0 here, because applyMode(0) wrote it
                // back.
                applyMode(data.mode);
                break;
            }
            case 1: {
                if (context != null) {
                    perPaymentLabel.setText(context.getResources().getString(2131822365));
                }
                headerTotalView.setVisibility(0);
                applyMode(0);
                spinner.setVisibility(8);
                break;
            }
            case 2: {
                if (context != null) {
                    perPaymentLabel.setText(context.getResources().getString(2131822366));
                }
                headerTotalView.setVisibility(0);
                applyMode(0);
                spinner.setVisibility(8);
                break;
            }
        }
    }

    /**
     * Looks up every view and attaches the listeners; until it runs the view fields are null, so
     * it must come before onModeChanged, applyMode and calculate. outOnly only picks the button
     * caption.
     */
    public final void bind(Boolean outOnly) {
        perPaymentLabel = ((TextView) rootView.findViewById(2131296409));
        totalInput = ((EditText) rootView.findViewById(2131296410));
        LocalDataWarehouse tmp = data;
        if ((tmp != null) && (tmp.principal != null)) {
            // A zero principal leaves the total field empty instead of showing 0.0.
            if (data.principal.doubleValue() != 0.0d) {
                totalInput.setText(data.principal.toString());
            }
        }
        totalInput.addTextChangedListener(new AmountTextWatcher(this));
        totalInput.setOnFocusChangeListener(this);
        totalInput.setOnEditorActionListener(this);
        if (splitEnabled.booleanValue() == false) {
            // Sem parcelamento, mover o foco para o total
            totalInput.requestFocus();
        }

        spinner = ((Spinner) rootView.findViewById(2131297200));
        spinner.setOnItemSelectedListener(this);
        countInput = ((EditText) rootView.findViewById(2131297202));
        // The controller itself watches the count field, so each edit there goes through
        // afterTextChanged.
        countInput.addTextChangedListener(this);
        countInput.setOnEditorActionListener(this);
        headerTotalView = ((TextView) rootView.findViewById(2131297199));
        firstRow = ((LinearLayout) rootView.findViewById(2131297203));

        // The checkboxes are wired only when splitting is enabled; the first routes to
        // onCheckedChanged here, the second to a CheckedChangeHandler.
        if (splitEnabled.booleanValue()) {
            ((CheckBox) rootView.findViewById(2131296650)).setOnCheckedChangeListener(this);
            ((CheckBox) rootView.findViewById(2131297283)).setOnCheckedChangeListener(new CheckedChangeHandler(this));
        }

        amountInput = ((EditText) rootView.findViewById(2131296794));
        amountInput.addTextChangedListener(new AmountTextWatcher());
        amountInput.setOnFocusChangeListener(new SplitAmountFocusListener(this));
        amountInput.setOnEditorActionListener(this);
        secondRow = ((LinearLayout) rootView.findViewById(2131296795));
        totalLabel = ((TextView) rootView.findViewById(2131297162));
        thirdRow = ((LinearLayout) rootView.findViewById(2131297163));
        perPaymentValue = ((TextView) rootView.findViewById(2131296630));
        fourthRow = ((LinearLayout) rootView.findViewById(2131296631));

        // The same two ids serve as Next-key focus targets in applyMode, so focus moves to the
        // button chosen here.
        int id = splitEnabled.booleanValue() ? 2131297491 : 2131297490;
        actionButton = ((Button) rootView.findViewById(id));
        // The inherited submitButton field points at the same button.
        submitButton = actionButton;

        if (context != null) {
            if (outOnly.booleanValue()) {
                actionButton.setText(context.getResources().getString(2131821100));
            } else {
                actionButton.setText(context.getResources().getString(2131820794));
            }
        }
        paymentRow = ((LinearLayout) rootView.findViewById(2131296492));
        rowParams = ((RelativeLayout.LayoutParams) paymentRow.getLayoutParams());
    }

    /**
     * Obtem o texto do total do parcelamento sem formatacao
     */
    public final String getTotalText() {
        String text = totalLabel.getText().toString();
        if (TextUtils.isEmpty(text) == false) {
            // Example: "1,234.50" becomes "1234.50"; an empty label is returned unchanged.
            text = (text.replaceAll(",", ""));
        }
        return text;
    }

    /**
     * Obtem o texto do total individual de cada parcela sem formatacao
     */
    public final String getPerPaymentText() {
        String text = perPaymentValue.getText().toString();
        if (TextUtils.isEmpty(text) == false) {
            // Same comma stripping, for the mode 2 per-payment label.
            text = (text.replaceAll(",", ""));
        }
        return text;
    }

    /**
     * Obtem o texto de amount sem formatacao
     */
    public final String getAmountText() {
        // Input fields are stripped too, so a typed "1,000" parses as 1000.
        String text = amountInput.getText().toString();
        if (TextUtils.isEmpty(text) == false) {
            text = text.replaceAll(",", "");
        }
        return text;
    }

    /**
     * Obtem o valor do total sem formatacao
     */
    public final String getTotalValueText() {
        String text = totalInput.getText().toString();
        if (TextUtils.isEmpty(text) == false) {
            text = text.replaceAll(",", "");
        }
        return text;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int begin, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int begin, final int before, final int count) {

    }

    /**
     * Attached to the count field only: clamps the count to the mode's limit, then recalculates
     * and posts the result. An empty field is ignored, so clearing the count neither clamps nor
     * recalculates.
     */
    @Override
    public void afterTextChanged(final Editable s) {
        if (TextUtils.isEmpty(s) == false) {
            // maxCount is refreshed from data on each edit; in mode 0 it keeps its previous value.
            mode = data.mode;
            if (mode == 1) {
                maxCount = data.maxPayment;
            } else if (mode == 2) {
                maxCount = data.maxCreditPayment;
            }
            // Expects digits only; Integer.valueOf throws NumberFormatException on anything else.
            int value = Integer.valueOf(s.toString());
            // Example: maxPayment 12 and a typed 15 set the text to "12"; that setText fires this
            // watcher again with 12, which passes the check.
            if (value > maxCount) {
                countInput.setText(String.valueOf(maxCount));
            }
            final Boolean isValidate = calculate();
            if (context != null) {
                // context must be an Activity, since it is cast to one before posting.
                final Activity activity = (Activity) context;
                activity.runOnUiThread(new UiUpdateTask(this, isValidate));
            }
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    /**
     * Aplica o modo (0, 1, 2) na interface grafica
     */
    private void applyMode(int pMode) {
        mode = pMode;
        data.mode = pMode;

        switch (pMode) {
            case 0:
                firstRow.setVisibility(8);
                secondRow.setVisibility(8);
                thirdRow.setVisibility(8);
                fourthRow.setVisibility(8);
                // Rule 3 is RelativeLayout.BELOW; addRule replaces any earlier anchor for that
                // rule, so switching modes never leaves two BELOW anchors.
                rowParams.addRule(3, 2131297198);
                paymentRow.setLayoutParams(rowParams);
                if (splitEnabled) {
                    totalInput.setNextFocusDownId(2131297491);
                } else {
                    totalInput.setNextFocusDownId(2131297490);
                }
                break;
            case 1:
                // Mode 1 limits the count by maxPayment, shows the first three rows and chains
                // focus from total to count to amount.
                maxCount = data.maxPayment;
                firstRow.setVisibility(0);
                secondRow.setVisibility(0);
                thirdRow.setVisibility(0);
                fourthRow.setVisibility(8);
                rowParams.addRule(3, 2131297163);
                paymentRow.setLayoutParams(rowParams);
                totalInput.setNextFocusDownId(2131297202);
                countInput.setNextFocusDownId(2131296794);
                break;
            case 2:
                // Mode 2 limits the count by maxCreditPayment, shows only the first and fourth
                // rows and sends focus from count to the action button.
                maxCount = data.maxCreditPayment;
                firstRow.setVisibility(0);
                secondRow.setVisibility(8);
                thirdRow.setVisibility(8);
                fourthRow.setVisibility(0);
                rowParams.addRule(3, 2131296631);
                paymentRow.setLayoutParams(rowParams);
                totalInput.setNextFocusDownId(2131297202);
                if (splitEnabled) {
                    countInput.setNextFocusDownId(2131297491);
                } else {
                    countInput.setNextFocusDownId(2131297490);
                }
                break;
            default:
                return;
        }
        final Boolean isValidate = calculate();
        if (context != null) {
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new UiUpdateTask(this, isValidate));
        }
    }

    /**
     * Executa o calculo e a validacao dos valores conforme o modo
     */
    final Boolean calculate() {
        try {
            String amountStr;
            double amount;
            String total = getTotalValueText();
            if (TextUtils.isEmpty(total)) {
                return Boolean.FALSE;
            }
            // A whole number gets ".00" and is written back, e.g. "50" becomes "50.00"; that
            // setText also fires the total field's watcher.
            if (total.contains(".") == false) {
                total = total.concat(".00");
                totalInput.setText(total);
            }
            Double totalDbl = Double.valueOf(total);
            if (mode == 0) {
                // Mode 0 is valid for any positive total; count and amount are not read.
                return Boolean.valueOf(totalDbl.doubleValue() > 0.0d);
            }
            String count = countInput.getText().toString();
            if (TextUtils.isEmpty(count)) {
                return Boolean.FALSE;
            }
            int tot = Integer.valueOf(count.toString()).intValue();
            // A split needs at least two payments, so a count of 0 or 1 is invalid.
            if (tot < 2) {
                return Boolean.FALSE;
            }
            if (mode == 1) {
                amountStr = getAmountText();
                if (TextUtils.isEmpty(amountStr) == false) {
                    Double amountDbl = Double.valueOf(amountStr);
                    // Mode 1 example: total 100.00, amount 40.00, count 4 gives (100 - 40) / 3 =
                    // 20.00 per remaining payment. An amount equal to or above the total is
                    // invalid.
                    if (amountDbl.doubleValue() < totalDbl.doubleValue()) {
                        amount = (totalDbl.doubleValue() - amountDbl.doubleValue()) / (tot - 1);
                    } else {
                        return Boolean.FALSE;
                    }
                } else {
                    // Without a first amount the total is shared evenly: 100.00 over 4 gives
                    // 25.00.
                    amount = totalDbl.doubleValue() / tot;
                }

                totalLabel.setText(formatter.format(amount));
                // A zero result, e.g. a total of 0.00 with no first amount, is invalid, though the
                // label has already been updated.
                if (amount == 0.0d) {
                    return Boolean.FALSE;
                }
            } else if (mode == 2) {
                // Mode 2 example: 100.00 over 3 is 33.333..., shown as 33.33; no zero check
                // applies here.
                amount = totalDbl.doubleValue() / tot;
                perPaymentValue.setText(formatter.format(amount));
            }
        } catch (Exception e) {
            String responseMsg = "calculateAmountPerPayments got exception:" + e.toString();
            Log.e("ClearingView2", "@ " + responseMsg);
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    Boolean isInputValid() {
        // Recomputes on every call, so a validity check also refreshes the labels and may rewrite
        // the total field.
        return calculate();
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // The mask strips flag bits from actionId before comparing with IME_ACTION_DONE. Returning
        // false leaves the event unconsumed, so the editor's default handling still runs.
        if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
            final Boolean isValidate = calculate();
            if (context != null) {
                final Activity activity = (Activity) context;
                activity.runOnUiThread(new UiUpdateTask(this, isValidate));
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Registered on the total field; each loss of focus triggers a recalculation.
        if (hasFocus == false) {
            final Boolean isValidate = calculate();
            if (context != null) {
                final Activity activity = (Activity) context;
                activity.runOnUiThread(new UiUpdateTask(this, isValidate));
            }
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        parent.getItemAtPosition(position);
        // getChildAt(0) is the view showing the selection; when it is null nothing is applied, not
        // even the mode.
        if (parent.getChildAt(0) != null) {
            if (context != null) {
                ((TextView) parent.getChildAt(0)).setTextColor(0xff000000);
            }
            ((TextView) parent.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            // The spinner position is used directly as the mode, so its entries must be ordered 0,
            // 1, 2.
            applyMode(position);
            final Boolean isValidate = calculate();
            if (context != null) {
                final Activity activity = (Activity) context;
                activity.runOnUiThread(new UiUpdateTask(this, isValidate));
            }
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        // Ignores the checked argument and rebuilds the layout from data.paymentState.
        onModeChanged(data.paymentState);
    }
}
