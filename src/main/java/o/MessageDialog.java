/*
 * The ten-argument show moves to the main thread, through runOnUiThread for an Activity and a
 * main-looper Handler otherwise. There build lays out the message, an optional input field and an
 * optional slider, creates the AlertDialog, keeps it in dialog and counts it in the static showing
 * counter until it is dismissed. Each button click goes through deliver. Subclasses shape the
 * input field through the protected hooks. The three-argument show does not open a dialog at all:
 * it sends a broadcast inside the app.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows an AlertDialog with a title, a message and up to three buttons, and hands the result
 * given for the pressed button to the callback (a result of -1 reports nothing).
 * With showInput it also shows a text field whose text goes to listener on the first button.
 * With confirmBySlide (the last argument of show) the first button stays disabled until a
 * seek bar has been slid to its end. ChoiceDialog, ConfirmDialog, DialogBuilder and AlertHelper
 * are the same dialog under the names their callers use.
 */
public class MessageDialog {

    /**
     * Receives the result number configured for the pressed button.
     */
    public interface Callback {
        void onResult(int result);
    }

    /**
     * Lets a caller implement onButton instead; the default onResult forwards each result to it
     * unchanged.
     */
    public interface Listener extends Callback {
        void onButton(int result);

        @Override
        default void onResult(int result) {
            onButton(result);
        }
    }

    public interface InputListener {
        void onInput(String text);
    }

    /**
     * Counts the open dialogs of all instances: build raises it just before show, and the dismiss
     * listener lowers it. Both run on the main thread, because show posts build there.
     */
    private static int showing;

    public Callback callback;
    public InputListener listener;
    /**
     * Null and TRUE both leave the dialog cancelable; only Boolean.FALSE makes it not cancelable.
     */
    public Boolean cancelable = Boolean.TRUE;
    /**
     * Read through inputWanted, where null counts as false.
     */
    public Boolean showInput = Boolean.FALSE;
    public String inputText = "";
    /** Closes the dialog by itself after this many milliseconds, when above 0. */
    public long timeoutMillis;
    AlertDialog dialog;
    /**
     * Set only by the (Context, Callback...) constructor; the broadcast show returns early while
     * it is null.
     */
    private Context context;

    public MessageDialog(Callback callback) {
        this.callback = callback;
    }

    /** A dialog of this screen, with an optional callback; it also posts messages (show(action, message, extras)). */
    public MessageDialog(Context context, Callback... callback) {
        // Only the first callback of the varargs is kept; an empty array leaves callback null, so
        // button results are then dropped.
        this(callback.length > 0 ? callback[0] : null);
        this.context = context;
    }

    /**
     * Posts a message to the app's screens: a broadcast inside the app with the action, the text
     * (extra "message") and the extras; the screen that handles the action opens its dialog.
     */
    public void show(String action, String message, android.os.Bundle extras) {
        if (context == null) {
            return;
        }
        // setPackage limits delivery to receivers in this app's own package.
        android.content.Intent intent = new android.content.Intent(action).setPackage(context.getPackageName());
        if (message != null) {
            intent.putExtra("message", message);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    /** Whether any of these dialogs is on screen. */
    public static boolean isShowing() {
        return showing > 0;
    }

    /**
     * Subclasses can override this to decide whether the field appears; the default follows
     * showInput.
     */
    protected boolean inputWanted() {
        return Boolean.TRUE.equals(showInput);
    }

    protected String initialInput() {
        return inputText;
    }

    /**
     * When true, the field uses TYPE_CLASS_PHONE input.
     */
    protected boolean numericInput() {
        return false;
    }

    /**
     * The first button reads the listener through this hook when it is clicked, so a listener set
     * after show still gets the text.
     */
    protected InputListener inputListener() {
        return listener;
    }

    public final void showDialog(Context context, String title, String message, String button0,
            String button1, String button2, int result0, int result1, int result2,
            Boolean confirmBySlide) {
        show(context, title, message, button0, button1, button2, result0, result1, result2, confirmBySlide);
    }

    /**
     * Returns at once. The dialog is built later on the main thread, so dialog and isDialogShowing
     * do not reflect it straight after this call.
     */
    public final void show(final Context context, final String title, final String message,
            final String button0, final String button1, final String button2, final int result0,
            final int result1, final int result2, final Boolean confirmBySlide) {
        if (context == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A null confirmBySlide counts as false.
                build(context, title, message, button0, button1, button2, result0, result1, result2,
                        Boolean.TRUE.equals(confirmBySlide));
            }
        };
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(task);
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private void build(Context context, String title, String message, String button0,
            String button1, String button2, final int result0, final int result1,
            final int result2, boolean confirmBySlide) {
        // A finishing Activity is not given a dialog; nothing is shown and showing is not raised.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. At density 2.0, pad is 32 px on the sides and 16 px on top.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad / 2, pad, 0);
        if (message != null && message.length() > 0) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(18f);
            // Turns web addresses in the message into tappable links.
            Linkify.addLinks(text, Linkify.WEB_URLS);
            content.addView(text);
        }
        final EditText input = inputWanted() ? new EditText(context) : null;
        if (input != null) {
            input.setSingleLine(true);
            input.setText(initialInput() == null ? "" : initialInput());
            if (numericInput()) {
                input.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
            }
            content.addView(input);
        }
        SeekBar slider = confirmBySlide ? new SeekBar(context) : null;
        if (slider != null) {
            // With a maximum of 100, the first button is enabled only once progress reaches 100.
            slider.setMax(100);
            content.addView(slider);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setCancelable(!Boolean.FALSE.equals(cancelable));
        // A null label leaves that button out, so its result can never be delivered.
        if (button0 != null) {
            builder.setPositiveButton(button0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    InputListener target = inputListener();
                    // The text reaches the listener before deliver runs, so a callback reacting to
                    // result0 finds the listener already updated.
                    if (input != null && target != null) {
                        target.onInput(input.getText().toString());
                    }
                    deliver(result0);
                }
            });
        }
        if (button1 != null) {
            builder.setNegativeButton(button1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    deliver(result1);
                }
            });
        }
        if (button2 != null) {
            builder.setNeutralButton(button2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    deliver(result2);
                }
            });
        }
        final AlertDialog shown = builder.create();
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The guard keeps the counter from going below 0.
                if (showing > 0) {
                    showing--;
                }
            }
        });
        // Only the latest dialog is kept, so if show runs again, isDialogShowing and dismiss act
        // on the newest dialog only.
        dialog = shown;
        showing++;
        shown.show();
        // getButton is called after show, once the dialog's views exist; before that it can return
        // null.
        final Button first = shown.getButton(AlertDialog.BUTTON_POSITIVE);
        if (slider != null && first != null) {
            first.setEnabled(false);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Sliding back below the end disables the button again.
                    first.setEnabled(progress >= bar.getMax());
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
        // A timeout of 0 or less keeps the dialog until it is closed some other way. The isShowing
        // check skips a dialog that a button or dismiss has already closed.
        if (timeoutMillis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shown.isShowing()) {
                        shown.dismiss();
                    }
                }
            }, timeoutMillis);
        }
    }

    private void deliver(int result) {
        // Results are also dropped when no callback was given.
        if (result != -1 && callback != null) {
            callback.onResult(result);
        }
    }

    public final boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Does nothing when no dialog was built or it is already closed. Dismissing runs the dismiss
     * listener, which lowers showing.
     */
    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
