package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The camera capture dialog that o.ScannerClickListener opens by name where the terminal has no
 * built-in scanner: it shows the camera preview (o.CameraFragment).
 */
public class setHeaderDividersEnabled extends BaseDialogFragment {

    /** Keep capturing after a code is read. */
    public boolean continuous;

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        getChildFragmentManager().beginTransaction().add(frame.getId(), new CameraFragment()).commit();
        return frame;
    }
}
