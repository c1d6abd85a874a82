package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the cloud job's answer (onGenericMotionEvent.ACTION_RESULT) on to a listener: status -1
 * when the job succeeded, else 0; the type is the command, the payload its result text and the
 * extra its error. A result of a payment worker (o.BroadcastSender's broadcast) goes on as it was sent:
 * its result code, event, message and icon.
 */
public final class CallBroadcastReceiver extends BroadcastReceiver {
    private final CallNotificationListener listener;

    public CallBroadcastReceiver(CallNotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || listener == null) {
            return;
        }
        if (BroadcastSender.ACTION.equals(intent.getAction())) {
            listener.notifyCall(intent.getIntExtra(BroadcastSender.EXTRA_RESULT_CODE, 0), intent.getStringExtra(BroadcastSender.EXTRA_EVENT),
                    intent.getStringExtra(BroadcastSender.EXTRA_MESSAGE), intent.getStringExtra(BroadcastSender.EXTRA_ICON));
            return;
        }
        int status = "SUCCESS".equals(intent.getStringExtra(onGenericMotionEvent.EXTRA_STATUS)) ? -1 : 0;
        listener.notifyCall(status, java.lang.String.valueOf(intent.getIntExtra(onGenericMotionEvent.EXTRA_COMMAND, -1)),
                intent.getStringExtra(onGenericMotionEvent.EXTRA_RESULT), intent.getStringExtra(onGenericMotionEvent.EXTRA_ERROR));
    }
}
