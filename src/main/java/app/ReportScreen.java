/*
 * An Android screen that prepares settings for building a report and hosts a document viewer. On
 * creation it restores five request flags from saved state, registers itself once with the shared
 * DataManager, and derives padded labels, an image base URL, a numeric rate, layout-direction
 * styles and a set of Boolean settings from configuration and SharedPreferences. After creation it
 * adds a DocumentFragment for the intent's data URL; later refresh() reloads that viewer by tag.
 * onDestroy unregisters from the DataManager, so onScreenCreate must have run first. Static
 * helpers let other classes read and set the screen's fields.
 */
package app;
import o.PreferenceStore;
import o.BaseActivity;
import o.AppUtils;
import o.AppConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import java.util.ArrayList;

public class ReportScreen extends BaseActivity implements DataManager.Listener, ReportDialog.Listener, ReportLoader.Callback {

    /**
     * Pairs an int id with a label; primaryEntry and secondaryEntry hold instances.
     */
    static final class LookupEntry {
        int id;
        java.lang.String label;

        LookupEntry(int id, java.lang.String label) {
            this.id = id;
            this.label = label;
        }
    }

    static int stateCounter = 1;
    static int stateIndex;
    private static long decodeSeed = 6110268035360823603L;
    LanguageHelper languageHelper;
    Boolean setting2131821918;
    Boolean updateRequested;
    ArrayList<StringBuilder> contentBuilders;
    Boolean signatureDialogRequested;
    Boolean userPrintRequested;
    private java.lang.String spacedLabel;
    private java.lang.String spacedSecondLabel;
    SharedPreferences preferences;
    /**
     * Set in onScreenCreate: 0 and 2 for left-to-right, swapped to 2 and 0 for right-to-left.
     */
    private int startIndex;
    private int endIndex;
    private Boolean pdfInvoiceRequested;
    private Double rate;
    private java.lang.String imageBaseUrl;
    private Boolean setting2131821891;
    private Thread workerThread;
    private java.lang.String endAlignStyle;
    private java.lang.String startAlignStyle;
    private java.lang.String alignAttribute;
    private ReportLine[] reportLines;
    private LookupEntry primaryEntry;
    Boolean checkRequested;
    private LookupEntry secondaryEntry;
    private ReportLine currentLine;
    private java.lang.String managerName;
    private Boolean setting2131821834;
    private java.lang.String dirAttribute;
    Boolean postRequested;
    Boolean progressPending;
    private PendingReport pendingReport;
    private WebView webView;
    private java.lang.String documentHtml;
    private Boolean thermalPrintRequested;
    Boolean actionPending;
    private Boolean setting2131821824;
    private java.lang.String resourceText;
    DataManager dataManager;
    private Boolean setting2131821781;
    Boolean setting2131821791;
    Boolean setting2131821789;
    public Boolean sharedFlag;
    private Boolean setting2131821895;
    private Boolean setting2131821954;
    boolean active;

    /**
     * The static helpers give other classes access to this screen's fields; each setter returns
     * the value it just stored, so it can be used inside an expression.
     */
    static void refreshScreen(ReportScreen screen) {
        screen.refresh();
    }

    static boolean setActive(ReportScreen screen, boolean active) {
        screen.active = active;
        return active;
    }

    static Boolean getSetting2131821791(ReportScreen screen) {
        return screen.setting2131821791;
    }

    static Boolean setUpdateRequested(ReportScreen screen, Boolean updateRequested) {
        screen.updateRequested = updateRequested;
        return updateRequested;
    }

    static DataManager getDataManager(ReportScreen screen) {
        return screen.dataManager;
    }

    /**
     * Can return null until updateState has run, since neither the constructor nor onScreenCreate
     * assigns progressPending.
     */
    static Boolean getProgressPending(ReportScreen screen) {
        return screen.progressPending;
    }

    static Boolean getActionPending(ReportScreen screen) {
        return screen.actionPending;
    }

    static Boolean getSharedFlag(ReportScreen screen) {
        return screen.sharedFlag;
    }

    static boolean isActive(ReportScreen screen) {
        return screen.active;
    }

    static Boolean setCheckRequested(ReportScreen screen, Boolean checkRequested) {
        screen.checkRequested = checkRequested;
        return checkRequested;
    }

    /**
     * Clears the busy state through updateState(false).
     */
    static void resetState(ReportScreen screen) {
        screen.updateState(false);
    }

    static Boolean getSetting2131821789(ReportScreen screen) {
        return screen.setting2131821789;
    }

    /**
     * Six Boolean fields, sharedFlag among them, start as FALSE; the request flags and the
     * remaining settings stay null until onScreenCreate assigns them, and dataManager starts null
     * so onScreenCreate fetches it.
     */
    public ReportScreen() {
        decodeString(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 37483).intern();
        this.dataManager = null;
        Boolean valueOf = Boolean.FALSE;
        this.setting2131821781 = valueOf;
        this.setting2131821791 = valueOf;
        this.setting2131821789 = valueOf;
        this.sharedFlag = valueOf;
        this.setting2131821895 = valueOf;
        this.setting2131821954 = valueOf;
        this.active = false;
    }

    @Override
    public void onScreenCreate(Bundle bundle) {
        super.onScreenCreate(bundle);
        Boolean enabled = Boolean.TRUE;
        AppUtils.log(true,
                decodeString(new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37483).intern(),
                "onCreate");
        Boolean bool = Boolean.FALSE;
        // A recreated screen takes its request flags from the saved bundle, where a missing key
        // reads as false; a fresh start sets all five to false.
        if (bundle != null) {
            this.postRequested = bundle.getBoolean("postRequested");
            this.thermalPrintRequested = bundle.getBoolean("thermalPrintRequested");
            this.userPrintRequested = bundle.getBoolean("userPrintRequested");
            this.pdfInvoiceRequested = bundle.getBoolean("PDFInvoiceCreatorRequested");
            this.signatureDialogRequested = bundle.getBoolean("signatureDialogFragmentRequested");
        } else {
            this.postRequested = bool;
            this.userPrintRequested = bool;
            this.thermalPrintRequested = bool;
            this.pdfInvoiceRequested = bool;
            this.signatureDialogRequested = bool;
            this.pendingReport = null;
        }
        if (this.dataManager == null) {
            DataManager manager = ManagerRegistry.getManager();
            this.dataManager = manager;
            // The contains check keeps the screen from being listed twice if this block runs
            // again; onDestroy removes it from the same list.
            if (!manager.listeners.contains(this)) {
                manager.listeners.add(this);
            }
        }
        this.languageHelper = new LanguageHelper(getAppContext());
        // For any other account code each label is wrapped in one space on each side, so with no
        // context the second label becomes two spaces; account code 2044 gets empty labels.
        if (AppConfig.getAccountCode() != 2044) {
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(getStringResource(2131820774));
            sb.append(" ");
            this.spacedLabel = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(" ");
            Context context = this.languageHelper.context;
            java.lang.String str = context == null ? "" : context.getString(2131820775);
            sb2.append(str);
            sb2.append(" ");
            this.spacedSecondLabel = sb2.toString();
        } else {
            this.spacedLabel = "";
            this.spacedSecondLabel = "";
        }
        this.managerName = this.dataManager.name;
        Context context2 = this.languageHelper.context;
        this.resourceText = context2 == null ? "" : context2.getString(2131821483);
        // With a non-empty account id the image base URL combines the account code and id;
        // otherwise it stays empty.
        if (!AppUtils.isEmpty(AppConfig.getAccountId())) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("https://storage.example/mcr-");
            sb3.append(AppConfig.getAccountCode());
            sb3.append("-images/");
            sb3.append(AppConfig.getAccountId());
            this.imageBaseUrl = sb3.toString();
        } else {
            this.imageBaseUrl = "";
        }
        this.preferences = PreferenceStore.getPreferences(getAppContext());
        // The mode key falls back to -1 when it was never stored, which leads to a rate of 0.0
        // below.
        int mode = this.preferences.getInt(getStringResource(2131822028), -1);
        // Rate rules: mode 1 or a disabled rate gives 0.0; a negative mode gives 0.0; any other
        // mode parses the stored string, defaulting to Defaults.rate formatted. For example, mode
        // 0 with a stored "abc" fails to parse and falls back to Defaults.rate.
        if (mode != 1 && !AppConfig.isRateDisabled()) {
            if (mode < 0) {
                this.rate = 0.0d;
            } else {
                java.lang.String value = this.preferences.getString(getStringResource(2131821943),
                        AppUtils.formatNumber(Defaults.rate));
                try {
                    this.rate = Double.parseDouble(value);
                } catch (Exception e) {
                    this.rate = Defaults.rate;
                }
            }
        } else {
            this.rate = 0.0d;
        }
        // Column order and alignment follow the layout direction of the current language.
        if (this.languageHelper.leftToRight) {
            this.startIndex = 0;
            this.endIndex = 2;
            this.startAlignStyle = " style=\"text-align:left; \" ";
            this.endAlignStyle = " style=\"text-align:right; \" ";
            this.dirAttribute = "";
            this.alignAttribute = " align=\"right\" ";
        } else {
            this.startIndex = 2;
            this.endIndex = 0;
            this.startAlignStyle = " style=\"text-align:right; \" ";
            this.endAlignStyle = " style=\"text-align:left; \" ";
            this.dirAttribute = " dir=\"rtl\" ";
            this.alignAttribute = " align=\"left\" ";
        }
        // defaultsOnly ends up true only when mode is 2.
        boolean defaultsOnly = true;
        if (mode != 2) {
            defaultsOnly = false;
        }
        // In mode 2 the settings get fixed values and the method returns early, so none of the
        // stored preferences below are read.
        if (defaultsOnly) {
            this.setting2131821918 = bool;
            this.setting2131821891 = bool;
            this.setting2131821834 = bool;
            this.setting2131821781 = bool;
            this.setting2131821791 = enabled;
            this.setting2131821789 = bool;
            this.setting2131821895 = enabled;
            this.setting2131821954 = bool;
            this.setting2131821824 = enabled;
            return;
        }
        // Otherwise each setting is read from preferences under the key named by its own resource
        // string, false when absent.
        this.setting2131821918 = this.preferences.getBoolean(getStringResource(2131821918), false);
        this.setting2131821891 = this.preferences.getBoolean(getStringResource(2131821891), false);
        this.setting2131821834 = this.preferences.getBoolean(getStringResource(2131821834), false);
        this.setting2131821781 = this.preferences.getBoolean(getStringResource(2131821781), false);
        this.setting2131821791 = this.preferences.getBoolean(getStringResource(2131821791), false);
        this.setting2131821789 = this.preferences.getBoolean(getStringResource(2131821789), false);
        this.setting2131821895 = this.preferences.getBoolean(getStringResource(2131821895), false);
        this.setting2131821954 = this.preferences.getBoolean(getStringResource(2131821954), false);
        this.setting2131821824 = this.preferences.getBoolean(getStringResource(2131821824), false);
    }

    /** The document viewer (app.DocumentFragment) shows the page this screen is started with (its intent's data). */
    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Only on first creation: after recreation the fragment manager restores the viewer it
        // already holds, and adding another would stack a second one.
        if (bundle == null) {
            Bundle args = new Bundle();
            args.putString(DocumentFragment.ARG_URL, getIntent().getDataString());
            DocumentFragment viewer = new DocumentFragment();
            viewer.setArguments(args);
            getFragmentManager().beginTransaction().add(android.R.id.content, viewer, "DocumentFragment").commit();
        }
    }

    /** The shared manager forgets the screen that goes (it added it in onScreenCreate). */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depends on dataManager having been set in onScreenCreate; a null one would throw here.
        this.dataManager.listeners.remove(this);
    }

    /**
     * Builds a new string from the given characters.
     */
    public static java.lang.String decodeString(char[] chars, int key) {
        return new java.lang.String(chars);
    }

    /** Shows the report's page again (its viewer, app.DocumentFragment, loads it). */
    void refresh() {
        // The tag matches the one used in onPostCreate; if the viewer is not attached yet the
        // lookup gives null and nothing is reloaded.
        DocumentFragment viewer = (DocumentFragment) getFragmentManager().findFragmentByTag("DocumentFragment");
        if (viewer != null) {
            DocumentFragment.reload(viewer);
        }
    }

    /** Marks the screen busy (true) while a report is made, or done. */
    void updateState(boolean busy) {
        this.progressPending = busy;
    }
}
