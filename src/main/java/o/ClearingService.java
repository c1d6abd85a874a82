package o;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The clearing service that o.ClearingTask and the clearing screens start and bind: it holds the
 * process's clearing transaction (getTransactionData) and hands itself out through its binder.
 */
public class ClearingService extends Service {
    private static TransactionData transactionData;

    public static synchronized TransactionData getTransactionData() {
        if (transactionData == null) {
            transactionData = new TransactionData();
        }
        return transactionData;
    }

    /** The binder that o.ClearingServiceConnection reads the service from. */
    public final class LocalBinder extends Binder {
        public final ClearingService service = ClearingService.this;
    }

    private final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PaymentRecord deal = intent == null ? null : (PaymentRecord) intent.getParcelableExtra("clearingItemNewData");
        if (deal != null) {
            // The deal goes to the clearing host on the logged-in terminal; its reply code is broadcast to the screens.
            TransactionData data = getTransactionData();
            String code = data.loggedIn ? clearingstub.ClearingHost.charge(data.terminal, deal.holder, deal.amount) : "E1001 terminal not logged in";
            Intent reply = new Intent("CLEARINGAPP.BROADCAST");
            reply.addCategory(Intent.CATEGORY_DEFAULT);
            reply.putExtra("CLEARINGAPP.STATUS", -1);
            reply.putExtra("CLEARINGAPP.COMMAND", 201);
            reply.putExtra("CLEARINGAPP.EXTRA", code);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(reply);
        }
        return START_NOT_STICKY;
    }
}
