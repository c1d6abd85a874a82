package paystub;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Stand-in for the on-device Dejavoo payment apps (DvPay/DvAndroid and Aura) that the bridge
 * activity com.welrador.dejapay.terminals.DvPaymentActivity starts with the actions
 * android.intent.action.dejavoo.dvandroid.CGI_LOCAL / ...ipos.CGI_LOCAL. Not the real apps: it
 * takes the request intent (extras TerminalTransaction and TerminalAppId), lets the SPIN terminal
 * stand-in answer the packet from its card and batch, and returns the intent the app sends back to
 * the bridge (extra TerminalTransactionRsp).
 */
public final class DvPayApp {
    private final DejavooSpinTerminal terminal;

    public DvPayApp(DejavooSpinTerminal terminal) {
        this.terminal = terminal;
    }

    public Intent answer(Intent request) {
        if (request == null || request.getAction() == null || !request.getAction().endsWith(".CGI_LOCAL")) {
            throw new IllegalArgumentException("not a CGI_LOCAL request");
        }
        String packet = request.getStringExtra("TerminalTransaction");
        String caller = request.getStringExtra("TerminalAppId");
        Intent reply = new Intent();
        reply.setComponent(new ComponentName(caller == null ? "" : caller, "com.welrador.dejapay.terminals.DvPaymentActivity"));
        reply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        reply.putExtra("TerminalTransactionRsp", packet == null ? "" : terminal.answer(packet));
        return reply;
    }
}
