/*
 * Clears the dialog-shown flag for the activity's current context, then looks up a
 * ScreenFragmentManager for it. If neither stateSaved nor stopped is set, it calls
 * RemoteActionCompatParcelizer at once. Otherwise it logs the problem and posts a DelayedExit to
 * the main looper.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ExpandableListView;

public final class StateRestoreTask implements Runnable {

    private BaseActivity activity;

    @Override
    public void run() {
        final BaseActivity a = activity;

        if(a.getCurrentContext() != null)
            Logger.setDialogShown(a.getCurrentContext(), Boolean.FALSE);

        final ScreenFragmentManager fingerprint = Logger.getFragmentManager(a.getCurrentContext());
        if(fingerprint != null) {
            // nothing pending: report the result directly
            if(!fingerprint.stateSaved && !fingerprint.stopped) {
                fingerprint.RemoteActionCompatParcelizer(fingerprint.new addOnContextAvailableListener(null,-1,0),false);
                return;
            }
            final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.log(true, HiddenText.decodeString(new char[]{}, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 37483).intern(), "exit has problem, lost saved state");
            Logger.log(true, HiddenText.decodeString(new char[]{}, 37483 - ExpandableListView.getPackedPositionGroup(0L)).intern(), "latePopStack");
            final DelayedExit ex = new DelayedExit(a);
            final Handler h = new Handler(Looper.getMainLooper());
            // DelayedExit runs on the main thread 1500 ms later, whatever thread this task runs
            // on; a null manager skips both paths.
            h.postDelayed(ex, 1500);
        }
    }

    public StateRestoreTask(final BaseActivity a) {
        this.activity = a;
    }
}
