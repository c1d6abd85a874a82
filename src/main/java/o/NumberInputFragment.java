/*
 * Drives a numeric keypad panel that edits amounts held by a shared Calculator, with the layout
 * and the input rules chosen by the integer mode given to setup (45 to 49). Taps on keypad buttons
 * have their view tags parsed to integers in onClick, and keys from the KeyReceiver registered in
 * onStart go through ReceiverListener; all of them reach onKeyPressed. That method edits the text
 * of focusedView, and on its command keys it calls handleUserInput, which writes the parsed values
 * into calc. setup must run before onCreateView, which reads mode and the text fields to pick the
 * visible panel and the starting focus. clearAndExit resets all of that state, sets calc to null
 * and closes; onPause always calls it, and onDestroy unregisters the receiver.
 */
package o;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

public class NumberInputFragment extends BaseFragment
        implements View.OnClickListener {
    /**
     * Table that unscramble reads from; each decoded char is a table entry minus sCipherOffset.
     */
    private static char[] sCipherTable = {};
    /**
     * Choose which key array unscramble reads: while sUseCipherB is true the byte key is used and
     * the other two arguments are ignored.
     */
    private static boolean sUseCipherA = true;
    private static boolean sUseCipherB = true;
    /**
     * Subtracted from every table entry that unscramble reads.
     */
    private static int sCipherOffset = 105;
    /**
     * Main amount field in modes 45, 46 and 48; the +/- key (29) only acts on this field or on
     * itemSelectedView.
     */
    TextView displayView;
    /**
     * In mode 46 this is a Button that holds calc.balanceText; it is the only field that accepts
     * up to 29 characters instead of 9.
     */
    TextView keyView;
    TextView itemSelectedView;
    TextView amountTextView;
    private TextView resultView;
    private TextView focusedView;
    private TextView priceView;
    private TextView totalView;
    private TextView changeView;
    /**
     * When true, the next digit replaces the focused text instead of being appended to it. It is
     * set when the view is created and when focus moves, and cleared by the first digit or decimal
     * point.
     */
    private Boolean clearNext;
    private EditText itemEdit;
    /**
     * Read in onStart. When true, an entry over the Settings limit in mode 49 opens the seller
     * dialog; otherwise only a toast is shown.
     */
    private Boolean preferenceMcr;
    private EditText cashEdit;

    /**
     * Created in onCreateView when absent and set to null by clearAndExit, so every method that
     * reads it depends on the view having been created since the last reset.
     */
    Calculator calc = null;

    private java.lang.String titleText = "";
    private java.lang.String amountText = "";
    private java.lang.String altText = "";
    java.lang.String currencyText = "";
    /**
     * In mode 47, shows the title in an editable field; a name that differs from titleText is then
     * passed to calc.addLine.
     */
    public Boolean isEditable = false;
    /**
     * Lets the +/- key work in mode 47 even when hasNegativeBalance is false or the Calculator is
     * not ready.
     */
    public Boolean allowSign = false;
    /**
     * Set by setListener. In mode 47 it blocks keys 26 and 27 on the selected field and makes key
     * 271 call the listener.
     */
    Boolean isLocked = false;
    private Boolean listenerValid = false;
    /**
     * When false, a selected value below altText (online, limit not above zero) sends
     * handleUserInput to the item seller dialog.
     */
    public Boolean isEnabled = false;
    private DialogListener listener = null;
    /**
     * In mode 47, ordinals 0 and 3 put the starting focus on itemSelectedView and ordinal 1 puts
     * it on amountTextView.
     */
    private DialogTypes.Source itemType = DialogTypes.Source.PRICE;
    int mode = 0;
    /**
     * Registered only while null in onStart and set back to null in onDestroy, so a restart does
     * not register a second receiver.
     */
    private KeyReceiver keyReceiver = null;
    Boolean hasStarted = false;
    /**
     * Blocks a second seller dialog from opening while one is being opened or shown.
     */
    Boolean busy = false;

    // Focuses the tapped field; tapping the cash field keeps its text unless it is empty.
    private final View.OnClickListener keyClickListener = new View.OnClickListener() {
        // Handles taps on the input fields themselves; keypad buttons use onClick instead.
        @Override
        public final void onClick(View view) {
            highlight(view);
            if (view != cashEdit) {
                clearNext = Boolean.TRUE;
                return;
            }
            // cashEdit exists only in mode 48; when it is null the tapped field is treated like
            // any other field.
            if (cashEdit != null) {
                clearNext = Amounts.isEmpty(Amounts.readText(cashEdit));
                return;
            }
            clearNext = Boolean.TRUE;
        }
    };
    /**
     * Attached to keyView in mode 46.
     */
    private final View.OnClickListener actionListener = new ChequeInfoClickListener(this);

    public NumberInputFragment() {
        unscramble(null, null, new byte[0], (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127).intern();
    }

    /**
     * Opens the cheque info dialog through the activity's DialogManager and sets hasStarted. It
     * does nothing when there is no context or no manager. The dialog class is loaded by name, so
     * an exception during loading or construction is caught and only logged.
     */
    final void openChequeInfoDialog() {
        Amounts.log(true, unscramble(null, null, new byte[0], View.MeasureSpec.makeMeasureSpec(0, 0) + 127).intern(), "openChequeInfoDialogFragment");
        try {
            if (getContext() == null) {
                return;
            }
            final DialogManager fingerprint = Amounts.getDialogManager(getActivity());
            if (fingerprint != null) {
                final setForceDarkAllowed dialog = (setForceDarkAllowed) Class.forName("o.setForceDarkAllowed").newInstance();
                dialog.listener = new ChequeInfoListener(this);
                hasStarted = true;
                dialog.show(fingerprint, "ChequeInfoDialogFragment");
            }
        }
        catch (Exception ex) {
            final float maxVolume = AudioTrack.getMaxVolume();
            Amounts.logError(true, unscramble(null, null, new byte[0], (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126).intern(), "openGetQuantity exception " + ex.getMessage());
        }
    }

    /**
     * Moves the focus highlight. The current focusedView gets the plain background, the given view
     * gets the highlight drawable, and that view becomes focusedView. A null focusedView or a view
     * that is not a TextView throws inside the try; the exception is only logged, so the focus may
     * be left unchanged.
     */
    private void highlight(final View aView) {
        if (aView == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        try {
            focusedView.setBackground(getResources().getDrawable(2131099703, getContext().getTheme()));
            focusedView = (TextView)aView;
            focusedView.setBackground(getResources().getDrawable(2131231000, getContext().getTheme()));
        }
        catch (Exception ex) {
            Amounts.logError(true, unscramble(null, null, new byte[0], View.resolveSize(0, 0) + 127).intern(), "updateViewBackground exception " + ex.getMessage());
        }
    }

    /**
     * Stores everything that onCreateView and handleUserInput read for this session. Call it
     * before the view is created; clearAndExit restores the defaults.
     */
    public final void setup(final int mode, final DialogTypes.Source itemType, final java.lang.String title, final java.lang.String amount, final java.lang.String alt, final java.lang.String currency) {
        titleText = title;
        amountText = amount;
        altText = alt;
        currencyText = currency;
        this.mode = mode;
        this.itemType = itemType;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Without an inflater, no view is returned and the call is only logged.
        if (layoutInflater == null) {
            Amounts.log(true, unscramble(null, null, new byte[0], 127 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), "onCreateView null");
            return null;
        }
        Amounts.log(true, unscramble(null, null, new byte[0], 126 - TextUtils.lastIndexOf("", '0')).intern(), "onCreateView");
        if (getContext() == null) {
            return null;
        }
        final View inflate = layoutInflater.inflate(2131493056, viewGroup, false);
        // Each keypad button carries its key code as a string tag: 0 to 9 are digits, and the
        // other codes are the commands handled in onKeyPressed.
        inflate.findViewWithTag("1").setOnClickListener(this);
        inflate.findViewWithTag("2").setOnClickListener(this);
        inflate.findViewWithTag("3").setOnClickListener(this);
        inflate.findViewWithTag("4").setOnClickListener(this);
        inflate.findViewWithTag("5").setOnClickListener(this);
        inflate.findViewWithTag("6").setOnClickListener(this);
        inflate.findViewWithTag("7").setOnClickListener(this);
        inflate.findViewWithTag("8").setOnClickListener(this);
        inflate.findViewWithTag("9").setOnClickListener(this);
        inflate.findViewWithTag("0").setOnClickListener(this);
        inflate.findViewWithTag("25").setOnClickListener(this);
        inflate.findViewWithTag("26").setOnClickListener(this);
        inflate.findViewWithTag("27").setOnClickListener(this);
        inflate.findViewWithTag("270").setOnClickListener(this);
        inflate.findViewWithTag("271").setOnClickListener(this);
        inflate.findViewWithTag("28").setOnClickListener(this);
        inflate.findViewWithTag("29").setOnClickListener(this);
        inflate.findViewWithTag("30").setOnClickListener(this);
        inflate.findViewWithTag("31").setOnClickListener(this);
        // The first digit typed after the view opens replaces the prefilled text.
        clearNext = true;
        // Keeps an existing calc when the view is recreated; a fresh one comes from
        // CalculatorFactory only after clearAndExit has cleared it.
        if (calc == null) {
            calc = CalculatorFactory.create();
        }
        // Each known mode makes one of the five panels visible and hides the other four. Any other
        // mode leaves the layout as inflated and focusedView unset, so key presses are ignored.
        switch (mode) {
            case 45: {
                inflate.findViewById(2131296516).setVisibility(View.VISIBLE);
                inflate.findViewById(2131296544).setVisibility(View.GONE);
                inflate.findViewById(2131297167).setVisibility(View.GONE);
                inflate.findViewById(2131296937).setVisibility(View.GONE);
                inflate.findViewById(2131296709).setVisibility(View.GONE);
                final TextView value = (TextView)inflate.findViewById(2131296412);
                displayView = (TextView)inflate.findViewById(2131297174);
                focusedView = displayView;
                resultView = (TextView)inflate.findViewById(2131296527);
                focusedView.setBackground(getResources().getDrawable(2131231000, getContext().getTheme()));
                final java.lang.String string = getString(2131820774);
                ((Button)inflate.findViewWithTag("26")).setText(string);
                // Modes 45, 46 and 48 show key 270 in place of key 27.
                inflate.findViewWithTag("270").setVisibility(View.VISIBLE);
                inflate.findViewWithTag("27").setVisibility(View.GONE);
                // The +/- label is shown only when hasNegativeBalance allows a negative entry;
                // otherwise button 29 is left blank.
                if (!hasNegativeBalance()) {
                    ((Button)inflate.findViewWithTag("29")).setText("");
                }
                else {
                    ((Button)inflate.findViewWithTag("29")).setText("+/-");
                }
                value.setText(titleText);
                displayView.setText(Amounts.formatMoney(calc.limit));
                // A result is shown only when the limit is above the outstanding amount (total
                // minus paid) and initial minus outstanding is over 0.1, capped at the limit.
                // Example: limit 50, total 40, paid 0, initial 60 gives 60 - 40 = 20, which is
                // shown as 20.
                if (Amounts.toPrecision(calc.limit) > Amounts.toPrecision(calc.total - calc.paid)) {
                    final Double value2 = calc.initial - (calc.total - calc.paid);
                    if (value2 > 0.1) {
                        if (value2 > calc.limit) {
                            resultView.setText(Amounts.formatMoney(calc.limit));
                        }
                        else {
                            resultView.setText(Amounts.formatMoney(value2));
                        }
                        break;
                    }
                }
                resultView.setText("");
                break;
            }
            case 46: {
                inflate.findViewById(2131296516).setVisibility(View.GONE);
                inflate.findViewById(2131296544).setVisibility(View.VISIBLE);
                inflate.findViewById(2131297167).setVisibility(View.GONE);
                inflate.findViewById(2131296937).setVisibility(View.GONE);
                inflate.findViewById(2131296709).setVisibility(View.GONE);
                ((Button)inflate.findViewWithTag("26")).setText("");
                inflate.findViewWithTag("270").setVisibility(View.VISIBLE);
                inflate.findViewWithTag("27").setVisibility(View.GONE);
                if (!hasNegativeBalance()) {
                    ((Button)inflate.findViewWithTag("29")).setText("");
                }
                else {
                    ((Button)inflate.findViewWithTag("29")).setText("+/-");
                }
                ((TextView)inflate.findViewById(2131296413)).setText(titleText);
                // In mode 46 the display shows calc.balance, and tapping it moves focus through
                // keyClickListener.
                focusedView = (displayView = (TextView)inflate.findViewById(2131297175));
                focusedView.setBackground(getResources().getDrawable(2131231000, getContext().getTheme()));
                displayView.setOnClickListener(keyClickListener);
                displayView.setText(Amounts.formatAmount(calc.balance));
                // keyView is a button whose click goes to actionListener rather than to the
                // keypad; key 270 moves focus onto it.
                keyView = (Button)inflate.findViewById(2131296530);
                keyView.setOnClickListener(actionListener);
                keyView.setText(calc.balanceText);
                break;
            }
            case 47: {
                inflate.findViewById(2131296516).setVisibility(View.GONE);
                inflate.findViewById(2131296544).setVisibility(View.GONE);
                inflate.findViewById(2131297167).setVisibility(View.GONE);
                inflate.findViewById(2131296937).setVisibility(View.VISIBLE);
                inflate.findViewById(2131296709).setVisibility(View.GONE);
                // Editable mode swaps the read-only title for itemEdit, which handleUserInput
                // compares with titleText.
                if (!isEditable) {
                    inflate.findViewById(2131296938).setVisibility(View.VISIBLE);
                    inflate.findViewById(2131296917).setVisibility(View.GONE);
                    ((TextView)inflate.findViewById(2131296938)).setText(titleText);
                }
                else {
                    inflate.findViewById(2131296938).setVisibility(View.GONE);
                    (itemEdit = (EditText)inflate.findViewById(2131296917)).setVisibility(View.VISIBLE);
                    itemEdit.setText(titleText);
                }
                // When locked, key 271 replaces key 27 only if the listener reported itself valid;
                // otherwise key 27 stays visible with a blank label.
                if (isLocked) {
                    ((Button)inflate.findViewWithTag("26")).setText("");
                    if (listenerValid) {
                        inflate.findViewWithTag("271").setVisibility(View.VISIBLE);
                        inflate.findViewWithTag("27").setVisibility(View.GONE);
                    }
                    else {
                        inflate.findViewWithTag("271").setVisibility(View.GONE);
                        inflate.findViewWithTag("27").setVisibility(View.VISIBLE);
                        ((Button)inflate.findViewWithTag("27")).setText("");
                    }
                }
                else {
                    inflate.findViewWithTag("271").setVisibility(View.GONE);
                    inflate.findViewWithTag("27").setVisibility(View.VISIBLE);
                }
                // Reads as (ready and negative balance possible) or allowSign, so allowSign alone
                // is enough to show +/-.
                if (Calculator.isReady() && hasNegativeBalance() || allowSign) {
                    ((Button)inflate.findViewWithTag("29")).setText("+/-");
                }
                else {
                    ((Button)inflate.findViewWithTag("29")).setText("");
                }
                amountTextView = (TextView)inflate.findViewById(2131297243);
                amountTextView.setText(amountText);
                // isValidAmount false disables the amount field and also puts the starting focus
                // on the selected field below.
                amountTextView.setEnabled(isValidAmount(amountText));
                amountTextView.setOnClickListener(keyClickListener);
                itemSelectedView = (TextView)inflate.findViewById(2131297262);
                itemSelectedView.setText(altText);
                itemSelectedView.setOnClickListener(keyClickListener);
                // Item type ordinals 0 and 3 start on the selected item field, ordinal 1 on the amount field.
                if (!isValidAmount(amountText) || itemType.ordinal() == 0 || itemType.ordinal() == 3) {
                    focusedView = itemSelectedView;
                }
                else if (itemType.ordinal() == 1) {
                    focusedView = amountTextView;
                }
                // For item type ordinals other than 0, 1 and 3 with a valid amount, focusedView
                // keeps whatever it held before.
                if (getContext() != null) {
                    focusedView.setBackground(getResources().getDrawable(2131231000, getContext().getTheme()));
                }
                clearNext = true;
                break;
            }
            // Panel where displayView shows calc.cashAmount and cashEdit holds calc.cashText; the
            // editor action on cashEdit goes to CashEditorListener.
            case 48: {
                inflate.findViewById(2131296516).setVisibility(View.GONE);
                inflate.findViewById(2131296544).setVisibility(View.GONE);
                inflate.findViewById(2131297167).setVisibility(View.VISIBLE);
                inflate.findViewById(2131296937).setVisibility(View.GONE);
                inflate.findViewById(2131296709).setVisibility(View.GONE);
                ((Button)inflate.findViewWithTag("26")).setText("");
                inflate.findViewWithTag("270").setVisibility(View.VISIBLE);
                inflate.findViewWithTag("27").setVisibility(View.GONE);
                ((Button)inflate.findViewWithTag("27")).setText("");
                if (!hasNegativeBalance()) {
                    ((Button)inflate.findViewWithTag("29")).setText("");
                }
                else {
                    ((Button)inflate.findViewWithTag("29")).setText("+/-");
                }
                ((TextView)inflate.findViewById(2131296414)).setText(titleText);
                focusedView = (displayView = (TextView)inflate.findViewById(2131297176));
                focusedView.setBackground(getResources().getDrawable(2131231000, getContext().getTheme()));
                displayView.setOnClickListener(keyClickListener);
                displayView.setText(Amounts.formatPlain(calc.cashAmount));
                (cashEdit = (EditText)inflate.findViewById(2131297165)).setOnClickListener(keyClickListener);
                cashEdit.setText(calc.cashText);
                cashEdit.setOnEditorActionListener(new CashEditorListener(this));
                break;
            }
            // Three linked fields. totalView shows the outstanding total minus paid, priceView
            // shows calc.change() and changeView shows Amounts.percentOf(calc.paid). A zero value
            // is shown as an empty field. handleUserInput recomputes the other two fields from
            // whichever one has focus.
            case 49: {
                inflate.findViewById(2131296516).setVisibility(View.GONE);
                inflate.findViewById(2131296544).setVisibility(View.GONE);
                inflate.findViewById(2131297167).setVisibility(View.GONE);
                inflate.findViewById(2131296937).setVisibility(View.GONE);
                inflate.findViewById(2131296709).setVisibility(View.VISIBLE);
                ((Button)inflate.findViewWithTag("26")).setText("");
                inflate.findViewWithTag("270").setVisibility(View.GONE);
                inflate.findViewWithTag("27").setVisibility(View.VISIBLE);
                ((Button)inflate.findViewWithTag("27")).setText("");
                ((Button)inflate.findViewWithTag("29")).setText("");
                final java.lang.String string2 = getString(2131821212) + " " + getString(2131820774);
                ((TextView)inflate.findViewById(2131296713)).setText(string2);
                ((TextView)inflate.findViewById(2131296415)).setText(titleText);
                totalView = (TextView)inflate.findViewById(2131296711);
                final Double value3 = calc.total - calc.paid;
                if (value3 != 0.0) {
                    totalView.setText(Amounts.formatValue(value3));
                }
                else {
                    totalView.setText("");
                }
                totalView.setOnClickListener(keyClickListener);
                priceView = (TextView)inflate.findViewById(2131297382);
                final Double value4 = calc.change();
                if (value4 != 0.0) {
                    priceView.setText(Amounts.formatValue(value4));
                }
                else {
                    priceView.setText("");
                }
                priceView.setOnClickListener(keyClickListener);
                changeView = (TextView)inflate.findViewById(2131297383);
                final Double value5 = Amounts.percentOf(calc.paid);
                if (value5 != 0.0) {
                    changeView.setText(Amounts.formatValue(value5));
                }
                else {
                    changeView.setText("");
                }
                changeView.setOnClickListener(keyClickListener);
                // Entry starts on the outstanding total.
                focusedView = totalView;
                if (getContext() != null) {
                    focusedView.setBackground(getResources().getDrawable(2131231000, getContext().getTheme()));
                }
                break;
            }
            default: {
                break;
            }
        }
        return inflate;
    }

    /**
     * True when calc is open or the low four bits of the Calculator state code are 5. With low
     * bits 4 it also needs Settings.isFirst or Settings.isAllowed and a total below paid. Example:
     * state code 0x14 has low bits 4, so total 10 with paid 12 and isFirst true returns true.
     */
    private boolean hasNegativeBalance() {
        if (calc.isOpen || (Calculator.stateCode() & 0xF) == 0x5) {
            return true;
        }
        return (Calculator.stateCode() & 0xF) == 0x4 && (Settings.isFirst() || Settings.isAllowed()) && calc.total - calc.paid < 0.0;
    }

    @Override
    public void onStart() {
        super.onStart();
        Amounts.log(true, unscramble(null, null, new byte[0], View.MeasureSpec.getMode(0) + 127).intern(), "onStart");
        if (getActivity().getWindow() != null) {
            final WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            attributes.width = getResources().getDimensionPixelSize(2131165696);
            if (mode == 49) {
                attributes.height = getResources().getDimensionPixelSize(2131165697);
            }
            else {
                attributes.height = getResources().getDimensionPixelSize(2131165691);
            }
            // 8388659 is Gravity.TOP | Gravity.START, so x and y are offsets from the top-left
            // corner; mode 49 gets its own height.
            attributes.gravity = 8388659;
            attributes.x = getResources().getDimensionPixelSize(2131165693);
            attributes.y = getResources().getDimensionPixelSize(2131165692);
            getActivity().getWindow().setAttributes(Amounts.sanitizeParams(attributes));
            highlightSize(attributes.height, attributes.y);
        }
        final SharedPreferences value = Prefs.get(getContext());
        getResources();
        // The MCR flag is read only when preferenceMCRMode is 0; a missing key (default -1) or any
        // other value leaves it false.
        if (value.getInt("preferenceMCRMode", -1) == 0) {
            preferenceMcr = value.getBoolean(getString(2131821785), false);
        }
        else {
            preferenceMcr = false;
        }
        if (keyReceiver == null) {
            final IntentFilter intentFilter = new IntentFilter(unscramble(null, null, new byte[0], Color.alpha(0) + 127).intern());
            intentFilter.addCategory("android.intent.category.DEFAULT");
            keyReceiver = new KeyReceiver(new ReceiverListener(this));
            if (getContext() != null) {
                BroadcastHelper.getInstance(getContext()).register(keyReceiver, intentFilter);
            }
        }
        // Mode 46 opens the cheque info dialog on every start; mode 45 opens quick cash only when
        // Settings.isOnline is true.
        if (mode == 46) {
            openChequeInfoDialog();
            return;
        }
        if (Settings.isOnline() && mode == 45) {
            openQuickCashDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Amounts.log(true, unscramble(null, null, new byte[0], 127 - View.MeasureSpec.getMode(0)).intern(), "onPause");
        clearAndExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyReceiver == null) {
            return;
        }
        if (getContext() != null) {
            BroadcastHelper.getInstance(getContext()).unregister(keyReceiver);
        }
        keyReceiver = null;
    }

    /**
     * Stores the lock flag. Only when it is true are the listener and its isValid result stored;
     * passing false keeps the previous listener and listenerValid.
     */
    public final void setListener(final DialogListener listener, final Boolean aBoolean) {
        isLocked = aBoolean;
        if (isLocked) {
            this.listener = listener;
            if (listener != null) {
                listenerValid = listener.isValid();
                return;
            }
            listenerValid = false;
        }
    }

    /**
     * Shown when a positive amount is entered while hasNegativeBalance holds, that is, when only
     * negative entries are allowed.
     */
    private void showRefundError() {
        Amounts.log(true, unscramble(null, null, new byte[0], TextUtils.getOffsetAfter("", 0) + 127).intern(), "showRefundError");
        new ErrorDialog(null).show(getContext(), getResources().getString(2131820957), getResources().getString(2131820903), getResources().getString(2131820924), null, null, 2, -1, -1, false);
    }

    /**
     * Applies the active panel's text to calc according to mode and returns whether the input was
     * accepted. A false return after a refund error, a dialog or an empty item keeps the panel
     * open when called from key 31. value starts at 0.0 and is the amount used whenever an entry
     * is rejected.
     */
    final Boolean handleUserInput() {
        boolean handled = false;
        final java.lang.String tag = unscramble(null, null, new byte[0], 127 - Color.alpha(0)).intern();
        Amounts.log(true, tag, "handleUserInput");
        Double value = 0.0;
        switch (mode) {
            case 45: {
                try {
                    // A blank display counts as accepted and changes nothing.
                    if (Amounts.isBlank(displayView.getText())) {
                        handled = true;
                        break;
                    }
                    final Double amount1 = Amounts.truncate(Amounts.parseAmount(Amounts.textOf(displayView)));
                    if (hasNegativeBalance() && amount1 > 0.0) {
                        showRefundError();
                        return false;
                    }
                    // Excess = initial - limit + entered - outstanding. Example, ignoring
                    // truncation: initial 60, limit 50, entered 50, total 40, paid 0 gives 20. The
                    // result field then shows 20 and a payment of 30 is added. With no outstanding
                    // amount the excess stays 0.
                    if (calc.total - calc.paid != 0.0) {
                        value = calc.initial - calc.limit + amount1 - Amounts.truncate(calc.total - calc.paid);
                    }
                    // With a negative balance the sign is flipped, so the excess test below still
                    // compares against a positive 0.1, and the excess is added to the payment
                    // instead of subtracted.
                    if (hasNegativeBalance()) {
                        value = -value;
                    }
                    if (value > 0.1) {
                        final java.lang.String status = getString(2131821044) + " " + Amounts.formatAbs(value) + " " + getString(2131820774);
                        // While Calculator.readOnly is set, the status text is read instead of
                        // written.
                        if (Calculator.readOnly) {
                            calc.getStatusText();
                        }
                        else {
                            calc.statusText = status;
                        }
                        resultView.setText(Amounts.formatMoney(value));
                        if (hasNegativeBalance()) {
                            calc.addPayment(amount1 + value);
                        }
                        else {
                            calc.addPayment(amount1 - value);
                        }
                        handled = true;
                        break;
                    }
                    // No excess over 0.1: the result is cleared and the full entered amount is
                    // paid.
                    resultView.setText("");
                    if (Calculator.readOnly) {
                        calc.getStatusText();
                    }
                    else {
                        calc.statusText = "";
                    }
                    calc.addPayment(amount1);
                    handled = true;
                }
                catch (Exception ex) {
                    Amounts.logError(true, tag, "NumbersInputOpCodeCash exception " + ex.getMessage());
                    handled = true;
                }
                break;
            }
            case 46: {
                final Double amount4 = Amounts.parseAmount(Amounts.textOf(displayView));
                if (hasNegativeBalance() && amount4 > 0.0) {
                    showRefundError();
                    return false;
                }
                // The key button text goes to calc together with the amount. If it is empty, the
                // entry is accepted only when calc.balance is zero afterwards; if it is non-empty,
                // the entry is always accepted.
                calc.setCashAmount(amount4, Amounts.textOf(keyView));
                if (Amounts.isEmpty(Amounts.textOf(keyView))) {
                    if (calc.balance == 0.0) {
                        handled = true;
                    }
                    break;
                }
                handled = true;
                break;
            }
            case 47: {
                try {
                    // Both fields must be filled; otherwise calc.addItem is called with 0.0 and
                    // the method returns false.
                    if (!Amounts.isBlank(itemSelectedView.getText()) && !Amounts.isBlank(amountTextView.getText())) {
                        java.lang.String itemName;
                        // The item name is passed on only when the field is editable and its text
                        // differs from titleText.
                        if (!isEditable || (itemName = Amounts.readText(itemEdit)).equals(titleText)) {
                            itemName = "";
                        }
                        final Double selected;
                        // Online and locked: text without a decimal point is divided by 1000. For
                        // example "1500" becomes 1.5, while "1.5" is taken as written.
                        if (Settings.isOnline() && isLocked) {
                            if (Amounts.textOf(itemSelectedView).contains(".")) {
                                selected = Amounts.parseAmount(Amounts.textOf(itemSelectedView));
                            }
                            else {
                                selected = Amounts.parseAmount(Amounts.textOf(itemSelectedView)) / 1000.0;
                            }
                        }
                        else {
                            selected = Amounts.parseAmount(Amounts.textOf(itemSelectedView));
                        }
                        final Double amount13 = Amounts.parseAmount(Amounts.textOf(amountTextView));
                        // Online with a limit of zero or less, three checks send the user to the
                        // item seller dialog and reject the entry: a selected value below altText
                        // unless isEnabled, a negative value unless the state code's low bits are
                        // 5, and an amount that differs from the original amountText.
                        if (Settings.isOnline() && Settings.limit() <= 0.0) {
                            if (selected < Amounts.parseAmount(altText) && !isEnabled) {
                                openItemSellerDialog();
                                return false;
                            }
                            if (selected < 0.0 && (Calculator.stateCode() & 0xF) != 0x5) {
                                openItemSellerDialog();
                                return false;
                            }
                            if (!Amounts.compareAmounts(amount13, Amounts.parseAmount(amountText))) {
                                openItemSellerDialog();
                                return false;
                            }
                        }
                        // Both calls pass the same values; only the item name differs, empty or
                        // edited.
                        if (Amounts.isEmpty(itemName)) {
                            calc.addLine(currencyText, amount13, selected, value, "");
                            handled = true;
                            break;
                        }
                        calc.addLine(currencyText, amount13, selected, value, itemName);
                        handled = true;
                        break;
                    }
                    calc.addItem(currencyText, value);
                    return false;
                }
                catch (Exception ex) {
                    Amounts.logError(true, tag, "NumbersInputOpCodeItem exception " + ex.getMessage());
                    handled = true;
                }
                break;
            }
            case 48: {
                final Double amount7 = Amounts.parseAmount(Amounts.textOf(displayView));
                if (hasNegativeBalance() && amount7 > 0.0) {
                    showRefundError();
                    return false;
                }
                // Same rules as mode 46, but with the cash field text and calc.cashAmount.
                calc.setCardAmount(amount7, Amounts.readText(cashEdit));
                if (Amounts.isEmpty(Amounts.readText(cashEdit))) {
                    if (calc.cashAmount == 0.0) {
                        handled = true;
                    }
                    break;
                }
                handled = true;
                break;
            }
            case 49: {
                // A zero total rejects input before any division, since each branch below divides
                // by calc.total.
                if (calc.total == 0.0) {
                    return false;
                }
                // A blank focused field resets the remainder to 0 and clears the two derived
                // fields.
                if (Amounts.isBlank(focusedView.getText())) {
                    calc.setRemainder(value);
                    priceView.setText("");
                    changeView.setText("");
                    handled = true;
                    break;
                }
                // changeView holds an amount. Its percentage is amount / total * 100; for example,
                // total 200 and amount 30 give 15. An amount equal to the current one returns true
                // without recomputing.
                if (focusedView == changeView) {
                    Double amount1 = value;
                    Double percent = value;
                    try {
                        amount1 = Amounts.parseAmount(Amounts.textOf(changeView));
                        percent = amount1 / calc.total * 100.0;
                        if (Amounts.compareAmounts(amount1, Amounts.percentOf(calc.paid))) {
                            return true;
                        }
                    }
                    catch (Exception ex) {
                        Amounts.logError(true, tag, "NumbersInputOpCodeItem exception " + ex.getMessage());
                    }
                    // A limit of zero or more that is below the percentage rejects the entry. The
                    // seller dialog or a toast is shown and the remainder is reset to 0. For
                    // example, limit 10 against 15 is rejected. A negative limit turns the check
                    // off.
                    if (Settings.limit() >= 0.0 && Settings.limit() < percent) {
                        if (preferenceMcr) {
                            openSellerDialog(percent);
                        }
                        else {
                            Amounts.showToast(getContext(), 2131821554, 0);
                        }
                    }
                    else {
                        value = amount1;
                    }
                    calc.setRemainder(value);
                    priceView.setText(Amounts.formatValue(calc.change()));
                    totalView.setText(Amounts.formatValue(calc.total - calc.paid));
                    handled = true;
                    break;
                }
                // priceView holds a percentage, which onKeyPressed already caps at 100. It is
                // compared with the current amount as total * pct / 100.
                if (focusedView == priceView) {
                    Double amount9 = value;
                    try {
                        amount9 = Amounts.parseAmount(Amounts.textOf(priceView));
                        if (Amounts.compareAmounts(calc.total * amount9 / 100.0, Amounts.percentOf(calc.paid))) {
                            return true;
                        }
                    }
                    catch (Exception ex) {
                        Amounts.logError(true, tag, "NumbersInputOpCodeItem exception " + ex.getMessage());
                    }
                    // Here the percentage typed in is compared with the limit directly.
                    if (Settings.limit() >= 0.0 && Settings.limit() < amount9) {
                        if (!preferenceMcr) {
                            Amounts.showToast(getContext(), 2131821554, 0);
                        }
                        else {
                            openSellerDialog(amount9);
                        }
                    }
                    else {
                        value = amount9;
                    }
                    calc.setChangeAmount(value);
                    changeView.setText(Amounts.formatValue(Amounts.percentOf(calc.paid)));
                    totalView.setText(Amounts.formatValue(calc.total - calc.paid));
                    handled = true;
                    break;
                }
                // totalView holds the new outstanding amount, and the difference from total is the
                // amount. For example, total 200 with 170 entered gives 30, which is 15 percent. A
                // negative difference shows a toast and is replaced by 0.
                Double amount11 = value;
                Double percent = value;
                try {
                    final Double amount10 = Amounts.parseAmount(Amounts.textOf(totalView));
                    amount11 = calc.total - amount10;
                    percent = amount11 / calc.total * 100.0;
                    if (amount11 < 0.0) {
                        Amounts.showToast(getContext(), 2131821209, 0);
                        amount11 = value;
                    }
                    if (Amounts.compareAmounts(amount11, Amounts.percentOf(calc.paid))) {
                        return true;
                    }
                }
                catch (Exception ex) {
                    Amounts.logError(true, tag, "NumbersInputOpCodeItem exception " + ex.getMessage());
                    amount11 = value;
                }
                if (Settings.limit() >= 0.0 && Settings.limit() < percent) {
                    if (!preferenceMcr) {
                        Amounts.showToast(getContext(), 2131821554, 0);
                    }
                    else {
                        openSellerDialog(percent);
                    }
                }
                else {
                    value = amount11;
                }
                calc.setRemainder(value);
                priceView.setText(Amounts.formatValue(calc.change()));
                changeView.setText(Amounts.formatValue(Amounts.percentOf(calc.paid)));
                handled = true;
                break;
            }
            default: {
                handled = true;
                break;
            }
        }
        return handled;
    }

    /**
     * Returns false only when Settings.canChangePrice is true, the amount parses to a non-zero
     * value, the terminal is offline and Settings.hasMode(4) is false; every other case returns
     * true.
     */
    private static Boolean isValidAmount(final java.lang.String amount) {
        Amounts.log(true, unscramble(null, null, new byte[0], ExpandableListView.getPackedPositionChild(0L) + 128).intern(), "checkPriceChangePermission");
        if (!Settings.canChangePrice()) {
            return true;
        }
        if (Amounts.parseAmount(amount) != 0.0) {
            if (Settings.isOnline()) {
                return true;
            }
            return Settings.hasMode(4);
        }
        return true;
    }

    /**
     * Opens the seller dialog for an over-limit percentage with mode -1. busy stays set once the
     * dialog is shown; here it is cleared only when no manager is found or an exception occurs.
     */
    private void openSellerDialog(final Double amount) {
        Amounts.log(true, unscramble(null, null, new byte[0], (android.os.Process.myTid() >> 22) + 127).intern(), "openSellerDialog");
        if (busy) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        busy = true;
        try {
            final DialogManager forContext = Amounts.getDialogManager(getActivity());
            if (forContext != null) {
                final deleteSharedPreferences dialog = (deleteSharedPreferences)Class.forName("o.deleteSharedPreferences").newInstance();
                dialog.listener = new SellerLimitListener(this);
                dialog.enabled = true;
                dialog.amount = amount;
                dialog.mode = -1;
                dialog.show(forContext, "SellerDialogFragment");
                return;
            }
            busy = false;
        }
        catch (Exception ex) {
            Amounts.logError(true, unscramble(null, null, new byte[0], 127 - TextUtils.getOffsetBefore("", 0)).intern(), "openConsumersDialog " + ex.getMessage());
            busy = false;
        }
    }

    /**
     * Opens the seller dialog for an item check with amount -1.0 and mode 15. busy is cleared
     * again before the method returns in every path.
     */
    private void openItemSellerDialog() {
        Amounts.log(true, unscramble(null, null, new byte[0], (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127).intern(), "openSellerDialog");
        if (busy) {
            return;
        }
        busy = true;
        try {
            final DialogManager forContext = Amounts.getDialogManager(getActivity());
            if (forContext == null) {
                busy = false;
                return;
            }
            final deleteSharedPreferences dialog = (deleteSharedPreferences)Class.forName("o.deleteSharedPreferences").newInstance();
            dialog.listener = new SellerListener(this);
            dialog.enabled = true;
            dialog.amount = -1.0;
            dialog.mode = 15;
            dialog.show(forContext, "SellerDialogFragment");
        }
        catch (Exception ex) {
            Amounts.logError(true, unscramble(null, null, new byte[0], 127 - View.combineMeasuredStates(0, 0)).intern(), "openConsumersDialog " + ex.getMessage());
        }
        busy = false;
    }

    /**
     * Applies one key code to the text of focusedView and writes the result back at the end.
     * Digits, backspace, decimal point, step and sign keys only edit text. Keys 270, 30 and 31
     * commit through handleUserInput, and key 271 goes to the listener. Branches that return early
     * leave the field untouched.
     */
    final void onKeyPressed(final int key) {
        Amounts.log(true, unscramble(null, null, new byte[0], 127 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "setNumKeyVal");
        // Nothing is focused in an unknown mode, so keys are ignored.
        if (focusedView == null) {
            return;
        }
        java.lang.String text = Amounts.textOf(focusedView);
        if (key <= 9) {
            if (clearNext) {
                clearNext = false;
                text = "";
            }
            // Long input is only allowed in the action key field.
            if (text.length() < 10 || focusedView == keyView && text.length() < 30) {
                // A digit is appended only when there is no decimal point or at most one digit
                // after it. Example: "12.3" accepts one more digit to give "12.34", after which
                // further digits are refused.
                final int lastIndex = text.lastIndexOf('.');
                if (lastIndex < 0 || lastIndex >= text.length() - 2) {
                    text += java.lang.String.valueOf(key);
                }
                // In mode 49 a percentage above 100 empties the field.
                if (focusedView == priceView && Amounts.parseAmount(text) > 100.0) {
                    text = "";
                }
            }
        }
        else if (key == 270) {
            if (mode == 45) {
                displayView.setText(Amounts.formatMoney(Amounts.round(calc.remaining() + calc.limit)));
                if (!Calculator.isDone()) {
                    handleUserInput();
                }
                clearAndExit();
            }
            else if (mode == 46) {
                displayView.setText(Amounts.formatMoney(Amounts.round(calc.remaining() + calc.balance)));
                highlight(keyView);
                text = calc.balanceText;
            }
            else if (mode == 48) {
                displayView.setText(Amounts.formatMoney(Amounts.round(calc.remaining() + calc.cashAmount)));
                highlight(cashEdit);
                // In mode 48, a cash field that is already filled commits and exits instead of
                // being prefilled.
                if (Amounts.isEmptyText(cashEdit.getText())) {
                    text = calc.cashText;
                }
                else {
                    handleUserInput();
                    clearAndExit();
                }
            }
        }
        else if (key != 271) {
            switch (key) {
                // Backspace also drops a trailing decimal point: "12.5" becomes "12." and then
                // "12".
                case 25: {
                    if (!Amounts.isEmpty(text)) {
                        text = text.substring(0, text.length() - 1);
                        if (!Amounts.isEmpty(text) && text.charAt(text.length() - 1) == '.') {
                            text = text.substring(0, text.length() - 1);
                        }
                    }
                    break;
                }
                // Key 26 steps the selected item up by one, starting from 1 when blank, only in
                // mode 47 when not locked. In mode 45 it opens quick cash instead. In other cases
                // it returns without writing.
                case 26: {
                    if (mode == 47 && focusedView == itemSelectedView && !isLocked || mode == 45) {
                        if (mode == 45) {
                            openQuickCashDialog();
                            break;
                        }
                        if (Amounts.isBlank(focusedView.getText())) {
                            text = "1";
                            break;
                        }
                        text = Amounts.formatPlain(Amounts.parseAmount(Amounts.textOf(focusedView)) + 1.0);
                        break;
                    }
                    return;
                }
                case 27: {
                    // Step down: blank becomes "0", and the result is floored at 0 unless a
                    // negative balance is possible.
                    if (mode == 47 && focusedView == itemSelectedView && !isLocked) {
                        if (Amounts.isBlank(focusedView.getText())) {
                            text = "0";
                            break;
                        }
                        final Double amount = Amounts.parseAmount(Amounts.textOf(focusedView)) - 1.0;
                        text = Amounts.formatPlain(!hasNegativeBalance() && amount < 0.0 ? Double.valueOf(0.0) : amount);
                        break;
                    }
                    return;
                }
                case 28: {
                    // When clearNext is set, the flag is cleared and control falls through to
                    // "0.", so a dot pressed first replaces the old text.
                    if (clearNext) {
                        clearNext = false;
                    }
                    else if (!Amounts.isEmpty(text)) {
                        if (!text.contains(".")) {
                            text = text + '.';
                        }
                        break;
                    }
                    text = "0.";
                    break;
                }
                case 29: {
                    // The sign toggle works only on itemSelectedView or displayView, and only when
                    // (ready and negative balance possible) or allowSign.
                    if (focusedView != itemSelectedView && focusedView != displayView
                            || (!Calculator.isReady() || !hasNegativeBalance()) && !allowSign) {
                        return;
                    }
                    text = Amounts.formatPlain(-Amounts.parseAmount(Amounts.textOf(focusedView)));
                    break;
                }
                case 30: {
                    // Applies the input without closing; the unchanged text is written back below.
                    handleUserInput();
                    break;
                }
                case 31: {
                    // Closes when the Calculator is done, when calc.check(false) passes, or when
                    // handleUserInput accepts the input. Because of short-circuiting,
                    // handleUserInput runs only if the first two fail. On rejection a toast
                    // appears unless the focus is on the selected item field.
                    if (!Calculator.isDone() && !calc.check(false) && !handleUserInput()) {
                        if (focusedView != itemSelectedView) {
                            Amounts.showToast(getContext(), 2131821566, 0);
                        }
                    }
                    else {
                        clearAndExit();
                    }
                    return;
                }
                default: {
                    break;
                }
            }
        }
        else if (mode == 47 && isLocked) {
            if (listener != null) {
                listener.onKeyAction();
            }
        }
        focusedView.setText(text);
    }

    /**
     * Opens the quick cash dialog unless the Calculator is done or there is no DialogManager. The
     * listener gets the dialog as well as this fragment.
     */
    private void openQuickCashDialog() {
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        Amounts.log(true, unscramble(null, null, new byte[0], (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126).intern(), "openQuickCashDialog");
        if (Calculator.isDone()) {
            return;
        }
        final DialogManager forContext = Amounts.getDialogManager(getActivity());
        if (forContext == null) {
            return;
        }
        try {
            final setVerticalScrollBarEnabled dialog = (setVerticalScrollBarEnabled)Class.forName("o.setVerticalScrollBarEnabled").newInstance();
            dialog.listener = new QuickCashListener(this, dialog);
            dialog.show(forContext, "QuickCashDialogFragment");
        }
        catch (Exception ex) {
            Amounts.logError(true, unscramble(null, null, new byte[0], TextUtils.indexOf("", '0') + 128).intern(), "openQuickCashDialog exception " + ex.getMessage());
        }
    }

    @Override
    public void onClick(final View view) {
        Amounts.log(true, unscramble(null, null, new byte[0], 126 - TextUtils.lastIndexOf("", '0')).intern(), "onClick " + view.getTag());
        onKeyPressed(Integer.parseInt((java.lang.String)view.getTag()));
    }

    /**
     * Returns every setup field to its declared default, drops calc, and closes. View references
     * and focusedView are left as they are.
     */
    final void clearAndExit() {
        Amounts.log(true, unscramble(null, null, new byte[0], Color.green(0) + 127).intern(), "clearAndExit");
        calc = null;
        titleText = "";
        amountText = "";
        altText = "";
        currencyText = "";
        isEditable = false;
        allowSign = false;
        isLocked = false;
        listenerValid = false;
        isEnabled = false;
        listener = null;
        itemType = DialogTypes.Source.PRICE;
        mode = 0;
        close();
    }

    // Decodes a string from the cipher table, reading the key from the end.
    static java.lang.String unscramble(final int[] array, final char[] key1, final byte[] key2, final int n) {
        // DecodeState.index and length are static and shared, so the lock keeps concurrent calls
        // from using each other's counters.
        synchronized (DecodeState.LOCK) {
            char[] original = NumberInputFragment.sCipherTable;
            int cipherOffset = NumberInputFragment.sCipherOffset;
            if (NumberInputFragment.sUseCipherB) {
                final int length = key2.length;
                DecodeState.length = length;
                final char[] out = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    out[DecodeState.index] = (char) (original[key2[length - 1 - DecodeState.index] + n] - cipherOffset);
                    DecodeState.index++;
                }
                return new java.lang.String(out);
            } else if (NumberInputFragment.sUseCipherA) {
                final int length = key1.length;
                DecodeState.length = length;
                final char[] out = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    out[DecodeState.index] = (char) (original[key1[length - 1 - DecodeState.index] - n] - cipherOffset);
                    DecodeState.index++;
                }
                return new java.lang.String(out);
            } else {
                final int length = array.length;
                DecodeState.length = length;
                final char[] out = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    out[DecodeState.index] = (char) (original[array[length - 1 - DecodeState.index] - n] - cipherOffset);
                    DecodeState.index++;
                }
                return new java.lang.String(out);
            }
        }
    }
}
