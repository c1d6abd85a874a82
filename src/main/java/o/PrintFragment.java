/*
 * Prints an array of HTML pages one at a time through the Android print framework, inside a
 * dialog, and reports each finished page to a ResultCallback. onCreateView must run first to
 * create the WebView and fetch the PrintManager. setDocPrinterInfo stores the pages and job name,
 * and onViewCreated then loads page 0. When a page finishes loading, doPrint wraps the WebView's
 * print adapter in LocalPrintDocumentAdapter and hands it to PrintManager; that adapter's onFinish
 * reports the page and loads the next index, so pages print as a chain of separate jobs. An index
 * past the end, a cancellation or an empty page range goes to releaseResources, which reports -1
 * and dismisses, and onDismiss destroys the WebView.
 */
package o;

import android.content.DialogInterface;

import com.cydeno.mcr.R;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

public class PrintFragment extends BaseDialogFragment {

    /**
     * Static counters shared by every instance and rewritten mod 128 by many methods; their values
     * feed only branch choices, not any print data.
     */
    private static int flowState;
    /**
     * XOR constant mixed into every character by decode.
     */
    private static long independentEffect = -1952847355851541867L;
    private static int linearLayout = 1;
    /**
     * Built in onCreateView as color A4 and passed to each PrintManager.print call; null until
     * then.
     */
    private PrintAttributes printAttributes;
    /**
     * Created in onCreateView; holds one page at a time, with that page's index as the view tag;
     * destroyed and cleared in onDismiss.
     */
    private WebView webView;
    /**
     * Base of each print job name; doPrint appends an underscore and the one-based page number.
     */
    private java.lang.String jobName;
    /**
     * Private copy of the caller's HTML pages, indexed by loadPage; while it is null, loadPage
     * closes the dialog instead of printing.
     */
    private java.lang.String[] pages;
    /**
     * Obtained in onCreateView, which returns no view when the print service cannot be found.
     */
    private PrintManager printManager;

    // ---- Results callback to the owning activity -------
    ResultCallback resultCallback;

    /**
     * Starts with no callback; code in the same package can assign resultCallback directly because
     * the field is package-visible.
     */
    public PrintFragment() {
        super();
        // The decoded string is interned and then discarded.
        decode(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 56941).intern();
        resultCallback = null;
    }

    /**
     * Static accessor that lets the inner adapter read the callback; it also advances the shared
     * counters, and it returns the field value read before the second counter step.
     */
    static ResultCallback resultCallbackOf(PrintFragment fragment) {
        int i = linearLayout + 71;
        flowState = i % 128;
        int i1 = i % 2 != 0 ? 12 : 19;
        ResultCallback callback = fragment.resultCallback;
        if (i1 != 19) {
            int length = ((Object[]) null).length;
        }
        int i2 = linearLayout + 31;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return callback;
    }

    /**
     * Bridge that lets LocalPrintDocumentAdapter call the private loadPage; passing -1, or an
     * index past the last page, closes the dialog.
     */
    static void loadPageOf(PrintFragment fragment, int page) {
        int i = linearLayout + 55;
        flowState = i % 128;
        int i1 = i % 2;
        fragment.loadPage(page);
        int i2 = flowState + 61;
        linearLayout = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 98 / 0;
        }
    }

    /**
     * Bridge that lets the close-button listener reach the private releaseResources.
     */
    static void releaseResourcesOf(PrintFragment fragment) {
        int i = flowState + 27;
        linearLayout = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        fragment.releaseResources();
        if (i1 == 1) {
            ((PrintFragment) null).hashCode();
        }
    }

    /**
     * Sets the html pages and a job name for printing
     */
    public final void setDocPrinterInfo(java.lang.String[] strArr, java.lang.String str) {
        StringBuilder myLogMessage = new StringBuilder();
        myLogMessage.append("setDocPrinterInfo:");
        myLogMessage.append(str);
        Utils.log(true, decode(new char[]{}, 56941 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), myLogMessage.toString());
        // Copies the array so later edits to the caller's array do not change the pages being
        // printed; a null array throws here, before either field is set.
        this.pages = new java.lang.String[strArr.length];
        System.arraycopy(strArr, 0, this.pages, 0, strArr.length);
        this.jobName = str;
        StringBuilder myLogMessage2 = new StringBuilder();
        myLogMessage2.append("setDocPrinterInfo length: ");
        myLogMessage2.append(this.pages.length);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Utils.log(true, decode(new char[]{}, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 56940).intern(), myLogMessage2.toString());
        int i = flowState + 23;
        linearLayout = i % 128;
        int i2 = i % 2;
    }

    /**
     * Builds the dialog view with a WebView inside print_webview_container and fetches the
     * PrintManager. It returns null when the inflater, the holder context or the print service is
     * missing, and without a view the framework does not call onViewCreated, so no page loads.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater yields '(' rather than '4', so this branch is a plain null test.
        if ((layoutInflater == null ? '(' : '4') != '4') {
            Utils.log(true, decode(new char[]{}, TextUtils.getTrimmedLength("") + 56941).intern(), "onCreateView null");
            return null;
        }
        Utils.log(true, decode(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 56941).intern(), "onCreateView");
        View inflate = layoutInflater.inflate(R.layout.dr_print_dialog, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.print_webview_container);
        // From API 23 the fragment's own context is used; earlier releases take the context held
        // by ContextHolder.
        if (Build.VERSION.SDK_INT >= 23) {
            this.webView = new WebView(getContext());
        } else {
            this.webView = new WebView(ContextHolder.getContext());
        }
        // Copies the placeholder container's layout params so the WebView is sized the same way
        // inside it.
        this.webView.setLayoutParams(frameLayout.getLayoutParams());
        this.webView.setWebViewClient(new WebViewClient());
        frameLayout.addView(this.webView);
        // Pages render as static HTML: no zoom controls, JavaScript off, cache mode 2
        // (LOAD_NO_CACHE) so each load skips the cache, file access on and content access off.
        WebSettings settings = this.webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(false);
        settings.setCacheMode(2);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(false);
        // An initial scale of 100 means 100 percent, with no zoom-out to fit the view.
        this.webView.setInitialScale(100);
        // Replaces the plain client set above; this client drives printing from page-load events.
        this.webView.setWebViewClient(new WebViewClient() {
            // Counters used only by this client and updated mod 128 after each callback.
            private static int pageLoadCounter = 1;
            private static int pageLoadState;
            // Key array for decodeBlock; it is cloned before each use.
            private static int[] blockKey = {};

            // Fires once a page's HTML has loaded. The tag set by loadPage gives the page index to
            // print, and it must be an Integer, which setTag(i) provides by autoboxing.
            @Override
            public final void onPageFinished(WebView webView2, java.lang.String str) {
                StringBuilder myLogMessage = new StringBuilder();
                myLogMessage.append("print job loaded ");
                myLogMessage.append(webView2.getTag());
                Utils.log(true, decodeBlock(new int[]{}, 35 - TextUtils.getOffsetAfter("", 0)).intern(), myLogMessage.toString());
                doPrint(PrintFragment.this, ((Integer) webView2.getTag()).intValue());
                int i2 = pageLoadCounter + 65;
                pageLoadState = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 16 / 0;
                }
            }

            // Uses the older four-argument error callback; it logs the description and reloads the
            // same content to retry.
            @Override
            public final void onReceivedError(WebView webView2, int i, java.lang.String str, java.lang.String str2) {
                StringBuilder myLogMessage = new StringBuilder();
                myLogMessage.append("print job render error: ");
                myLogMessage.append(str);
                Utils.logError(true, decodeBlock(new int[]{}, 35 - TextUtils.indexOf("", "")).intern(), myLogMessage.toString());
                webView2.reload();
                int i2 = pageLoadCounter + 85;
                pageLoadState = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 86 / 0;
                }
            }

            // Decodes an obfuscated string constant with a 16-round block cipher.
            // Decodes an obfuscated string constant with a 16-round block cipher.
            private static java.lang.String decodeBlock(int[] data, int length) {
                java.lang.String s;
                // The working values live in shared static fields, so the lock keeps concurrent
                // calls from mixing each other's blocks.
                synchronized (BlockCipherState.lock) {
                    char[] block = new char[4];
                    // Each int gives two chars, so the output is twice the input length; the input
                    // must have an even length because each step reads data[index] and
                    // data[index+1].
                    char[] out = new char[data.length << 1];
                    // Works on a clone, so blockKey itself is not written here.
                    int[] keys = (int[]) blockKey.clone();
                    BlockCipherState.index = 0;
                    while (BlockCipherState.index < data.length) {
                        // Splits two ints into four 16-bit chars, then reassembles them as the
                        // 32-bit left and right halves.
                        block[0] = (char) (data[BlockCipherState.index] >> 16);
                        block[1] = (char) data[BlockCipherState.index];
                        block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                        block[3] = (char) data[BlockCipherState.index + 1];
                        BlockCipherState.left = (block[0] << 16) + block[1];
                        BlockCipherState.right = (block[2] << 16) + block[3];
                        BlockCipherState.prepareKeys(keys);
                        // Sixteen Feistel rounds: left is XORed with that round's key, the round
                        // function of the new left is XORed into right, and then the halves swap.
                        for (int round = 0; round < 16; round++) {
                            BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[round])
                                    ^ BlockCipherState.right;
                            int swap = BlockCipherState.left;
                            BlockCipherState.left = BlockCipherState.right;
                            BlockCipherState.right = swap;
                        }
                        // Undoes the last swap and mixes in keys 16 and 17, so the key array must
                        // hold at least 18 entries.
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                        BlockCipherState.right = swap ^ keys[16];
                        BlockCipherState.left ^= keys[17];
                        block[0] = (char) (BlockCipherState.left >>> 16);
                        block[1] = (char) BlockCipherState.left;
                        block[2] = (char) (BlockCipherState.right >>> 16);
                        block[3] = (char) BlockCipherState.right;
                        BlockCipherState.prepareKeys(keys);
                        // Writes the four chars starting at twice the int index, so the int pair
                        // at indexes 2 and 3 fills chars 4 to 7.
                        out[BlockCipherState.index << 1] = block[0];
                        out[(BlockCipherState.index << 1) + 1] = block[1];
                        out[(BlockCipherState.index << 1) + 2] = block[2];
                        out[(BlockCipherState.index << 1) + 3] = block[3];
                        BlockCipherState.index += 2;
                    }
                    // the encoded data is not in the source: the text ends where the data does
                    s = new java.lang.String(out, 0, Math.min(length, out.length));
                }
                // The text is cut to the requested length, or to the decoded length if that is
                // shorter.
                return s;
            }
        });
        // The third card button closes the dialog through releaseResources, which first reports
        // -1.
        inflate.findViewById(R.id.card_button_option_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                releaseResourcesOf(PrintFragment.this);
            }
        });
        // The printing flag is raised before the null checks below, so an early null return still
        // leaves it set until onStop clears it.
        Utils.setPrinting(getContext(), (Boolean) true);
        if ((ContextHolder.getContext() == null ? 'E' : '\"') != '\"') {
            int i3 = flowState + 43;
            linearLayout = i3 % 128;
            int i4 = i3 % 2;
            return null;
        } else if ((this.printManager = (PrintManager) getActivity().getSystemService("print")) == null) {
            int i4 = flowState + 95;
            linearLayout = i4 % 128;
            int i5 = i4 % 2;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Utils.logError(true, decode(new char[]{}, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 56940).intern(), "null printManager");
            return null;
        } else {
            // Color mode 2 is COLOR_MODE_COLOR and the paper is ISO A4; these are the defaults
            // offered in the system print dialog.
            this.printAttributes = new PrintAttributes.Builder().setColorMode(2).setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
        }
        return inflate;
    }

    /**
     * Sizes and places the dialog window from the low-resolution dimension resources.
     */
    @Override
    public void onStart() {
        super.onStart();
        Utils.log(true, decode(new char[]{}, Color.rgb(0, 0, 0) + 16834157).intern(), "onStart");
        // The branch runs only when the dialog window is non-null.
        if ((getDialog().getWindow() != null ? '\'' : '5') != '5') {
            int i = flowState + 11;
            linearLayout = i % 128;
            int i2 = i % 2;
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = getResources().getDimensionPixelSize(R.dimen.print_dialog_width_low);
            attributes.height = getResources().getDimensionPixelSize(R.dimen.print_dialog_height_low);
            // Gravity 51 is TOP (48) combined with LEFT (3), so x and y below are offsets from the
            // top-left corner.
            attributes.gravity = 51;
            attributes.y = getResources().getDimensionPixelSize(R.dimen.print_dialog_margin_top_low);
            attributes.x = getResources().getDimensionPixelSize(R.dimen.print_dialog_margin_start_low);
            // The params pass through Utils.adjustLayoutParams before they are applied to the
            // window.
            getDialog().getWindow().setAttributes(Utils.adjustLayoutParams(attributes));
        }
        int i3 = flowState + 73;
        linearLayout = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 46 / 0;
        }
    }

    /**
     * Clears the printing flag set in onCreateView, whether or not a job is still running.
     */
    @Override
    public void onStop() {
        int i = flowState + 69;
        linearLayout = i % 128;
        super.onStop();
        Utils.setPrinting(getContext(), (Boolean) false);
        if (i % 2 == 0) {
            ((PrintFragment) null).hashCode();
        }
        int i1 = flowState + 21;
        linearLayout = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Starts the print chain at page 0 once the view exists, because loadPage needs the WebView
     * created in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        int i = linearLayout + 93;
        flowState = i % 128;
        int i1 = i % 2;
        super.onViewCreated(view, bundle);
        loadPage(0);
        int i2 = linearLayout + 39;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Loads one page into the WebView, or closes the dialog when there is nothing to load. With
     * three pages, indexes 0 to 2 load; 3, reached after the last page finishes, and -1, passed on
     * cancel, both release the dialog.
     */
    private void loadPage(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("loadPage ");
        sb.append(i);
        Utils.log(true, decode(new char[]{}, 56941 - TextUtils.indexOf("", "")).intern(), sb.toString());
        // No pages were set, so the code logs and closes.
        if (this.pages == null) {
            int i2 = flowState + 57;
            linearLayout = i2 % 128;
            if (i2 % 2 != 0) {
                Utils.logError(true, decode(new char[]{}, 56941 - Color.argb(0, 0, 0, 0)).intern(), "empty print");
            } else {
                Utils.logError(true, decode(new char[]{}, 56941 - Color.argb(0, 1, 1, 1)).intern(), "empty print");
            }
            releaseResources();
        } else if (i >= pages.length || i < 0) {
            releaseResources();
            int i3 = linearLayout + 71;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 27 / 0;
            }
        } else {
            // The tag carries the index to onPageFinished, the only link from a finished load back
            // to doPrint.
            this.webView.setTag(i);
            // No base URL or history URL; the HTML is loaded as UTF-8 text/html straight from the
            // pages array.
            this.webView.loadDataWithBaseURL(null, this.pages[i], "text/html", "UTF-8", null);
        }
    }

    /**
     * Reports -1 to the callback when one is set, clears it and dismisses the dialog. Clearing
     * before dismiss keeps onDismiss from reporting -1 a second time.
     */
    private void releaseResources() {
        boolean z;
        int i = linearLayout + 105;
        flowState = i % 128;
        if (i % 2 != 0) {
            Utils.log(false, decode(new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >>> 100) * 56941).intern(), "exit");
            z = this.resultCallback != null;
        } else {
            Utils.log(true, decode(new char[]{}, 56941 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), "exit");
            z = this.resultCallback != null;
        }
        if (z) {
            int i2 = linearLayout + 117;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                this.resultCallback.onResult(-1);
                int length = ((Object[]) null).length;
            } else {
                this.resultCallback.onResult(-1);
            }
        }
        this.resultCallback = null;
        // Dismissing leads to onDismiss, which destroys the WebView.
        dismiss();
    }

    /**
     * Runs on every dismissal path. It destroys the WebView and sends -1 only if releaseResources
     * has not already cleared the callback.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int i = linearLayout + 77;
        flowState = i % 128;
        int i2 = i % 2;
        Utils.log(true, decode(new char[]{}, TextUtils.indexOf("", '0', 0) + 56942).intern(), "onDismiss");
        // The WebView is destroyed before super.onDismiss, and the field is then cleared.
        Utils.destroyWebView(this.webView);
        this.webView = null;
        super.onDismiss(dialogInterface);
        if (this.resultCallback != null) {
            int i3 = linearLayout + 115;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                this.resultCallback.onResult(-1);
            } else {
                this.resultCallback.onResult(-1);
                ((PrintFragment) null).hashCode();
            }
            int i4 = linearLayout + 95;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        }
        this.resultCallback = null;
    }

    /**
     * Sends the currently loaded page to PrintManager as its own job. The job name is jobName, an
     * underscore and page+1: jobName Invoice and page 0 give Invoice_1, which is used for both the
     * WebView adapter and the print call.
     */
    static void doPrint(PrintFragment fragment, int page) {
        StringBuilder sb = new StringBuilder();
        sb.append("doPrint:");
        sb.append(page);
        Utils.log(true, decode(new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 56941).intern(), sb.toString());
        try {
            // The WebView's adapter is wrapped so the fragment sees the layout, write and finish
            // events for this page.
            LocalPrintDocumentAdapter localPrintDocumentAdapter = fragment.new LocalPrintDocumentAdapter(fragment.webView.createPrintDocumentAdapter(fragment.jobName + "_" + java.lang.String.valueOf(page + 1)), page);
            fragment.printManager.print(fragment.jobName + "_" + java.lang.String.valueOf(page + 1), localPrintDocumentAdapter, fragment.printAttributes);
        } catch (Exception e) {
            StringBuilder myLogMessage2 = new StringBuilder();
            myLogMessage2.append("doPrint exception ");
            myLogMessage2.append(e.getMessage());
            Utils.log(true, decode(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 56941).intern(), myLogMessage2.toString());
            // A failure is only logged; there is no page advance and no release, so the dialog
            // stays on this page.
            return;
        }
        int i = linearLayout + 117;
        flowState = i % 128;
        int i2 = i % 2;
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(char[] data, int key) {
        // Each output char is data[i] XOR i*key XOR independentEffect, cut to 16 bits; the output
        // has the same length as the input.
        java.lang.String s;
        // The index and key are kept in shared static fields, which is why the lock is needed.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] out = new char[data.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < data.length) {
                out[XorCipherState.index] = (char) (int) (data[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ independentEffect);
                XorCipherState.index++;
            }
            s = new java.lang.String(out);
        }
        return s;
    }

    /**
     * Callback notified with a finished page number, or -1 on exit
     */
    public interface ResultCallback {
        /**
         * -1 can come from releaseResources or from onDismiss, but only once per callback, because
         * both clear the field after reporting.
         */
        void onResult(int iResultCode);
    }

    /**
     * Wraps the WebView's print adapter for one page. It forwards each callback and turns
     * cancellations, empty writes and the finish event into fragment actions through
     * PrintFragment.this.
     */
    final class LocalPrintDocumentAdapter extends PrintDocumentAdapter {
        /**
         * Static counters shared by all adapter instances and updated mod 128.
         */
        private static int administrationArea = 1;
        private static int resultCode;
        /**
         * Multiplier used by decodeSeeded and passed to SeedCipherState.prepare.
         */
        private static long currentUpdateId = -7022507625140939280L;
        /**
         * Set on any cancellation or empty job; onFinish then neither reports this page nor loads
         * the next one.
         */
        private boolean cancelled = false;
        /**
         * Adapter made by WebView.createPrintDocumentAdapter, which does the actual layout and
         * document writing.
         */
        private PrintDocumentAdapter delegate;
        /**
         * Zero-based index of the page this job prints; it is reported to the callback and used to
         * load the next page.
         */
        private int pageNumber;

        LocalPrintDocumentAdapter(PrintDocumentAdapter printDocumentAdapter, int i) {
            this.delegate = printDocumentAdapter;
            this.pageNumber = i;
        }

        /**
         * Logs the event and forwards it to the wrapped adapter.
         */
        @Override
        public final void onStart() {
            StringBuilder sb = new StringBuilder();
            sb.append("LocalPrintDocumentAdapter onStart ");
            sb.append(this.pageNumber);
            long uptimeMillis = SystemClock.uptimeMillis();
            Utils.log(true, decodeSeeded(new char[]{}, 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), sb.toString());
            this.delegate.onStart();
            int i = resultCode + 93;
            administrationArea = i % 128;
            int i2 = i % 2;
        }

        @Override
        public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
            StringBuilder sb = new StringBuilder();
            sb.append("LocalPrintDocumentAdapter onLayout ");
            sb.append(this.pageNumber);
            Utils.log(true, decodeSeeded(new char[]{}, KeyEvent.keyCodeFromString("")).intern(), sb.toString());
            // The framework may pass null extras, so a fresh Bundle is created to carry the flag.
            if (bundle == null) {
                bundle = new Bundle();
            }
            // EXTRA_PRINT_PREVIEW is set to false in the extras handed to the wrapped adapter on
            // each layout.
            bundle.putBoolean("EXTRA_PRINT_PREVIEW", false);
            this.delegate.onLayout(printAttributes, printAttributes2, cancellationSignal, layoutResultCallback, bundle);
            // After delegating, a signal that is already canceled marks this job cancelled and
            // passes -1 to loadPage, which closes the dialog; a null or live signal leaves the job
            // running.
            if ((cancellationSignal != null ? 'N' : 31) != 31) {
                int i = resultCode + 69;
                administrationArea = i % 128;
                if (i % 2 == 0) {
                    boolean canceled = cancellationSignal.isCanceled();
                    int i1 = 16 / 0;
                    if (!canceled) {
                        return;
                    }
                } else if (!cancellationSignal.isCanceled()) {
                    return;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("LocalPrintDocumentAdapter onLayout canceled ");
                sb2.append(this.pageNumber);
                Utils.logError(true, decodeSeeded(new char[]{}, TextUtils.getTrimmedLength("")).intern(), sb2.toString());
                this.cancelled = true;
                loadPageOf(PrintFragment.this, -1);
                int i2 = resultCode + 105;
                administrationArea = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        /**
         * Checks the requested ranges before writing. An empty job shows an error toast, cancels
         * the signal and closes the dialog. Example: a single range 0 to 0 passes, while a range
         * starting at -1 ends the scan at that entry and the dialog closes.
         */
        @Override
        public final void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
            StringBuilder sb = new StringBuilder();
            sb.append("LocalPrintDocumentAdapter onWrite ");
            sb.append(this.pageNumber);
            Utils.log(true, decodeSeeded(new char[]{}, TextUtils.getTrimmedLength("")).intern(), sb.toString());
            // No ranges, or a missing or negative range, makes the job empty
            boolean emptyJob = pageRangeArr == null || pageRangeArr.length == 0;
            if (!emptyJob) {
                for (int index = 0; index < pageRangeArr.length; index++) {
                    int i = administrationArea + 11;
                    resultCode = i % 128;
                    PageRange range = pageRangeArr[index];
                    if (i % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    // The null check comes first so getStart is never called on a null entry.
                    if (range == null || range.getStart() < 0) {
                        emptyJob = true;
                        break;
                    }
                    int i2 = resultCode + 79;
                    administrationArea = i2 % 128;
                    int i3 = i2 % 2;
                    if (range.getEnd() < 0) {
                        emptyJob = true;
                        break;
                    }
                }
            }
            try {
                if (emptyJob) {
                    Utils.logError(true, decodeSeeded(new char[]{}, -1 - MotionEvent.axisFromString("")).intern(), "LocalPrintDocumentAdapter onWrite - Empty Job");
                    Utils.showToast(PrintFragment.this.getContext(), R.string.print_error, 0);
                    // Canceling the signal tells the framework this write will not complete.
                    if (cancellationSignal != null) {
                        int i = resultCode + 123;
                        administrationArea = i % 128;
                        int i2 = i % 2;
                        cancellationSignal.cancel();
                    }
                    // Marking the job cancelled stops onFinish from reporting this page or loading
                    // the next one.
                    this.cancelled = true;
                    loadPageOf(PrintFragment.this, -1);
                    return;
                }
                this.delegate.onWrite(pageRangeArr, parcelFileDescriptor, cancellationSignal, writeResultCallback);
                // With no signal there is nothing to check once the write returns.
                if (cancellationSignal == null) {
                    return;
                }
                int i3 = resultCode + 17;
                administrationArea = i3 % 128;
                boolean canceled = cancellationSignal.isCanceled();
                if (i3 % 2 == 0) {
                    ((LocalPrintDocumentAdapter) null).hashCode();
                }
                // Only a signal that is canceled by the time the delegate returns closes the
                // dialog.
                if (!canceled) {
                    return;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("LocalPrintDocumentAdapter onWrite canceled ");
                sb2.append(this.pageNumber);
                Utils.log(true, decodeSeeded(new char[]{}, ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(), sb2.toString());
                this.cancelled = true;
                loadPageOf(PrintFragment.this, -1);
            } catch (Exception e) {
                // Exceptions are logged and shown as a toast, but the job is not marked cancelled
                // and the dialog stays open.
                StringBuilder sb3 = new StringBuilder();
                sb3.append("onWrite exception");
                sb3.append(e.getMessage());
                Utils.logError(true, decodeSeeded(new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), sb3.toString());
                Utils.showToast(PrintFragment.this.getContext(), R.string.print_error, 0);
            }
        }

        /**
         * Forwards the finish and then, unless the job was cancelled, reports this page to the
         * callback and loads pageNumber+1. With two pages, finishing page 1 reports 1 and loads
         * index 2, which is past the end, so the dialog closes and -1 is sent.
         */
        @Override
        public final void onFinish() {
            StringBuilder sb = new StringBuilder();
            sb.append("LocalPrintDocumentAdapter onFinish ");
            sb.append(this.pageNumber);
            Utils.log(true, decodeSeeded(new char[]{}, TextUtils.indexOf("", "", 0, 0)).intern(), sb.toString());
            this.delegate.onFinish();
            if (!this.cancelled) {
                int i = resultCode + 37;
                administrationArea = i % 128;
                if (i % 2 != 0) {
                    if (resultCallbackOf(PrintFragment.this) != null) {
                        resultCallbackOf(PrintFragment.this).onResult(this.pageNumber);
                    }
                } else {
                    ResultCallback callback = resultCallbackOf(PrintFragment.this);
                    int i2 = 45 / 0;
                    if (callback != null) {
                        resultCallbackOf(PrintFragment.this).onResult(this.pageNumber);
                    }
                }
                loadPageOf(PrintFragment.this, this.pageNumber + 1);
                int i3 = administrationArea + 19;
                resultCode = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        // Decodes an obfuscated string constant using a seeded character stream.
        private static java.lang.String decodeSeeded(char[] cArr, int i) {
            java.lang.String s;
            // The working index and position are shared static fields, which is why the lock is
            // needed.
            synchronized (SeedCipherState.lock) {
                // The first four chars of the prepared array act as the key and are left out of
                // the returned text.
                char[] out = SeedCipherState.prepare(currentUpdateId, cArr, i);
                SeedCipherState.index = 4;
                while (SeedCipherState.index < out.length) {
                    SeedCipherState.position = SeedCipherState.index - 4;
                    // Each char from index 4 on is XORed with the key char at index mod 4 and with
                    // (index - 4) times currentUpdateId, cut to 16 bits; index 6, for example,
                    // uses key char 2 and position 2.
                    out[SeedCipherState.index] = (char) (int) (out[SeedCipherState.index]
                            ^ out[SeedCipherState.index % 4] ^ SeedCipherState.position * currentUpdateId);
                    SeedCipherState.index++;
                }
                s = new java.lang.String(out, 4, out.length - 4);
            }
            return s;
        }
    }
}
