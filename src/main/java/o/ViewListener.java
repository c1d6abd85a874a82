package o;

import android.view.View;

/** Told when a list's item view is attached, detached or recycled (ViewListenerAdapter does nothing). */
public interface ViewListener {
    void onViewAttached(View view);

    void onViewDetached(View view);

    void onViewRecycled(View view);
}
