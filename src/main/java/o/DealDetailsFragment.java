/*
 * A dialog fragment that shows one stored deal and can send a sign-reversed copy of it to
 * ClearingService. newInstance puts the deal id in a bundle. The view method reads that id back
 * and asks for loader 66. read(int, Bundle) builds a CursorLoader over
 * ClearingContract.HISTORY_URI for that row. read(Loader, Object) copies the row into the shared
 * LocalDataWarehouse and fills the text views. read(Boolean) reuses that same object, so it relies
 * on the load callback having run first.
 */
package o;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

public class DealDetailsFragment extends DealDialogBase implements LoaderCallbacksHolder.LoaderCallbacks, DealListener {
    /**
     * Static counter shared by every instance. Most methods set it to branchCounter plus a
     * constant, modulo 128, so it stays in 0..127.
     */
    private static int branchState = 0;
    private static DealDetailsFragment instance = null;
    /**
     * Character pool that decodeString slices. params[0] and params[1] pick the start and the
     * length, and start plus length must not exceed the 13 characters here.
     */
    private static char[] encodedChars = {'1', 'i', 'n', 'm', 'g', 'g', 'i', 'k', '[', 'Y', 'i', 'd', 'l'};
    /**
     * Partner counter to branchState, kept in 0..127 the same way.
     */
    private static int branchCounter = 1;
    /**
     * Taken from SessionHolder.instance.warehouse when the view is built. It is filled by the load
     * callback, then negated and copied by read(Boolean), so it is shared mutable state rather
     * than a private copy.
     */
    private LocalDataWarehouse currentDeal;
    private TextView cardNumberText;
    /**
     * Created in the view method and set to US locale with grouping and exactly two fraction
     * digits, so 1234.5 formats as "1,234.50".
     */
    private NumberFormat amountFormat;
    /**
     * ARGB color int applied to the amount text when the amount is negative (or NaN).
     */
    private int negativeColor;
    private TextView cardValidityText;
    /**
     * ARGB color int applied to the amount text when the amount is zero or positive.
     */
    private int positiveColor;
    private TextView detailsText;
    private Button refundButton;
    private TextView userIdText;
    private TextView paymentsText;
    private TextView amountText;

    /**
     * Each call replaces the static instance, so getInstance returns only the most recently
     * created fragment. A negative id stores no bundle, and the view method then falls back to -1.
     */
    public static DealDetailsFragment newInstance(int id) {
        DealDetailsFragment deal = new DealDetailsFragment();
        instance = deal;
        // Only non-negative ids are stored under the key "id". Zero counts as a valid id.
        if (id >= 0) {
            Bundle args = new Bundle();
            args.putInt("id", id);
            instance.getActivityResultRegistry(args);
        }
        instance.write(1, 0);
        int i = branchState + 27;
        branchCounter = i % 128;
        int i2 = i % 2;
        return instance;
    }

    /**
     * Returns whatever newInstance last stored, which is null if it was never called.
     */
    public static DealDetailsFragment getInstance() {
        DealDetailsFragment deal;
        int i = branchCounter + 37;
        branchState = i % 128;
        if ((i % 2 != 0 ? (char) 24 : '0') != 24) {
            deal = instance;
        } else {
            deal = instance;
            int[] trap = null;
            trap.hashCode();
        }
        int i2 = branchState + 7;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return deal;
    }

    @Override
    public final Loader read(int loaderId, Bundle args) {
        java.lang.String[] columns = {"_id", "CardNumber", "CardValidity", "UserID", "Details", "Amount", "Currency", "PaymentType", "Payments", "FirstAmount", "OtherAmount", "CreditAmount", "Refundable"};
        int dealId;
        // A missing bundle is treated like an unknown deal: the id is set to -1, and the check
        // below then returns null.
        if (args == null) {
            int i1 = branchCounter + 83;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            dealId = -1;
        } else {
            int i1 = branchCounter + 39;
            branchState = i1 % 128;
            dealId = args.getInt("id");
            if (i1 % 2 != 0) {
                Object[] trap = null;
                int length = trap.length;
            }
        }
        if (dealId == -1) {
            return null;
        }
        // 66 is the only loader id handled, the same id the view method requests and the load
        // callback checks.
        if (loaderId == 66) {
            try {
                return new CursorLoader(getLastCustomNonConfigurationInstance(), ClearingContract.HISTORY_URI, columns, "_id=?", new java.lang.String[]{java.lang.String.valueOf(dealId)}, null);
            } catch (Exception e) {
                // A failure while building the loader is logged, and null is returned instead of
                // propagating.
                Log.e("DealDetailsFragment", "@ " + ("onCreateLoader exception " + e.toString()));
                return null;
            }
        }
        return null;
    }

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads back the id that newInstance stored. It defaults to -1, which makes the loader
        // factory return null.
        int id = onActivityResult().getInt("id", -1);
        Bundle args = new Bundle();
        args.clear();
        args.putInt("id", id);
        // Passes loader id 66, the id bundle and this callbacks object on, so the two read
        // callbacks below receive the results.
        ComponentActivity$3().RemoteActionCompatParcelizer(66, args, this);
        performMenuItemShortcut();
        this.positiveColor = -1;
        performMenuItemShortcut();
        this.negativeColor = -65536;
        Boolean showAsRTL;
        // Below API 17 the layout choice comes from the "showAsRTL" preference, which defaults to
        // true. On newer versions it is always false.
        if (Build.VERSION.SDK_INT < 17) {
            int i = branchCounter + 105;
            branchState = i % 128;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getLastCustomNonConfigurationInstance());
            performMenuItemShortcut();
            if (i % 2 == 0) {
                showAsRTL = Boolean.valueOf(preferences.getBoolean("showAsRTL", true));
            } else {
                showAsRTL = Boolean.valueOf(preferences.getBoolean("showAsRTL", true));
            }
        } else {
            showAsRTL = Boolean.FALSE;
            int i = branchState + 61;
            branchCounter = i % 128;
            int i2 = i % 2;
        }
        // Picks one of two layout resources based on showAsRTL.
        View view = inflater.inflate(showAsRTL.booleanValue() ? 2131492932 : 2131492931, container, false);
        if (view == null) {
            int i = branchState + 41;
            branchCounter = i % 128;
            int i2 = i % 2;
            return null;
        }
        SessionHolder sessionHolder = SessionHolder.instance;
        // The warehouse is created lazily, and only when card info exists. If both are null,
        // currentDeal stays null and the load callback's reset() throws into its catch.
        if (sessionHolder.warehouse == null && sessionHolder.cardInfo != null) {
            sessionHolder.warehouse = CardInfoFactory.create();
            int i2 = branchState + 103;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        this.currentDeal = sessionHolder.warehouse;
        this.amountText = (TextView) view.findViewById(2131296409);
        this.cardNumberText = (TextView) view.findViewById(2131296507);
        this.cardValidityText = (TextView) view.findViewById(2131296510);
        this.userIdText = (TextView) view.findViewById(2131297658);
        this.paymentsText = (TextView) view.findViewById(2131297197);
        this.detailsText = (TextView) view.findViewById(2131296695);
        this.refundButton = (Button) view.findViewById(2131296679);
        this.amountFormat = NumberFormat.getInstance(Locale.US);
        this.amountFormat.setGroupingUsed(true);
        this.amountFormat.setMinimumFractionDigits(2);
        this.amountFormat.setMaximumFractionDigits(2);
        ((Button) view.findViewById(2131296773)).setOnClickListener(new DismissClickListener2(this));
        ((Button) view.findViewById(2131296679)).setOnClickListener(new RefundClickListener(this));
        return view;
    }

    @Override
    public final void write(Loader loader) {
        int i = branchState + 15;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void read(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        if (loader.addContentView == 66) {
            int i = branchCounter + 71;
            branchState = i % 128;
            if (i % 2 != 0) {
                int[] trap = null;
                trap.hashCode();
            }
            if (cursor == null) {
                return;
            }
            try {
                // The result of moveToNext is ignored. If the cursor has no row, the getInt and
                // getString calls below throw and the catch logs it.
                cursor.moveToNext();
                this.currentDeal.reset();
                this.currentDeal.id = cursor.getInt(cursor.getColumnIndex("_id"));
                // The "Currency" column is stored in transactionDate. The 0, 1 and 2 checks below
                // read it back from there to choose the currency label.
                this.currentDeal.transactionDate = cursor.getInt(cursor.getColumnIndex("Currency"));
                this.currentDeal.transactionCode = cursor.getString(cursor.getColumnIndex("CardNumber"));
                this.currentDeal.principal = cursor.getDouble(cursor.getColumnIndex("Amount"));
                this.currentDeal.otherPaymentsAmount = cursor.getString(cursor.getColumnIndex("CardValidity"));
                this.currentDeal.interestAmount = cursor.getString(cursor.getColumnIndex("UserID"));
                LocalDataWarehouse deal2 = this.currentDeal;
                java.lang.String string = cursor.getString(cursor.getColumnIndex("Details"));
                // Details text is lowercased. Null or empty becomes "".
                deal2.creditType = TextUtils.isEmpty(string) ? "" : string.toLowerCase();
                this.currentDeal.paymentState = cursor.getInt(cursor.getColumnIndex("PaymentType"));
                this.currentDeal.periods = cursor.getInt(cursor.getColumnIndex("Payments"));
                this.currentDeal.minimum = cursor.getDouble(cursor.getColumnIndex("FirstAmount"));
                this.currentDeal.step = cursor.getDouble(cursor.getColumnIndex("OtherAmount"));
                this.currentDeal.payment = cursor.getDouble(cursor.getColumnIndex("CreditAmount"));
                cursor.getInt(cursor.getColumnIndex("Refundable"));
                int refundable = cursor.getInt(cursor.getColumnIndex("Refundable"));
                int currency = this.currentDeal.transactionDate;
                java.lang.String currencyLabel = "";
                // Currency codes other than 0, 1 or 2 leave the label empty, so an amount of 12
                // shows as ": 12.00".
                if (currency == 0) {
                    currencyLabel = performMenuItemShortcut().getString(2131822367);
                } else if (currency == 1) {
                    currencyLabel = performMenuItemShortcut().getString(2131822365);
                } else if (currency == 2) {
                    currencyLabel = performMenuItemShortcut().getString(2131822366);
                }
                java.lang.String amountLabel;
                // Negative amounts are shown as an absolute value with a trailing minus. For
                // example, -1234.5 in currency 0 becomes "<label>: 1,234.50 -". Because the test
                // is a negated >=, NaN also takes this branch.
                if (!(this.currentDeal.principal.doubleValue() >= 0.0d)) {
                    this.amountText.setTextColor(this.negativeColor);
                    amountLabel = currencyLabel + ": " + this.amountFormat.format(-this.currentDeal.principal.doubleValue()) + " -";
                } else {
                    this.amountText.setTextColor(this.positiveColor);
                    amountLabel = currencyLabel + ": " + this.amountFormat.format(this.currentDeal.principal);
                    int i2 = branchCounter + 11;
                    branchState = i2 % 128;
                    int i3 = i2 % 2;
                }
                this.amountText.setText(amountLabel);
                this.cardNumberText.setText(performMenuItemShortcut().getString(2131822372) + ": " + this.currentDeal.transactionCode);
                this.cardValidityText.setText(performMenuItemShortcut().getString(2131822373) + ": " + this.currentDeal.otherPaymentsAmount);
                java.lang.String userId = this.currentDeal.interestAmount;
                // An empty or null user id hides the row (visibility 8 is View.GONE) instead of
                // showing a bare label.
                if (!TextUtils.isEmpty(userId)) {
                    this.userIdText.setText(performMenuItemShortcut().getString(2131822481) + ": " + userId);
                } else {
                    int i2 = branchCounter + 113;
                    branchState = i2 % 128;
                    int i3 = i2 % 2;
                    this.userIdText.setVisibility(8);
                }
                this.detailsText.setText(performMenuItemShortcut().getString(2131822402) + ": " + this.currentDeal.creditType);
                // The payments line is built from the payment type, the period count and the first
                // and other amounts, with getLastCustomNonConfigurationInstance() passed as the
                // first argument.
                java.lang.String paymentsDescription = peekAvailableContext.addContentView.read(getLastCustomNonConfigurationInstance(), this.currentDeal.paymentState, this.currentDeal.periods.intValue(), this.currentDeal.minimum, this.currentDeal.step);
                this.paymentsText.setText(paymentsDescription);
                // A Refundable value of 1 hides and disables the refund button. Any other value,
                // including 0, shows and enables it.
                if (refundable == 1) {
                    this.refundButton.setEnabled(false);
                    this.refundButton.setVisibility(8);
                } else {
                    this.refundButton.setEnabled(true);
                    this.refundButton.setVisibility(0);
                }
            } catch (Exception e) {
                Log.e("DealDetailsFragment", "@ " + ("onLoadFinished exception " + e.toString()));
            }
        }
    }

    @Override
    public final void read(Boolean formatOk) {
        int i = branchState + 17;
        branchCounter = i % 128;
        boolean confirmed = formatOk;
        if (i % 2 == 0) {
            int[] trap = null;
            trap.hashCode();
        }
        // Unboxing formatOk above throws if it is null. Here false simply leaves the deal
        // untouched.
        if (!confirmed) {
            int i2 = branchState + 57;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        // The negation mutates the shared deal, so a second confirmed call flips the signs back. A
        // shown 250.0 is sent as -250.0.
        this.currentDeal.principal = Double.valueOf(-this.currentDeal.principal.doubleValue());
        this.currentDeal.minimum = Double.valueOf(-this.currentDeal.minimum.doubleValue());
        this.currentDeal.step = Double.valueOf(-this.currentDeal.step.doubleValue());
        this.currentDeal.payment = Double.valueOf(-this.currentDeal.payment.doubleValue());
        // dealType, creditTerms, currencyCode, registrationNumber, firstPaymentAmount and
        // totalAmount are never set by this class's load callback, so they carry whatever state
        // the warehouse held after reset().
        PaymentRecord item = new PaymentRecord();
        item.code = this.currentDeal.dealType;
        item.bank = this.currentDeal.creditTerms;
        item.account = this.currentDeal.currencyCode;
        item.month = this.currentDeal.registrationNumber;
        item.holder = this.currentDeal.transactionCode;
        item.type = this.currentDeal.firstPaymentAmount;
        item.date = this.currentDeal.otherPaymentsAmount;
        item.note = this.currentDeal.totalAmount;
        item.reference = this.currentDeal.interestAmount;
        item.status = this.currentDeal.creditType;
        item.amount = this.currentDeal.principal;
        item.fee = this.currentDeal.minimum;
        item.tax = this.currentDeal.step;
        item.balance = this.currentDeal.payment;
        item.year = this.currentDeal.periods;
        item.startDay = this.currentDeal.transactionDate;
        item.endDay = this.currentDeal.paymentState;
        Intent intent = new Intent(getLastCustomNonConfigurationInstance(), ClearingService.class);
        // Adds the integer 40 under a key produced by decodeString. The record itself goes under
        // "clearingItemNewData".
        intent.putExtra(decodeString(false, new int[]{0, 13, 0, 0}, new byte[]{1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 0}).intern(), 40);
        intent.putExtra("clearingItemNewData", item);
        // getLastCustomNonConfigurationInstance() serves as the context both for the intent and
        // for starting the service. _access$001_10 runs only after the service request is made.
        getLastCustomNonConfigurationInstance().startService(intent);
        _access$001_10();
        int i4 = branchState + 57;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void addOnContextAvailableListener() {
        int i = branchState + 13;
        branchCounter = i % 128;
        int i1 = i % 2;
        super.addOnContextAvailableListener();
        if (IconCompatParcelizer() == null) {
            return;
        }
        int dimensionPixelSize = performMenuItemShortcut().getDimensionPixelSize(2131165341);
        int dimensionPixelSize2 = performMenuItemShortcut().getDimensionPixelSize(2131165340);
        // The sizes are read as pixel sizes, so the dialog window gets fixed dimensions rather
        // than wrapping its content.
        IconCompatParcelizer().getWindow().setLayout(dimensionPixelSize, dimensionPixelSize2);
        int i3 = branchCounter + 15;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int[] trap = null;
        trap.hashCode();
    }

    // Decodes a string from encodedChars: copies a slice, expands it by the bit pattern, rotates, optionally reverses and shifts
    private static java.lang.String decodeString(boolean reverse, int[] params, byte[] bits) {
        java.lang.String result;
        // DecryptState.index is a static loop counter shared by every call, so all of the loops
        // below run under DecryptState.lock to keep concurrent decodes from corrupting each other.
        synchronized (DecryptState.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            // Throws ArrayIndexOutOfBoundsException if start plus length runs past encodedChars.
            // bits, when given, must hold at least length entries.
            System.arraycopy(source, start, chars, 0, length);
            if (bits != null) {
                char[] expanded = new char[length];
                DecryptState.index = 0;
                char previous = '\0';
                while (DecryptState.index < length) {
                    if (bits[DecryptState.index] == 1) {
                        // Each output character is twice the input character, plus one when the
                        // bit is set, minus the previous output character. Every step therefore
                        // depends on the one before it, and the order cannot change.
                        expanded[DecryptState.index] = (char) (((chars[DecryptState.index] << 1) + 1) - previous);
                    } else {
                        expanded[DecryptState.index] = (char) ((chars[DecryptState.index] << 1) - previous);
                    }
                    previous = expanded[DecryptState.index];
                    DecryptState.index++;
                }
                chars = expanded;
            }
            // This is a left rotation: with length 5 and rotation 2, "ABCDE" becomes "CDEAB".
            // rotation must not exceed length, or rest goes negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal happens after the rotation. Swapping these two steps would produce a
            // different result whenever both apply.
            if (reverse) {
                char[] reversed = new char[length];
                DecryptState.index = 0;
                while (DecryptState.index < length) {
                    reversed[DecryptState.index] = chars[length - DecryptState.index - 1];
                    DecryptState.index++;
                }
                chars = reversed;
            }
            // Subtracts params[2] from every character last, after expansion, rotation and
            // reversal. A zero shift skips this step.
            if (shift > 0) {
                DecryptState.index = 0;
                while (DecryptState.index < length) {
                    chars[DecryptState.index] = (char) (chars[DecryptState.index] - params[2]);
                    DecryptState.index++;
                }
            }
            result = new java.lang.String(chars);
        }
        return result;
    }
}
