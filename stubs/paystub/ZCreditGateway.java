package paystub;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Z-Credit card gateway (pci.zcredit.co.il/ZCreditWS, what o.PaymentActivity
 * posts to). Not the real gateway: an HTTPS server on loopback (LocalTls) with one terminal, the
 * card on its PIN pad and the tokens it issued, answering from them.
 *
 *   POST /ZCreditWS/api/Transaction/CommitFullTransaction
 *        with TerminalNumber, Password, TransactionSum, TransactionType 01|53: charge or refund the
 *        card (CardNumber, else the one on the PIN pad); ReturnCode 0 with ClientReciept and
 *        IntOt_JSON, or a decline code and ReturnMessage
 *        with terminalNumber, user, password, creditCard, creditCardDateMmYy: store the card and
 *        answer StatusCode 000 with ResultData.Token
 *   POST /ZCreditWS/api/Token/GetTokenData  with the credentials and token: the stored card
 *
 * A charge is approved when the terminal credentials match, the card passes the Luhn check and
 * its available amount covers the sum; otherwise it is declined.
 *
 * Start: java -cp target/classes:android-all.jar paystub.ZCreditGateway [port]; point the app at it
 * with the preference prefZCreditHost (host:port) and trust LocalTls' certificate.
 */
public final class ZCreditGateway extends JsonHost {
    private final String terminal;
    private final String user;
    private final String password;
    private final Map<String, String[]> tokens = new HashMap<>();
    private String pinPadCard;
    private double available;
    private int sequence;

    public ZCreditGateway(int port, String terminal, String user, String password) throws IOException {
        super(port, true);
        this.terminal = terminal;
        this.user = user;
        this.password = password;
    }

    /** Puts a card on the terminal's PIN pad with the amount it can still pay. */
    public synchronized void presentCard(String number, double availableAmount) {
        pinPadCard = number;
        available = availableAmount;
    }

    public synchronized double getAvailable() {
        return available;
    }

    @Override
    protected synchronized Reply answer(String path, Map<String, List<String>> headers, String body) throws Exception {
        JSONObject in = new JSONObject(body);
        if (path.endsWith("/Transaction/CommitFullTransaction") && in.has("creditCard")) {
            return new Reply(200, saveCard(in).toString());
        }
        if (path.endsWith("/Transaction/CommitFullTransaction")) {
            return new Reply(200, charge(in).toString());
        }
        if (path.endsWith("/Token/GetTokenData")) {
            return new Reply(200, tokenData(in).toString());
        }
        return new Reply(404, "{}");
    }

    private boolean userMatches(JSONObject in) {
        return terminal.equals(in.optString("terminalNumber")) && user.equals(in.optString("user"))
                && password.equals(in.optString("password"));
    }

    private JSONObject saveCard(JSONObject in) throws Exception {
        JSONObject out = new JSONObject();
        String card = in.optString("creditCard");
        if (!userMatches(in)) {
            return out.put("StatusCode", "401").put("ResultData", JSONObject.NULL);
        }
        if (!validCard(card) || !in.optString("creditCardDateMmYy").matches("\\d{4}")) {
            return out.put("StatusCode", "002").put("ResultData", JSONObject.NULL);
        }
        String token = String.format(Locale.US, "TK%08X", (card + (++sequence)).hashCode());
        tokens.put(token, new String[]{card, in.optString("creditCardDateMmYy")});
        return out.put("StatusCode", "000").put("ResultData", new JSONObject().put("Token", token));
    }

    private JSONObject tokenData(JSONObject in) throws Exception {
        JSONObject out = new JSONObject();
        String[] card = tokens.get(in.optString("token"));
        if (!userMatches(in)) {
            return out.put("StatusCode", "401");
        }
        if (card == null) {
            return out.put("StatusCode", "004");
        }
        return out.put("StatusCode", "000").put("ResultData",
                new JSONObject().put("CreditCardNumber", card[0]).put("ExpirationDate", card[1]));
    }

    private JSONObject charge(JSONObject in) throws Exception {
        JSONObject out = new JSONObject();
        if (!terminal.equals(in.optString("TerminalNumber")) || !password.equals(in.optString("Password"))) {
            return out.put("ReturnCode", "-80").put("ReturnMessage", "Terminal or password is wrong");
        }
        String card = in.optString("CardNumber");
        if (card.isEmpty() && in.optString("Track2").startsWith("PINPAD")) {
            card = pinPadCard;
        }
        double sum;
        try {
            sum = Double.parseDouble(in.optString("TransactionSum"));
        } catch (NumberFormatException e) {
            return out.put("ReturnCode", "-2").put("ReturnMessage", "Invalid sum");
        }
        if (card == null || card.isEmpty()) {
            return out.put("ReturnCode", "-1").put("ReturnMessage", "No card presented");
        }
        if (!validCard(card)) {
            return out.put("ReturnCode", "2").put("ReturnMessage", "Invalid card");
        }
        boolean refund = "53".equals(in.optString("TransactionType"));
        if (sum <= 0 || (!refund && sum > available + 1e-9)) {
            return out.put("ReturnCode", "3").put("ReturnMessage", "Declined: insufficient funds");
        }
        available += refund ? sum : -sum;
        long agorot = Math.round(sum * 100);
        String voucher = String.format(Locale.US, "%07d", ++sequence);
        JSONObject output = new JSONObject().put("tranType", refund ? "53" : "01").put("amount", String.valueOf(agorot))
                .put("cardNumber", card.substring(card.length() - 4)).put("voucherNumber", voucher)
                .put("numberOfPayments", in.optString("NumberOfPayments", "1"));
        String receipt = String.format(Locale.US, "Z-Credit\\r\\nCard %s\\r\\nTotal %.2f\\r\\nVoucher %s",
                card.substring(card.length() - 4), refund ? -sum : sum, voucher);
        return out.put("ReturnCode", "0").put("ReturnMessage", "Approved").put("ClientReciept", receipt)
                .put("ReferenceNumber", voucher).put("IntOt_JSON", new JSONObject().put("output", output).toString());
    }

    public static void main(String[] args) throws Exception {
        ZCreditGateway gateway = new ZCreditGateway(args.length > 0 ? Integer.parseInt(args[0]) : 8443, "0880000", "user", "pass");
        gateway.presentCard("4580000000000000", 1000);
        System.out.println("Z-Credit stand-in on https://localhost:" + gateway.getPort());
    }
}
