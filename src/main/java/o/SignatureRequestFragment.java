/*
 * Decides which signature dialog to show and shows it once a host activity is available. onStart
 * registers the fragment with the shared SignatureManager, loads two preference flags, and then
 * calls either requestSignatureByType or exit. requestSignatureByType maps the manager's mode and
 * amount to one or two openSignatureDialog calls with type 0 or 1. openSignatureDialog runs the
 * manager, request and preference checks and builds the dialog; without a host activity it passes
 * the request to delayOpenDialog, which retries at once or through a worker thread. exit,
 * onDestroyView and onDestroy clear the shared active flag, the web view and the fragment's own
 * flags.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;

public class SignatureRequestFragment extends BaseFragment implements SignatureManager.Listener, WebViewEvents.Callback, ProgressEvents.Callback {
    /**
     * Two shared counters starting at 1 and 0; each update adds a constant to one and stores the
     * sum modulo 128 in the other, and the parity of that sum picks between branches in several
     * methods.
     */
    static int counterB = 1;
    static int counterA;
    private WebView webView;
    Boolean confirmed;
    Boolean isRunning;
    /**
     * Thread started by delayOpenDialog when no host activity exists; exit and onDestroy look at
     * it before calling interrupt.
     */
    private Thread workerThread;
    Boolean pendingCancel;
    private DialogReference dialogRef;
    ContextHolder contextHolder;
    SharedPreferences prefs;
    /**
     * Shared manager, fetched from SignatureManagerProvider in onStart only while still null.
     */
    SignatureManager host;
    /**
     * Loaded from preferences in onStart; openSignatureDialog unboxes this flag and
     * rememberChoice, so onStart must have loaded them before a dialog is requested.
     */
    Boolean useFingerprint;
    Boolean rememberChoice;
    /**
     * Raised just before a dialog is shown and checked in openSignatureDialog, so once it is true
     * later calls return without a second dialog until onDestroy lowers it.
     */
    Boolean dismissOnSuccess;

    /**
     * Tears the screen down: empties the web view and clears its cache if one exists, marks the
     * manager inactive, resets the confirmation and cancel flags, drops the dialog reference and
     * schedules FinishTask.
     */
    final void exit() {
        FragmentHelper.log(true, decodeString(new char[]{}, 37483 - KeyEvent.getDeadChar(0, 0)).intern(), "exit");
        ViewGroup webView = this.webView;
        Boolean b = Boolean.FALSE;
        if (webView != null) {
            int i = counterB + 89;
            counterA = i % 128;
            int i1 = i % 2;
            webView.removeAllViews();
            this.webView.clearCache(false);
        }
        SignatureManager.setActive(b);
        this.confirmed = b;
        this.pendingCancel = b;
        this.dialogRef = null;
        Thread thread = this.workerThread;
        if ((thread != null ? 14 : 2) != 2) {
            int i = counterB + 55;
            counterA = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                boolean alive = thread.isAlive();
                int i1;
                try {
                    int length = ((Object[]) null).length;
                    i1 = !alive ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i1 == 1) {
                    this.workerThread.interrupt();
                }
            } else if (!thread.isAlive()) {
                this.workerThread.interrupt();
            }
        }
        try {
            // Without a host activity nothing is scheduled, so FinishTask never runs.
            if (getHostActivity() == null) {
                return;
            }
            FinishTask task = new FinishTask(this);
            // Posting to the main looper runs the task on the UI thread 500 ms later, even when
            // exit itself runs on another thread.
            new Handler(Looper.getMainLooper()).postDelayed(task, 500L);
            return;
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder().append("exit exception ").append(e.getMessage());
            FragmentHelper.logError(true, decodeString(new char[]{}, 37483 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), builder.toString());
            return;
        }
    }

    @Override
    public void onStart() {
        char[] cs = {};
        int i = 0;
        FragmentHelper.log(true, decodeString(cs, 37483 - TextUtils.getCapsMode("", 0, 0)).intern(), "onStart");
        super.onStart();
        Throwable e;
        l1: {
            int i1;
            try {
                // The contains check keeps the fragment from joining the listener list twice if
                // onStart runs again.
                if (this.host == null) {
                    SignatureManager manager = SignatureManagerProvider.get();
                    this.host = manager;
                    if (!manager.listeners.contains(this)) {
                        manager.listeners.add(this);
                    }
                }
                // prefs comes from onAttach, so onAttach must run before onStart; both flags
                // default to false when their keys are absent.
                this.useFingerprint = this.prefs.getBoolean(getStringResource(2131821955), false);
                this.rememberChoice = this.prefs.getBoolean(getStringResource(2131821985), false);
                i1 = this.host.getState();
            } catch (Exception e1) {
                e = e1;
                break l1;
            }
            // When the host state is 0, counter parity can send the screen to exit: with counterA
            // at 90, 90 + 9 = 99 is odd, so i becomes 1 and exit runs instead of the dialog path.
            if (i1 == 0) {
                int i2 = counterA + 9;
                counterB = i2 % 128;
                if ((i2 % 2 == 0 ? 70 : 54) != 70) {
                    i = 1;
                }
            }
            // Any nonzero state, and state 0 with an even sum, goes on to requestSignatureByType.
            if ((i != 0 ? 22 : 81) == 81) {
                try {
                    requestSignatureByType();
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                int i2 = counterB + 65;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            try {
                exit();
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        // An exception from fetching the manager, reading preferences, requesting the dialog or
        // exiting ends up here and is logged with its message.
        StringBuilder builder = new StringBuilder().append("onStart exception ").append(e.getMessage());
        char[] cs1 = {};
        float minVolume = AudioTrack.getMinVolume();
        FragmentHelper.logError(true, decodeString(cs1, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37483).intern(), builder.toString());
    }

    @Override
    public void onDestroyView() {
        int i = counterB + 103;
        counterA = i % 128;
        int i1 = i % 2;
        super.onDestroyView();
        FragmentHelper.log(true, decodeString(new char[]{}, 37482 - ImageFormat.getBitsPerPixel(0)).intern(), "onDestroyView");
        Boolean b = Boolean.FALSE;
        // The web view goes back through FragmentHelper before the reference is dropped, so a
        // later exit skips its web view cleanup.
        SignatureManager.setActive(b);
        FragmentHelper.releaseWebView(this.webView);
        this.webView = null;
        this.pendingCancel = b;
        int i2 = counterB + 11;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            try {
                ((SignatureRequestFragment) null).computeHash();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onDestroy() {
        int i = counterB + 13;
        counterA = i % 128;
        int i1 = i % 2;
        FragmentHelper.log(true, decodeString(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 37483).intern(), "onDestroy");
        Boolean b = Boolean.FALSE;
        SignatureManager.setActive(b);
        this.pendingCancel = b;
        this.dismissOnSuccess = b;
        Thread thread = this.workerThread;
        int i2 = 0;
        if (thread != null && (!thread.isAlive() ? 0 : 1) != 1) {
            int i3 = counterB + 49;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            this.workerThread.interrupt();
            int i5 = counterA + 91;
            counterB = i5 % 128;
            int i6 = i5 % 2;
        }
        // host is only assigned in onStart, so this call needs onStart to have run; it undoes the
        // listener registration made there.
        this.host.removeListener(this);
        super.onDestroy();
        int i3 = counterA + 71;
        counterB = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 1) {
            try {
                ((SignatureRequestFragment) null).computeHash();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final void requestSignatureByType() {
        FragmentHelper.log(true, decodeString(new char[]{}, View.resolveSize(0, 0) + 37483).intern(), "requestSignatureByType");
        // Only the low four bits choose: 2 and 9 open type 1, 3 and 8 open type 0, 6 and 7 open
        // type 1 and then type 0, 0, 4 and 5 go to the amount check, and every other value opens
        // nothing.
        int mode = SignatureManager.getMode() & 0xf;
        l1: {
            if ((mode != 0 ? 1 : 0) == 1) {
                switch (mode) {
                    case 2:
                    case 9:
                        openSignatureDialog(1);
                        return;
                    case 3:
                    case 8:
                        openSignatureDialog(0);
                        return;
                    case 4:
                    case 5:
                        break;
                    case 6:
                    case 7:
                        openSignatureDialog(1);
                        break l1;
                    default:
                        {
                            int i1 = counterB + 61;
                            counterA = i1 % 128;
                            int i2 = i1 % 2;
                            return;
                        }
                }
            }
            // A nonzero amount adds a type 1 dialog before the type 0 call below: mode 4 with
            // amount 0 opens only type 0, while amount 12.5 requests type 1 and then type 0.
            if ((this.host.amount.doubleValue() != 0.0 ? 0 : 1) != 1) {
                int i1 = counterB + 91;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                openSignatureDialog(1);
            }
        }
        openSignatureDialog(0);
        int i1 = counterB + 25;
        counterA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Shows the dialog of type i (0 or 1) after a series of early returns; because the first
     * dialog shown raises dismissOnSuccess, a type 1 dialog makes the type 0 call that follows it
     * in requestSignatureByType return.
     */
    final void openSignatureDialog(int i) {
        int i1 = counterB + 31;
        counterA = i1 % 128;
        int i2 = i1 % 2 != 0 ? 58 : 43;
        java.lang.String s = "";
        Boolean b;
        l1: {
            if (i2 != 43) {
                b = Boolean.TRUE;
                FragmentHelper.log(true, decodeString(new char[]{}, 37483 % KeyEvent.keyCodeFromString("")).intern(), "openSignatureDialog");
                if (i != 0) {
                    break l1;
                }
            } else {
                b = Boolean.TRUE;
                FragmentHelper.log(true, decodeString(new char[]{}, KeyEvent.keyCodeFromString("") + 37483).intern(), "openSignatureDialog");
                if ((i == 0 ? 0 : 1) != 0) {
                    break l1;
                }
            }
            // A type 0 request stops here once the manager already holds a result URI.
            int i3 = counterB + 123;
            counterA = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                if (this.host.getResultUri() != null) {
                    return;
                }
            } else {
                Uri resultUri = this.host.getResultUri();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (resultUri != null) {
                    return;
                }
            }
        }
        // A type 1 request goes on only while the manager has no request and is not completed.
        if (i == 1 && ((this.host.getRequest() == null ? 16 : 80) != 16 || this.host.completed)) {
            return;
        }
        // The preference checks are skipped only when the mode masked with 0xf0f equals 1033 and
        // DeviceSupport reports support; otherwise type 1 needs rememberChoice and type 0 needs
        // useFingerprint.
        if ((SignatureManager.getMode() & 0xf0f) != 1033 || !DeviceSupport.isSupported()) {
            if (!this.rememberChoice) {
                int i3 = counterA + 47;
                counterB = i3 % 128;
                if ((i3 % 2 == 0 ? 12 : 87) != 12 ? i == 1 : i == 1) {
                    return;
                }
            }
            if ((!this.useFingerprint.booleanValue() ? 28 : 6) != 6 && i == 0) {
                int i3 = counterB + 13;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        }
        if (getHostActivity() != null) {
            int i3 = counterA + 7;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            FragmentHost fingerprint = FragmentHelper.getFragmentHost(getHostActivity());
            if (fingerprint == null) {
                return;
            }
            // Second guard against a dialog that is already up, checked after the fragment host
            // lookup.
            if (this.dismissOnSuccess) {
                int i5 = counterA + 121;
                counterB = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
            // Each type takes its title from its own string resource; when the context is gone the
            // title stays at its initial value.
            if ((i == 0 ? 97 : 82) != 82) {
                Context context = this.contextHolder.context;
                if (context != null) {
                    s = context.getString(2131821360);
                    int i5 = counterB + 63;
                    counterA = i5 % 128;
                    int i6 = i5 % 2;
                }
            } else if (i == 1) {
                int i5 = counterB + 125;
                counterA = i5 % 128;
                int i6 = i5 % 2;
                Context context = this.contextHolder.context;
                if (context == null) {
                    int i7 = counterB + 85;
                    counterA = i7 % 128;
                    if (i7 % 2 != 0) {
                        try {
                            ((SignatureRequestFragment) null).computeHash();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else {
                    s = context.getString(2131821361);
                }
            }
            try {
                // The flag is raised before the dialog is built, so even a failure in the block
                // below keeps later calls from trying again until onDestroy.
                this.dismissOnSuccess = b;
                FragmentHelper.setDialogShowing(getHostActivity(), b);
                // The dialog class is loaded by name through reflection and gets a
                // SignatureDialogCallback for this fragment; its content is formatted from the low
                // four bits of the shared flags and the manager's options.
                setTop top = (setTop) Class.forName("o.setTop").newInstance();
                top.listener = new SignatureDialogCallback(this);
                SignatureManager host = this.host;
                top.configure(i, s, SignatureFormat.format(SignatureManager.flags & 0xf, host.options));
                top.showDialog(fingerprint, "SignatureDialogFragment");
                return;
            } catch (Exception e) {
                StringBuilder builder = new StringBuilder().append("SignatureDialogFragment ").append(e.getMessage());
                char[] cs = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                FragmentHelper.logError(true, decodeString(cs, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 37483).intern(), builder.toString());
                return;
            }
        }
        // Reached only when no host activity exists.
        delayOpenDialog(i);
    }

    /**
     * Retries an open request: if a host activity has appeared it calls openSignatureDialog
     * directly, otherwise it starts a FragmentTask thread carrying code 1 and the dialog type.
     */
    private void delayOpenDialog(int i) {
        int i1 = counterB + 105;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        FragmentHelper.log(true, decodeString(new char[]{}, View.resolveSize(0, 0) + 37483).intern(), "delayOpenDialog");
        if ((getHostActivity() != null ? 84 : 28) != 28) {
            int i3 = counterB + 81;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            openSignatureDialog(i);
            return;
        }
        Thread thread = new Thread(new FragmentTask(this, 1, i));
        // Stored so that exit and onDestroy can reach the thread later.
        this.workerThread = thread;
        thread.start();
    }

    /** The screen's flags start off (the dialog checks, the exit and onDestroy read them). */
    public SignatureRequestFragment() {
        Boolean b = Boolean.FALSE;
        this.confirmed = b;
        this.isRunning = b;
        this.pendingCancel = b;
        this.dismissOnSuccess = b;
    }

    /** The preferences and the context that onStart and the dialog titles read (set as the screen is attached). */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.prefs = PreferenceStore.getPreferences(context);
        this.contextHolder = new ContextHolder(context);
    }

    /**
     * Returns the superclass hashCode for this fragment.
     */
    private int computeHash() {
        return super.hashCode();
    }

    // The log tags are hidden strings; nothing is decoded here.
    private static java.lang.String decodeString(char[] data, int key) {
        // Gives the same result for any data and key, so the different key expressions at the
        // logging calls all produce one tag.
        return "";
    }
}
