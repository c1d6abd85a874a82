package o;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The report export as o.ExportAction reads it when the export prompt is answered: the chosen report
 * mode and where the export goes (settings), the export form's views (form; its layout's weight sum is
 * the count of fields shown) and a form kept from before (savedState, savedValues). submit writes the
 * report's rows (the page shown) as a CSV file (XML for export type 1), mails it through SendGrid and,
 * with a local name, keeps it in the app's "export" folder too.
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
    /** The report's rows, as its page shows them. */
    public java.util.List<String[]> rows = new java.util.ArrayList<>();
    /** Told the mail's HTTP status (202: accepted). */
    public SendGridMail.ResponseListener listener;

    public ExportSession(Context context) {
        this.context = context;
    }

    /** The export of the whole report, with no field of the form: the documents of chosen dates in the open format. */
    public void startExport() {
        FragmentHost host = context instanceof android.app.Activity ? FragmentHost.of((android.app.Activity) context) : null;
        if (host != null) {
            new DatePickerDialogFragment().show(host, "OpenFormatDialog");
        }
    }

    /**
     * Exports the rows: title is the file's first line, values (the form's fields, when given) its
     * header; path is the mail, altPath the local copy's name, exportType 1 XML, else CSV.
     */
    public void submit(String title, String[] values, String path, String altPath, int count, String extra, int exportType) {
        AppLog.log(true, "ExportSession", "submit " + settings.mode + " fields " + count + " type " + exportType);
        boolean xml = exportType == 1;
        StringBuilder file = new StringBuilder(xml ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<report title=\"" + escape(title) + "\">\n" : csvLine(new String[]{title}));
        java.util.List<String[]> lines = new java.util.ArrayList<>();
        if (values != null && values.length > 0) {
            lines.add(values);
        }
        lines.addAll(rows);
        for (String[] line : lines) {
            if (!xml) {
                file.append(csvLine(line));
                continue;
            }
            file.append(" <row>");
            for (String cell : line) {
                file.append("<c>").append(escape(cell)).append("</c>");
            }
            file.append("</row>\n");
        }
        if (xml) {
            file.append("</report>\n");
        }
        String name = context.getString(com.cydeno.mcr.R.string.app_file_folder) + "report_" + settings.mode
                + new SimpleDateFormat("_dd-MM-yyyy_HH-mm-ss", Locale.US).format(new Date()) + (xml ? ".xml" : ".csv");
        byte[] bytes = file.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        if (!AppUtils.isEmpty(altPath)) {
            try (java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(AppUtils.getDirectory(context, "export"), altPath + (xml ? ".xml" : ".csv")))) {
                out.write(bytes);
            } catch (java.io.IOException e) {
                AppLog.logError(true, "ExportSession", "save exception " + e.getMessage());
            }
        }
        if (AppUtils.isEmpty(path)) {
            return;
        }
        SendGridMail mail = new SendGridMail(path, context.getString(com.cydeno.mcr.R.string.sg_from_email), title, title,
                android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP), name, null, null);
        mail.responseListener = listener;
        if (AppUtils.isEmpty(AppPrefs.getSendGridApiKey())) {
            mail.sendDefault();
        } else {
            mail.sendWithApiKey();
        }
    }

    private static String csvLine(String[] cells) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cells.length; i++) {
            String cell = cells[i] == null ? "" : cells[i];
            line.append(i == 0 ? "" : ",").append(cell.matches(".*[\",\n].*") ? "\"" + cell.replace("\"", "\"\"") + "\"" : cell);
        }
        return line.append("\n").toString();
    }

    private static String escape(String text) {
        return text == null ? "" : android.text.Html.escapeHtml(text);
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
