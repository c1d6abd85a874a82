package o;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the camera's view finder: the fragment cycles its scale type. */
public final class ViewFinderTouchListener implements View.OnTouchListener {
    private final CameraFragment fragment;

    public ViewFinderTouchListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return CameraFragment.handleTouch(fragment, event);
    }
}
