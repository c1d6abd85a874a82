package o;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.CashClosePreferenceListener;
import app.ClubCustomerClickListener;
import app.TetherSettingsClickListener;
import com.cydeno.mcr.R;

/**
 * The app's settings screen: the rows of res/xml/app_settings.xml, each with the listener that
 * serves it (the listeners name this screen SettingsScreen, SettingsPage, SettingsController, PreferenceHost
 * and LocaleActivity). A platform fragment of a HostActivity, listing androidx preferences.
 */
public class SettingsFragment extends LocaleActivity {
    public PreferenceScreen screen;

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = new ContextThemeWrapper(getActivity(), R.style.PreferenceThemeOverlay);
        PreferenceManager manager = new PreferenceManager(context);
        prefs = manager.getSharedPreferences();
        screen = manager.inflateFromResource(context, R.xml.app_settings, null);
        manager.setPreferences(screen);
        screen.findPreference("tetherSettings").setOnPreferenceClickListener(new TetherSettingsClickListener(this));
        screen.findPreference("preferencePrintLanguages").setOnPreferenceChangeListener(new LanguageChangeListener(this));
        screen.findPreference("updateDepartmentsNames").setOnPreferenceChangeListener(new ServiceToggleListener(this));
        screen.findPreference("updateRetailer").setOnPreferenceClickListener(new RetailerUpdateListener(this));
        screen.findPreference("openInOutDialog").setOnPreferenceClickListener(new DialogOpenClickListener(this));
        screen.findPreference("createCashClose").setOnPreferenceClickListener(new CashClosePreferenceListener(this));
        screen.findPreference("openClubCustomer").setOnPreferenceClickListener(new ClubCustomerClickListener(this));
        screen.findPreference("openAboutDialog").setOnPreferenceClickListener(new AboutDialogAction(this));
        // The site and store-profile forms, which nothing else opens, post through the cloud job.
        screen.findPreference("addSite").setOnPreferenceClickListener(preference -> {
            new AddSiteFragment().show(getFragmentManager(), "AddSiteFragment");
            return true;
        });
        screen.findPreference("storeProfile").setOnPreferenceClickListener(preference -> {
            new ProfileFormFragment().show(getFragmentManager(), "ProfileFormFragment");
            return true;
        });
        screen.findPreference("siteList").setOnPreferenceClickListener(preference -> {
            new SiteListScreen().show(getFragmentManager(), "SiteListScreen");
            return true;
        });
        screen.findPreference("requestExitMCR").setOnPreferenceClickListener(new RendererPriorityPolicy(this));
        // The rows that the listeners name in their log texts, and the tax rate that the percent check shows.
        screen.findPreference("openDrawer").setOnPreferenceClickListener(new DrawerOpenPreferenceListener(this));
        screen.findPreference("prefAutoFinishSelectorList").setOnPreferenceChangeListener(
                new StyleSelectionListener(this, getResources().getStringArray(R.array.auto_finish_options)));
        screen.findPreference("preSplitBarCodeDataSelectorList").setOnPreferenceChangeListener(
                new PrefChangeListener(this, getResources().getStringArray(R.array.split_barcode_data_options)));
        screen.findPreference("prefTaxRate").setOnPreferenceChangeListener(new PercentChangeListener(this));
        // A list row asks for its value in a plain choice dialog, a text row in a text field.
        manager.setOnDisplayPreferenceDialogListener(preference -> {
            if (preference instanceof EditTextPreference) {
                editText((EditTextPreference) preference);
                return;
            }
            ListPreference list = (ListPreference) preference;
            new AlertDialog.Builder(getActivity()).setTitle(list.getTitle())
                    .setSingleChoiceItems(list.getEntries(), list.findIndexOfValue(list.getValue()), (dialog, which) -> {
                        dialog.dismiss();
                        String value = list.getEntryValues()[which].toString();
                        if (list.callChangeListener(value)) {
                            list.setValue(value);
                        }
                    }).show();
        });
        RecyclerView rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        rows.setAdapter(new PreferenceGroupAdapter(screen));
        return rows;
    }

    private void editText(final EditTextPreference row) {
        final EditText input = new EditText(getActivity());
        input.setText(row.getText());
        new AlertDialog.Builder(getActivity()).setTitle(row.getTitle()).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String value = input.getText().toString();
                    if (row.callChangeListener(value)) {
                        row.setText(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The row of the key (the rows' listeners look their neighbours up). */
    public Preference findPreference(CharSequence key) {
        return screen.findPreference(key);
    }
}
