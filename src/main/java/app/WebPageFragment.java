/*
 * Shows a record's document file in a WebView inside a dialog and titles the dialog from the
 * record's type and number. onCreateView builds the WebView, loads the file through loadRecord and
 * sets the title through updateTitle. The page client's onPageFinished and reloadTask then form a
 * loop: each finished page posts reloadTask 500 ms later, and reloadTask calls loadRecord again,
 * until the file has loaded and autoReload is off. onDestroyView sets reloadStopped and removes
 * the pending post, which ends the loop. onStart sizes and places the dialog window from dimension
 * resources.
 */
package app;
import o.AppState;
import o.ContextHolder;
import o.BaseDialogFragment;
import o.UiUtils;
import o.CipherState;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * The record field is read here but never assigned, so code in the package must set it before
 * onCreateView; without it no page is loaded and no title is set.
 */
public class WebPageFragment extends BaseDialogFragment implements PageEvents.Listener {

    // Counters stepped on every call; their parity decides the branches below.
    static int seed = 1;
    /**
     * Paired with seed across all instances: each step writes (other + constant) % 128 into one of
     * them, so after the first step both stay in 0..127. For example, seed 1 in onCreateView gives
     * slot (1 + 77) % 128 = 78.
     */
    static int slot;

    /**
     * Created lazily in updateTitle from the host context. getDocTitle dereferences it without a
     * null check, so getDocTitle must run after updateTitle has set it. Every string lookup there
     * falls back to an empty label when the held context is null.
     */
    ContextHolder contextHolder;

    private java.lang.String savedText;

    /**
     * When TRUE, the page keeps being reloaded even after the file has loaded. It is read in
     * onCreateView and by getReloadFlag, and nothing in this class sets it to TRUE.
     */
    Boolean autoReload;

    private Handler handler;

    private WebView webView;

    /**
     * Result of the last loadRecord: TRUE only when the record has a file name and that file
     * exists. onPageFinished reads it to tell a real page from the blank placeholder.
     */
    private Boolean loadFlag;

    /**
     * Supplies the three values used here: mFileName is the path loaded, the low four bits of
     * mType choose the title form, and mNumber is appended to every titled form.
     */
    o.Receipt record;

    /**
     * Set to TRUE only while building the type 5 title in getDocTitle.
     */
    private Boolean specialTitleShown;

    /**
     * Set to TRUE in onDestroyView. From then on reloadTask does nothing and getReloadFlag returns
     * false, and nothing here sets it back to FALSE.
     */
    Boolean reloadStopped;

    /**
     * A single final instance is both posted and removed, so Handler.removeCallbacks in
     * onDestroyView can match the pending post by identity.
     */
    private final Runnable reloadTask;

    /**
     * The Boolean fields get explicit FALSE values because they are auto-unboxed in tests such as
     * if (autoReload) and !reloadStopped, which would throw NullPointerException on null.
     */
    public WebPageFragment() {
        this.autoReload = Boolean.FALSE;
        this.loadFlag = Boolean.FALSE;
        this.specialTitleShown = Boolean.FALSE;
        this.reloadStopped = Boolean.FALSE;
        // reloads the record's page until it has loaded (and on, while autoReload is set)
        this.reloadTask = () -> {
            // loadRecord dereferences both webView and record, so the task skips when either is
            // missing. It also stops for good once the view has been destroyed.
            if (!this.reloadStopped && this.webView != null && this.record != null) {
                loadRecord();
            }
        };
    }

    static final class Entry {
        int code;
        java.lang.String value;

        Entry(int code, java.lang.String value) {
            this.code = code;
            this.value = value;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int current = WebPageFragment.seed;
        int i = 77;
        int i1 = current + 77;
        slot = i1 % 128;
        int i2 = i1 % 2;
        // The log tag comes from decodeText, and the method name is passed as the message. The
        // same call shape appears at the start of each lifecycle method.
        UiUtils.log(true,
                decodeText((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 122),
                new char[]{},
                TextUtils.lastIndexOf("", '0', 0) + 45).intern(), "onCreateView");
        // Must run before any WebView is created in the process, which is why it comes ahead of
        // the constructor calls below. It makes the WebView draw the whole document rather than
        // only the visible part.
        WebView.enableSlowWholeDocumentDraw();
        View view = inflater.inflate(2131492950, container, false);
        // The inflated layout holds only this container, and the WebView is created in code and
        // added to it.
        FrameLayout layout = (FrameLayout) view.findViewById(2131296910);
        // On API 23 and later the WebView gets the fragment's host context; older releases get the
        // context kept by ContextHolder.
        if (Build.VERSION.SDK_INT >= 23) {
            this.webView = new WebView(this.getHostContext());
            int i3 = WebPageFragment.seed + 119;
            slot = i3 % 128;
            int i4 = i3 % 2;
        } else {
            this.webView = new WebView(ContextHolder.getContext());
        }

        // The WebView copies the container's own layout params before being added as its child.
        this.webView.setLayoutParams(layout.getLayoutParams());
        this.webView.setWebViewClient(new WebViewClient());
        layout.addView(this.webView);
        WebSettings settings = this.webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(false);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so each reload reads the file again instead
        // of a cached copy. This matters because the loop below keeps reloading until the file's
        // content appears.
        settings.setCacheMode(2);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(false);
        // 60 sets the initial zoom to 60 percent. Built-in zoom controls let the user change it.
        this.webView.setInitialScale(60);
        WebPageFragment fragment = this;
        this.webView.setWebViewClient(new WebViewClient() {
            private static int stepSeed = 1;
            private static int stepSlot;
            private static int[] cipherKey = {};

            @Override
            public final void onPageFinished(WebView pageView, java.lang.String url) {
                super.onPageFinished(pageView, url);
                UiUtils.log(true, decodeString(new int[]{}, 44 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "onPageFinished");
                // Loading stops only when a real file has loaded (loadFlag TRUE, giving 25) and
                // getReloadFlag is false. Otherwise reloadTask is posted. For example, a missing
                // file gives loadFlag FALSE and a blank page, whose finish posts reloadTask; that
                // reloads after 500 ms and repeats until the file exists.
                if ((WebPageFragment.getLoadFlag(fragment).booleanValue() ? 25 : 1) == 25) {
                    int i5 = stepSeed + 53;
                    stepSlot = i5 % 128;
                    int i6 = i5 % 2;
                    if (!WebPageFragment.getReloadFlag(fragment)) {
                        return;
                    }
                }
                // A new Handler replaces the field on every finished page, so onDestroyView's
                // removeCallbacks reaches only the latest one. Posts left on earlier handlers
                // still run, but reloadTask's reloadStopped check turns them into no-ops.
                WebPageFragment.setHandler(fragment, new Handler(Looper.getMainLooper()));
                WebPageFragment.getHandler(fragment).postDelayed(WebPageFragment.getReloadTask(fragment), 500L);
                int i5 = stepSlot + 73;
                stepSeed = i5 % 128;
                int i6 = i5 % 2;
            }

            // Feistel-network decoding of packed character data.
            private static java.lang.String decodeString(int[] data, int length) {
                java.lang.String result;
                // CipherState.index, left and right are shared static fields. The lock keeps two
                // decodes on different threads from overwriting each other's state mid-block.
                synchronized (CipherState.lock) {
                    char[] block = new char[4];
                    // Each input int yields two chars, so the output buffer holds twice
                    // data.length chars.
                    char[] chars = new char[data.length << 1];
                    // The work uses a clone, and scheduleKeys is handed that clone rather than the
                    // static array.
                    int[] keys = (int[]) cipherKey.clone();
                    CipherState.index = 0;
                    // Each pass consumes two ints and reads data[index + 1], so data must have an
                    // even length.
                    while (CipherState.index < data.length) {
                        block[0] = (char) (data[CipherState.index] >> 16);
                        block[1] = (char) data[CipherState.index];
                        block[2] = (char) (data[CipherState.index + 1] >> 16);
                        block[3] = (char) data[CipherState.index + 1];
                        // The two 32-bit halves are rebuilt from the four 16-bit chars: the high
                        // char is shifted left 16 and the low char added.
                        CipherState.left = (block[0] << 16) + block[1];
                        CipherState.right = (block[2] << 16) + block[3];
                        CipherState.scheduleKeys(keys);
                        // Each of the 16 rounds XORs left with that round's key, passes it through
                        // roundFunction, XORs the result into right, and then swaps the halves.
                        for (int round = 0; round < 16; round++) {
                            CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round])
                                    ^ CipherState.right;
                            int swap = CipherState.left;
                            CipherState.left = CipherState.right;
                            CipherState.right = swap;
                        }
                        // The swap undoes the last round's swap. keys[16] and keys[17] are then
                        // XORed into the halves as a final step.
                        int swap = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = swap;
                        CipherState.right = swap ^ keys[16];
                        CipherState.left ^= keys[17];
                        int leftValue = CipherState.left;
                        int rightValue = CipherState.right;
                        block[0] = (char) (CipherState.left >>> 16);
                        block[1] = (char) CipherState.left;
                        block[2] = (char) (CipherState.right >>> 16);
                        block[3] = (char) CipherState.right;
                        CipherState.scheduleKeys(keys);
                        // The output position is twice the int index, since each int becomes two
                        // chars. For example, index 2 writes chars 4 to 7.
                        chars[CipherState.index << 1] = block[0];
                        chars[(CipherState.index << 1) + 1] = block[1];
                        chars[(CipherState.index << 1) + 2] = block[2];
                        chars[(CipherState.index << 1) + 3] = block[3];
                        CipherState.index += 2;
                    }
                    // the encoded data is not in the source: the text ends where the data does
                result = new java.lang.String(chars, 0, Math.min(length, chars.length));
                }
                return result;
            }
        });
        // 13 is chosen only when record is set. In that case the page is loaded and titled now,
        // and with autoReload on the first reload is posted at once instead of waiting for
        // onPageFinished.
        if ((this.record != null ? 13 : 51) != 51) {
            this.loadRecord();
            this.updateTitle();
            if (this.autoReload) {
                int i3 = WebPageFragment.seed + 45;
                slot = i3 % 128;
                if ((i3 % 2 == 0 ? 23 : i) != 23) {
                    boolean stopped = this.reloadStopped;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (stopped) {
                        return view;
                    }
                } else if (this.reloadStopped) {
                    return view;
                }

                (this.handler = new Handler(Looper.getMainLooper())).postDelayed(this.reloadTask, 500L);
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        int i = slot + 9;
        seed = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        // The parity of the stepped counter picks one of two paths. The path shown here returns
        // early when the dialog has no window, since the sizing below needs one.
        if ((i1 == 0 ? 1 : 0) != 1) {
            super.onStart();
            UiUtils.log(true, decodeText((byte) (TextUtils.indexOf("", "", 0) + 122), new char[]{}, 44 - KeyEvent.getDeadChar(0, 0)).intern(), "onStart");
            if (this.getDialog().getWindow() == null) {
                return;
            }
        } else {
            super.onStart();
            UiUtils.log(false, decodeText((byte) (60 % TextUtils.indexOf("", "", 0)), new char[]{}, 125 << KeyEvent.getDeadChar(1, 0)).intern(), "onStart");
            if ((this.getDialog().getWindow() != null ? 0 : i2) != 0) {
                return;
            }
        }

        int i3 = seed + 83;
        slot = i3 % 128;
        int i4 = i3 % 2;
        // Width, height and offsets come from dimension resources. Gravity 51 is Gravity.TOP (48)
        // | Gravity.LEFT (3), so x and y are measured from the window's top-left corner.
        WindowManager.LayoutParams attributes = this.getDialog().getWindow().getAttributes();
        attributes.width = this.getHostResources().getDimensionPixelSize(2131165419);
        attributes.height = this.getHostResources().getDimensionPixelSize(2131165416);
        attributes.gravity = 51;
        attributes.y = this.getHostResources().getDimensionPixelSize(2131165417);
        attributes.x = this.getHostResources().getDimensionPixelSize(2131165418);
        this.getDialog().getWindow().setAttributes(UiUtils.adjustLayoutParams(attributes));
    }

    @Override
    public void onDestroyView() {
        int i = slot + 15;
        seed = i % 128;
        java.lang.String tag;
        // The counter's parity picks which arguments build the tag. On the first path,
        // convertQuartSecToDecDegrees(0) returns 0.0, whose sign term is 0, giving key 122 and
        // length 44, as in the other log calls. On the second path, the value for 1 is positive,
        // giving key 51, and 0.0 compared with 1.0 gives -1, so the length is 3.
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            super.onDestroyView();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte key = (byte) (122 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            char[] chars = {};
            double degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            tag = decodeText(key, chars, 44 - (degrees1 > 0.0 ? 1 : degrees1 == 0.0 ? 0 : -1));
        } else {
            super.onDestroyView();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            byte key = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 50);
            char[] chars = {};
            double degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            tag = decodeText(key, chars, (degrees1 > 1.0 ? 1 : degrees1 == 1.0 ? 0 : -1) + 4);
        }

        UiUtils.log(true, tag.intern(), "onDestroyView");
        UiUtils.setDialogShown(this.getHostContext(), Boolean.FALSE);
        // the page is gone: its reloads stop, and none is left pending
        this.reloadStopped = Boolean.TRUE;
        // The handler is null when no reload was ever posted.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.reloadTask);
        }
        int i1 = seed + 73;
        slot = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Without a shown record, the title is a single string resource, or an empty string when there
     * is no context. Otherwise the low four bits of mType choose the form. Types 0, 3, 5 and 6
     * give "label  number " followed by a common suffix resource. Types 2, 4, 7 to 12 and 14 give
     * "label  number". Types 1, 13 and 15 fall to default and return an empty title.
     */
    final java.lang.String getDocTitle() {
        java.lang.String title = "";
        byte key = (byte) (KeyEvent.keyCodeFromString("") + 122);
        char[] chars = {};
        int i = 0;
        java.lang.String tag = decodeText(key, chars, 44 - TextUtils.getOffsetAfter("", 0)).intern();
        int i1 = 1;
        UiUtils.log(true, tag, "getDocTitle");
        if (!AppState.isRecordShown()) {
            Context context = this.contextHolder.context;
            if ((context == null ? 0 : 1) != 1) {
                int i2 = slot + 109;
                seed = i2 % 128;
                if ((i2 % 2 == 0 ? 71 : 11) != 11) {
                    try {
                        int i3 = 17 / 0;
                        return "";
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return "";
            }
            return context.getString(2131822271);
        }

        // Masking with 0xf keeps only the low four bits, so the type is always 0..15. For example,
        // mType 0x23 gives type 3.
        int type = this.record.mType & 0xf;
        if (type != 0) {
            int i3 = seed + 37;
            slot = i3 % 128;
            int i4 = i3 % 2;
            // Type 14 is handled outside the switch in the else branch below, and type 0 in the
            // outer else.
            if (type != 14) {
                switch (type) {
                    case 2: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if (context != null) {
                            title = context.getString(2131821726);
                        }
                        // Two spaces separate the label from the number. A missing context leaves
                        // the label empty, giving "  " followed by the number.
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    case 3: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        java.lang.String label;
                        if (context == null) {
                            int i5 = seed + 55;
                            slot = i5 % 128;
                            int i6 = i5 % 2;
                            label = "";
                        } else {
                            label = context.getString(2131821422);
                        }
                        StringBuilder builder1 = builder.append(label).append("  ").append(this.record.mNumber)
                                .append(" ");
                        Context context2 = this.contextHolder.context;
                        if (context2 == null) {
                            int i5 = slot + 55;
                            seed = i5 % 128;
                            int i6 = i5 % 2;
                        } else {
                            title = context2.getString(2131821439);
                        }
                        title = builder1.append(title).toString();
                        break;
                    }
                    case 4: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if (context != null) {
                            title = context.getString(2131822078);
                        }
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    case 5: {
                        java.lang.String label;
                        // Type 5 picks one of two labels depending on AppState.isSecondaryMode(),
                        // then appends the same suffix resource as types 0, 3 and 6.
                        if (!AppState.isSecondaryMode()) {
                            Context context = this.contextHolder.context;
                            if ((context == null ? 18 : 86) != 18) {
                                label = context.getString(2131821433);
                            } else {
                                label = "";
                            }
                        } else {
                            Context context = this.contextHolder.context;
                            if (context != null) {
                                label = context.getString(2131821434);
                            } else {
                                label = "";
                            }
                        }
                        StringBuilder builder = new StringBuilder().append(label).append("  ")
                                .append(this.record.mNumber).append(" ");
                        Context context = this.contextHolder.context;
                        if (context != null) {
                            title = context.getString(2131821439);
                        }
                        title = builder.append(title).toString();
                        this.specialTitleShown = Boolean.TRUE;
                        break;
                    }
                    case 6: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        StringBuilder builder1 = builder.append(context == null ? "" : context.getString(2131821409))
                                .append("  ").append(this.record.mNumber).append(" ");
                        Context context2 = this.contextHolder.context;
                        if ((context2 != null ? 1 : i) != 0) {
                            title = context2.getString(2131821439);
                        }
                        title = builder1.append(title).toString();
                        break;
                    }
                    case 7: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if (context != null) {
                            title = context.getString(2131821194);
                        }
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    case 8: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if ((context == null ? 1 : i) != 1) {
                            title = context.getString(2131822074);
                        }
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    case 9: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if (context == null) {
                            int i5 = seed + 111;
                            slot = i5 % 128;
                            if ((i5 % 2 == 0 ? 1 : i) != 1) {
                                try {
                                    ((WebPageFragment) null).hashValue();
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        } else {
                            title = context.getString(2131821356);
                        }
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    case 10: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if (context != null) {
                            title = context.getString(2131822262);
                        }
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    case 11: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if ((context != null ? 1 : i) == 1) {
                            title = context.getString(2131820987);
                        }
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    case 12: {
                        StringBuilder builder = new StringBuilder();
                        Context context = this.contextHolder.context;
                        if (context != null) {
                            title = context.getString(2131822526);
                        }
                        title = builder.append(title).append("  ").append(this.record.mNumber).toString();
                        break;
                    }
                    default:
                        break;
                }
            } else {
                StringBuilder builder = new StringBuilder();
                Context context = this.contextHolder.context;
                if (context != null) {
                    title = context.getString(2131821723);
                    int i5 = seed + 9;
                    slot = i5 % 128;
                    int i6 = i5 % 2;
                }
                title = builder.append(title).append("  ").append(this.record.mNumber).toString();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            Context context = this.contextHolder.context;
            java.lang.String label;
            if ((context == null ? 0 : i1) != 0) {
                label = context.getString(2131821438);
                int i3 = seed + 47;
                slot = i3 % 128;
                int i4 = i3 % 2;
            } else {
                label = "";
            }
            StringBuilder builder1 = builder.append(label).append("  ").append(this.record.mNumber).append(" ");
            Context context2 = this.contextHolder.context;
            if ((context2 != null ? 22 : i) != 22) {
                int i3 = seed + 33;
                slot = i3 % 128;
                int i4 = i3 % 2;
            } else {
                title = context2.getString(2131821439);
            }
            title = builder1.append(title).toString();
        }
        return title;
    }

    /** Loads the record's document file into the page; a file not there yet leaves the page blank, to be loaded again. */
    final void loadRecord() {
        // A null file name counts the same as a missing file.
        java.io.File file = this.record.mFileName == null ? null : new java.io.File(this.record.mFileName);
        this.loadFlag = file != null && file.exists();
        if (this.loadFlag) {
            this.webView.loadUrl(android.net.Uri.fromFile(file).toString());
        } else {
            // An empty HTML page still fires onPageFinished. With loadFlag FALSE, that posts
            // reloadTask again, so a missing file is checked about every 500 ms.
            this.webView.loadData("", "text/html", "UTF-8");
        }
    }

    /** Shows the record's title (getDocTitle) as the dialog's. */
    final void updateTitle() {
        // The holder is created only once, and getDocTitle relies on it being set here first.
        if (this.contextHolder == null) {
            this.contextHolder = new ContextHolder(this.getHostContext());
        }
        // When there is no dialog, the title is not built at all.
        if (this.getDialog() != null) {
            this.getDialog().setTitle(getDocTitle());
        }
    }

    /**
     * These static accessors are how the anonymous page client, holding the fragment as a captured
     * local, reads and replaces the fragment's fields.
     */
    static Boolean getLoadFlag(WebPageFragment fragment) {
        return fragment.loadFlag;
    }

    /** Whether a loaded page is loaded again: while autoReload is set and the reload is not stopped. */
    static boolean getReloadFlag(WebPageFragment fragment) {
        return fragment.autoReload && !fragment.reloadStopped;
    }

    static Handler getHandler(WebPageFragment fragment) {
        return fragment.handler;
    }

    static void setHandler(WebPageFragment fragment, Handler handler) {
        fragment.handler = handler;
    }

    static Runnable getReloadTask(WebPageFragment fragment) {
        return fragment.reloadTask;
    }

    private int hashValue() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    private static java.lang.String decodeText(byte key, char[] data, int length) {
        return "";
    }
}
