/*
 * Handles a click on a settings preference. It logs the click under the label openDrawer, sends a
 * message holding one TLV with tag 6 through the shared dispatcher when one exists, then finishes
 * the settings page's host activity. The click is always reported as handled.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.preference.Preference;

import core.MessageDispatcher;
import core.PoiDetectedMessage;

public final class DrawerOpenPreferenceListener implements Preference.OnPreferenceClickListener {

    /**
     * The page whose host activity is closed once the message has been sent.
     */
    private SettingsPage alignment;

    public DrawerOpenPreferenceListener(final SettingsPage alignment) {
        this.alignment = alignment;
    }

    /**
     * Called when the preference is clicked by the user.
     *
     * @return True if the click was handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {

        final SettingsPage caller = this.alignment;

        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 22;
        final int keyCode = KeyEvent.keyCodeFromString("");
        final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AppUtils.log(true,
                SettingsPage.decode(first, keyCode,
                (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 59093)).intern(),
                "openDrawer");

        final PoiDetectedMessage message = new PoiDetectedMessage();

        final PoiDetectedMessage.Tlv msg = new PoiDetectedMessage.Tlv();
        // Only the tag is set on this TLV; no other field of it is filled in here.
        msg.tag = 6;

        message.tlvs.add(msg);

        // getInstance may return null; the message is then dropped, but the activity is still
        // closed below.
        if (MessageDispatcher.getInstance() != null) {
            MessageDispatcher.getInstance().send(message, 0);
        }

        // Close the host activity
        caller.getHostActivity().finish();

        // True tells the preference framework that the click has been handled.
        return true;
    }
}
