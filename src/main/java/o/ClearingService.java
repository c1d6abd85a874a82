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
        return START_NOT_STICKY;
    }
}
