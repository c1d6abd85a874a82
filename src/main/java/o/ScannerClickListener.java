/*
 * On a click, opens a hardware scanner if the device reports one and otherwise shows a
 * continuous-capture dialog. The scanner lives in the host's scanner field. The first click
 * creates it reflectively from the class matching the first passing support check, attaches it to
 * the host activity and opens it. Later clicks only reopen it.
 */
package o;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ScannerClickListener implements View.OnClickListener {

    /**
     * Screen whose activity and scanner field this listener reads and writes.
     */
    private ScanScreen host;

    public ScannerClickListener(ScanScreen host) {

        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        ScanScreen host = this.host;
        // With no activity there is nothing to attach a scanner or a dialog to, so the click is
        // ignored.
        if (host.getHostActivity() != null) {
            if (DeviceSupport.hasPrimaryScanner() ||
                DeviceSupport.hasSecondaryScanner() ||
                DeviceSupport.hasTertiaryScanner()) {
                try {
                    // The checks run primary, then secondary, then tertiary, so a device passing
                    // several gets the first matching class.
                    if (host.scanner == null) {
                        // The scanner implementation matching the device is created reflectively
                        if (DeviceSupport.hasPrimaryScanner()) {
                            host.scanner = (ScannerDevice)
                                Class.forName("o.setLocusContext").newInstance();

                        } else if (DeviceSupport.hasSecondaryScanner()) {
                            host.scanner = (ScannerDevice)
                                Class.forName("o.setLeftStripDrawable").newInstance();

                        } else if (DeviceSupport.hasTertiaryScanner()) {
                            host.scanner = (ScannerDevice)
                                Class.forName(
                                    ScanScreen.decodeFromInts(
                                        new int[]{}, 37 - ExpandableListView.getPackedPositionType(0L))
                                        .intern())
                                    .newInstance();

                        } else {
                            return;
                        }
                        // The field takes the value attach returns, so the object opened is that
                        // result rather than the freshly constructed instance.
                        host.scanner =
                            host
                                .scanner
                                .attach(host.getHostActivity());
                        host.scanner.open();
                    } else {
                        host.scanner.open();
                    }
                } catch (Exception e) {
                    // A failure while creating, attaching or opening is logged with its message
                    // and ends the click without rethrowing.
                    DeviceSupport.log(
                        true,
                        ScanScreen.decodeFromChars(
                            new char[]{},
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern(),
                        "Can not open Castles Scanner exception: " + e.getMessage());

                }
            } else {
                // This fallback runs only when no scanner check passes, and only if a dialog host
                // can be obtained for the activity.
                DialogHost dialogHost =
                    DeviceSupport.getDialogHost(host.getHostActivity());
                if (dialogHost != null) {
                    try {
                        setHeaderDividersEnabled dialog =
                            (setHeaderDividersEnabled) Class.forName("o.setHeaderDividersEnabled").newInstance();
                        // The continuous flag is set before show, so the dialog is already in
                        // continuous mode when it is displayed.
                        dialog.continuous = true;
                        dialog.show(dialogHost, "continuousCaptureDialog");
                    } catch (Exception exception) {
                        // If the dialog class cannot be created or shown, the click ends without
                        // any logging.
                        return;
                    }
                }
            }
        }
    }
}
