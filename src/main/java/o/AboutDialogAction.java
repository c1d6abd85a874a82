/*
 * Handles a click on the about preference in the settings screen. The click logs an event, shows a
 * dialog through a helper that the screen creates on first use, and then finishes the screen's
 * host activity. The listener keeps a reference to the screen and reads and writes that screen's
 * dialogHelper field.
 */
package o;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class AboutDialogAction implements androidx.preference.Preference.OnPreferenceClickListener {
  private SettingsScreen activity;
  
  public AboutDialogAction(SettingsScreen screen) {
    this.activity = screen;
  }
  
  @Override
  public final boolean onPreferenceClick(androidx.preference.Preference preference) {
    SettingsScreen screen = this.activity;
    // The packed value is reduced below to its sign (-1, 0 or 1), and that sign offsets the first
    // argument of the decoded log label.
    long position = ExpandableListView.getPackedPositionForGroup(0);
    boolean handled = true;
    if (position < 0L) {
      position = -1L;
    } else if (position == 0L) {
      position = 0L;
    } else {
      position = 1L;
    } 
    // The text arguments are encoded and decoded at runtime
    EventLogger.log(handled, SettingsScreen.decode(22 + (int)position, -1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (android.os.Process.getGidForName("") + 59094)).intern(), "openAboutDialog");
    // The helper is created only when the screen has none yet and is then kept on the screen, so
    // later clicks reuse the same instance.
    if (screen.dialogHelper == null)
      screen.dialogHelper = new DialogHelper(screen.getHostActivity()); 
    screen.dialogHelper.show(SettingsScreen.decode(18 + ImageFormat.getBitsPerPixel(0), 22 + TextUtils.getTrimmedLength(""), (char) (33107 - View.MeasureSpec.getMode(0))).intern(), SettingsScreen.decode(22 - (ViewConfiguration.getEdgeSlop() >> 16), 123 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (4058 - TextUtils.indexOf("", '0'))).intern(), null);
    // The host activity is finished straight after the dialog is requested, and both steps run on
    // every click.
    this.activity.getHostActivity().finish();
    return handled;
  }
}
