package core;

import android.view.View;

/** Receives the long-pressed item's row (the parent of the pressed view). */
public interface ItemLongPressHandler {
    void onItemLongPressed(View itemView);
}
