/*
 * Shows a document page in a WebView built at view-creation time, and wires a print button and a
 * close button around it. onCreate reads the arguments and restores the request flags that
 * onSaveInstanceState writes, and onCreateView unboxes those flags, so onCreate must run first. A
 * print asked for before the page has finished loading is stored in userPrintRequested and carried
 * out later by onPageReady when the WebViewClient reports the page finished. Static accessors
 * expose the flags, results and reload entry points to helper classes such as the delayed
 * ViewCreateRunnable.
 */
package app;
import o.BaseFragment;
import o.Utils;
import o.ViewCreateRunnable;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DocumentFragment extends BaseFragment implements DocumentInfo.Listener, PrintDialog.Listener, SignatureDialog.Listener {
    static int callCounter = 1;
    static int lastCallIndex = 0;
    private WebView webView;
    private LookupEntry lookup;
    /**
     * Created in onCreate; holds the optional message text and the messageHidden switch read in
     * onCreateView.
     */
    DocumentInfo messageHolder;
    /**
     * The Boolean request flags stay null until onCreate sets them, and onCreateView and
     * onSaveInstanceState unbox them without null checks.
     */
    Boolean signatureDialogRequested;
    Boolean webEnabled;
    boolean pageLoaded;
    Boolean userPrintRequested;
    private Boolean thermalPrintRequested;
    Boolean actionButtonVisible;
    Boolean postRequested;
    private Boolean pdfInvoiceCreatorRequested;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        boolean z;
        Utils.logDebug(true, decodeString(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 37483).intern(), "onCreateView");
        // Declared outside the try so the catch block can still return it; it stays null if
        // inflation itself throws.
        View rootView = null;
        try {
            rootView = layoutInflater.inflate(2131492960, viewGroup, false);
            // Lets a WebView draw its whole document rather than only the visible part, which
            // printing relies on; Android requires this call before any WebView is created in the
            // process.
            WebView.enableSlowWholeDocumentDraw();
            if (webEnabled.booleanValue()) {
                int i = callCounter + 43;
                lastCallIndex = i % 128;
                int i2 = i % 2;
                // Only the low four bits of the device type matter; for example, type 0x13 masks
                // to 3 and gives false, while 0x12 masks to 2 and gives true.
                z = (DocumentInfo.getDeviceType() & 15) != 0 && (DocumentInfo.getDeviceType() & 15) != 3;
            } else {
                z = false;
            }
            if (!z) {
                int i3 = lastCallIndex + 35;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
            }
            // The close listener is attached only when the action button flag is off and z is
            // false; otherwise that view gets no click handler here.
            if (!actionButtonVisible.booleanValue() && !z) {
                rootView.findViewById(2131297250).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DocumentFragment.onSecondaryActionClick(DocumentFragment.this);
                    }
                });
            }
            rootView.findViewById(2131296563).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The print is thermal unless the low nibble of the device type is 9; for
                    // example, 0x29 masks to 9 and prints on A4, while 0x21 prints on A7.
                    DocumentFragment.onPrimaryActionClick(DocumentFragment.this, (DocumentInfo.getDeviceType() & 15) != 9);
                }
            });
            boolean showMessage = false;
            // The message is shown only when it is non-empty and messageHidden is false; an empty
            // message always hides the view.
            if (!Utils.isEmpty(this.messageHolder.message)) {
                int i5 = lastCallIndex + 43;
                callCounter = i5 % 128;
                int i6 = i5 % 2;
                showMessage = !this.messageHolder.messageHidden;
            }
            if (showMessage) {
                TextView textView = (TextView) rootView.findViewById(2131296514);
                // 0 is View.VISIBLE; the else branch uses 8, which is View.GONE and frees the
                // space.
                textView.setVisibility(0);
                textView.setText(this.messageHolder.message);
            } else {
                rootView.findViewById(2131296514).setVisibility(8);
                int i7 = callCounter + 95;
                lastCallIndex = i7 % 128;
                int i8 = i7 % 2;
            }
            FrameLayout container = (FrameLayout) rootView.findViewById(2131296910);
            // On API 29 and later the WebView is built under a policy that allows disk writes; the
            // earlier policy is restored on both the normal and the throwing path, so StrictMode
            // is not left relaxed.
            if (Build.VERSION.SDK_INT >= 29) {
                StrictMode.ThreadPolicy threadPolicyAllowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
                try {
                    this.webView = new WebView(getContext());
                    StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
                } catch (Throwable th) {
                    StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
                    throw th;
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                this.webView = new WebView(getContext());
            } else {
                // Below API 23 the WebView is built with the application context rather than the
                // fragment's context.
                this.webView = new WebView(App.getAppContext());
            }
            // The WebView takes the container's own layout params before it is added to that
            // container.
            this.webView.setLayoutParams(container.getLayoutParams());
            // The page load is tracked when the action button is visible, when z is true, or when
            // AppSettings asks for it.
            boolean waitForPage = actionButtonVisible.booleanValue();
            if (!waitForPage) {
                int i9 = callCounter + 77;
                lastCallIndex = i9 % 128;
                int i10 = i9 % 2;
                waitForPage = z || AppSettings.shouldWaitForPageLoad();
            }
            if (waitForPage) {
                // Resetting pageLoaded lets the first onPageFinished call onPageReady; later
                // finishes, such as one after retry, skip it because the flag stays true.
                this.pageLoaded = false;
                this.webView.setWebViewClient(new WebViewClient() {
                    private static int branchState;
                    private static int branchSeed = 1;
                    private static int[] keyTable = {};

                    // Decodes an encoded string literal two ints at a time.
                    private static java.lang.String decode(int[] iArr, int i) {
                        java.lang.String str;
                        synchronized (BlockDecoder.lock) {
                            char[] cArr = new char[4];
                            // Each int carries two 16-bit chars, so the output holds twice as many
                            // chars as the input has ints.
                            char[] cArr2 = new char[iArr.length << 1];
                            int[] iArrClone = ((int[]) keyTable.clone());
                            BlockDecoder.index = 0;
                            while (true) {
                                if (BlockDecoder.index >= iArr.length) {
                                    break;
                                }
                                cArr[0] = (char) (iArr[BlockDecoder.index] >> 16);
                                cArr[1] = (char) iArr[BlockDecoder.index];
                                cArr[2] = (char) (iArr[BlockDecoder.index + 1] >> 16);
                                cArr[3] = (char) iArr[BlockDecoder.index + 1];
                                BlockDecoder.left = (cArr[0] << 16) + cArr[1];
                                BlockDecoder.right = (cArr[2] << 16) + cArr[3];
                                BlockDecoder.shuffleKey(iArrClone);
                                // Runs sixteen rounds: each one XORs left with a key word, mixes
                                // it into right through round, then swaps the halves.
                                for (int i2 = 0; i2 < 16; i2++) {
                                    BlockDecoder.right = BlockDecoder.round(BlockDecoder.left ^= iArrClone[i2]) ^ BlockDecoder.right;
                                    int i3 = BlockDecoder.left;
                                    BlockDecoder.left = BlockDecoder.right;
                                    BlockDecoder.right = i3;
                                }
                                // Undoes the last swap, then XORs in key words 16 and 17 to finish
                                // the block before it is split back into four chars.
                                int i4 = BlockDecoder.left;
                                BlockDecoder.left = BlockDecoder.right;
                                BlockDecoder.right = i4;
                                BlockDecoder.right ^= iArrClone[16];
                                BlockDecoder.left ^= iArrClone[17];
                                int i5 = BlockDecoder.left;
                                int i6 = BlockDecoder.right;
                                cArr[0] = (char) (BlockDecoder.left >>> 16);
                                cArr[1] = (char) BlockDecoder.left;
                                cArr[2] = (char) (BlockDecoder.right >>> 16);
                                cArr[3] = (char) BlockDecoder.right;
                                BlockDecoder.shuffleKey(iArrClone);
                                cArr2[BlockDecoder.index << 1] = cArr[0];
                                cArr2[(BlockDecoder.index << 1) + 1] = cArr[1];
                                cArr2[(BlockDecoder.index << 1) + 2] = cArr[2];
                                cArr2[(BlockDecoder.index << 1) + 3] = cArr[3];
                                BlockDecoder.index += 2;
                            }
                            // the encoded text is not in the source: the text ends where the data ends
                            str = new java.lang.String(cArr2, 0, Math.min(i, cArr2.length));
                        }
                        return str;
                    }

                    @Override
                    public final void onPageFinished(WebView webView, java.lang.String str) {
                        int i16 = branchSeed + 99;
                        branchState = i16 % 128;
                        int i17 = i16 % 2;
                        super.onPageFinished(webView, str);
                        Utils.logDebug(true, decode(new int[]{}, 40 - TextUtils.getOffsetAfter("", 0)).intern(), "onPageFinished");
                        // Only the first finish after the reset calls onPageReady, so a deferred
                        // print runs at most once per wait.
                        if (!DocumentFragment.isPageLoaded(DocumentFragment.this)) {
                            DocumentFragment.setPageLoaded(DocumentFragment.this, true);
                            DocumentFragment.onPageReady(DocumentFragment.this);
                        }
                        int i18 = branchSeed + 125;
                        branchState = i18 % 128;
                        int i19 = i18 % 2;
                    }
                });
                // ViewCreateRunnable is given this fragment and run on the main thread 3000 ms
                // later, whether or not the page has finished by then.
                new Handler(Looper.getMainLooper()).postDelayed(new ViewCreateRunnable(this), 3000L);
            } else {
                // Without tracking, every finished load calls onPageReady and pageLoaded is never
                // set, so onPrimaryActionClick falls back to the WebView's progress.
                this.webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public final void onPageFinished(WebView webView, java.lang.String str) {
                        DocumentFragment.onPageReady(DocumentFragment.this);
                    }
                });
            }
            container.addView(this.webView);
            WebSettings settings = this.webView.getSettings();
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptEnabled(false);
            // 2 is WebSettings.LOAD_NO_CACHE, so each load goes to the source instead of the
            // cache.
            settings.setCacheMode(2);
            // File access stays on so file URLs given in ARG_URL can load, while content-provider
            // URLs are blocked.
            settings.setAllowFileAccess(true);
            settings.setAllowContentAccess(false);
            // Starts at 60 percent zoom; the built-in zoom controls let the user change it.
            this.webView.setInitialScale(60);
            // Must run after webView is assigned, because loadDocument does nothing while webView
            // is null.
            loadDocument();
            return rootView;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("onCreateView exception ");
            sb.append(e.getMessage());
            java.lang.String str = decodeString(new char[]{}, 37483 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
            Utils.logError(true, str, sb.toString());
            int i11 = lastCallIndex + 11;
            callCounter = i11 % 128;
            int i12 = i11 % 2;
            return rootView;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int i = lastCallIndex + 55;
        callCounter = i % 128;
        int i1 = i % 2;
        super.onSaveInstanceState(bundle);
        Utils.logDebug(true, decodeString(new char[]{}, 37483 - Color.red(0)).intern(), "onSaveInstanceState");
        bundle.putBoolean("postRequested", this.postRequested.booleanValue());
        bundle.putBoolean("userPrintRequested", this.userPrintRequested.booleanValue());
        bundle.putBoolean("thermalPrintRequested", this.thermalPrintRequested.booleanValue());
        bundle.putBoolean("PDFInvoiceCreatorRequested", this.pdfInvoiceCreatorRequested.booleanValue());
        bundle.putBoolean("signatureDialogFragmentRequested", this.signatureDialogRequested.booleanValue());
        int i2 = lastCallIndex + 87;
        callCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 45 / 0;
        }
    }

    /** The argument that names the document's page (a file or asset url). */
    public static final java.lang.String ARG_URL = "documentUrl";

    /**
     * Builds the string from the given chars alone; the key argument is not used.
     */
    static java.lang.String decodeString(char[] chars, int key) {
        return new java.lang.String(chars);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // With no arguments, both flags default to false; the same false default applies to each
        // saved flag on a first creation, when bundle is null.
        this.webEnabled = args != null && args.getBoolean("webEnabled");
        this.actionButtonVisible = args != null && args.getBoolean("actionButtonVisible");
        this.messageHolder = new DocumentInfo();
        if (args != null) {
            this.messageHolder.message = args.getString("message");
        }
        this.postRequested = bundle != null && bundle.getBoolean("postRequested");
        this.userPrintRequested = bundle != null && bundle.getBoolean("userPrintRequested");
        this.thermalPrintRequested = bundle != null && bundle.getBoolean("thermalPrintRequested");
        this.pdfInvoiceCreatorRequested = bundle != null && bundle.getBoolean("PDFInvoiceCreatorRequested");
        this.signatureDialogRequested = bundle != null && bundle.getBoolean("signatureDialogFragmentRequested");
    }

    /** Shows the document's page, named by the argument ARG_URL. */
    void loadDocument() {
        Bundle args = getArguments();
        java.lang.String url = args == null ? null : args.getString(ARG_URL);
        // A missing or empty URL, or a view not yet created, leaves the WebView untouched.
        if (this.webView != null && !Utils.isEmpty(url)) {
            this.webView.loadUrl(url);
        }
    }

    /**
     * Used by the tracking WebViewClient to read and set pageLoaded from its own class.
     */
    public static boolean isPageLoaded(DocumentFragment fragment) {
        return fragment.pageLoaded;
    }

    public static void setPageLoaded(DocumentFragment fragment, boolean loaded) {
        fragment.pageLoaded = loaded;
    }

    /** The page is shown: a print asked for while it loaded runs now. */
    public static void onPageReady(DocumentFragment fragment) {
        // The flag is cleared before printing so that a later page finish cannot print the same
        // request again.
        if (Boolean.TRUE.equals(fragment.userPrintRequested)) {
            fragment.userPrintRequested = Boolean.FALSE;
            fragment.printPage();
        }
    }

    /** The print button: prints the page once it is shown (thermal: on a receipt-sized page). */
    static void onPrimaryActionClick(DocumentFragment fragment, boolean thermal) {
        // The chosen paper size is stored first, so a deferred print still uses it when
        // onPageReady runs.
        fragment.thermalPrintRequested = thermal;
        // A page counts as ready when pageLoaded is set or the WebView reports 100 percent
        // progress; otherwise the request waits for onPageReady.
        if (fragment.pageLoaded || fragment.webView != null && fragment.webView.getProgress() == 100) {
            fragment.printPage();
        } else {
            fragment.userPrintRequested = Boolean.TRUE;
        }
    }

    /** The second button closes the document (and the document screen that shows it). */
    static void onSecondaryActionClick(DocumentFragment fragment) {
        // Inside ReportScreen, the whole activity is finished; anywhere else only this fragment is
        // closed through BaseFragment.close.
        if (fragment.getActivity() instanceof ReportScreen) {
            fragment.getActivity().finish();
            return;
        }
        fragment.close();
    }

    /** The results the page waits for (o.PostDelayedRunnable's delayed check reads them). */
    public static final class Results {
        Object firstResult;
        Object secondResult;
        public boolean secondHandled;

        public Object getFirstResult() {
            return firstResult;
        }

        public Object getSecondResult() {
            return secondResult;
        }
    }

    private final Results results = new Results();
    /**
     * Holds one entry for each of the two results; isResultExpected throws
     * ArrayIndexOutOfBoundsException for any index other than 0 or 1.
     */
    private final boolean[] resultExpected = new boolean[2];
    private Boolean resultAwaited = Boolean.FALSE;
    private boolean secondResultAwaited;
    private Boolean retryRequested = Boolean.FALSE;
    private Boolean waitNoted = Boolean.FALSE;

    public static Boolean isResultAwaited(DocumentFragment fragment) {
        return fragment.resultAwaited;
    }

    public static boolean isResultExpected(DocumentFragment fragment, int index) {
        return fragment.resultExpected[index];
    }

    public static Results getResults(DocumentFragment fragment) {
        return fragment.results;
    }

    public static boolean hasSecondResult(DocumentFragment fragment) {
        return fragment.secondResultAwaited;
    }

    public static Boolean isRetryRequested(DocumentFragment fragment) {
        return fragment.retryRequested;
    }

    /** A retry asked for: the page is loaded again. */
    public static void retry(DocumentFragment fragment) {
        // The retry flag is cleared before reloading, so one request causes only one reload.
        fragment.retryRequested = Boolean.FALSE;
        fragment.loadDocument();
    }

    public static boolean isShown(DocumentFragment fragment) {
        // True only while the fragment is attached to an activity.
        return fragment.isAdded();
    }

    public static void reload(DocumentFragment fragment) {
        fragment.loadDocument();
    }

    public static Boolean isWaitNoted(DocumentFragment fragment) {
        return fragment.waitNoted;
    }

    public static void setWaitNoted(DocumentFragment fragment, Boolean noted) {
        fragment.waitNoted = noted;
    }

    private void printPage() {
        Context context = getActivity();
        // Returns without printing when the fragment is detached or no WebView exists; in that
        // case a deferred flag has already been cleared by onPageReady.
        if (context == null || this.webView == null) {
            return;
        }
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder attributes = new PrintAttributes.Builder();
        // A thermal request prints on ISO A7, and anything else on ISO A4.
        attributes.setMediaSize(Boolean.TRUE.equals(this.thermalPrintRequested) ? PrintAttributes.MediaSize.ISO_A7 : PrintAttributes.MediaSize.ISO_A4);
        // The print adapter renders the WebView's current page into a job named Document.
        printManager.print("Document", this.webView.createPrintDocumentAdapter("Document"), attributes.build());
    }
}
