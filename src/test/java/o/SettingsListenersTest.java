package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import core.MessageDispatcher;
import core.PoiDetectedMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app settings' rows of the first commit's listeners: changed by the user, each runs its listener's job. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListenersTest {

    /** The app's start ("MCR Free"), the keypad's Settings key, then "App settings". */
    private static Activity openAppSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fragment_container).findViewWithTag("303").performClick();
        Activity keypadSettings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf((ListView) keypadSettings.findViewById(android.R.id.list)).performItemClick(1);
        Activity settings = Robolectric.buildActivity(AppSettingsActivity.class,
                shadowOf(keypadSettings).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** The row of the key, scrolled to. */
    private static View row(Activity settings, String key) {
        RecyclerView rows = (RecyclerView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        int position = ((PreferenceGroupAdapter) rows.getAdapter()).getPreferenceAdapterPosition(key);
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list row of the key and picks the option at the index in its choice dialog. */
    private static void choose(Activity settings, String key, int option) {
        row(settings, key).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(option);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the text row of the key, types the text and presses OK. */
    private static void type(Activity settings, String key, String text) {
        row(settings, key).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** o.StyleSelectionListener: the automatic-finish choice writes its two flags ("Second mode": only the second). */
    @Test
    public void theAutoFinishChoiceSetsItsTwoFlags() {
        Activity settings = openAppSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        prefs.edit().putBoolean(settings.getString(R.string.pref_auto_finish_first), true).commit();

        choose(settings, "prefAutoFinishSelectorList", 2);

        assertFalse(prefs.getBoolean(settings.getString(R.string.pref_auto_finish_first), true));
        assertTrue(prefs.getBoolean(settings.getString(R.string.pref_auto_finish_second), false));
    }

    /** o.PrefChangeListener: the split barcode data choice "JSON" sets the JSON flag and clears the barcode one. */
    @Test
    public void theSplitBarcodeDataChoiceSetsItsFlags() {
        Activity settings = openAppSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        prefs.edit().putBoolean(settings.getString(R.string.setting_pre_base_bc_data_enabled), true).commit();

        choose(settings, "preSplitBarCodeDataSelectorList", 2);

        assertTrue(prefs.getBoolean(settings.getString(R.string.setting_pre_base_json_data_enabled), false));
        assertFalse(prefs.getBoolean(settings.getString(R.string.setting_pre_base_bc_data_enabled), true));
    }

    /** o.PercentChangeListener: the tax rate refuses a value with other characters, and shows the one it keeps. */
    @Test
    public void theTaxRateTakesOnlyANumberAndShowsItAsAPercent() {
        Activity settings = openAppSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

        type(settings, "prefTaxRate", "12a");
        assertFalse(prefs.contains("prefTaxRate"));

        type(settings, "prefTaxRate", "12.5");
        assertEquals("12.5", prefs.getString("prefTaxRate", null));
        TextView summary = row(settings, "prefTaxRate").findViewById(android.R.id.summary);
        assertEquals(settings.getString(R.string.percent_setting_label) + "  12.5%", summary.getText().toString());
    }

    /** o.DrawerOpenPreferenceListener: "Open the drawer" sends the terminal link item 6 and closes the settings. */
    @Test
    public void openTheDrawerSendsItsMessageAndClosesTheSettings() {
        Activity settings = openAppSettings();
        List<PoiDetectedMessage> sent = new ArrayList<>();
        new MessageDispatcher((message, flags) -> sent.add(message));

        row(settings, "openDrawer").performClick();

        assertEquals(1, sent.size());
        assertEquals(6, sent.get(0).tlvs.get(0).tag);
        assertTrue(settings.isFinishing());
    }
}
