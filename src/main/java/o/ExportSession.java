package o;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The report export as o.ExportAction reads it when the export prompt is answered: the chosen report
 * mode and where the export goes (settings), the export form's views (form; its layout's weight sum is
 * the count of fields shown) and a form kept from before (savedState, savedValues). The export itself is
 * SyncService's "export" task: the invoices mailed as CSV files and kept locally.
 */
public class ExportSession {

    public static final class Settings {
        /** The report code (o.SchedulePicker's codes). */
        public int mode;
        /** Where the export is mailed. */
        public String path;
        /** The name the local copy is kept under. */
        public String altPath;
    }

    public static final class Form {
        public LinearLayout layout;
        public TextView[] views = new TextView[22];
        public TextView title;
        public String code;
        public String code2;
        public String limit;
        public String labelIndex;
    }

    public final Context context;
    public final Settings settings = new Settings();
    public final Form form = new Form();
    public int savedState;
    public String[] savedValues;

    public ExportSession(Context context) {
        this.context = context;
    }

    /** The export of the whole report, with no field of the form. */
    public void startExport() {
        submit(AppLog.text(form.title) + " - " + titleSuffix(), null, settings.path, settings.altPath, 0, null, 0);
    }

    /** Hands the export to the sync service: the title labels it, path is the mail, altPath the local copy's name. */
    public void submit(String title, String[] values, String path, String altPath, int count, String extra, int exportType) {
        Bundle args = new Bundle();
        args.putString("label", title);
        if (!AppUtils.isEmpty(path)) {
            args.putString("mail", path);
        }
        args.putString("tag", altPath);
        AppLog.log(true, "ExportSession", "submit " + settings.mode + " fields " + count + " type " + exportType);
        SyncService.start(context, SyncService.TASK_EXPORT, args);
    }

    /** The time the export is made, after its title. */
    public static String titleSuffix() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
    }

    /** The log tag's hidden text: not decoded here. */
    public static String decode(char[] data, int length) {
        return "";
    }
}
