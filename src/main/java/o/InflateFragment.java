/*
 * Builds this screen's view by enabling back-press handling, then inflating a fixed layout into
 * the container without attaching it.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InflateFragment extends ScreenFragment {
    @Override
    public View read(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getOnBackPressedDispatcher(true);
        return inflater.inflate(2131492951, container, false);
    }
}
