/*
 * Shows an HTML summary in a WebView built in code inside a dialog, with buttons that close it,
 * share a file or print a report. Three paths drive this: summaryFilePath is loaded when the view
 * is created, reportFilePath is reloaded and printed, and shareFilePath becomes a content URI for
 * sharing; all three survive recreation through the saved-state bundle. Printing takes two steps:
 * printReport swaps in a PrintWebViewClient and reloads, and that client starts the job when
 * loading ends. onDismiss destroys the WebView. Log tags come from decodeString, which walks a
 * static table under a shared lock.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import app.App;

import com.cydeno.mcr.R;

import java.io.File;

public class ReportDialogFragment extends BaseDialogFragment {
    /**
     * Added to lengthCode, and to any length read from the table, to get the char count.
     */
    private static int lengthOffset = 38;
    /**
     * Added to each index argument to locate a table entry, e.g. an index of -1610602330 maps to
     * entry 0.
     */
    private static int indexBase = 1610602330;
    /**
     * Consulted only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Added to firstChar to form the first output char before the cast to char.
     */
    private static int charBase = 1884429065;
    private static byte[] encodedBytes = {};
    /**
     * Package-private; when onCreateView gets no saved bundle, whatever value was set beforehand
     * is the one loaded.
     */
    java.lang.String summaryFilePath;
    /**
     * Used both as the URL reloaded for printing and as the print document and job name.
     */
    java.lang.String reportFilePath;
    /**
     * Turned into a FileProvider content URI when sharing.
     */
    java.lang.String shareFilePath;
    /**
     * Created in onCreateView and cleared to null in onDismiss.
     */
    private WebView webView;

    // Decodes and interns the log tag up front.
    public ReportDialogFragment() {
        decodeString(-1884428966 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (byte) (-1 - ImageFormat.getBitsPerPixel(0)), (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                ExpandableListView.getPackedPositionChild(0L) - 1610602329, TextUtils.lastIndexOf("", '0', 0) - 38)
                .intern();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater gives no view: the method logs and returns null without reading the
        // bundle.
        if (layoutInflater == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            AppUtils.log(true, decodeString(-1884428967 - TextUtils.lastIndexOf("", '0', 0),
                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                    (short) (TextUtils.indexOf("", '0', 0, 0) + 1),
                    -1610602330 - View.getDefaultSize(0, 0),
                    -39 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))
                    .intern(), "onCreateView null");
            return null;
        }

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Each argument folds in a platform value only through its sign, a right shift by 16, or a
        // call on empty input.
        AppUtils.log(true, decodeString(android.os.Process.getGidForName("") - 1884428965,
                (byte) (Color.rgb(0, 0, 0) + 16777216),
                (short) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1610602331,
                -40 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), "onCreateView");
        View inflate = layoutInflater.inflate(R.layout.activity_display_report, viewGroup, false);
        // Paths are restored only when a bundle is present, and the keys must match
        // onSaveInstanceState exactly, including the spelling summeryFilePath.
        if (bundle != null) {
            this.summaryFilePath = bundle.getString("summeryFilePath");
            this.reportFilePath = bundle.getString("reportFilePath");
            this.shareFilePath = bundle.getString("shareFilePath");
        }
        // OK closes the dialog, Email shares the file at shareFilePath and Print sends the report
        // to the print service.
        inflate.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportDialogFragment.this.dismissDialog();
            }
        });
        inflate.findViewById(R.id.btnEmail).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportDialogFragment.this.shareReport();
            }
        });
        inflate.findViewById(R.id.btnPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportDialogFragment.this.printReport();
            }
        });

        final FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.resultarea);

        // From API 23 the view gets the host activity as its context; older releases use the
        // application context.
        if (Build.VERSION.SDK_INT >= 23) {
            this.webView = new WebView(getHostActivity());
        } else {
            this.webView = new WebView(App.getAppContext());
        }
        // The new view reuses the placeholder frame's layout params before being added to that
        // frame.
        this.webView.setLayoutParams(frameLayout.getLayoutParams());
        // A plain client keeps navigation inside this view until printReport replaces it.
        this.webView.setWebViewClient(new WebViewClient());
        frameLayout.addView(this.webView);
        WebSettings settings = this.webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(false);
        // Mode 2 is WebSettings.LOAD_NO_CACHE, so pages are not served from cache; file access
        // lets file-scheme URLs load.
        settings.setCacheMode(2);
        settings.setAllowFileAccess(true);
        this.webView.setInitialScale(100);
        // Loaded only after the client and settings are in place, so they apply to this first
        // load.
        this.webView.loadUrl(this.summaryFilePath);

        return inflate;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // These keys must stay identical to the ones read back in onCreateView.
        bundle.putString("summeryFilePath", this.summaryFilePath);
        bundle.putString("reportFilePath", this.reportFilePath);
        bundle.putString("shareFilePath", this.shareFilePath);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AppUtils.log(true, decodeString(android.os.Process.getGidForName("") - 1884428965,
                (byte) (-1 - TextUtils.indexOf("", '0', 0)),
                (short) TextUtils.getOffsetBefore("", 0),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1610602330,
                (ViewConfiguration.getJumpTapTimeout() >> 16) - 39).intern(), "onStart");
        super.onStart();
        // Sizing is skipped when the dialog has no window.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            // Gravity 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL (48 + 1), so y offsets the
            // dialog down from the top edge.
            attributes.gravity = 49;
            attributes.width = requireResources().getDimensionPixelSize(R.dimen.dialogWidth);
            attributes.height = requireResources().getDimensionPixelSize(R.dimen.dialogHeight);
            attributes.y = requireResources().getDimensionPixelSize(R.dimen.dialogVerticalGravity);
            // The attributes pass through AppUtils.adjustWindowAttributes before they are applied.
            getDialog().getWindow().setAttributes(AppUtils.adjustWindowAttributes(attributes));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        AppUtils.log(true, decodeString(
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1884428967,
                (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                android.os.Process.getGidForName("") - 1610602329,
                Color.argb(0, 0, 0, 0) - 39).intern(), "onDismiss");

        // After this the reference is null, so a later printReport fails inside its try block and
        // only logs.
        AppUtils.destroyWebView(this.webView);

        this.webView = null;
        super.onDismiss(dialogInterface);
    }

    private void shareReport() {
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        AppUtils.log(true, decodeString(-1884428967 - ExpandableListView.getPackedPositionChild(0L),
                (byte) (ImageFormat.getBitsPerPixel(0) + 1),
                (short) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                Color.argb(0, 0, 0, 0) - 1610602330,
                -39 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                "shareReport");
        try {
            BaseActivity activity = getHostActivity();
            requireResources();
            // A null shareFilePath makes new File throw, and a path outside the provider's
            // configured roots makes getUriForFile throw; both land in the catch below.
            Uri uri = FileProvider.getUriForFile(activity, "com.example.mcr.fileProvider",
                    new File(this.shareFilePath));
            java.lang.String string = requireResources().getString(R.string.shareMailSubject);
            java.lang.String string2 = requireResources().getString(R.string.shareReportText);
            // The session setting chooses between an in-app share dialog and the system chooser.
            if (Session.useInAppMail().booleanValue()) {
                FragmentHost fragmentHost = AppUtils.getFragmentHost(getHostActivity());
                // Returning here skips dismissDialog, so the dialog stays open when no fragment
                // host is found.
                if (fragmentHost == null) {
                    return;
                }
                // Created by reflection, which needs an accessible no-arg constructor; lookup or
                // instantiation failures are caught below.
                setIndeterminateTintMode shareDialog = (setIndeterminateTintMode) Class
                        .forName("o.setIndeterminateTintMode").newInstance();
                shareDialog.setShareContent(string, string2, uri);
                shareDialog.show(fragmentHost, "DialogFragment");
            } else {
                // A SEND intent carries the file URI as the stream extra plus the subject and body
                // strings.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.SUBJECT", string);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", "");
                intent.putExtra("android.intent.extra.TEXT", string2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setType clears the data set by setData, so the chooser matches on this type
                // alone.
                intent.setType("plain/text");
                getHostActivity().startActivity(Intent.createChooser(intent,
                        requireResources().getText(R.string.shareDialogTitle)));
            }
        } catch (Exception e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float length = PointF.length(0.0F, 0.0F);
            float length1 = PointF.length(0.0F, 0.0F);
            AppUtils.logError(true, decodeString(
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1884428967,
                    (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (short) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    -1610602330 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    -39 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)).intern(),
                    "shareReport mail attached exception " + e.getMessage());
        }
        // Reached after a successful share or a caught exception, but not after the early return
        // above.
        dismissDialog();
    }

    private void printReport() {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        AppUtils.log(true, decodeString(
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1884428967,
                (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                (short) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) - 1),
                ExpandableListView.getPackedPositionType(0L) - 1610602330,
                -38 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1)).intern(),
                "printReport");
        try {
            // Color mode 2 is PrintAttributes.COLOR_MODE_COLOR, and the media size is fixed to ISO
            // A4.
            PrintAttributes build = new PrintAttributes.Builder().setColorMode(2)
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
            PrintManager printManager = (PrintManager) getHostActivity().getSystemService("print");
            // The adapter comes from the current view before the reload, with the report path as
            // its document name.
            PrintDocumentAdapter createPrintDocumentAdapter = this.webView
                    .createPrintDocumentAdapter(this.reportFilePath);
            // The client must be installed before loadUrl so its onPageFinished sees this load and
            // starts the job.
            this.webView.setWebViewClient(new PrintWebViewClient(this, printManager, createPrintDocumentAdapter,
                    build));
            this.webView.loadUrl(this.reportFilePath);
        } catch (Exception e) {
            // Failures are only logged; nothing is printed and the dialog stays open.
            AppUtils.logError(true, decodeString(-1901206182 - Color.rgb(0, 0, 0),
                    (byte) TextUtils.indexOf("", "", 0),
                    (short) TextUtils.getCapsMode("", 0, 0),
                    TextUtils.getOffsetBefore("", 0) - 1610602330,
                    (ViewConfiguration.getPressedStateDuration() >> 16) - 39).intern(),
                    "printPage exception (PrintManager): " + e.getMessage());
        }
    }

    // Decodes an encoded string: every char is the previous one plus a keyed delta from the table.
    private static java.lang.String decodeString(int firstChar, byte key, short shift, int index, int lengthCode) {
        java.lang.String result;
        // The decode position, key and chars are static fields, so every decode holds this lock.
        synchronized (ByteDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int charCount = lengthCode + lengthOffset;
            // A count of -1, as from lengthCode -39 plus the offset 38, means the length is read
            // from the table instead.
            boolean countFromTable = charCount == -1;
            // the hidden text is not in the source: the text ends where the table does
            int tableLength = encodedBytes != null ? encodedBytes.length : encodedShorts != null ? encodedShorts.length : 0;
            // When counting from the table, an out-of-range entry index gives a count of 0, so
            // nothing is appended.
            if (countFromTable && (indexBase + index < 0 || indexBase + index >= tableLength)) {
                charCount = 0;
            } else if (countFromTable) {
                if (encodedBytes != null) {
                    // The entry plus the offset is narrowed to byte or short, so it can wrap
                    // negative, and a count of 0 or less yields no chars.
                    charCount = (byte) (encodedBytes[indexBase + index] + lengthOffset);
                } else {
                    charCount = (short) (encodedShorts[indexBase + index] + lengthOffset);
                }
            }
            if (charCount > 0) {
                // The charCount - 1 deltas start at the entry index, or just after the length
                // entry in table mode, and are read last to first; e.g. entry 0 with count 4 in
                // table mode starts at 0 + 4 - 2 + 1 = 3 and reads 3, 2, 1.
                ByteDecodeState.position = index + charCount - 2 + indexBase + (countFromTable ? 1 : 0);
                ByteDecodeState.key = key;
                // The first char comes from the arguments alone, so any positive count yields at
                // least one char.
                ByteDecodeState.current = (char) (firstChar + charBase);
                builder.append(ByteDecodeState.current);
                ByteDecodeState.previous = ByteDecodeState.current;
                ByteDecodeState.count = 1;
                // The loop stops early if the position leaves the table, so the result can be
                // shorter than charCount.
                while (ByteDecodeState.count < charCount && ByteDecodeState.position >= 0 && ByteDecodeState.position < tableLength) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[ByteDecodeState.position--];
                        // Each delta is the entry plus shift, narrowed to the entry type and XORed
                        // with key, then added to the previous char with char wraparound.
                        ByteDecodeState.current = (char) (ByteDecodeState.previous
                                + ((byte) (value + shift) ^ ByteDecodeState.key));
                    } else {
                        short value = encodedShorts[ByteDecodeState.position--];
                        ByteDecodeState.current = (char) (ByteDecodeState.previous
                                + ((short) (value + shift) ^ ByteDecodeState.key));
                    }
                    builder.append(ByteDecodeState.current);
                    ByteDecodeState.previous = ByteDecodeState.current;
                    ByteDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
