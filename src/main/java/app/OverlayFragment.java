package app;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The overlay that app.FullScreenActivity lays over its content: shown while activeState is 1; a tap dismisses it. */
public class OverlayFragment extends Fragment {
    public int activeState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.argb(160, 0, 0, 0));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activeState = 1;
    }

    /** Takes the overlay off and closes its full-screen host. */
    public void dismissOverlay(androidx.preference.PreferenceScreen screen, int code) {
        this.activeState = 0;
        Activity host = getActivity();
        if (host != null) {
            host.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            host.finish();
        }
    }
}
