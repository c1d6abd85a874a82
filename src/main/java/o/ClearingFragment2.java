/*
 * Runs a payment-split clearing form: onCreateView builds the view and a PaymentSplitController,
 * and canSubmit reads the card, total and per-mode fields into this fragment and into the
 * LocalDataWarehouse shared through SessionHolder.instance. submit then either opens the
 * ClearingFragment3 summary screen or copies the warehouse into a PaymentRecord and starts
 * ClearingService. notifyCall, the ClearingCallback method, hides the progress bar and may
 * re-enable the toggle button after a service result. onResume registers a local broadcast
 * receiver and loads preference limits into the warehouse, and onPause unregisters it, so the two
 * calls come in pairs.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ClearingFragment2 extends BaseFragment implements ClearingCallback {
    /**
     * unscramble XORs this key, multiplied by each char's index, into that char.
     */
    private static long xorKey = 4383357263575735788L;
    /**
     * unscramble reads these 13 entries from offset n2, so n plus n2 must stay at or below 13 or
     * the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] obfuscatedChars = { '\u382b', '\u65cb', '\u83fd', '\u21e1', '\u4f99', '\uedba', '\u0ba4',
            '\ua94f', '\ud76b', '\u756b', '\u9314', '\u3109', '\u5f2b' };
    // Parity counters: stateA always stays even and stateB odd, so the throwing branches below never run.
    static int stateA = 0;
    static int stateB = 1;

    /**
     * Non-null only from onResume until onPause unregisters it; the null check in onPause keeps a
     * second pause from unregistering it twice.
     */
    private ClearingReceiver clearingReceiver;
    /**
     * setButtonsEnabled changes this button's background and enabled state, and notifyCall returns
     * early while it is still null, before onCreateView has run.
     */
    private Button toggleButton;
    /**
     * Read from the "isDualPane" argument, then passed to PaymentSplitController and to
     * ClearingFragment3.newInstance.
     */
    boolean dualPane;
    /**
     * Read from the "selectedCurrency" argument and passed to onModeChanged as the form's starting
     * mode.
     */
    private int selectedCurrency;
    PaymentSplitController paymentSplitController;
    LocalDataWarehouse dataWarehouse;
    /**
     * Parsed total from getTotalValueText, stored as the warehouse principal.
     */
    Double amountD;
    /**
     * Mode 1 amount from getAmountText; an empty field gives 0.0 and the value becomes the
     * warehouse minimum.
     */
    Double amountA;
    /**
     * Mode 1 total from getTotalText, stored as the warehouse step.
     */
    Double amountB;
    /**
     * Mode 2 amount from getPerPaymentText, stored as the warehouse payment.
     */
    Double amountC;
    /**
     * Parsed count field, stored as warehouse periods in both modes.
     */
    Integer countValue;
    /**
     * Default true, read in both onCreateView and onResume; while true, submit opens the summary
     * and notifyCall ignores results.
     */
    Boolean showClearingSummary;
    ProgressBar progressBar;

    public ClearingFragment2() {
        super();
        this.clearingReceiver = null;
        this.dualPane = false;
    }

    // Reads the inputs for the current payment mode into the fields and the data warehouse.
    static Boolean canSubmit(ClearingFragment2 fragment) {
        int counter = stateA + 5;
        stateB = counter % 128;
        // Every failed check assigns this FALSE to valid, so valid can turn false but never back
        // to true.
        Boolean result = Boolean.FALSE;
        Boolean valid = Boolean.TRUE;
        // An empty total fails the check, but the later checks still run.
        boolean amountEmpty = TextUtils.isEmpty(fragment.paymentSplitController.getTotalValueText());
        if (counter % 2 == 0) {
            ((ClearingFragment2) null).superHashCode();
        }
        if (amountEmpty) {
            valid = result;
        } else {
            counter = stateA + 21;
            stateB = counter % 128;
            // Double.valueOf throws NumberFormatException on text it cannot parse, such as "12,5";
            // that exception leaves this method uncaught.
            fragment.amountD = Double.valueOf(fragment.paymentSplitController.getTotalValueText());
            if (counter % 2 == 0) {
                int unused = 3 / 0;
            }
        }
        // The card that the form's card field holds, typed or swiped (o.HomeActivity): the deal needs one.
        View form = fragment.getView();
        // getView returns null before onCreateView or after the view is gone, so this method needs
        // a live view.
        java.lang.String card = ((EditText) form.findViewById(com.cydeno.mcr.R.id.clearing_card_input)).getText().toString().trim();
        if (card.isEmpty()) {
            valid = result;
        }
        // Mode 1 needs a count, an optional amount and a total. For example count "6", amount
        // empty and total "1200" give countValue 6, amountA 0.0 and amountB 1200.0.
        if (fragment.paymentSplitController.mode == 1) {
            if (valid) {
                if (!TextUtils.isEmpty(fragment.paymentSplitController.countInput.getText().toString())) {
                    counter = stateB + 99;
                    stateA = counter % 128;
                    fragment.countValue = Integer.valueOf(fragment.paymentSplitController.countInput.getText()
                            .toString());
                    if (counter % 2 != 0) {
                        int unused = 92 / 0;
                    }
                } else {
                    valid = result;
                }
            }
            if (valid) {
                counter = stateA + 51;
                stateB = counter % 128;
                boolean amountAEmpty = TextUtils.isEmpty(fragment.paymentSplitController.getAmountText());
                if (counter % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                Double value;
                if (amountAEmpty) {
                    // Only this field is optional: an empty amount counts as zero instead of
                    // failing.
                    value = 0.0;
                } else {
                    value = Double.valueOf(fragment.paymentSplitController.getAmountText());
                }
                fragment.amountA = value;
            }
            if (valid) {
                if (TextUtils.isEmpty(fragment.paymentSplitController.getTotalText())) {
                    // An empty total returns at once with FALSE and writes nothing to the
                    // warehouse.
                    return result;
                }
                counter = stateA + 59;
                stateB = counter % 128;
                fragment.amountB = Double.valueOf(fragment.paymentSplitController.getTotalText());
                if (counter % 2 == 0) {
                    int unused = 34 / 0;
                }
            }
        } else if (fragment.paymentSplitController.mode == 2) {
            if (valid) {
                if (!TextUtils.isEmpty(fragment.paymentSplitController.countInput.getText().toString())) {
                    fragment.countValue = Integer.valueOf(fragment.paymentSplitController.countInput.getText()
                            .toString());
                } else {
                    valid = result;
                }
            }
            if (valid) {
                if (TextUtils.isEmpty(fragment.paymentSplitController.getPerPaymentText())) {
                    // Returns early like mode 1 does, skipping every warehouse write.
                    return result;
                }
                fragment.amountC = Double.valueOf(fragment.paymentSplitController.getPerPaymentText());
            }
        }
        result = valid;
        // The warehouse is written only on success, so a failed check leaves it as the last
        // successful call set it.
        if (result) {
            fragment.dataWarehouse.principal = fragment.amountD;
            fragment.dataWarehouse.transactionCode = card;
            // The validity field's raw text goes into otherPaymentsAmount, which submit later
            // copies to itemData.date.
            fragment.dataWarehouse.otherPaymentsAmount = ((EditText) form.findViewById(com.cydeno.mcr.R.id.clearing_card_validity)).getText().toString();
            fragment.dataWarehouse.paymentState = fragment.paymentSplitController.mode;
            int paymentMode = fragment.paymentSplitController.mode;
            // Mode 2 writes periods and payment; mode 1 writes periods, minimum and step; other
            // modes write none of these, so earlier values stay.
            if (paymentMode != 1) {
                if (paymentMode == 2) {
                    fragment.dataWarehouse.periods = fragment.countValue;
                    fragment.dataWarehouse.payment = fragment.amountC;
                }
            } else {
                fragment.dataWarehouse.periods = fragment.countValue;
                fragment.dataWarehouse.minimum = fragment.amountA;
                fragment.dataWarehouse.step = fragment.amountB;
            }
            // Recomputes the derived amounts from the fields written above; submit calls it again
            // before copying them.
            fragment.dataWarehouse.calculateAmountPerPayments();
            counter = stateB + 33;
            stateA = counter % 128;
        }
        return result;
    }

    // Shows the summary fragment, or sends the calculated data to the clearing service.
    static void submit(ClearingFragment2 fragment) {
        // Unboxing needs showClearingSummary set, which onCreateView and onResume do.
        if (fragment.showClearingSummary) {
            // Summary path: puts ClearingFragment3 in the container under the tag
            // "ClearingFragmentTotal" and commits; the service is not started here.
            ClearingFragment3 totalFragment = ClearingFragment3.newInstance(fragment.dualPane);
            ScreenFragmentManager fragmentStack = new ScreenFragmentManager(fragment.getFragmentManager());
            ScreenFragmentTransaction change = new ScreenBackStackRecord(fragmentStack);
            change.read(2131296868, totalFragment, "ClearingFragmentTotal", 2);
            // The exception text ties this flag to whether the transaction may join the back
            // stack; when it is false nothing is committed.
            if (!change.RemoteActionCompatParcelizer_3) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            change.read = true;
            change.getLastCustomNonConfigurationInstance = "ClearingFragment2";
            int counter = stateA + 45;
            stateB = counter % 128;
            change.write();
            return;
        }
        // Service path: 0 is View.VISIBLE. The buttons stay disabled until notifyCall re-enables
        // them.
        fragment.progressBar.setVisibility(0);
        fragment.setButtonsEnabled(Boolean.FALSE);
        // Hides the soft keyboard only when a view has focus; flag 2 is HIDE_NOT_ALWAYS.
        View currentFocus = fragment.getActivity().getCurrentFocus();
        if (currentFocus != null) {
            int counter = stateA + 113;
            stateB = counter % 128;
            ((InputMethodManager) fragment.getActivity().getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 2);
            counter = stateA + 81;
            stateB = counter % 128;
        }
        // Recomputes the amounts once more so the record gets values matching the current fields.
        fragment.dataWarehouse.calculateAmountPerPayments();
        // Field names differ on each side of these copies, so keep the record and warehouse
        // pairings in step when either changes.
        PaymentRecord itemData = new PaymentRecord();
        itemData.code = fragment.dataWarehouse.dealType;
        itemData.bank = fragment.dataWarehouse.creditTerms;
        itemData.account = fragment.dataWarehouse.currencyCode;
        itemData.month = fragment.dataWarehouse.registrationNumber;
        itemData.holder = fragment.dataWarehouse.transactionCode;
        itemData.type = fragment.dataWarehouse.firstPaymentAmount;
        itemData.date = fragment.dataWarehouse.otherPaymentsAmount;
        itemData.note = fragment.dataWarehouse.totalAmount;
        itemData.reference = fragment.dataWarehouse.interestAmount;
        itemData.status = fragment.dataWarehouse.creditType;
        itemData.amount = fragment.dataWarehouse.principal;
        itemData.fee = fragment.dataWarehouse.minimum;
        itemData.tax = fragment.dataWarehouse.step;
        itemData.balance = fragment.dataWarehouse.payment;
        itemData.year = fragment.dataWarehouse.periods;
        itemData.startDay = fragment.dataWarehouse.transactionDate;
        itemData.endDay = fragment.dataWarehouse.paymentState;
        Intent intent = new Intent(fragment.getActivity(), ClearingService.class);
        // For any scroll delay below 65536 the shift gives 0, so the key is 13 chars long.
        int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread time is never below zero, so the comparison yields 1 and the offset is 0; a touch
        // slop under 256 makes the char argument 14408. intern returns the pooled copy of the
        // decoded key.
        intent.putExtra(unscramble(keyLength, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 14408)).intern(), 20);
        // putExtra with an object compiles only for Parcelable or Serializable types, so
        // PaymentRecord must stay one of them.
        intent.putExtra("clearingItemNewData", itemData);
        // startService returns at once; the outcome arrives later through notifyCall.
        fragment.getActivity().startService(intent);
        int counter = stateB + 65;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((ClearingFragment2) null).superHashCode();
        }
    }

    @Override
    public final void notifyCall(final int resultCode, final int requestCode, final String response) {
        int counter = stateB + 11;
        stateA = counter % 128;
        // Only resultCode -1, Activity.RESULT_OK, is handled; any other code does nothing.
        if (resultCode == -1) {
            try {
                // Ignored in summary mode or for any request code other than 201.
                if (this.showClearingSummary || requestCode != 201) {
                    return;
                }
                if (this.progressBar != null) {
                    // 8 is View.GONE.
                    this.progressBar.setVisibility(8);
                }
                if (this.toggleButton == null) {
                    return;
                }
                counter = stateA + 35;
                stateB = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 15 / 0;
                }
                if (response == null) {
                    // A null response leaves the buttons disabled.
                    return;
                }
                // Responses longer than 4 chars that start with "003" or "004" keep the buttons
                // disabled. For example "0031x" stays disabled, while "0041", only 4 chars long,
                // re-enables them.
                if (!TextUtils.isEmpty(response) && response.length() > 4) {
                    if (response.substring(0, 3).equals("003")) {
                        return;
                    }
                    counter = stateA + 21;
                    stateB = counter % 128;
                    if (response.substring(0, 3).equals("004")) {
                        return;
                    }
                    counter = stateB + 65;
                    stateA = counter % 128;
                }
                this.setButtonsEnabled(Boolean.TRUE);
            } catch (Exception e) {
                final String string = new StringBuilder().append("notifyCall exception:  ").append(e.toString())
                        .toString();
                Log.e("ClearingFragment2", new StringBuilder().append("@ ").append(string).toString());
            }
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        int counter = stateA + 17;
        stateB = counter % 128;
        super.onCreate(bundle);
        final SessionHolder holder = SessionHolder.instance;
        // Creates the shared warehouse only when none exists and card info is present; otherwise
        // the existing one, or null, is used.
        if (holder.warehouse == null && holder.cardInfo != null) {
            counter = stateB + 59;
            stateA = counter % 128;
            holder.warehouse = CardInfoFactory.create();
        }
        // Same object as SessionHolder.instance.warehouse, so every write below is seen by other
        // holders of that reference.
        this.dataWarehouse = holder.warehouse;
        counter = stateB + 51;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 15 / 0;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        int counter = stateB + 57;
        stateA = counter % 128;
        final Bundle arguments = this.getArguments();
        int visibility = 0;
        // getArguments is null unless arguments were set, as newInstance does, and the unboxing
        // here would then throw.
        this.selectedCurrency = arguments.getInt("selectedCurrency", 0);
        this.dualPane = this.getArguments().getBoolean("isDualPane", false);
        Boolean b;
        // Below API 17 the RTL layout is chosen from the preferences.
        if (Build.VERSION.SDK_INT < 17) {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
            this.getResources();
            b = sharedPreferences.getBoolean("showAsRTL", true);
        } else {
            b = Boolean.FALSE;
        }
        final View view = layoutInflater.inflate(b ? 2131492910 : 2131492909, viewGroup, false);
        if (view == null) {
            counter = stateA + 89;
            stateB = counter % 128;
            counter = stateA + 63;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                int unused = 77 / 0;
            }
            return null;
        }
        // The controller gets the container's context, which onSaveInstanceState later casts to
        // Activity.
        this.paymentSplitController = new PaymentSplitController(viewGroup.getContext(), view, this.dualPane);
        final Button button = (Button) view.findViewById(2131296568);
        final Button button2 = (Button) view.findViewById(2131296569);
        final Button button3 = (Button) view.findViewById(2131296570);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        this.getResources();
        this.showClearingSummary = Boolean.valueOf(sharedPreferences.getBoolean("showClearingSummary", true));
        // Without the summary, the third button is hidden and the first two take weight 1.5; with
        // it, they take 1.0 and it shows. Both buttons share one LayoutParams object.
        if (!this.showClearingSummary) {
            layoutParams.weight = 1.5f;
            button.setLayoutParams(layoutParams);
            button2.setLayoutParams(layoutParams);
            visibility = 8;
        } else {
            layoutParams.weight = 1.0f;
            button.setLayoutParams(layoutParams);
            button2.setLayoutParams(layoutParams);
        }
        button3.setVisibility(visibility);
        button.setOnClickListener(new DismissClickListener(this));
        button3.setOnClickListener(new KeyboardDismissClickListener(this));
        this.toggleButton = (Button) view.findViewById(2131297490);
        this.toggleButton.setOnClickListener(new DismissKeyboardClickListener(this));
        ((Button) view.findViewById(2131296498)).setOnClickListener(new ResetClickListener(this));
        this.progressBar = (ProgressBar) view.findViewById(2131297494);
        // bind gets the summary flag before onModeChanged selects the starting mode.
        this.paymentSplitController.bind(this.showClearingSummary);
        this.paymentSplitController.onModeChanged(this.selectedCurrency);
        return view;
    }

    @Override
    public void onPause() {
        int counter = stateA + 7;
        stateB = counter % 128;
        final boolean oddCounter = counter % 2 != 0;
        super.onPause();
        try {
            if (!oddCounter) {
                int length = ((Object[]) null).length;
            }
            if (this.clearingReceiver == null) {
                return;
            }
            // Failures here are logged and end the method, leaving the receiver field set.
            LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.clearingReceiver);
            this.clearingReceiver = null;
        } catch (Exception e) {
            final String string = new StringBuilder().append("onPause unregisterReceiver exception: ")
                    .append(e.toString()).toString();
            Log.e("ClearingFragment2", new StringBuilder().append("@ ").append(string).toString());
            return;
        }
        counter = stateB + 17;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onResume() {
        // A new receiver is made on each resume and removed in onPause, so none outlives the
        // pause.
        final IntentFilter intentFilter = new IntentFilter("CLEARINGAPP.BROADCAST");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        this.clearingReceiver = new ClearingReceiver(this);
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.clearingReceiver, intentFilter);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        final LocalDataWarehouse dataWarehouse = this.dataWarehouse;
        this.getResources();
        // Defaults when unset: registrationNumber 1, maxPayment 12, maxCreditPayment 12.
        dataWarehouse.registrationNumber = defaultSharedPreferences.getInt("registrationNumber", 1);
        final LocalDataWarehouse dataWarehouse2 = this.dataWarehouse;
        this.getResources();
        dataWarehouse2.maxPayment = defaultSharedPreferences.getInt("maxPayment", 12);
        final LocalDataWarehouse dataWarehouse3 = this.dataWarehouse;
        this.getResources();
        dataWarehouse3.maxCreditPayment = defaultSharedPreferences.getInt("maxCreditPayment", 12);
        this.getResources();
        // Re-read so submit and notifyCall follow a changed preference, but the button layout set
        // in onCreateView is not redone.
        this.showClearingSummary = defaultSharedPreferences.getBoolean("showClearingSummary", true);
        final InputMethodManager inputMethodManager = (InputMethodManager) this.getActivity().getSystemService("input_method");
        if (inputMethodManager != null) {
            int counter = stateB + 107;
            stateA = counter % 128;
            if (counter % 2 != 0) {}
            // toggleSoftInput with 1 (SHOW_IMPLICIT) shows a hidden keyboard and hides a shown
            // one.
            inputMethodManager.toggleSoftInput(1, 0);
            counter = stateB + 39;
            stateA = counter % 128;
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        int counter = stateA + 75;
        stateB = counter % 128;
        super.onSaveInstanceState(bundle);
        final PaymentSplitController paymentSplitController = this.paymentSplitController;
        // Re-applies the stored mode before validity is checked, so the check sees the fields of
        // that mode.
        if (paymentSplitController.splitEnabled) {
            paymentSplitController.onModeChanged(paymentSplitController.data.paymentState);
        }
        final Boolean canSubmit = paymentSplitController.isInputValid();
        final Context context = paymentSplitController.context;
        if (context != null) {
            ((Activity) context).runOnUiThread(new ButtonBackgroundUpdater(paymentSplitController, canSubmit));
            counter = stateA + 99;
            stateB = counter % 128;
        }
    }

    private void setButtonsEnabled(final Boolean b) {
        int counter = stateB + 13;
        stateA = counter % 128;
        // Does nothing until onCreateView has found the button.
        if (this.toggleButton != null) {
            int drawableId = 2131230840;
            // Below API 16 the resource is set by id; from 16 on, the drawable is loaded through
            // Resources and set with setBackground. Enabled uses 2131230840, disabled uses
            // 2131230839.
            if (Build.VERSION.SDK_INT < 16) {
                if (b) {
                    counter = stateA + 91;
                    stateB = counter % 128;
                } else {
                    drawableId = 2131230839;
                }
                this.toggleButton.setBackgroundResource(drawableId);
            } else {
                counter = stateB + 77;
                stateA = counter % 128;
                Resources resources;
                if (b) {
                    counter = stateA + 115;
                    stateB = counter % 128;
                    resources = this.getResources();
                    if (counter % 2 == 0) {
                        ((ClearingFragment2) null).superHashCode();
                    }
                    counter = stateA + 105;
                    stateB = counter % 128;
                } else {
                    resources = this.getResources();
                    drawableId = 2131230839;
                }
                this.toggleButton.setBackground(resources.getDrawable(drawableId));
            }
            // Unboxes b, so a null argument throws NullPointerException.
            this.toggleButton.setEnabled(b);
        }
    }

    /** The activity hosting the form (o.DismissClickListener). */
    static Activity getHostActivity(ClearingFragment2 fragment) {
        return fragment.getActivity();
    }

    /** Closes the form: back to the screen it was opened from (o.DismissClickListener). */
    static void dismiss(ClearingFragment2 fragment) {
        // popBackStack is asynchronous; the fragment is removed on the next pass of the fragment
        // manager.
        fragment.getFragmentManager().popBackStack();
    }

    /**
     * The argument keys must match the ones onCreateView reads; a null b throws when unboxed into
     * the Bundle.
     */
    public static ClearingFragment2 newInstance(final int n, final Boolean b) {
        final ClearingFragment2 clearingFragment2 = new ClearingFragment2();
        final Bundle arguments = new Bundle();
        arguments.putInt("selectedCurrency", n);
        arguments.putBoolean("isDualPane", b);
        clearingFragment2.setArguments(arguments);
        final int counter = stateA + 83;
        stateB = counter % 128;
        return clearingFragment2;
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        int counter = stateB + 105;
        stateA = counter % 128;
        final boolean oddCounter = counter % 2 != 0;
        super.onActivityCreated(bundle);
        if (oddCounter) {
            ((ClearingFragment2) null).superHashCode();
        }
        counter = stateA + 95;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string stored XOR-scrambled in obfuscatedChars.
    static String unscramble(final int n, final int n2, final char c) {
        // DecoderState.index is a shared static used as the loop counter, so the lock keeps
        // concurrent calls from overwriting each other's index.
        synchronized (DecoderState.lock) {
            final char[] chars = new char[n];
            for (DecoderState.index = 0; DecoderState.index < n; ++DecoderState.index) {
                // The long product is XORed and then cast to char, so only its low 16 bits affect
                // the result.
                chars[DecoderState.index] = (char) (ClearingFragment2.obfuscatedChars[DecoderState.index + n2]
                        ^ DecoderState.index * ClearingFragment2.xorKey ^ c);
            }
            return new String(chars);
        }
    }

    private int superHashCode() {
        // Returns the inherited hashCode, bypassing any override in this class.
        return super.hashCode();
    }
}
