/*
 * Handles a preference click by logging an event, opening a dialog through the controller's
 * DialogPresenter and then finishing the host activity.
 */
package o;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class DialogOpenClickListener implements androidx.preference.Preference.OnPreferenceClickListener {
    private SettingsController activity;

    public DialogOpenClickListener(SettingsController controller) {
        this.activity = controller;
    }

    @Override
    public final boolean onPreferenceClick(androidx.preference.Preference preference) {
        SettingsController controller = this.activity;
        int start = View.resolveSize(0, 0) + 22;
        int length = -1 - TextUtils.lastIndexOf("", '0', 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Logs with a label built by SettingsController.decodeString from the values above, paired
        // with the literal key "openInOutDialog".
        CommonUtils.logEvent(true,
                SettingsController.decodeString(start, length, (char) (59094 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                .intern(), "openInOutDialog");
        // The presenter is created lazily and kept on the controller, so later clicks reuse the
        // same instance.
        if (controller.dialogPresenter == null) {
            controller.dialogPresenter = new DialogPresenter(controller.getHostActivity());
        }
        controller.dialogPresenter.show(SettingsController.decodeString(16 - MotionEvent.axisFromString(""),
                22 - Drawable.resolveOpacity(0, 0), (char) (View.MeasureSpec.getSize(0) + 33107)).intern(),
                SettingsController.decodeChars(new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), null);
        // The host activity is finished immediately after the dialog is requested; returning true
        // marks the click as handled.
        controller.getHostActivity().finish();
        return true;
    }
}
