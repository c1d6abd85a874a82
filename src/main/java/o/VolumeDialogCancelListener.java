package o;

import android.view.View;

/** The cancel button of the volume dialog: closes it. */
public final class VolumeDialogCancelListener implements View.OnClickListener {
    private final VolumeDialogFragment fragment;

    public VolumeDialogCancelListener(VolumeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VolumeDialogFragment.onCancelClicked(fragment);
    }
}
