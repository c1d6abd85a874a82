package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.onGenericMotionEvent;

/** Hands the cloud job's answer on to a FragmentListener: -1, the command's number, the status and the error. */
public final class ContextReceiver extends BroadcastReceiver {
    private final FragmentListener listener;

    public ContextReceiver(FragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onResult(-1, String.valueOf(intent.getIntExtra(onGenericMotionEvent.EXTRA_COMMAND, -1)),
                intent.getStringExtra(onGenericMotionEvent.EXTRA_STATUS), intent.getStringExtra(onGenericMotionEvent.EXTRA_ERROR));
    }
}
