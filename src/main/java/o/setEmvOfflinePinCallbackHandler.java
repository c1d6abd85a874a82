package o;

import android.view.View;

/** An overlay that views can be added to and removed from (o.poweron_card). */
public interface setEmvOfflinePinCallbackHandler {
    void onViewAdded(View child);

    void onViewRemoved(View child);
}
