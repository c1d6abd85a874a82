package o;

import android.view.MotionEvent;
import android.view.View;

/** Keeps where a touch on an order line began; the tap itself goes on to the row's click listener. */
final class RowTouchListener implements View.OnTouchListener {
    private final ItemListAdapter host;

    RowTouchListener(ItemListAdapter host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            host.touchPosition = event.getX();
        }
        return false;
    }
}
