/*
 * Shows a summary of the current clearing data and sends it to a background service when the user
 * confirms. onCreate takes the shared warehouse from SessionHolder and sets up the amount format,
 * and onCreateView then fills the summary texts from that warehouse. onCreateView also stores the
 * clear button and progress bar in fields, which the click listeners and notifyCall reach later. A
 * tap on the clear button copies the warehouse into a PaymentRecord and starts ClearingService.
 * onPanelClosed registers a local broadcast receiver and onPostCreate unregisters it, and results
 * come back through notifyCall.
 */
package o;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.NumberFormat;
import java.util.Locale;

public class ClearingFragment3 extends ScreenFragment implements ClearingCallback {
    /**
     * XOR mask that decode applies to every character, together with a term that depends on the
     * character's position.
     */
    private static long DECODE_KEY = -7018739110738139653L;
    /**
     * Shared by all instances. Every write takes the result % 128, so the value stays in 0..127.
     */
    static int stateA = 1;
    static int stateB = 0;
    /**
     * Created in onCreate: US locale, grouping on, exactly two decimals, so 1234.5 prints as
     * 1,234.50.
     */
    private NumberFormat amountFormat;
    private Button button;
    /**
     * Holds the receiver only from onPanelClosed until onPostCreate, whose null check keeps it
     * from unregistering twice.
     */
    private ClearingReceiver clearingReceiver = null;
    /**
     * Taken from SessionHolder.instance in onCreate and read by onCreateView and
     * startClearingService.
     */
    LocalDataWarehouse localData;
    /**
     * Read from the arguments. When true, two views are hidden and the two submit buttons are left
     * without listeners.
     */
    private boolean isDualPane = false;
    /**
     * Assigned in onCreateView, so it stays null until the view has been inflated.
     */
    ProgressBar progressBar;

    /**
     * Called from ClearClickListener. It copies the warehouse fields one for one into a
     * PaymentRecord and sends the record to ClearingService under the extra "clearingItemNewData".
     */
    static void startClearingService(ClearingFragment3 clearingFragment3) {
        // Runs first so that firstPaymentAmount and otherPaymentsAmount hold recalculated values
        // before they are copied.
        clearingFragment3.localData.calculateAmountPerPayments();
        PaymentRecord paymentRecord = new PaymentRecord();
        paymentRecord.code = clearingFragment3.localData.dealType;
        paymentRecord.bank = clearingFragment3.localData.creditTerms;
        paymentRecord.account = clearingFragment3.localData.currencyCode;
        paymentRecord.month = clearingFragment3.localData.registrationNumber;
        paymentRecord.holder = clearingFragment3.localData.transactionCode;
        paymentRecord.type = clearingFragment3.localData.firstPaymentAmount;
        paymentRecord.date = clearingFragment3.localData.otherPaymentsAmount;
        paymentRecord.note = clearingFragment3.localData.totalAmount;
        paymentRecord.reference = clearingFragment3.localData.interestAmount;
        paymentRecord.status = clearingFragment3.localData.creditType;
        paymentRecord.amount = clearingFragment3.localData.principal;
        paymentRecord.fee = clearingFragment3.localData.minimum;
        paymentRecord.tax = clearingFragment3.localData.step;
        paymentRecord.balance = clearingFragment3.localData.payment;
        paymentRecord.year = clearingFragment3.localData.periods;
        paymentRecord.startDay = clearingFragment3.localData.transactionDate;
        paymentRecord.endDay = clearingFragment3.localData.paymentState;
        // The host activity returned by getLastCustomNonConfigurationInstance serves as the
        // context for the intent and for startService.
        Intent intent = new Intent(clearingFragment3.getLastCustomNonConfigurationInstance(), (Class<?>) ClearingService.class);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is always 0, so the sign term adds 0 and decode gets 55501 as its
        // seed; the extra stored under that name is the int 20.
        intent.putExtra(decode(new char[0], (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 55501).intern(), 20);
        intent.putExtra("clearingItemNewData", paymentRecord);
        clearingFragment3.getLastCustomNonConfigurationInstance().startService(intent);
        int i = stateB + 123;
        stateA = i % 128;
        if (i % 2 == 0) {
            int i2 = 30 / 0;
        }
    }

    /**
     * Callback from ClearingCallback that acts only when i is -1 and i2 is 201 and ignores every
     * other pair. It hides the progress bar and, depending on str, enables the clear button again.
     */
    @Override
    public final void notifyCall(int i, int i2, String str) {
        if (i == -1 && i2 == 201) {
            // Any exception in this block is logged under the tag ClearingFragmentTotal instead of
            // reaching the caller.
            try {
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    int i3 = stateB + 55;
                    stateA = i3 % 128;
                    progressBar.setVisibility(8);
                }
                // Without an inflated view there is no button to update, so the method stops after
                // the progress bar step.
                if (this.button == null) {
                    return;
                }
                int i4 = stateA + 103;
                stateB = i4 % 128;
                if (i4 % 2 != 0) {
                    ((ClearingFragment3) null).superHashCode();
                }
                // A null code leaves the button disabled, as ClearClickListener set it, while an
                // empty code enables it again.
                if (str == null) {
                    return;
                }
                Boolean bool;
                if (TextUtils.isEmpty(str)) {
                    bool = Boolean.TRUE;
                } else {
                    // The prefix checks run only for codes of five or more characters, so "0031"
                    // (length 4) still enables the button, but "00312" doesn't.
                    if (str.length() > 4) {
                        // Codes starting with "003" or "004" leave the button as it is
                        if (str.substring(0, 3).equals("003")) {
                            return;
                        }
                        int i5 = stateB + 125;
                        stateA = i5 % 128;
                        if (str.substring(0, 3).equals("004")) {
                            return;
                        }
                        int i6 = stateA + 33;
                        stateB = i6 % 128;
                    }
                    bool = Boolean.TRUE;
                }
                updateButtonState(bool);
            } catch (Exception e) {
                String str2 = "notifyCall exception:  " + e.toString();
                Log.e("ClearingFragmentTotal", "@ " + str2);
            }
        }
    }

    /**
     * If the session has card info but no warehouse yet, one is built with CardInfoFactory and
     * stored back into the session, so later readers share the same instance.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SessionHolder dataHolder = SessionHolder.instance;
        if (dataHolder.warehouse == null && dataHolder.cardInfo != null) {
            int i = stateB + 63;
            stateA = i % 128;
            dataHolder.warehouse = CardInfoFactory.RemoteActionCompatParcelizer();
            if (i % 2 == 0) {
                ((ClearingFragment3) null).superHashCode();
            }
        }
        this.localData = dataHolder.warehouse;
        this.amountFormat = NumberFormat.getInstance(Locale.US);
        this.amountFormat.setGroupingUsed(true);
        this.amountFormat.setMinimumFractionDigits(2);
        this.amountFormat.setMaximumFractionDigits(2);
        stateB = (stateA + 19) % 128;
    }

    /**
     * Picks one of two layouts, fills the summary texts from localData, and wires the buttons.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.isDualPane = onActivityResult().getBoolean("isDualPane", false);
        Boolean bool;
        // The showAsRTL preference (default true) is read only below API 17; a true value selects
        // the second layout, and from API 17 up the first layout is always used.
        if (Build.VERSION.SDK_INT < 17) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getLastCustomNonConfigurationInstance());
            performMenuItemShortcut();
            bool = defaultSharedPreferences.getBoolean("showAsRTL", true);
        } else {
            bool = Boolean.FALSE;
        }
        View view = layoutInflater.inflate(!bool.booleanValue() ? 2131492911 : 2131492912, viewGroup, false);
        if (view != null) {
            if (isDualPane) {
                ((LinearLayout) view.findViewById(2131296265)).setVisibility(8);
                view.findViewById(2131297579).setVisibility(8);
            } else {
                Button button = (Button) view.findViewById(2131296568);
                Button button2 = (Button) view.findViewById(2131296569);
                button.setOnClickListener(new SubmitClickListener(this));
                button2.setOnClickListener(new SubmitClickListener2(this));
            }
            TextView textView = (TextView) view.findViewById(2131296409);
            // paymentState 0, 1 and 2 each pick their own label. Any other value gives an empty
            // label, so the text reads ": " followed by the formatted principal.
            int type = this.localData.paymentState;
            String string;
            if (type == 0) {
                string = performMenuItemShortcut().getString(2131822367);
                int i = stateA + 69;
                stateB = i % 128;
            } else if (type == 1) {
                string = performMenuItemShortcut().getString(2131822365);
            } else if (type == 2) {
                string = performMenuItemShortcut().getString(2131822366);
                int i = stateA + 95;
                stateB = i % 128;
            } else {
                string = "";
            }
            textView.setText(string + ": " + this.amountFormat.format(this.localData.principal));
            TextView textView2 = (TextView) view.findViewById(2131296507);
            // The transaction code is cleaned with a regular expression built by decode, and the
            // masking below works on the cleaned value.
            String replaceAll = this.localData.transactionCode.replaceAll(decode(new char[0], (ViewConfiguration.getScrollBarSize() >> 8) + 49667).intern(), "");
            // Only the first two and the last four characters stay visible
            String mask;
            // After cleaning, 1234567890123456 shows as 12**-****-****-3456 and 1234567890 as
            // 12****7890. The code must keep at least four characters for the substrings to work.
            if (replaceAll.length() > 15) {
                mask = "**-****-****-";
            } else {
                int i = stateB + 89;
                stateA = i % 128;
                mask = "****";
            }
            String substring = replaceAll.substring(replaceAll.length() - 4);
            String substring2 = replaceAll.substring(0, 2);
            String maskedNumber = new StringBuilder("").append(substring2).append(mask).append(substring).toString();
            textView2.setText(performMenuItemShortcut().getString(2131822372) + ": " + maskedNumber);
            ((TextView) view.findViewById(2131296510)).setText(performMenuItemShortcut().getString(2131822373) + ": " + this.localData.otherPaymentsAmount);
            TextView textView3 = (TextView) view.findViewById(2131297658);
            // TextUtils.isEmpty covers both null and "", and either one hides the interest line
            // instead of showing an empty label.
            if (TextUtils.isEmpty(this.localData.interestAmount)) {
                int i = stateB + 33;
                stateA = i % 128;
                textView3.setVisibility(8);
            } else {
                textView3.setText(performMenuItemShortcut().getString(2131822481) + ": " + this.localData.interestAmount);
            }
            // periods is unboxed with intValue, so it must be set in the warehouse before this
            // view is built.
            String statusText = peekAvailableContext.addContentView.read(getLastCustomNonConfigurationInstance(), this.localData.paymentState, this.localData.periods.intValue(), this.localData.minimum, this.localData.step);
            ((TextView) view.findViewById(2131297197)).setText(statusText);
            ((TextView) view.findViewById(2131296695)).setText(performMenuItemShortcut().getString(2131822402) + ": " + this.localData.creditType);
            // These two are kept in fields because notifyCall, updateButtonState and
            // getProgressBar use them after this method has returned.
            this.button = (Button) view.findViewById(2131297492);
            Button button3 = (Button) view.findViewById(2131296500);
            this.progressBar = (ProgressBar) view.findViewById(2131297493);
            this.button.setOnClickListener(new ClearClickListener(this));
            button3.setOnClickListener(new HideKeyboardClickListener(this));
            return view;
        }
        int i = stateA + 101;
        stateB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Unregisters the receiver that onPanelClosed registered and then clears the field, so a
     * repeat call skips the unregister step; failures are logged instead of thrown.
     */
    @Override
    public void onPostCreate() {
        super.onPostCreate();
        if (this.clearingReceiver != null) {
            try {
                int i = stateB + 43;
                stateA = i % 128;
                LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).unregisterReceiver(this.clearingReceiver);
                this.clearingReceiver = null;
                if (i % 2 == 0) {
                    ((ClearingFragment3) null).superHashCode();
                }
                return;
            } catch (Exception e) {
                String str = "onPause unregisterReceiver exception: " + e.toString();
                Log.e("ClearingFragmentTotal", "@ " + str);
            }
        }
        int i2 = stateB + 43;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            ((ClearingFragment3) null).superHashCode();
        }
    }

    // Decodes an obfuscated string
    private static String decode(char[] cArr, int i) {
        // Each output character is the input character XOR (index × seed) XOR the low 16 bits of
        // DECODE_KEY. The index and seed live in static fields of setSignCountryCode, so the loop
        // runs under that class's lock, which keeps concurrent calls from mixing their values.
        String result;
        synchronized (setSignCountryCode.RemoteActionCompatParcelizer) {
            setSignCountryCode.read = i;
            char[] cArr2 = new char[cArr.length];
            setSignCountryCode.IconCompatParcelizer = 0;
            while (setSignCountryCode.IconCompatParcelizer < cArr.length) {
                cArr2[setSignCountryCode.IconCompatParcelizer] = (char) ((cArr[setSignCountryCode.IconCompatParcelizer] ^ (setSignCountryCode.IconCompatParcelizer * setSignCountryCode.read)) ^ DECODE_KEY);
                setSignCountryCode.IconCompatParcelizer++;
            }
            result = new String(cArr2);
        }
        return result;
    }

    /**
     * Static accessor used by ClearClickListener; it returns null until onCreateView has run.
     */
    static ProgressBar getProgressBar(ClearingFragment3 clearingFragment3) {
        int i = stateB + 7;
        stateA = i % 128;
        ProgressBar progressBar = clearingFragment3.progressBar;
        int i2 = stateA + 41;
        stateB = i2 % 128;
        return progressBar;
    }

    /**
     * Puts the flag under "isDualPane" in a new bundle and hands it to getActivityResultRegistry;
     * onCreateView reads the same key from onActivityResult(). A null argument throws when it is
     * unboxed.
     */
    public static ClearingFragment3 newInstance(Boolean bool) {
        ClearingFragment3 clearingFragment3 = new ClearingFragment3();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDualPane", bool.booleanValue());
        clearingFragment3.getActivityResultRegistry(bundle);
        int i = stateB + 107;
        stateA = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return clearingFragment3;
    }

    /**
     * Static bridge that lets ClearClickListener disable the button through the private
     * updateButtonState.
     */
    static void setButtonEnabled(ClearingFragment3 clearingFragment3, Boolean bool) {
        int i = stateB + 97;
        stateA = i % 128;
        clearingFragment3.updateButtonState(bool);
        int i2 = stateA + 69;
        stateB = i2 % 128;
    }

    /**
     * Does nothing until the button exists. Enabled uses drawable 2131230840 and disabled uses
     * 2131230839. From API 16 the drawable is set with setBackground, below that with
     * setBackgroundResource, and the enabled flag is set after the background.
     */
    private void updateButtonState(Boolean bool) {
        int i = stateB + 107;
        stateA = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (this.button == null) {
            return;
        }
        int drawable = 2131230840;
        if (Build.VERSION.SDK_INT >= 16) {
            int i2 = stateA + 101;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 61 / 0;
            }
            if (!bool.booleanValue()) {
                drawable = 2131230839;
            }
            this.button.setBackground(performMenuItemShortcut().getDrawable(drawable));
        } else {
            if (!bool.booleanValue()) {
                int i2 = stateA + 87;
                stateB = i2 % 128;
                drawable = 2131230839;
            } else {
                int i2 = stateA + 3;
                stateB = i2 % 128;
            }
            this.button.setBackgroundResource(drawable);
        }
        this.button.setEnabled(bool);
    }

    /**
     * Registers a new ClearingReceiver for local broadcasts with action CLEARINGAPP.BROADCAST and
     * the DEFAULT category. It pairs with onPostCreate, which unregisters whatever receiver the
     * field holds at that time.
     */
    @Override
    public void onPanelClosed() {
        super.onPanelClosed();
        IntentFilter intentFilter = new IntentFilter("CLEARINGAPP.BROADCAST");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        this.clearingReceiver = new ClearingReceiver(this);
        LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).registerReceiver(this.clearingReceiver, intentFilter);
        int i = stateA + 85;
        stateB = i % 128;
        if (i % 2 != 0) {
            ((ClearingFragment3) null).superHashCode();
        }
    }

    /**
     * Calls the superclass hashCode directly, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
