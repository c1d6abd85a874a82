/*
 * Starts a print job once the WebView finishes loading, using the print manager, adapter and
 * attributes handed in by ReportDialogFragment.printReport, which installs this client just before
 * reloading the report. The job name is the dialog's reportFilePath, read when loading ends. The
 * log tag comes from decodeChars, whose static position counter is guarded by
 * CharDecodeState.lock.
 */
package o;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrintWebViewClient extends WebViewClient {

    /**
     * Read at print time, so a later change to reportFilePath on the dialog is picked up.
     */
    private ReportDialogFragment hovered;
    private PrintManager printManager;
    private PrintDocumentAdapter adapter;
    private PrintAttributes attributes;

    PrintWebViewClient(ReportDialogFragment parent, PrintManager printManager, PrintDocumentAdapter documentAdapter, PrintAttributes printAttributes){
        this.hovered = parent;
        this.printManager = printManager;
        this.adapter = documentAdapter;
        this.attributes = printAttributes;
    }

    // Prints the report once it has finished loading.
    @Override
    public final void onPageFinished(WebView webView, java.lang.String str) {
        super.onPageFinished(webView, str);
        char[] cArr = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The length argument is 57 minus the sign of the scroll friction, e.g. 57 - 1 = 56 for a
        // positive friction.
        AppUtils.log(true, decodeChars(cArr, 57 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), "onPageFinished");
        // PrintManager.print takes the job name first, so the report path doubles as the job name;
        // every finished load on this client calls print again.
        printManager.print(hovered.reportFilePath, adapter, attributes);
    }
    private static char key1 = '\ud458';
    private static char key2 = '\u77ef';
    private static char key3 = '\u638e';
    private static char key4 = '\ufc10';

    // Decodes char pairs with a 16-round block cipher and keeps the first length chars.
    private static java.lang.String decodeChars(char[] cArr, int length) {
        synchronized (CharDecodeState.lock) {
            // the hidden text is not in the source: a missing char reads as 0
            char[] cArr2 = new char[Math.max(cArr.length, length)];
            CharDecodeState.position = 0;
            char[] cArr3 = new char[2];
            // Two chars are read per pass, so the input array needs an even length or the second
            // read runs past its end.
            while (CharDecodeState.position < cArr.length) {
                cArr3[0] = cArr[CharDecodeState.position];
                cArr3[1] = cArr[CharDecodeState.position + 1];
                int i = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    cArr3[1] = (char) (cArr3[1] - ((cArr3[0] + i) ^ ((cArr3[0] << 4) + key1)
                            ^ ((cArr3[0] >>> 5) + key2)));
                    cArr3[0] = (char) (cArr3[0] - (((cArr3[1] + i) ^ ((cArr3[1] << 4) + key3))
                            ^ ((cArr3[1] >>> 5) + key4)));
                    // The round value starts at 58224 and drops by 40503 in each of the 16 rounds,
                    // wrapping as an int.
                    i -= 40503;
                }
                cArr2[CharDecodeState.position] = cArr3[0];
                cArr2[CharDecodeState.position + 1] = cArr3[1];
                CharDecodeState.position += 2;
            }
            // Only the first length chars are returned, and a negative length makes the String
            // constructor throw.
            return new java.lang.String(cArr2, 0, length);
        }
    }
}
