/*
 * Runs one card payment through the Z-Credit internal terminal and reports the outcome by
 * broadcast. PaymentLauncher.launch turns a PaymentRequest of strings and flags into a
 * ZCreditTransaction. It stores that transaction, the return intent and a BroadcastSender in
 * static fields, then starts this activity. onCreate takes the stored transaction, clears it and
 * commits it on the terminal, and the callback sends either the response data or an error code
 * through the sender. Each callback path and the startup failure path finish the activity and
 * start the stored return intent, so launch must run before the activity is created.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.welrador.dejapay.terminals.ZCreditCurrency;
import com.welrador.dejapay.terminals.ZCreditInternalTerminal;
import com.welrador.dejapay.terminals.ZCreditPrintReceipt;
import com.welrador.dejapay.terminals.ZCreditTerminalCallback;
import com.welrador.dejapay.terminals.ZCreditTransaction;
import com.welrador.dejapay.terminals.ZCreditTransactionResponse;
import com.welrador.dejapay.terminals.ZCreditTransactionType;
import com.welrador.dejapay.terminals.ZCreditType;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

public final class ZCreditPaymentActivity extends BaseActivity {

    public static final PaymentLauncher launcher = new PaymentLauncher();

    /**
     * Static hand-off state that launch writes and onCreate and its callbacks read, so it lives
     * across the activity start rather than travelling in the intent; pendingIntent is the intent
     * started after this activity finishes.
     */
    private static Intent pendingIntent;
    /**
     * Created once in launch with the launching context and reused afterwards; every reporting
     * path dereferences it, so reports depend on launch having run.
     */
    private static BroadcastSender resultSender;
    /**
     * Holds at most one transaction; launching again before onCreate reads it replaces the earlier
     * one.
     */
    private static ZCreditTransaction pendingTransaction;

    public static final Intent getPendingIntent() {
        return pendingIntent;
    }

    public static final void setPendingIntent(Intent intent) {
        pendingIntent = intent;
    }

    public static final void setResultSender(BroadcastSender sender) {
        resultSender = sender;
    }

    public static final void setPendingTransaction(ZCreditTransaction transaction) {
        pendingTransaction = transaction;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // Failures while starting the terminal call are logged and reported, and the activity is
        // finished.
        try {
            ZCreditTransaction transaction = pendingTransaction;
            // With no pending transaction, nothing is committed. The transaction is cleared before it
            // is committed, so a re-created activity does not charge twice.
            if (transaction == null) {
                return;
            }
            final ZCreditInternalTerminal terminal = new ZCreditInternalTerminal();
            final Context applicationContext = this;
            // Reads the static field again under a local of the same name; the local is what gets
            // committed after the field is cleared.
            final ZCreditTransaction pendingTransaction = ZCreditPaymentActivity.pendingTransaction;
            Checks.requireNonNull(pendingTransaction);
            setPendingTransaction(null);
            final ZCreditPaymentActivity activity = this;
            terminal.commitTransaction(applicationContext, pendingTransaction, new ZCreditTerminalCallback() {
                @Override
                public final void onResponse(Object value) {
                    // The callback delivers an untyped value, which is cast here to the
                    // transaction response.
                    ZCreditTransactionResponse response = (ZCreditTransactionResponse) value;
                    Checks.checkNotNullParameter(response, "response");
                    Checks.concat("Receive response ", response);
                    PaymentDiagnostics.prepare();

                    // Three outcomes: true sends the response data or a diagnostic error, false
                    // sends ERR_USER_MSG with the terminal's message, and null sends nothing but
                    // still finishes and returns.
                    Boolean result = response.getResult();
                    if (result != null) {
                        if (result.booleanValue()) {
                            try {
                                // When the diagnostics flag an error in the raw JSON, ERR_10 is
                                // sent and this branch finishes and returns on its own, skipping
                                // the shared ending below.
                                boolean hasError = PaymentDiagnostics.hasError(response.getIntotJson());
                                if (hasError) {
                                    BroadcastSender description = resultSender;
                                    Checks.requireNonNull(description);
                                    description.sendMessage("EMV_CREDIT_ERROR", "ERR_10", null);
                                    setPendingTransaction(null);
                                    activity.finish();
                                    applicationContext.startActivity(getPendingIntent());
                                    return;
                                } else {
                                    // Every backslash is removed before parsing, so escaped quotes
                                    // become plain ones; a null JSON becomes an empty string,
                                    // which JSONObject rejects, ending in ERR_09.
                                    java.lang.String intotJson = response.getIntotJson();
                                    java.lang.String intotJson2 = "";
                                    if (intotJson != null) {
                                        java.lang.String unescaped = StringUtils.replace(intotJson, "\\", "");
                                        if (unescaped != null) {
                                            intotJson2 = unescaped;
                                        }
                                    }
                                    // Only the nested "output" object is forwarded, with the
                                    // voucher and approval numbers added; a missing "output" key
                                    // throws JSONException and also ends in ERR_09.
                                    JSONObject jsonObject = new JSONObject(intotJson2).getJSONObject("output");
                                    jsonObject.put("voucherNumber", response.getVoucherNumber());
                                    jsonObject.put("approvalNumber", response.getApprovalNumber());
                                    BroadcastSender description = resultSender;
                                    Checks.requireNonNull(description);
                                    description.sendMessage("ZCREDIT_Respond_Data", jsonObject.toString(), null);
                                }
                            } catch (Exception e) {
                                BroadcastSender description = resultSender;
                                Checks.requireNonNull(description);
                                description.sendMessage("EMV_CREDIT_ERROR", "ERR_09", null);
                            }
                        } else {
                            BroadcastSender description = resultSender;
                            Checks.requireNonNull(description);
                            description.sendMessage("EMV_CREDIT_ERROR", "ERR_USER_MSG", response.getMessage());
                        }
                    }

                    // Shared ending: clears the transaction again, finishes this activity, then
                    // starts the return intent saved by launch.
                    setPendingTransaction(null);
                    activity.finish();
                    applicationContext.startActivity(getPendingIntent());
                }

                @Override
                public final void onError(Throwable t) {
                    // Reports the throwable's localized message as a user message rather than a
                    // fixed error code.
                    Checks.checkNotNullParameter(t, "t");
                    Checks.concat("Transaction failed: ", t.getMessage());
                    PaymentDiagnostics.prepare();
                    BroadcastSender description = resultSender;
                    Checks.requireNonNull(description);
                    description.sendMessage("EMV_CREDIT_ERROR", "ERR_USER_MSG", t.getLocalizedMessage());
                    setPendingTransaction(null);
                    activity.finish();
                    applicationContext.startActivity(getPendingIntent());
                }
            });
        } catch (Exception e) {
            PaymentDiagnostics.log(true, "DejavooQ2Activity", Checks.concat("ZCreditPayment activation exception ", e.getMessage()));
            BroadcastSender description = resultSender;
            Checks.requireNonNull(description);
            description.sendMessage("EMV_CREDIT_ERROR", "ERR_USER_MSG", e.getLocalizedMessage());
            setPendingTransaction(null);
            finish();
            startActivity(getPendingIntent());
        }
    }

    /**
     * Public entry point; all preparation happens in PaymentLauncher.launch.
     */
    public static final void start(Context context, PaymentRequest request, Intent intent) {
        PaymentLauncher.launch(context, request, intent);
    }

    /**
     * These overrides only delegate to BaseActivity.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public final Resources getResources() {
        return super.getResources();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Builds the transaction from a request and starts the activity; it has a private constructor
     * and only static behaviour.
     */
    public static final class PaymentLauncher {
        private PaymentLauncher() {
        }

        public static void launch(Context ctx, PaymentRequest data, Intent backIntent) {
            Checks.checkNotNullParameter(ctx, "ctx");
            Checks.checkNotNullParameter(data, "data");
            Checks.checkNotNullParameter(backIntent, "backIntent");

            // The sender and return intent are stored before the amount is checked, so they are
            // updated even when no payment is started.
            PaymentDiagnostics.prepare();
            if (ZCreditPaymentActivity.resultSender == null) {
                ZCreditPaymentActivity.resultSender = new BroadcastSender(ctx);
            }
            ZCreditPaymentActivity.pendingIntent = backIntent;

            // Parsed outside the try, so a non-numeric amount, including the default empty string,
            // throws NumberFormatException to the caller instead of being logged. A zero amount
            // returns without starting the activity.
            double amount = Double.parseDouble(data.amount);
            if (amount == 0.0) {
                return;
            }
            ZCreditTransaction transaction;
            try {
                transaction = new ZCreditTransaction();
                // new BigDecimal(double) keeps the double's exact binary value, and HALF_UP to two
                // places is applied to that; 19.5 becomes 19.50.
                transaction.setAmount(new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP));
                transaction.setAuthNum(data.authNum);
                transaction.setCurrency(ZCreditCurrency.NIS);
                // The customer is marked present for any code other than 1.
                transaction.setCustomerPresent(data.customerPresentCode != 1);
                transaction.setExtraData(data.extraData);
                // Unlike the amount, a bad payments string is caught below, logged, and stops the
                // launch.
                int payments = Integer.parseInt(data.payments);
                transaction.setNumberOfPayments(payments);
                // Credit instalments leave the first and other payments unset. firstPayment is
                // parsed only for two or more payments, so its empty default is harmless for one.
                // With one payment, other is 0.00 and first is the whole rounded amount. With 100
                // in 3 payments and first 40, other is 60 / 2 = 30.00 and first is 100.00 - 60.00
                // = 40.00.
                if (!data.creditInstalment) {
                    double firstPayment = payments > 1 ? Double.parseDouble(data.firstPayment) : 0.0;
                    double otherPayment = payments > 1 ? (amount - firstPayment) / (payments - 1) : 0.0;
                    BigDecimal otherRounded = new BigDecimal(otherPayment).setScale(2, RoundingMode.HALF_UP);
                    transaction.setOtherPayment(otherRounded);
                    // The first payment is derived from the rounded other payment, so the parts
                    // add up to the rounded amount. For example, 10 in 4 payments with first 0
                    // gives other 3.33 and first 0.01.
                    transaction.setFirstPayment(new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).subtract(otherRounded.multiply(BigDecimal.valueOf(payments - 1))));
                }
                transaction.setPrintReceipt(ZCreditPrintReceipt.No);
                transaction.setTransactionType(data.refund ? ZCreditTransactionType.Refund : ZCreditTransactionType.Sale);
                // Two or more payments give CreditInstalment or RegularInstalment depending on
                // creditInstalment; one payment or fewer gives Regular.
                transaction.setType(payments > 1
                        ? data.creditInstalment ? ZCreditType.CreditInstalment : ZCreditType.RegularInstalment
                        : ZCreditType.Regular);
            } catch (Exception e) {
                // Any failure while building the transaction is logged and the launch stops,
                // leaving any earlier pending transaction in place.
                PaymentDiagnostics.log(true, "DejavooQ2Activity", Checks.concat("ZCreditPayment exception ", e.getMessage()));
                return;
            }
            // Stored only once the transaction is fully built, then the activity is started so
            // onCreate can pick it up.
            ZCreditPaymentActivity.pendingTransaction = transaction;
            Intent intent = new Intent(ctx, ZCreditPaymentActivity.class);
            intent.setFlags(402653184);
            ctx.startActivity(intent);
        }
    }

    /**
     * Raw payment input: amount, payments and firstPayment are strings parsed in launch, and
     * payments defaults to "1", a single payment. authNum has package access and no initializer,
     * so it stays null unless set.
     */
    public static final class PaymentRequest {
        public java.lang.String amount = "";
        public java.lang.String payments = "1";
        public boolean creditInstalment;
        public java.lang.String firstPayment = "";
        public boolean refund;
        /**
         * Compared only with 1, which marks the customer as not present.
         */
        public int customerPresentCode;
        java.lang.String authNum;
        public java.lang.String extraData = "";
    }
}
