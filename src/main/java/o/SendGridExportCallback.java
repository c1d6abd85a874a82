package o;

import android.content.Context;
import android.util.Base64;

import com.cydeno.mcr.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class SendGridExportCallback implements ExportTask.Listener {
    private SyncService owner;
    private java.lang.String name;
    private ExportRequest settings;
    private ReportQuery search;
    private Context context;
    private java.lang.String tag;

    SendGridExportCallback(SyncService service, java.lang.String str, ExportRequest request, ReportQuery query, Context context2, java.lang.String ioSession) {
        this.owner = service;
        this.name = str;
        this.settings = request;
        this.search = query;
        this.context = context2;
        this.tag = ioSession;
    }

    @Override
    public final void onExported(java.lang.String str, java.lang.String xmlRaw, int i, java.lang.String asccRecipt) {
        if (!Utils.isEmpty(str)) {
            if (!Utils.isEmpty(name)) {
                try {
                    SendGridMail sendGrid;
                    // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
                    java.lang.String encodedData = Base64.encodeToString(str.getBytes("UTF-8"), 2);
                    java.lang.String encodedXml = Base64.encodeToString(xmlRaw.getBytes("UTF-8"), 2);
                    // Each string lookup falls back to an empty string when the settings context
                    // is null, so the subject still builds and then begins with " - ".
                    java.lang.String deviceInfo = (settings.context == null ? "" : settings.context.getString(R.string.sg_subject_type_saft_export)) + " - " + (settings.context == null ? "" : settings.context.getString(R.string.sg_saft_device)) + " " + AppPrefs.getDeviceName() + " - " + AppPrefs.getDeviceId();
                    java.lang.String report = SyncService.buildExtendedReport(owner, search, i, asccRecipt, settings);
                    // One timestamp feeds both attachment names so they pair up. The pattern has
                    // no colons or spaces, giving names shaped like
                    // extended_dd-MM-yyyy_HH-mm-ss.csv.
                    java.lang.String timeStamp = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
                    java.lang.String extendedName = (settings.context == null ? "" : settings.context.getString(R.string.app_file_folder)) + "extended_" + timeStamp + ".csv";
                    java.lang.String normRecipt = (settings.context == null ? "" : settings.context.getString(R.string.app_file_folder)) + "receipt_" + timeStamp + ".csv";
                    sendGrid = new SendGridMail(name, settings.context == null ? "" : settings.context.getString(R.string.sg_from_email), deviceInfo, report, encodedData, extendedName, encodedXml, normRecipt);
                    sendGrid.responseListener = new SendGridResponseHandler();
                    if (Utils.isEmpty(AppPrefs.getSendGridApiKey())) {
                        sendGrid.sendDefault();
                    } else {
                        sendGrid.sendWithApiKey();
                    }
                } catch (Exception exception) {
                    // Any failure here, including a null xmlRaw reaching getBytes, is only logged,
                    // and the send is not retried.
                    Utils.logError(true, "service", new StringBuilder("SendgridAgent exception ").append(exception.getMessage()).toString());
                }
            }
            // This check sits outside the try, so local export still runs when the name is empty
            // or mailing threw.
            if (AppPrefs.isLocalExportEnabled()) {
                LocalExporter.save(context, str, xmlRaw, tag, i);
            }
        }
    }

}
