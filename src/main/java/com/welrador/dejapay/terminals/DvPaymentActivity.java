/*
 * Relays requests between this library and an external payment app. It is launched with a packet
 * and forwards it, through an implicit intent, to the app chosen by a PaymentApp code. The answer
 * comes back through onNewIntent. The outcome goes to one static TransactionCallback that callers
 * install through Companion before starting the activity; finish clears it, so each run serves a
 * single callback. Packet, app code and caller package survive recreation in the saved state,
 * under the same keys the launch intent uses, and the packet is sent only on first creation.
 */
package com.welrador.dejapay.terminals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.welrador.dejapay.R;

import java.util.Collection;
import java.util.HashMap;

import o.BaseActivity;
import o.Checks;
import support.ConstructorMarker;

public final class DvPaymentActivity extends BaseActivity {
    /**
     * This single slot is shared by every instance and every caller. Setting it replaces any
     * earlier callback, and finish sets it back to null.
     */
    private static TransactionCallback callback;
    public static final Companion Companion = new Companion((ConstructorMarker) null);
    private HashMap _$_findViewCache;
    private String appId;
    private PaymentApp paymentApp;
    private String packet;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the launch intent. Flag 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets
         * callers start the activity from a context that is not an activity. The caller's package
         * name travels as ARG_APP_ID, or an empty string if the context returns none.
         */
        public final Intent getCallingIntent(Context context, PaymentApp paymentApp, String packet) {
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(paymentApp, "app");
            Checks.checkNotNullParameter(packet, "packet");
            String packageName = context.getPackageName();
            if (packageName == null) {
                packageName = "";
            }
            Intent intent = new Intent(context, DvPaymentActivity.class);
            intent.addFlags(268435456);
            intent.putExtra("ARG_PAYMENT_APP", paymentApp.getCode());
            intent.putExtra("ARG_APP_ID", packageName);
            intent.putExtra("ARG_PACKET", packet);
            return intent;
        }

        public final boolean isAvailable(Context context, PaymentApp paymentApp) {
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(paymentApp, "app");
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept implicit
            // intents for the app's action are counted. A single match is enough to report the app
            // as available.
            Collection activities = context.getPackageManager().queryIntentActivities(new Intent(paymentApp.getAction()), 65536);
            Checks.checkNotNullExpressionValue(activities, "packageManager.queryInte…EFAULT_ONLY\n            )");
            if (!activities.isEmpty()) {
                return true;
            }
            return false;
        }

        public final void setCallback$dejapay_release(TransactionCallback callback) {
            DvPaymentActivity.callback = callback;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public static final Intent getCallingIntent(Context context, PaymentApp paymentApp, String packet) {
        return Companion.getCallingIntent(context, paymentApp, packet);
    }

    public static final void setCallback$dejapay_release(TransactionCallback callback) {
        Companion.setCallback$dejapay_release(callback);
    }

    /**
     * Sends the packet to the payment app as an implicit intent for its action, with the extras
     * TerminalTransaction and TerminalAppId. Any exception, such as no app handling the action,
     * goes to onFailed. The activity stays open in that case, so the user can press try again or
     * cancel.
     */
    private final void startTransaction(String xml) {
        try {
            Intent intent = new Intent();
            intent.putExtra("TerminalTransaction", xml);
            String currentAppId = this.appId;
            if (currentAppId == null) {
                Checks.throwUninitializedPropertyAccessException("appId");
            }
            intent.putExtra("TerminalAppId", currentAppId);
            PaymentApp app = this.paymentApp;
            if (app == null) {
                Checks.throwUninitializedPropertyAccessException("paymentApp");
            }
            intent.setAction(app.getAction());
            startActivity(intent);
        } catch (Exception e) {
            TransactionCallback transactionCallback = callback;
            if (transactionCallback != null) {
                transactionCallback.onFailed(e);
            }
        }
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up views lazily and caches them by id. A null result is stored, but since get then
     * returns null, that id is searched again on the next call.
     */
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void finish() {
        // Clearing the slot before finishing means that later replies or button presses reach no
        // earlier caller.
        Companion.setCallback$dejapay_release((TransactionCallback) null);
        super.finish();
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment);
        // Saved state wins; the launching intent is the fallback
        String packetValue = savedInstanceState != null ? savedInstanceState.getString("ARG_PACKET") : null;
        if (packetValue == null) {
            Intent intent = getIntent();
            packetValue = intent != null ? intent.getStringExtra("ARG_PACKET") : null;
        }
        if (packetValue == null) {
            packetValue = "";
        }
        this.packet = packetValue;
        PaymentApp.Companion companion = PaymentApp.Companion;
        // The app code follows the same precedence, except that saved state is used outright. A
        // missing intent falls back to DvAndroid's code, and fromCode maps the code back to a
        // PaymentApp.
        int appCode = savedInstanceState != null ? savedInstanceState.getInt("ARG_PAYMENT_APP") : getIntent() == null ? PaymentApp.DvAndroid.getCode() : getIntent().getIntExtra("ARG_PAYMENT_APP", PaymentApp.DvAndroid.getCode());
        this.paymentApp = companion.fromCode(appCode);
        String appIdValue = null;
        if (savedInstanceState != null) {
            appIdValue = savedInstanceState.getString("ARG_APP_ID");
        }
        if (appIdValue == null) {
            Intent appIdIntent = getIntent();
            if (appIdIntent != null) {
                appIdValue = appIdIntent.getStringExtra("ARG_APP_ID");
            }
        }
        if (appIdValue == null) {
            appIdValue = "";
        }
        this.appId = appIdValue;
        // Try again resends the stored packet, for example after startTransaction reported a
        // failure.
        findViewById(R.id.btnTryAgain).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                DvPaymentActivity dvPaymentActivity = DvPaymentActivity.this;
                dvPaymentActivity.startTransaction(dvPaymentActivity.packet);
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            // Cancel reports a "Canceled" failure before finish clears the callback; in the
            // reverse order, the report would go nowhere.
            public final void onClick(View v) {
                TransactionCallback currentCallback = DvPaymentActivity.callback;
                if (currentCallback != null) {
                    currentCallback.onFailed(new Exception("Canceled"));
                }
                DvPaymentActivity.this.finish();
            }
        });
        CharSequence packetText = this.packet;
        if (packetText == null) {
            Checks.throwUninitializedPropertyAccessException("packet");
        }
        boolean isEmpty = false;
        // An empty packet cannot be sent, so the caller is failed at once and the activity closes.
        if (packetText.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            TransactionCallback transactionCallback = callback;
            if (transactionCallback != null) {
                transactionCallback.onFailed(new Exception("Response message is empty"));
            }
            finish();
            return;
        }
        // The packet is sent only on first creation. After recreation it was already sent, and the
        // reply is still expected through onNewIntent.
        if (savedInstanceState == null) {
            String currentPacket = this.packet;
            if (currentPacket == null) {
                Checks.throwUninitializedPropertyAccessException("packet");
            }
            startTransaction(currentPacket);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        String str;
        super.onNewIntent(intent);
        if (intent == null || (str = intent.getStringExtra("TerminalTransactionRsp")) == null) {
            str = "";
        }
        if (str.length() > 0) {
            TransactionCallback transactionCallback = callback;
            if (transactionCallback != null) {
                transactionCallback.onSuccess(str);
            }
        } else {
            TransactionCallback failureCallback = callback;
            if (failureCallback != null) {
                failureCallback.onFailed(new Exception("Response message is empty"));
            }
        }
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the values under the same keys the launch intent uses, so onCreate can read either
        // source the same way.
        Checks.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        String currentPacket = this.packet;
        if (currentPacket == null) {
            Checks.throwUninitializedPropertyAccessException("packet");
        }
        outState.putString("ARG_PACKET", currentPacket);
        String currentAppId = this.appId;
        if (currentAppId == null) {
            Checks.throwUninitializedPropertyAccessException("appId");
        }
        outState.putString("ARG_APP_ID", currentAppId);
        PaymentApp app = this.paymentApp;
        if (app == null) {
            Checks.throwUninitializedPropertyAccessException("paymentApp");
        }
        outState.putInt("ARG_PAYMENT_APP", app.getCode());
    }
}
