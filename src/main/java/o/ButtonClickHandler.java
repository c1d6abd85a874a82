/*
 * Handles dialog buttons for a PrinterActivity. Id 2 chooses where MessageSender delivers for the
 * current order. It first stops with a message dialog and finishFlow when Session.isLocked() is
 * false or Logger.isValid fails. Otherwise it uses the order's e-mail, a checked phone number or
 * handleInput, or asks the user for an e-mail through an InputHandler. Id 1 marks the activity
 * cancelled and either resets it or falls through to id 0, which only hides the progress.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.Patterns;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ButtonClickHandler implements DialogBuilder.ButtonListener {

    private PrinterActivity activity;

    @Override
    public void onButton(final int id) {
        final PrinterActivity a = activity;

        // Any press is ignored while the activity is not ready, and ids other than 0, 1 and 2 do
        // nothing.
        if(!a.isReady())
            return;
        switch (id){
            case 2:
                Logger.log(true, PrinterActivity.decodeString(new char[]{}, 37483 - Color.red(0)).intern(), "digitalDocumenthandler");
                try {
                    if (!Session.isLocked()) {
                        new DialogBuilder(null).show(
                                a.getCurrentContext(),
                                a.getStr(2131820962),
                                a.getStr(2131820909),
                                a.getStr(2131820924),
                                null, null, 2, -1, -1, Boolean.FALSE);
                        a.finishFlow();
                        return;
                    }
                    if (!Logger.isValid(a.getCurrentContext())) {
                        if (a.isReady())
                            new DialogBuilder(null).show(
                                    a.getCurrentContext(),
                                    a.appContext().getString(2131820766),
                                    a.appContext().getString(2131820764),
                                    a.appContext().getString(2131820765), null, null, 2, -1, -1, Boolean.FALSE);
                        a.finishFlow();
                        return;
                    }
                    // The key k is the first messages entry after updateState(1, 1); if that list
                    // is empty the get throws, and the outer catch logs and finishes the flow.
                    a.messages.clear();
                    a.updateState(1, 1);
                    final String k = a.messages.get(0).toString();
                    final String eMail = OrderStore.getCurrentOrder().consumerMail;
                    final String phone = OrderStore.getCurrentOrder().consumerPhone;
                    // With no e-mail, the phone route is taken when Session.checkState(14) is
                    // non-zero or the stored preference is true; otherwise the user is prompted
                    // for an e-mail.
                    if (Logger.isBlank(eMail)) {
                        if (Session.checkState(14)!=0 || a.preferences.getBoolean(a.getStr(2131821981), false)) {
                            if(Logger.isBlank(phone)) {
                                a.handleInput(k);
                                break;
                            }else{
                                // The phone must match Patterns.PHONE and start with "05" or
                                // "+9725": "0521234567" is sent with an empty e-mail, while
                                // "0312345678" fails the prefix test and goes to handleInput below
                                // this block.
                                if (Patterns.PHONE.matcher(phone).matches() && (phone.startsWith("05") || phone.startsWith("+9725"))) {
                                    // Only the low four bits of itemsMask are passed, so the first
                                    // argument is 0 to 15; a mask of 0x2B gives 0xB, that is 11.
                                    MessageSender.send(a.getCurrentContext(),
                                            KeyUtils.deriveKey(CurrentOrder.itemsMask() & 0xF, a.config.keyIndex),
                                            !a.resourceInfo.enabled,
                                            k,
                                            a.fetchValue(2),
                                            "",
                                            phone);
                                    a.finishFlow();
                                    break;
                                }
                            }
                            a.handleInput(k);
                            break;
                        }
                        Logger.log(true, PrinterActivity.decodeString(new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 37484).intern(), "askUserEMail");
                            try {
                                final DialogBuilder d = new DialogBuilder(null);
                                final HostActivity c = a.getCurrentContext();
                                if (c == null) {
                                    a.finishFlow();
                                    return;
                                }

                                // The prompt cannot be cancelled, and its InputHandler, not this
                                // method, sends the typed e-mail and calls finishFlow, so this
                                // path leaves the flow open until input arrives.
                                d.cancelable = Boolean.FALSE;
                                d.listener = new InputHandler(a, c, k);
                                final String header = a.appContext().getString(2131821526);
                                final String content = a.appContext().getString(2131820988);
                                final String hint = a.appContext().getString(2131821308);
                                d.showTitle = Boolean.TRUE;
                                d.title = "";
                                d.show(c, header, content, hint, null, null, -1, -1, -1, Boolean.FALSE);
                            } catch (final Exception ex) {
                                // A failure while building the prompt is only logged here;
                                // finishFlow is not called on this path.
                                Logger.logError(true, PrinterActivity.decodeString(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 37483).intern(), "askUserEMail exception " + ex.getMessage());
                            }
                    } else {
                        // With an e-mail on the order, both e-mail and phone are passed unchanged,
                        // without the phone test used above.
                        MessageSender.send(a.getCurrentContext(),
                                KeyUtils.deriveKey(CurrentOrder.itemsMask() & 0xF, a.config.keyIndex),
                                !a.resourceInfo.enabled,
                                k,
                                a.fetchValue(2),
                                eMail,
                                phone);
                        a.finishFlow();
                    }
                } catch(final Exception ex){
                    Logger.logError(true, PrinterActivity.decodeString(new char[]{}, Long.signum(SystemClock.elapsedRealtime()) + 37482).intern(), "digitalDocumenthandler exception " + ex.getMessage());
                    a.finishFlow();
                }
                break;
            case 1:
                a.cancelled = Boolean.TRUE;
                // Reset only when canReset is set, config.keep is not, and the low four bits of
                // CurrentOrder.getMode() are 6 or 0; a mode of 0x16 qualifies, 0x17 does not.
                if (a.canReset && ((CurrentOrder.getMode() & 0xf )== 6 || (CurrentOrder.getMode() & 0xf) == 0) && !a.config.keep) {
                    a.reset();
                    break;
                }
                // No break here: after clearing the loading state, execution falls through to case
                // 0 and also hides the progress.
                a.setLoading(false);
            case 0:
                a.hideProgress();
                break;
        }
    }

    public ButtonClickHandler(final PrinterActivity a) {
        this.activity = a;
    }
}
