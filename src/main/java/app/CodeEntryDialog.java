/*
 * Shows a numeric keypad dialog that collects a code or an amount and reports it through
 * BroadcastSender messages. onCreateView registers a ContextReceiver with BroadcastHub and picks
 * one of four layouts from resultMode, obligoMode and errorMode, which the caller sets before the
 * view is built; onStart then sizes and places the window. Keypad clicks go through onClick,
 * either into handleKeyPress for editing or into handleCode, handleSms, handleObligoDeposit and
 * handleBugsCount for submission. onResult, the FragmentListener callback that ContextReceiver is
 * constructed with, reacts to incoming messages, including forwarded hardware key codes. Each
 * submission path that closes the dialog runs exit or sendCode, which unregister the receiver,
 * notify dismissible and call closeDialog.
 */
package app;
import o.BroadcastHub;
import o.BroadcastSender;
import o.OrderStore;
import o.Dialogs;
import o.HostActivity;
import o.BaseDialog;
import o.CipherState;
import o.StringUtils;
import o.Logger;
import o.Checks;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Serves as the click listener for every keypad button it wires up and as the FragmentListener
 * handed to its own ContextReceiver. Callers configure an instance through the public mode flags
 * and dismissible before its view is created.
 */
public final class CodeEntryDialog extends BaseDialog implements View.OnClickListener, FragmentListener {
    // Keys for the string decoders.
    private static char key1 = '\u496d';
    /**
     * key2 serves decodeB twice: as the argument to XorCipher.decrypt and as the per-position
     * multiplier in its XOR loop. key1, key3, key4 and key5 are read only by decodeA.
     */
    private static long key2 = 3583699242840732571L;
    private static char key3 = '\u8bcc';
    private static char key4 = '\ub8b8';
    private static char key5 = '\ucdff';
    // Counters that select the guard branches.
    private static int flowCounter = 1;
    /**
     * Starts at zero. Each update stores a sum modulo 128 into one of the two counters, so both
     * stay within 0 to 127. With flowCounter at 1, entering onCreateView stores 92 into flowIndex.
     */
    private static int flowIndex;

    /**
     * Created anew from the host activity on each onCreateView. handleCode and the delayed send in
     * sendCode read it, so neither can complete before a view has been built with a host present.
     */
    private BroadcastSender sender;
    /**
     * Caller-set mode flag. When it is true and the other two modes are off, the title asks for
     * confirmation and both accept and close route through handleSms. handleObligoDeposit clears
     * it.
     */
    public boolean errorMode = false;
    private Button acceptButton;
    private TextView inputView;
    private Button closeButton;
    /**
     * Set by handleObligoDeposit once an amount has been taken. From then on, accept and close go
     * to handleSms, which works with pendingCode.
     */
    private boolean inputLocked = false;
    /**
     * Notified from exit, sendCode and onDismiss, each time after the receiver has been released.
     * When it is null, no one is told.
     */
    public Dismissible dismissible;
    /**
     * While true, the next digit or decimal key replaces the shown text instead of appending to
     * it. It starts true, and both handleCode and a backspace that empties the field set it again.
     */
    private boolean resetInput = true;
    /**
     * Caller-set mode flag with the highest priority in onCreateView. The layout then offers only
     * the bugs-count entry, and onStart centers the window.
     */
    public boolean resultMode = false;
    /**
     * Non-null only while registered with BroadcastHub. Every teardown path unregisters it and
     * then nulls the field, so a second teardown skips unregistering.
     */
    private ContextReceiver receiver;
    /**
     * Log tag passed to every Logger call in this class.
     */
    private final java.lang.String tag = decodeA(new char[]{}, 51 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern();
    /**
     * Caller-set mode flag for taking a deposit amount. It allows a single decimal point in
     * handleKeyPress, routes accept to handleObligoDeposit and makes onStart center the window.
     */
    public boolean obligoMode = false;
    /**
     * Amount captured by handleObligoDeposit. The close path in handleSms forwards it directly,
     * while the accept path sends it only after the confirmation code matches; a blank value there
     * means nothing is sent.
     */
    private java.lang.String pendingCode;
    private TextView titleView;
    /**
     * Text of the last submission that handleCode accepted (three or more characters). onResult
     * compares incoming info against it and against the current field, and skips values equal to
     * either.
     */
    private java.lang.String lastInput = "";

    /**
     * Returns null, without registering anything, when no host activity is attached. Otherwise it
     * builds the sender, registers the receiver once, inflates the keypad, applies the
     * mode-specific title and button setup, and returns the inflated view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = flowCounter + 91;
        flowIndex = i % 128;
        int i1 = i % 2;
        Checks.checkParameterIsNotNull(layoutInflater, "inflater");
        Logger.log(true, this.tag, "onCreateView");
        View view;
        if (getHostActivity() != null) {
            this.sender = new BroadcastSender((Context) getHostActivity());
            // The null check keeps a recreated view from registering a second receiver while the
            // first is still active. Teardown nulls the field, so a later view registers again.
            if (this.receiver == null) {
                // The action name is decoded at runtime. Adding the default category lets intents
                // that carry that category still match, because an IntentFilter must list every
                // category an intent names.
                IntentFilter intentFilter = new IntentFilter(decodeA(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 26).intern());
                intentFilter.addCategory("android.intent.category.DEFAULT");
                this.receiver = new ContextReceiver((FragmentListener) this);
                HostActivity hostActivity = getHostActivity();
                Checks.checkNotNull(hostActivity);
                BroadcastHub instance = BroadcastHub.getInstance((Context) hostActivity);
                ContextReceiver scanReceiver = this.receiver;
                Checks.checkNotNull(scanReceiver);
                instance.register((BroadcastReceiver) scanReceiver, intentFilter);
            }
            // With attachToRoot false, inflate returns the layout root itself, unattached, which
            // is the view this method hands back.
            View inflate = layoutInflater.inflate(2131492985, viewGroup, false);
            View v = inflate.findViewById(2131296924);
            Checks.checkNotNull(v, "localView.findViewById(R.id.itemCodeInput)");
            this.inputView = (TextView) v;
            // One listener serves the nine digit keys, the zero key and the backspace image
            // button. onClick tells them apart by view id, mapping these ids to 1 through 9, 0 and
            // 11.
            View.OnClickListener listener = this;
            ((Button) inflate.findViewById(2131296979)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296980)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296981)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296982)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296983)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296984)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296985)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296986)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296987)).setOnClickListener(listener);
            ((Button) inflate.findViewById(2131296978)).setOnClickListener(listener);
            ((ImageButton) inflate.findViewById(2131296993)).setOnClickListener(listener);
            // The title, accept and close views are looked up once and kept in fields because
            // later handlers relabel them. The checks fail at once if the layout lacks one of
            // these ids.
            v = inflate.findViewById(2131296579);
            Checks.checkNotNull(v, "localView.findViewById(R.id.codeTitle)");
            this.titleView = (TextView) v;
            v = inflate.findViewById(2131296988);
            Checks.checkNotNull(v, "localView.findViewById(R.id.keyAccept)");
            this.acceptButton = (Button) v;
            v = inflate.findViewById(2131296990);
            Checks.checkNotNull(v, "localView.findViewById(R.id.keyClose)");
            this.closeButton = (Button) v;
            // Modes are checked in a fixed order: resultMode wins over obligoMode, which wins over
            // errorMode. With none set, the plain code-entry setup runs.
            if (this.resultMode) {
                TextView title = this.titleView;
                if (title == null) {
                    Checks.throwUninitialized("codeTitle");
                }
                title.setText(getString(2131822114));
                // In each special mode the decimal key is blanked and disabled, so the on-screen
                // pad yields whole numbers only. A forwarded key code in onResult can still reach
                // handleKeyPress(10).
                Button button = (Button) inflate.findViewById(2131297001);
                button.setText("");
                button.setEnabled(false);
                Button bugsButton = (Button) inflate.findViewById(2131296991);
                // Visibility 0 is View.VISIBLE. This reveals the bugs-count button, which becomes
                // the only on-screen submit button in this mode.
                bugsButton.setVisibility(0);
                bugsButton.setOnClickListener(listener);
                Button close = this.closeButton;
                if (close == null) {
                    int i2 = flowCounter + 89;
                    flowIndex = i2 % 128;
                    Checks.throwUninitialized("keyClose");
                    if (i2 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                // Visibility 8 is View.GONE, so close and accept take up no space. In this mode
                // they also receive no listener.
                close.setVisibility(8);
                Button accept = this.acceptButton;
                if (accept == null) {
                    Checks.throwUninitialized("keyAccept");
                }
                accept.setVisibility(8);
            } else if (this.obligoMode) {
                // The title combines a string formatted with the current order's consumer name and
                // a deposit request line, separated by a newline.
                java.lang.String obj = getString(2131821072, new Object[]{OrderStore.getCurrentOrder().consumerName});
                Checks.checkNotNull(obj, "getString(R.string.clubC\u2026tOrder.getCustomerName())");
                java.lang.String request = getString(2131822121);
                Checks.checkNotNull(request, "getString(R.string.requestObligoDeposit)");
                TextView title = this.titleView;
                if (title == null) {
                    Checks.throwUninitialized("codeTitle");
                }
                title.setText(obj + '\n' + request);
                Button button = (Button) inflate.findViewById(2131297001);
                button.setText("");
                button.setEnabled(false);
                Button accept = this.acceptButton;
                if (accept == null) {
                    Checks.throwUninitialized("keyAccept");
                }
                // Accept and close get mode-specific labels here. handleObligoDeposit relabels
                // them again when it moves to the confirmation step.
                accept.setText(getString(2131821222));
                Button close = this.closeButton;
                if (close == null) {
                    Checks.throwUninitialized("keyClose");
                }
                close.setText(getString(2131821224));
                close = this.closeButton;
                if (close == null) {
                    int i2 = flowIndex + 73;
                    flowCounter = i2 % 128;
                    Checks.throwUninitialized("keyClose");
                    if (i2 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                // Close and accept get the listener here and in the error and plain branches. The
                // result-mode branch leaves them without one, so their clicks never reach onClick
                // there.
                close.setOnClickListener(listener);
                accept = this.acceptButton;
                if (accept == null) {
                    Checks.throwUninitialized("keyAccept");
                }
                accept.setOnClickListener(listener);
            } else if (this.errorMode) {
                // Error mode shows two strings on separate lines as the title. Accept then sends
                // the typed value through handleSms(false), and close sends a fixed message
                // through handleSms(true).
                java.lang.String text = getString(2131820990) + '\n' + getString(2131820989);
                TextView title = this.titleView;
                if (title == null) {
                    int i2 = flowIndex + 49;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    Checks.throwUninitialized("codeTitle");
                }
                title.setText(text);
                Button button = (Button) inflate.findViewById(2131297001);
                button.setText("");
                button.setEnabled(false);
                Button accept = this.acceptButton;
                if (accept == null) {
                    int i2 = flowCounter + 87;
                    flowIndex = i2 % 128;
                    int i3 = i2 % 2;
                    Checks.throwUninitialized("keyAccept");
                }
                accept.setText(getString(2131821100));
                Button close = this.closeButton;
                if (close == null) {
                    Checks.throwUninitialized("keyClose");
                }
                close.setText(getString(2131821660));
                close = this.closeButton;
                if (close == null) {
                    int i2 = flowIndex + 63;
                    flowCounter = i2 % 128;
                    Checks.throwUninitialized("keyClose");
                    if (i2 % 2 == 0) {
                        int i3 = 94 / 0;
                    }
                }
                close.setOnClickListener(listener);
                accept = this.acceptButton;
                if (accept == null) {
                    int i2 = flowIndex + 51;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    Checks.throwUninitialized("keyAccept");
                }
                accept.setOnClickListener(listener);
            } else {
                ((Button) inflate.findViewById(2131297001)).setOnClickListener(listener);
                ((Button) inflate.findViewById(2131296990)).setOnClickListener(listener);
                ((Button) inflate.findViewById(2131296988)).setOnClickListener(listener);
            }
            int i4 = flowIndex + 7;
            flowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                ((CodeEntryDialog) null).superHashCode();
            }
            view = inflate;
        } else {
            view = null;
        }
        return view;
    }

    /**
     * Sizes the dialog window from dimension resources and places it: anchored top-end with
     * offsets in plain or error mode, centered in obligo and result modes. Nothing happens when
     * the dialog or its window is missing.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Logger.log(true, this.tag, "onStart");
        Dialog dialog = getDialog();
        Number number = null;
        Window window;
        if (dialog == null) {
            int i = flowCounter + 109;
            flowIndex = i % 128;
            int i1 = i % 2;
            window = null;
        } else {
            window = dialog.getWindow();
            int i = flowCounter + 63;
            flowIndex = i % 128;
            int i1 = i % 2;
        }
        // The attributes object is fetched again from the dialog. Edits to it take effect only
        // once it is passed back through setAttributes below.
        if (window != null) {
            int i = flowIndex + 99;
            flowCounter = i % 128;
            int i1 = i % 2;
            Dialog dialog1 = getDialog();
            Window window1;
            WindowManager.LayoutParams attributes;
            if (dialog1 != null && (window1 = dialog1.getWindow()) != null) {
                attributes = window1.getAttributes();
                int i2 = flowIndex + 13;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
            } else {
                attributes = null;
            }
            if (attributes != null) {
                attributes.width = getResources().getDimensionPixelSize(2131165696);
            }
            if (attributes != null) {
                attributes.height = getResources().getDimensionPixelSize(2131165691);
            }
            // 8388661 is Gravity.TOP | Gravity.END. With that gravity, x and y act as offsets from
            // the top and end edges.
            if (!this.obligoMode && !this.resultMode) {
                if (attributes != null) {
                    attributes.gravity = 8388661;
                }
                if (attributes != null) {
                    attributes.y = getResources().getDimensionPixelSize(2131165692);
                }
                if (attributes != null) {
                    attributes.x = getResources().getDimensionPixelSize(2131165693);
                }
            } else {
                if (attributes != null) {
                    int i4 = flowIndex + 23;
                    flowCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        attributes.gravity = 93;
                    } else {
                        attributes.gravity = 17;
                    }
                }
                if (attributes != null) {
                    // With centered gravity, nonzero x and y would shift the window off center, so
                    // both are reset to 0.
                    attributes.y = 0;
                }
                if (attributes != null) {
                    attributes.x = 0;
                }
            }
            Dialog dialog2 = getDialog();
            Window window2;
            if (dialog2 == null) {
                int i3 = flowIndex + 99;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                window2 = null;
            } else {
                window2 = dialog2.getWindow();
            }
            if (window2 != null) {
                // Window.setAttributes is the call that pushes the changed size, gravity and
                // offsets to the window. Logger.copyParams supplies the object that is passed.
                window2.setAttributes(Logger.copyParams(attributes));
            }
            Number height;
            if (attributes != null) {
                height = attributes.height;
            } else {
                height = null;
            }
            // height and y are boxed so that a null attributes object fails these checks. The two
            // values then go on to RemoteActionCompatParcelizer.
            Checks.checkNotNull(height);
            int intValue = height.intValue();
            if (attributes != null) {
                number = attributes.y;
            }
            Checks.checkNotNull(number);
            RemoteActionCompatParcelizer(intValue, number.intValue());
        }
    }

    /**
     * Edits the shown input for one key: 0 to 9 are digits, 10 is the decimal key and 11 is
     * backspace. Values above 11 change nothing. Each edit writes the whole new string back to
     * inputView.
     */
    private final void handleKeyPress(int i) {
        Logger.log(true, this.tag, "setNumKeyVal");
        TextView inputView = this.inputView;
        TextView view = null;
        if (inputView == null) {
            Checks.throwUninitialized("inputText");
        }
        java.lang.String text = Logger.textOf(inputView);
        // Digit and decimal keys land here. A field that already holds 20 characters ignores them,
        // although the unchanged text is still written back.
        if (i <= 10) {
            // Whatever the field shows while resetInput is true, such as initial layout text, is
            // discarded before the key is applied. The flag then drops, so later keys append.
            if (this.resetInput) {
                this.resetInput = false;
                text = "";
            }
            if (text.length() < 20) {
                int i2 = flowCounter + 19;
                flowIndex = i2 % 128;
                int i3 = i2 % 2;
                // Outside obligo mode, the decimal key passes the text through Checks.format with
                // an empty second argument. In obligo mode a point is added only when containsText
                // finds none, which keeps the amount to a single point.
                if (i == 10) {
                    if (!this.obligoMode) {
                        text = Checks.format(text, "");
                    } else {
                        Checks.checkNotNull(text, "currentText");
                        if (!StringUtils.containsText(text, ".", false)) {
                            text = Checks.format(text, ".");
                        }
                    }
                } else {
                    // Digits are boxed with Integer.valueOf and joined to the current text through
                    // Checks.format.
                    text = Checks.format(text, Integer.valueOf(i));
                }
            }
            TextView input = this.inputView;
            if (input != null) {
                view = input;
            } else {
                Checks.throwUninitialized("inputText");
            }
            view.setText(text);
            return;
        }
        // Backspace leaves a blank field as it is. Otherwise it removes the last character and, if
        // the remainder then ends in a point, removes that point too. For example, "12.5" becomes
        // "12", and "7" becomes empty, which sets resetInput.
        if (i == 11) {
            int i2 = flowCounter + 97;
            flowIndex = i2 % 128;
            if (i2 % 2 != 0) {
                boolean blank = Logger.isBlank(text);
                ((CodeEntryDialog) null).superHashCode();
                if (blank) {
                    return;
                }
            } else if (Logger.isBlank(text)) {
                return;
            }
            Checks.checkNotNull(text, "currentText");
            // substring(0, length - 1) removes exactly one character. The blank check above keeps
            // it from running on an empty string.
            java.lang.String shortened = text.substring(0, text.length() - 1);
            Checks.checkNotNull(shortened, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            if (!Logger.isBlank(shortened)) {
                if (shortened.charAt(shortened.length() - 1) == '.') {
                    int i3 = flowCounter + 39;
                    flowIndex = i3 % 128;
                    int i4 = i3 % 2;
                    shortened = shortened.substring(0, shortened.length() - 1);
                    Checks.checkNotNull(shortened, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
            } else {
                this.resetInput = true;
            }
            TextView input = this.inputView;
            if (input == null) {
                int i3 = flowCounter + 9;
                flowIndex = i3 % 128;
                Checks.throwUninitialized("inputText");
                if (i3 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } else {
                int i3 = flowIndex + 1;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                view = input;
            }
            view.setText(shortened);
            int i3 = flowIndex + 41;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Handles close (z true) and accept (z false) while errorMode or inputLocked is set. The close
     * branch only sends a message and returns, leaving exit to onClick. The accept branch sends,
     * warns or toasts depending on input and mode, then calls exit on every path that does not
     * throw. Any exception is logged and swallowed.
     */
    private final void handleSms(boolean z) {
        Logger.log(true, this.tag, "handleSMSConfirmationsMode");
        try {
            if (z) {
                BroadcastSender commandSender = new BroadcastSender((Context) getHostActivity());
                // In error mode, the close message carries two decoded strings and no payload.
                if (this.errorMode) {
                    int i = flowIndex + 109;
                    flowCounter = i % 128;
                    java.lang.String action;
                    java.lang.String extra;
                    if (i % 2 == 0) {
                        action = decodeB(new char[]{}, -TextUtils.indexOf("", 'W', 0)).intern();
                        extra = decodeA(new char[]{}, 100 / (ViewConfiguration.getEdgeSlop() + 121)).intern();
                    } else {
                        action = decodeB(new char[]{}, -TextUtils.indexOf("", '0', 0)).intern();
                        extra = decodeA(new char[]{}, 16 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
                    }
                    commandSender.sendMessage(action, extra, null);
                } else if (this.inputLocked) {
                    int i = flowIndex + 107;
                    flowCounter = i % 128;
                    int i1 = i % 2;
                    java.lang.String code = this.pendingCode;
                    java.lang.String action = decodeB(new char[]{}, 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    commandSender.sendMessage(action, decodeA(new char[]{}, 26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), code);
                }
                return;
            }
            TextView inputView = this.inputView;
            if (inputView == null) {
                Checks.throwUninitialized("inputText");
            }
            java.lang.String obj = Logger.textOf(inputView);
            Checks.checkNotNull(obj, "input");
            // An empty field only shows a toast, yet the dialog still closes through the exit call
            // below.
            if (obj.length() > 0) {
                int i1 = flowCounter + 119;
                flowIndex = i1 % 128;
                int i2 = i1 % 2;
                BroadcastSender commandSender2 = new BroadcastSender((Context) getHostActivity());
                if (!this.errorMode) {
                    // Outside error mode, nothing is sent unless a deposit amount is pending, and
                    // then only if the typed text equals the confirmationCode stored in Prefs. A
                    // mismatch shows a message dialog instead.
                    if (!Logger.isBlank(this.pendingCode)) {
                        if (obj.equals(Prefs.getInstance().confirmationCode)) {
                            java.lang.String code = this.pendingCode;
                            commandSender2.sendMessage(decodeB(new char[]{}, 1 - Color.alpha(0)).intern(), decodeA(new char[]{}, View.MeasureSpec.getSize(0) + 26).intern(), code);
                        } else {
                            new Dialogs(null).show((Context) getHostActivity(), getString(2131821302), getString(2131822552), getString(2131821100), null, null, 2, -1, -1, Boolean.FALSE);
                        }
                    }
                } else {
                    int i3 = flowCounter + 17;
                    flowIndex = i3 % 128;
                    int i4 = i3 % 2;
                    // In error mode the typed text itself is sent as the extra, with no payload.
                    commandSender2.sendMessage(decodeB(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 1).intern(), obj, null);
                }
            } else {
                Logger.showToast((Context) getHostActivity(), 2131822070);
            }
            // Reached after a send, a warning or a toast alike, so the dialog closes even when the
            // code did not match.
            exit();
        } catch (Exception e) {
            // If anything above throws, exit is skipped and the dialog stays open.
            Logger.logError(true, this.tag, Checks.format("handleSMSConfirmationsMode exception ", e.getMessage()));
        }
    }

    /**
     * Submits the typed code in plain mode. Texts of three or more characters are recorded in
     * lastInput and sent. Whatever the length, the field is then cleared and resetInput is set.
     */
    private final void handleCode() {
        Logger.log(true, this.tag, "handleCode");
        TextView inputView = this.inputView;
        TextView view = null;
        if (inputView == null) {
            int i = flowCounter + 51;
            flowIndex = i % 128;
            Checks.throwUninitialized("inputText");
            if (i % 2 != 0) {
                ((CodeEntryDialog) null).superHashCode();
            }
        }
        java.lang.String textOf = Logger.textOf(inputView);
        // Inputs of one or two characters send nothing; they only get the clearing at the end.
        if (textOf.length() >= 3) {
            Checks.checkNotNull(textOf, "input");
            this.lastInput = textOf;
            // A five-character input ending in 'V' takes its own route: "1234V" sends "1234" under
            // a different decoded action and then closes through exit. "12345" sends all five
            // characters and keeps the dialog open.
            if (textOf.length() == 5) {
                if (textOf.charAt(4) == 'V') {
                    BroadcastSender commandSender = this.sender;
                    if (commandSender == null) {
                        int i = flowIndex + 71;
                        flowCounter = i % 128;
                        int i1 = i % 2;
                        Checks.throwUninitialized("mBroadcaster");
                    }
                    java.lang.String substring = textOf.substring(0, 4);
                    Checks.checkNotNull(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    commandSender.sendMessage(decodeB(new char[]{}, Drawable.resolveOpacity(0, 0) + 1).intern(), substring, null);
                    exit();
                } else {
                    BroadcastSender commandSender2 = this.sender;
                    if (commandSender2 == null) {
                        Checks.throwUninitialized("mBroadcaster");
                    }
                    commandSender2.sendMessage(decodeA(new char[]{}, 10 - TextUtils.getCapsMode("", 0, 0)).intern(), textOf, null);
                }
            } else {
                BroadcastSender commandSender3 = this.sender;
                if (commandSender3 == null) {
                    Checks.throwUninitialized("mBroadcaster");
                }
                // Every other length of three or more sends the full text and leaves the dialog
                // open for the next code.
                commandSender3.sendMessage(decodeA(new char[]{}, 10 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), textOf, null);
            }
        }
        TextView input = this.inputView;
        if (input == null) {
            Checks.throwUninitialized("inputText");
            int i = flowIndex + 29;
            flowCounter = i % 128;
            int i1 = i % 2;
        } else {
            view = input;
        }
        // The field is cleared even after exit, and resetInput makes the next key start a fresh
        // value.
        view.setText("");
        this.resetInput = true;
    }

    /**
     * Closes the dialog in response to a message from onResult, then reports str. The teardown
     * mirrors exit, but the send is posted to the main looper 100 ms later. It therefore runs
     * after closeDialog has returned and reads sender at that moment.
     */
    private final void sendCode(java.lang.String str) {
        int i = flowIndex + 19;
        flowCounter = i % 128;
        Logger.log(true, this.tag, "exitWithCode");
        try {
            // Unregistering needs the host activity for BroadcastHub.getInstance. Without one, the
            // receiver is only dropped by the null assignment below.
            if (this.receiver != null) {
                if (getHostActivity() != null) {
                    HostActivity hostActivity = getHostActivity();
                    Checks.checkNotNull(hostActivity);
                    BroadcastHub instance = BroadcastHub.getInstance((Context) hostActivity);
                    ContextReceiver scanReceiver = this.receiver;
                    Checks.checkNotNull(scanReceiver);
                    instance.unregister((BroadcastReceiver) scanReceiver);
                }
            }
            // Nulling the field marks the receiver as released, so onDismiss or a later exit does
            // not unregister it again.
            this.receiver = null;
            Dismissible dismissible = this.dismissible;
            if (dismissible != null) {
                int i1 = flowIndex + 119;
                flowCounter = i1 % 128;
                dismissible.dismiss();
                if (i1 % 2 == 0) {
                    int i4 = 2 / 0;
                }
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                int i5 = flowCounter + 119;
                flowIndex = i5 % 128;
                int i6 = i5 % 2;
                BroadcastSender commandSender = this.sender;
                if (commandSender == null) {
                    int i7 = flowIndex + 3;
                    flowCounter = i7 % 128;
                    int i8 = i7 % 2;
                    Checks.throwUninitialized("mBroadcaster");
                }
                commandSender.sendMessage(decodeA(new char[]{}, 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), str, null);
            }, 100L);
            closeDialog();
            int i1 = flowCounter + 63;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
        } catch (Exception e) {
            // Failures are logged. Any teardown that ran before the exception stays done.
            Logger.logError(true, this.tag, Checks.format("exit plus exception ", e.getMessage()));
        }
    }

    /**
     * Teardown used by the keypad handlers and onResult: unregister the receiver when a host
     * activity exists, forget it, notify dismissible, then call closeDialog. Exceptions are logged
     * rather than propagated, so callers carry on afterwards.
     */
    private final void exit() {
        Logger.log(true, this.tag, "exit");
        try {
            if (this.receiver != null) {
                int i = flowIndex + 99;
                flowCounter = i % 128;
                int i1 = i % 2;
                if (getHostActivity() != null) {
                    int i2 = flowIndex + 29;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    HostActivity hostActivity = getHostActivity();
                    Checks.checkNotNull(hostActivity);
                    BroadcastHub instance = BroadcastHub.getInstance((Context) hostActivity);
                    ContextReceiver scanReceiver = this.receiver;
                    Checks.checkNotNull(scanReceiver);
                    instance.unregister((BroadcastReceiver) scanReceiver);
                    if (i3 == 0) {
                        int length = ((Object[]) null).length;
                    }
                }
            }
            this.receiver = null;
            Dismissible dismissible = this.dismissible;
            if (dismissible != null) {
                int i = flowIndex + 75;
                flowCounter = i % 128;
                dismissible.dismiss();
                if (i % 2 == 0) {
                    int i2 = 51 / 0;
                }
            }
            // closeDialog runs last, after the receiver and dismissible have been handled.
            closeDialog();
        } catch (Exception e) {
            Logger.logError(true, this.tag, Checks.format("exit exception ", e.getMessage()));
        }
    }

    /**
     * Result-mode submission: parses the field as an int, stores it through Prefs.setBugsCount,
     * then exits.
     */
    private final void handleBugsCount() {
        Logger.log(true, this.tag, "handleBugsCount");
        try {
            TextView inputView = this.inputView;
            TextView view = null;
            if (inputView == null) {
                Checks.throwUninitialized("inputText");
            } else {
                view = inputView;
            }
            java.lang.String textOf = Logger.textOf(view);
            Checks.checkNotNull(textOf, "input");
            if (textOf.length() > 0) {
                // Integer.parseInt throws for values beyond the int range, such as "2147483648",
                // which the 20-character field allows. The catch below logs the error, and the
                // dialog stays open with the text in place.
                Prefs.getInstance().setBugsCount(Integer.parseInt(textOf));
                exit();
                return;
            }
            // An empty field shows a toast and keeps the dialog open.
            Logger.showToast((Context) getHostActivity(), 2131822070);
        } catch (Exception e) {
            Logger.logError(true, this.tag, Checks.format("handleBugsCount exception ", e.getMessage()));
        }
    }

    /**
     * Obligo-mode accept: takes the typed amount and turns the dialog into the confirmation step
     * instead of closing it.
     */
    private final void handleObligoDeposit() {
        Logger.log(true, this.tag, "handleObligoDeposit");
        try {
            TextView inputView = this.inputView;
            if (inputView == null) {
                Checks.throwUninitialized("inputText");
            }
            java.lang.String textOf = Logger.textOf(inputView);
            Checks.checkNotNull(textOf, "input");
            if (textOf.length() > 0) {
                // The amount is kept for handleSms, which sends it on the accept path once the
                // confirmation code matches.
                this.pendingCode = textOf;
                Logger.log(true, this.tag, "requestCustomerCode");
                // Setting inputLocked and clearing both modes reroutes later accept and close
                // clicks to handleSms.
                this.inputLocked = true;
                this.obligoMode = false;
                this.errorMode = false;
                // The new title names the consumer of the current order and repeats the
                // confirmation request line that error mode also uses.
                java.lang.String title = getString(2131821222) + ' ' + OrderStore.getCurrentOrder().consumerName + '\n' + getString(2131820989);
                TextView titleView = this.titleView;
                if (titleView == null) {
                    Checks.throwUninitialized("codeTitle");
                }
                titleView.setText(title);
                TextView textView = this.acceptButton;
                if (textView == null) {
                    int i = flowCounter + 65;
                    flowIndex = i % 128;
                    int i1 = i % 2;
                    Checks.throwUninitialized("keyAccept");
                }
                textView.setText(getString(2131821100));
                textView = this.closeButton;
                if (textView == null) {
                    Checks.throwUninitialized("keyClose");
                }
                textView.setText(getString(2131821660));
                TextView input = this.inputView;
                if (input == null) {
                    Checks.throwUninitialized("inputText");
                }
                // The field is emptied so the confirmation code is typed fresh. resetInput is left
                // as it was.
                input.setText("");
                return;
            }
            // An empty field only shows a toast, and the dialog stays in obligo mode.
            Logger.showToast((Context) getHostActivity(), 2131822070);
        } catch (Exception e) {
            Logger.logError(true, this.tag, Checks.format("handleObligoDeposit exception ", e.getMessage()));
        }
    }

    /**
     * Runs the same receiver and dismissible teardown as exit before passing the event to the
     * superclass, so a dialog closed by other means also releases its receiver.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Checks.checkParameterIsNotNull(dialogInterface, "dialog");
        Logger.log(true, this.tag, "onDismiss");
        if (this.receiver != null) {
            int i = flowIndex + 7;
            flowCounter = i % 128;
            int i1 = i % 2;
            if (getHostActivity() != null) {
                HostActivity hostActivity = getHostActivity();
                Checks.checkNotNull(hostActivity);
                BroadcastHub instance = BroadcastHub.getInstance((Context) hostActivity);
                ContextReceiver scanReceiver = this.receiver;
                Checks.checkNotNull(scanReceiver);
                instance.unregister((BroadcastReceiver) scanReceiver);
            }
        }
        this.receiver = null;
        Dismissible dismissible = this.dismissible;
        if (dismissible != null) {
            int i = flowIndex + 103;
            flowCounter = i % 128;
            int i1 = i % 2;
            dismissible.dismiss();
        }
        super.onDismiss(dialogInterface);
        int i = flowCounter + 73;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            ((CodeEntryDialog) null).superHashCode();
        }
    }

    /**
     * Maps the clicked view id to a key value for handleKeyPress. For submit buttons it runs the
     * action instead and sets the value to -1, so no key is applied.
     */
    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches no branch and ends with -1.
        Number valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Starting at 10 lets the decimal key break out of the block without an assignment and
        // still reach handleKeyPress(10).
        int i = 10;
        keys: {
            if (valueOf != null && valueOf.intValue() == 2131296979) {
                i = 1;
                break keys;
            }
            if (valueOf != null) {
                int i3 = flowCounter + 121;
                flowIndex = i3 % 128;
                int i4 = i3 % 2;
                if (valueOf.intValue() == 2131296980) {
                    i = 2;
                    break keys;
                }
            }
            if (valueOf != null && valueOf.intValue() == 2131296981) {
                int i3 = flowIndex + 45;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                i = 3;
            } else if (valueOf != null && valueOf.intValue() == 2131296982) {
                i = 4;
            } else if (valueOf != null && valueOf.intValue() == 2131296983) {
                i = 5;
            } else if (valueOf != null && valueOf.intValue() == 2131296984) {
                int i3 = flowIndex + 79;
                flowCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    i = 16;
                } else {
                    i = 6;
                }
            } else if (valueOf != null && valueOf.intValue() == 2131296985) {
                int i3 = flowIndex + 115;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                i = 7;
            } else if (valueOf != null && valueOf.intValue() == 2131296986) {
                i = 8;
            } else if (valueOf != null && valueOf.intValue() == 2131296987) {
                int i3 = flowIndex + 61;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                i = 9;
            } else if (valueOf != null && valueOf.intValue() == 2131296978) {
                i = 0;
            } else {
                if (valueOf != null) {
                    int i3 = flowIndex + 19;
                    flowCounter = i3 % 128;
                    if (i3 % 2 == 0) {
                        int id = valueOf.intValue();
                        ((CodeEntryDialog) null).superHashCode();
                        if (id == 2131297001) {
                            break keys;
                        }
                    } else if (valueOf.intValue() == 2131297001) {
                        break keys;
                    }
                }
                if (valueOf != null && valueOf.intValue() == 2131296993) {
                    i = 11;
                    int i3 = flowIndex + 105;
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    if (valueOf != null && valueOf.intValue() == 2131296990) {
                        // In error or locked mode, close first lets handleSms(true) send its
                        // message and then exits. Otherwise close just exits.
                        if (this.errorMode || this.inputLocked) {
                            handleSms(true);
                            exit();
                        } else {
                            exit();
                            int i3 = flowIndex + 75;
                            flowCounter = i3 % 128;
                            int i4 = i3 % 2;
                        }
                    } else if (valueOf != null && valueOf.intValue() == 2131296988) {
                        // Accept follows the current mode: deposit entry, confirmation through
                        // handleSms, or plain code submission.
                        if (this.obligoMode) {
                            handleObligoDeposit();
                        } else if (this.errorMode || this.inputLocked) {
                            handleSms(false);
                        } else {
                            handleCode();
                        }
                    } else if (valueOf != null) {
                        int i3 = flowIndex + 113;
                        flowCounter = i3 % 128;
                        boolean bugsButton;
                        if (i3 % 2 == 0) {
                            int id = valueOf.intValue();
                            int i4 = 21 / 0;
                            bugsButton = id == 2131296991;
                        } else {
                            bugsButton = valueOf.intValue() == 2131296991;
                        }
                        if (bugsButton) {
                            handleBugsCount();
                        }
                    }
                    // Close, accept, bugs-count and unknown ids all end here, so no key edit
                    // follows.
                    i = -1;
                }
            }
        }
        if (i >= 0) {
            handleKeyPress(i);
        }
    }

    /**
     * Acts only when i is -1. extra is matched against decoded names, and depending on the match,
     * info is sent on through sendCode, causes an exit, or is parsed as a key code and replayed as
     * a keypad action. The interface's default onResult runs afterwards for every i.
     */
    @Override
    public final void onResult(int i, java.lang.String extra, java.lang.String info, java.lang.String info1) {
        Checks.checkParameterIsNotNull(extra, "extra");
        Checks.checkParameterIsNotNull(info, "info");
        Checks.checkParameterIsNotNull(info1, "info1");
        Logger.log(true, this.tag, Checks.format("notifyCall ", extra));
        if (i == -1) {
            int i1 = flowCounter + 47;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            boolean keyEvent = false;
            try {
                Logger.log(true, this.tag, Checks.format("notifyCall ", extra));
                // The hash only picks a candidate case; equals against the decoded string confirms
                // it. An extra with a matching hash but different text therefore has no effect.
                switch (extra.hashCode()) {
                    case -1684412557:
                        keyEvent = extra.equals(decodeB(new char[]{}, KeyEvent.getDeadChar(0, 0) + 1).intern());
                        break;
                    case -985827801: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // This case and the exit case skip info equal to the shown text or to
                        // lastInput, so a value just typed or submitted here does not trigger them
                        // again.
                        if (extra.equals(decodeA(new char[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7).intern())) {
                            TextView inputView = this.inputView;
                            if (inputView == null) {
                                Checks.throwUninitialized("inputText");
                            }
                            if (!Checks.same(Logger.textOf(inputView), info) && !Checks.same(this.lastInput, info)) {
                                sendCode(info);
                            }
                        }
                        break;
                    }
                    case -173918469:
                        // This case forwards info through sendCode with no duplicate check.
                        if (extra.equals(decodeB(new char[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern())) {
                            sendCode(info);
                        }
                        break;
                    case 108975859: {
                        if (extra.equals(decodeA(new char[]{}, Color.green(0) + 10).intern())) {
                            TextView inputView = this.inputView;
                            if (inputView == null) {
                                Checks.throwUninitialized("inputText");
                            }
                            if (!Checks.same(Logger.textOf(inputView), info) && !Checks.same(this.lastInput, info)) {
                                exit();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                // A failure while matching is logged, and the key handling below still runs with
                // whatever keyEvent holds.
                Logger.logError(true, this.tag, Checks.format("Message exception: ", e.getMessage()));
            }
            if (keyEvent) {
                try {
                    // info must be a decimal key code. Anything else throws NumberFormatException,
                    // which the empty catch below absorbs.
                    int keyCode = Integer.parseInt(info);
                    Logger.log(true, this.tag, Checks.format("onKey ", Integer.valueOf(keyCode)));
                    // 66 is KeyEvent.KEYCODE_ENTER and 160 is KEYCODE_NUMPAD_ENTER; both submit
                    // through handleCode. 111, KEYCODE_ESCAPE, exits.
                    if (keyCode == 66) {
                        handleCode();
                    } else {
                        int i3 = flowIndex + 113;
                        flowCounter = i3 % 128;
                        if (i3 % 2 == 0 ? keyCode == 103 : keyCode == 67) {
                            handleKeyPress(11);
                        } else if (keyCode == 111) {
                            exit();
                        } else {
                            int i4 = flowIndex + 89;
                            flowCounter = i4 % 128;
                            int i5 = i4 % 2;
                            // Code 155 is replayed as the decimal key.
                            if (keyCode == 155) {
                                handleKeyPress(10);
                            } else if (keyCode == 160) {
                                handleCode();
                            } else {
                                // KEYCODE_0 through KEYCODE_9 are 7 through 16, so each code minus
                                // 7 gives the digit. Codes outside the handled set are ignored.
                                switch (keyCode) {
                                    case 7:
                                        handleKeyPress(0);
                                        break;
                                    case 8:
                                        handleKeyPress(1);
                                        break;
                                    case 9:
                                        handleKeyPress(2);
                                        break;
                                    case 10:
                                        handleKeyPress(3);
                                        break;
                                    case 11:
                                        handleKeyPress(4);
                                        break;
                                    case 12:
                                        handleKeyPress(5);
                                        break;
                                    case 13:
                                        handleKeyPress(6);
                                        break;
                                    case 14:
                                        handleKeyPress(7);
                                        break;
                                    case 15:
                                        handleKeyPress(8);
                                        break;
                                    case 16:
                                        handleKeyPress(9);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures while handling a key event are ignored.
                }
            }
        }
        FragmentListener.super.onResult(i, extra, info, info1);
    }

    // Decodes an encoded string constant.
    private static java.lang.String decodeA(char[] cArr, int i) {
        java.lang.String s;
        // CipherState.index is a shared static cursor, so the lock keeps concurrent decodes from
        // moving it under each other.
        synchronized (CipherState.lock) {
            char[] cArr2 = new char[cArr.length];
            CipherState.index = 0;
            char[] cArr3 = new char[2];
            // Input is consumed two chars at a time. Each pair is decoded as one block and written
            // to the same positions of the output.
            while (CipherState.index < cArr.length) {
                cArr3[0] = cArr[CipherState.index];
                cArr3[1] = cArr[CipherState.index + 1];
                // The round value starts at 58224 and drops by 40503 in each of the 16 rounds.
                // Each half is reduced by a mix of the other half, its shifted copies and two
                // keys. Compound subtraction narrows back to char, so all arithmetic wraps modulo
                // 65536.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr3[1] -= cArr3[0] + i2 ^ (cArr3[0] << 4) + key1 ^ (cArr3[0] >>> 5) + key3;
                    cArr3[0] -= cArr3[1] + i2 ^ (cArr3[1] << 4) + key4 ^ (cArr3[1] >>> 5) + key5;
                    i2 -= 40503;
                }
                cArr2[CipherState.index] = cArr3[0];
                cArr2[CipherState.index + 1] = cArr3[1];
                CipherState.index += 2;
            }
            // The result keeps the first i decoded chars.
            s = new java.lang.String(cArr2, 0, i);
        }
        return s;
    }

    // Decodes an encoded string constant.
    private static java.lang.String decodeB(char[] cArr, int i) {
        java.lang.String s;
        // XorCipher's position and step are shared statics, hence the lock around the whole
        // decode.
        synchronized (XorCipher.lock) {
            char[] decrypt = XorCipher.decrypt(key2, cArr, i);
            // The first four chars act as a rolling key and are left out of the result.
            XorCipher.position = 4;
            while (XorCipher.position < decrypt.length) {
                XorCipher.step = XorCipher.position - 4;
                // Each later char is XORed with key char position % 4 and with step times key2,
                // and the casts cut the long result to its low 16 bits. At position 6, for
                // instance, step is 2 and key char 2 is used.
                decrypt[XorCipher.position] = (char) (int) (decrypt[XorCipher.position] ^ decrypt[XorCipher.position % 4]
                        ^ XorCipher.step * key2);
                XorCipher.position++;
            }
            // Skipping the four key chars means a decrypted array of n chars yields a string of n
            // - 4.
            s = new java.lang.String(decrypt, 4, decrypt.length - 4);
        }
        return s;
    }

    /**
     * Callback that the owner supplies through the public dismissible field; dismiss is called on
     * each teardown.
     */
    public interface Dismissible {
        void dismiss();
    }

    // Invoked on a null reference in the guard branches.
    private int superHashCode() {
        return super.hashCode();
    }
}
