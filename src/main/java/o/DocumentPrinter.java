package o;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.io.File;
import java.util.ArrayList;

import printer.PrinterService;

public class DocumentPrinter extends BaseDialogFragment implements setTouchDelegate.Listener {
    // State counters advanced along every path; their parity drives the guard branches below.
    static int currentIndex = 1;
    static int recentIndex;
    private static char separator = '\u0005';
    PrintConfig printConfig;
    ArrayList<StringBuilder> documents;
    ArrayList<PrintItem> items;
    java.lang.String documentTitle;
    Boolean thermalPrint;
    private PrintSession activeSession;
    java.lang.String fileName;
    private java.lang.String statusText;
    private Entry currentEntry;
    PrinterDevice printer;
    private Boolean confirmed;
    DocumentInfo document;
    Boolean sendMode;
    Boolean previewMode;
    Boolean shareMode;
    java.lang.String recipient;

    static final class Entry {
        int code;
        java.lang.String text;

        Entry(int i, java.lang.String str) {
            this.code = i;
            this.text = str;
        }
    }

    public static java.lang.String getSignaturePath(int index, java.lang.String name) {
        byte b = (byte) (122 - (ViewConfiguration.getPressedStateDuration() >> 16));
        char[] cs = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Utils.logDebug(true, decode(b, cs, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 43).intern(),
                "restoreSignature");
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            File directory = Utils.getDirectory(decode((byte) ((zoomControlsTimeout < 0L ? -1
                    : zoomControlsTimeout == 0L ? 0 : 1) + 1), new char[]{},
                    TextUtils.indexOf("", '0', 0) + 4).intern());
            if (!directory.exists()) {
                return "";
            }
            int i2 = recentIndex + 25;
            currentIndex = i2 % 128;
            int i3 = i2 % 2;
            if (Utils.isEmpty(name)) {
                return "";
            }
            File file = new File(new StringBuilder().append(directory).append(File.separator)
                    .append(decode((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34),
                    new char[]{}, TextUtils.indexOf("", "") + 14).intern())
                    .append(name).append("_").append(java.lang.String.valueOf(index)).append(".jpg").toString());
            if (file.exists()) {
                java.lang.String absolutePath = file.getAbsolutePath();
                int i4 = recentIndex + 9;
                currentIndex = i4 % 128;
                int i5 = i4 % 2;
                return absolutePath;
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder().append("signature save exception ").append(e.getMessage());
            Utils.logError(true,
                    decode((byte) (122 - KeyEvent.keyCodeFromString("")),
                    new char[]{},
                    43 - TextUtils.indexOf("", '0', 0)).intern(), builder.toString());
            return "";
        }
        int i4 = recentIndex + 51;
        currentIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return "";
    }

    final void exit() {
        int i = currentIndex + 109;
        recentIndex = i % 128;
        if (i % 2 == 0) {
            float minVolume = AudioTrack.getMinVolume();
            Utils.logDebug(true,
                    decode((byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 122),
                    new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 44).intern(), "exit");
        } else {
            float minVolume = AudioTrack.getMinVolume();
            Utils.logDebug(false,
                    decode((byte) (27 / (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                    new char[]{}, (android.os.Process.getThreadPriority(1) >> 52) * 109 * 8).intern(), "exit");
        }
        this.activeSession = null;
        closeDialog();
        int i3 = recentIndex + 105;
        currentIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((DocumentPrinter) null).superHashCode();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int i = currentIndex + 69;
        recentIndex = i % 128;
        int i1 = i % 2;
        Utils.logDebug(true,
                decode((byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 122),
                new char[]{},
                (byte) KeyEvent.getModifierMetaStateMask() + 45).intern(), "onDismiss");
        this.activeSession = null;
        super.onDismiss(dialogInterface);
        int i2 = currentIndex + 85;
        recentIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onDocumentReady() {
        int i = recentIndex + 3;
        currentIndex = i % 128;
        int i2 = i % 2;
        byte b = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 122);
        char[] cs = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Utils.logDebug(true,
                decode(b, cs, 43 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                "onDocumentReady");
        exit();
        int i3 = recentIndex + 27;
        currentIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((DocumentPrinter) null).superHashCode();
        }
    }

    static void printDocument(DocumentPrinter dialog) {
        Utils.logDebug(true,
                decode((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 122),
                new char[]{},
                Color.red(0) + 44).intern(), "printDocument");
        boolean sendMode = dialog.sendMode;
        Boolean printed = Boolean.FALSE;
        if (!sendMode) {
            boolean thermalPrint = dialog.thermalPrint;
            if (thermalPrint) {
                if (PrinterService.getInstance() == null) {
                    int i = recentIndex + 73;
                    currentIndex = i % 128;
                    int i1 = i % 2;
                    PrinterService.create().start(true);
                    int i2 = recentIndex + 45;
                    currentIndex = i2 % 128;
                    int i3 = i2 % 2;
                }
                ThermalPrinter thermalPrinter = new ThermalPrinter(dialog.getHostActivity(), dialog.printer);
                thermalPrinter.directPrint = Boolean.TRUE;
                printed = thermalPrinter.print();
                if (!printed) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    byte b1 = (byte) (123 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    char[] cs = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Utils.logDebug(true,
                            decode(b1, cs, 44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .intern(), "thermal print document failed - service issue");
                }
            }
            if (!printed) {
                int i = recentIndex + 75;
                currentIndex = i % 128;
                if (i % 2 == 0) {
                    ((DocumentPrinter) null).superHashCode();
                }
                // A failed thermal print falls back to the PDF invoice dialog.
                if (thermalPrint) {
                    byte b1 = (byte) (122 - TextUtils.indexOf("", "", 0, 0));
                    char[] cs = {};
                    float length = PointF.length(0.0F, 0.0F);
                    Utils.logDebug(true,
                            decode(b1, cs, 44 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(),
                            "openPDFInvoiceDialog");
                    java.lang.String[] contents = {dialog.documents.toString()};
                    DialogManager manager = Utils.getDialogManager(dialog.getHostActivity());
                    if (manager != null) {
                        try {
                            setTouchDelegate delegate = (setTouchDelegate) Class.forName("o.setTouchDelegate")
                                    .newInstance();
                            PrinterDevice printer = dialog.printer;
                            java.lang.String fileName = dialog.fileName;
                            int size = dialog.items.size();
                            delegate.autoOpen = Boolean.TRUE;
                            delegate.printer = printer;
                            delegate.contents = contents;
                            delegate.fileName = fileName;
                            delegate.mode = 2;
                            delegate.itemCount = size;
                            delegate.listener = dialog;
                            delegate.show(manager, "PDFInvoiceCreator");
                            return;
                        } catch (Exception e) {
                            StringBuilder builder = new StringBuilder().append("openPDFInvoiceDialog exception ")
                                    .append(e.getMessage());
                            Utils.logError(true,
                                    decode((byte) (121 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    new char[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 44).intern(),
                                    builder.toString());
                            return;
                        }
                    }
                    return;
                }
                dialog.showPreview();
                int i1 = recentIndex + 125;
                currentIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    ((DocumentPrinter) null).superHashCode();
                }
                return;
            }
        } else {
            int i = recentIndex + 121;
            currentIndex = i % 128;
            int i1 = i % 2;
            if (!AppSession.isActive()) {
                new MessageDialog(null)
                        .show(dialog.getHostActivity(),
                        dialog.getLocalizedString(2131820962), dialog.getLocalizedString(2131820909),
                        dialog.getLocalizedString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
                dialog.exit();
                return;
            }
            if (!Utils.isOnline(dialog.getHostActivity())) {
                if (dialog.isVisibleToUser()) {
                    new MessageDialog(null)
                            .show(dialog.getHostActivity(),
                            dialog.getAppResources().getString(2131820766),
                            dialog.getAppResources().getString(2131820764),
                            dialog.getAppResources().getString(2131820765), null, null, 2, -1, -1,
                            Boolean.FALSE);
                }
                dialog.exit();
                return;
            }
            if (Utils.isEmpty(dialog.recipient)) {
                try {
                    MessageDialog messageDialog = new MessageDialog(null);
                    HostActivity activity = dialog.getHostActivity();
                    if (activity != null) {
                        messageDialog.cancelable = printed;
                        messageDialog.listener = new SendDocumentListener(dialog, activity);
                        java.lang.String title = dialog.getAppResources().getString(2131821526);
                        java.lang.String message = dialog.getAppResources().getString(2131820988);
                        java.lang.String button = dialog.getAppResources().getString(2131821308);
                        messageDialog.showInput = Boolean.TRUE;
                        messageDialog.inputText = "";
                        messageDialog.show(activity, title, message, button,
                                null, null, -1, -1, -1, Boolean.FALSE);
                        return;
                    }
                    int i2 = recentIndex + 99;
                    currentIndex = i2 % 128;
                    int i3 = i2 % 2;
                    dialog.exit();
                    return;
                } catch (Exception e) {
                    StringBuilder builder = new StringBuilder().append("printDocument send exception ")
                            .append(e.getMessage());
                    float minVolume = AudioTrack.getMinVolume();
                    byte b1 = (byte) (122 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    char[] cs = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Utils.logError(true,
                            decode(b1, cs, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 44)
                            .intern(), builder.toString());
                    return;
                }
            }
            DocumentSender.send(dialog.getHostActivity(),
                    dialog.document.mNumber,
                    !dialog.printConfig.inverted,
                    dialog.documents.get(0).toString(),
                    dialog.getMessageText(), dialog.recipient, "");
        }
        dialog.exit();
    }

    // The hidden strings of this class have no data left: what is given comes back as it is.
    private static java.lang.String decode(byte key, char[] cs, int length) {
        return new java.lang.String(cs);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    final void closeDialog() {
        dismissDialog();
    }

    final boolean isVisibleToUser() {
        return isVisible();
    }

    /** The text sent with the document. */
    final java.lang.String getMessageText() {
        return statusText == null ? "" : statusText;
    }

    /** Without a printer the document is shown on screen. */
    final void showPreview() {
        new MessageDialog(null).show(getHostActivity(), documentTitle,
                android.text.Html.fromHtml(documents.toString(), android.text.Html.FROM_HTML_MODE_LEGACY).toString(),
                getHostContext().getString(android.R.string.ok), null, null, 0, -1, -1, Boolean.FALSE);
        exit();
    }

    /** Prints the invoice just posted (PostInvoiceTask) on the first printer. */
    static void printInvoice(android.content.Context context) {
        print(context, lastDocumentJob(false));
    }

    /** Prints the receipt (payment only) just posted on the first printer. */
    static void printReceipt(android.content.Context context) {
        print(context, lastDocumentJob(true));
    }

    private static void print(android.content.Context context, PrintJob job) {
        if (job == null) {
            return;
        }
        if (PrinterService.getInstance() == null) {
            PrinterService.create().start(true);
        }
        // a printer that is not ready yet prints the job once it connects
        PrinterService service = PrinterService.getInstance();
        if (service == null) {
            Utils.logError(true, "DocPrinter", "thermal print document failed - service issue");
            return;
        }
        service.print(job, 0);
    }

    /** The last posted document as print rows: the invoice's text document (o.LineItemsDocument) and its payments, or (receiptOnly) its payments. */
    static PrintJob lastDocumentJob(boolean receiptOnly) {
        CurrentOrder order = OrderStore.getLastOrder();
        if (order == null) {
            return null;
        }
        PrintJob job = receiptOnly ? new PrintJob() : LineItemsDocument.printJob(ContextHolder.getContext(), order);
        java.lang.String[] payments = {"Cash", "Check", "Credit", "Other"};
        for (int i = 0; i < payments.length; i++) {
            if (order.received[i] != 0.0) {
                addRow(job, 0, payments[i] + " " + java.lang.String.format(java.util.Locale.US, "%.2f", order.received[i]));
            }
        }
        addRow(job, 3, "");
        addRow(job, 5, "");
        return job;
    }

    private static void addRow(PrintJob job, int command, java.lang.String text) {
        PrintJob.Row row = new PrintJob.Row();
        row.command = command;
        row.text = text;
        job.rows.add(row);
    }

    /** The text rows of a job, one a line. */
    static java.lang.String documentText(PrintJob job) {
        StringBuilder text = new StringBuilder();
        for (PrintJob.Row row : job == null ? new ArrayList<PrintJob.Row>() : job.rows) {
            if (row.command == 0) {
                text.append(row.text).append("<br>");
            }
        }
        return text.toString();
    }
}
