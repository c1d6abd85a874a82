package o;

import android.view.View;

/** An overlay that views can be added to and removed from (o.GroupOverlay). */
public interface ViewGroupOverlayImpl {
    void onViewAdded(View child);

    void onViewRemoved(View child);
}
