/*
 * Shows a full-screen loading dialog whose progress bar fills on a main-thread timer and then
 * dismisses itself. onCreateView inflates the layout, sets the timing fields and posts the
 * fragment itself, as a Runnable, to a main-looper Handler. run then reposts itself every
 * tickDelayMs and raises the bar by progressStep per tick until maxTicks is reached. onStart
 * stretches the dialog window, and onDismiss clears the host activity's loading flag through
 * AppUtils.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.welrador.dejapay.R;

public final class LoadingDialogFragment extends BaseDialogFragment implements Runnable {
private final java.lang.String logTag;
private boolean logEnabled = false;
private ProgressBar progressBar;
private Handler handler;
private int tickDelayMs;
private int maxTicks;
/**
 * Number of run calls so far; each call advances it by one until the dialog closes.
 */
private int ticks;
private int thresholdTicks;
private int progressStep;
/**
 * Set only in run, once ticks reaches maxTicks.
 */
private boolean finished;
private static long decodeKey = -4100379487650200085L;
private static int sequence;
private static int sequenceStep = 1;
private static char[] encodedChars = {};
public LoadingDialogFragment() {
float scrollFriction = ViewConfiguration.getScrollFriction();
logTag = decodeString(Gravity.getAbsoluteGravity(0, 0) + 41, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (21690 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern();
}
@Override
public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
Log2.checkNotNullParameter(inflater, "inflater");
AppUtils.log(logEnabled, logTag, "onCreateView");
final View content = inflater.inflate(R.layout.fade_out_loading_dialog_fragment, container, false);
prepareView();
prepareView();
prepareView();
// With 50 ticks every 30 ms and a step of 2, the bar reaches 50 × 2 = 100 after about 1.5 s.
maxTicks = 50;
tickDelayMs = 30;
thresholdTicks = 10;
progressStep = 2;
progressBar = content.findViewById(R.id.progressBar);
// The main looper keeps every run call, and so every ProgressBar update, on the UI thread.
handler = new Handler(Looper.getMainLooper());
Log2.checkNotNull(handler);
handler.postDelayed(this, tickDelayMs);
sequenceStep = (sequence + 89) % 128;
return content;
}
@Override
public void onStart() {
super.onStart();
AppUtils.log(logEnabled, logTag, "onStart");
final Dialog dialog = getDialog();
if (dialog != null) {
final Window window = dialog.getWindow();
if (window != null) {
// -1 is MATCH_PARENT for both width and height, so the dialog window fills its parent.
window.setLayout(-1, -1);
sequenceStep = (sequence + 51) % 128;
}
}
sequence = (sequenceStep + 55) % 128;
if (sequence % 2 == 0) {
return;
}
throw null;
}
@Override
public void run() {
// finished only turns true at maxTicks (50), which is already past thresholdTicks (10), so the
// dismiss happens on the call after the tick that reached 50.
if (finished && ticks >= thresholdTicks) {
sequence = (sequenceStep + 63) % 128;
AppUtils.log(logEnabled, logTag, "exit welcome ...  ");
dismissDialog();
return;
}
if (++ticks >= maxTicks) {
sequenceStep = (sequence + 43) % 128;
finished = true;
}
ProgressBar progressBar = this.progressBar;
Log2.checkNotNull(progressBar);
progressBar.setProgress(ticks * progressStep);
Log2.checkNotNull(handler);
handler.postDelayed(this, tickDelayMs);
}
@Override
public void onDismiss(final DialogInterface dialog) {
sequence = (sequenceStep + 87) % 128;
if (sequence % 2 != 0) {
Log2.checkNotNullParameter(dialog, "dialog");
super.onDismiss(dialog);
AppUtils.log(logEnabled, logTag, "onDismiss");
AppUtils.setLoadingShown((Activity) getHostActivity(), false);
throw null;
} else {
Log2.checkNotNullParameter(dialog, "dialog");
super.onDismiss(dialog);
AppUtils.log(logEnabled, logTag, "onDismiss");
AppUtils.setLoadingShown((Activity) getHostActivity(), false);
}
}
// Decodes a string from the encoded character table.
private static java.lang.String decodeString(int length, int start, char seed) {
// DecoderState.index is a shared static counter, so the lock stops concurrent calls from
// overwriting each other's position.
synchronized (DecoderState.lock) {
char[] result = new char[length];
DecoderState.index = 0;
while (DecoderState.index < length) {
result[DecoderState.index] = (char)
(encodedChars[DecoderState.index + start]
^ DecoderState.index * decodeKey
^ seed);
DecoderState.index++;
}
java.lang.String s = new java.lang.String(result);
return s;
}
}
}
