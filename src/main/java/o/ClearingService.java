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
            if (code.startsWith("003")) {
                record(deal);
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Keeps an approved deal in the clearing history (o.ClearingProvider), which the history list and the
     * deal details read; a refund (negative amount) can't itself be refunded.
     */
    private void record(PaymentRecord deal) {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(ClearingContract.COLUMN_UID, java.util.UUID.randomUUID().toString());
        row.put(ClearingContract.COLUMN_AMOUNT, deal.amount);
        row.put(ClearingContract.COLUMN_PAYMENTS, deal.year);
        row.put(ClearingContract.COLUMN_CARD, deal.holder);
        row.put("CardValidity", deal.date);
        row.put("UserID", deal.reference);
        row.put("Details", deal.status);
        row.put("Currency", deal.startDay);
        row.put("PaymentType", deal.endDay);
        row.put("FirstAmount", deal.fee);
        row.put("OtherAmount", deal.tax);
        row.put("CreditAmount", deal.balance);
        row.put("Refundable", deal.amount < 0 ? 1 : 0);
        getContentResolver().bulkInsert(ClearingContract.HISTORY_URI, new android.content.ContentValues[]{row});
    }
}
