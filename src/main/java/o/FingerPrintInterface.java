package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewParent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The overlay of a host view group (o.GroupOverlay is the one for groups): views put in container are
 * drawn over the host. from(view) gives one overlay for each host, the view itself when it is a group,
 * else its parent group.
 */
public class FingerPrintInterface {
    private static final Map<ViewGroup, FingerPrintInterface> OVERLAYS = new WeakHashMap<>();

    protected final ViewGroupOverlay container;
    protected final ViewGroup hostView;
    protected final View requestingView;

    FingerPrintInterface(Context context, ViewGroup hostView, View requestingView) {
        this.hostView = hostView;
        this.requestingView = requestingView;
        this.container = hostView.getOverlay();
    }

    static FingerPrintInterface from(View view) {
        ViewGroup host = null;
        if (view instanceof ViewGroup) {
            host = (ViewGroup) view;
        } else {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                host = (ViewGroup) parent;
            }
        }
        if (host == null) {
            return null;
        }
        synchronized (OVERLAYS) {
            FingerPrintInterface overlay = OVERLAYS.get(host);
            if (overlay == null) {
                overlay = new GroupOverlay(host.getContext(), host, view);
                OVERLAYS.put(host, overlay);
            }
            return overlay;
        }
    }
}
