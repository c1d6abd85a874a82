/*
 * Overlay for a ViewGroup whose child add and remove callbacks are forwarded to the inherited
 * container. wrap obtains the instance through FingerPrintInterface.from and casts it to
 * GroupOverlay.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GroupOverlay extends FingerPrintInterface implements ViewGroupOverlayImpl {
    GroupOverlay(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }

    /**
     * Throws ClassCastException when the object returned by FingerPrintInterface.from is not a
     * GroupOverlay.
     */
    public static GroupOverlay wrap(ViewGroup parent) {
        return (GroupOverlay) FingerPrintInterface.from(parent);
    }

    @Override
    public void onViewRemoved(View child) {
        container.remove(child);
    }

    @Override
    public void onViewAdded(View child) {
        // Each child added to the overlay group is mirrored into container, and onViewRemoved
        // removes it again.
        container.add(child);
    }
}
