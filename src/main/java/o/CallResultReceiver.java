package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the cloud job's answer (onGenericMotionEvent.ACTION_RESULT) on to a CallResultListener:
 * -1 with the command's name (its number), "SUCCESS" or "FAIL", and the error text.
 */
public final class CallResultReceiver extends BroadcastReceiver {
    private final CallResultListener listener;

    public CallResultReceiver(CallResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || listener == null) {
            return;
        }
        listener.write(-1, String.valueOf(intent.getIntExtra(onGenericMotionEvent.EXTRA_COMMAND, -1)),
                intent.getStringExtra(onGenericMotionEvent.EXTRA_STATUS), intent.getStringExtra(onGenericMotionEvent.EXTRA_ERROR));
    }
}
