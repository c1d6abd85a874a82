package o;

import android.content.Intent;
import android.os.Bundle;

/**
 * The answer to "use this site?" in the site dialog: the first two buttons (0, 1) ask the cloud job
 * to store this device under the chosen site (its answer comes back to the dialog); the third cancels.
 */
public final class EnableSiteListener implements ConfirmDialog.Listener {

    private final PaymentSiteFragment fragment;
    private final int position;

    public EnableSiteListener(PaymentSiteFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResult(int result) {
        if (result != 0 && result != 1) {
            return;
        }
        Bundle site = new Bundle();
        site.putString("siteid", fragment.rows.get(position)[0]);
        site.putString("deviceid", AppUtils.getDeviceId(fragment.getHostContext()));
        site.putInt("mode", result);
        Intent intent = new Intent(fragment.getHostContext(), onGenericMotionEvent.class);
        intent.putExtra("command", onGenericMotionEvent.ADD_SITE);
        intent.putExtra("data", site);
        onGenericMotionEvent.enqueue(fragment.getHostContext(), intent);
    }
}
