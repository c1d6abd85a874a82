package paystub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Agamento payment app's local SPI server (the JSON-RPC 2.0 endpoint /SPICy that
 * o.AgamentoActivity posts to on 127.0.0.1:8080). Not the real app: an HTTP server on loopback with
 * the card on its PIN pad and its configuration, answering from them.
 *
 *   setConfig   ["device", {...}]            stores the configuration; statusCode 0
 *   doTransaction ["ashrait", {amount, tranType 1|53, currency, creditTerms, payments, ...}]
 *                                            approves (statusCode 0 with card, voucher and terms)
 *                                            or declines (statusCode and statusMessage)
 *
 * A transaction is approved when a card is on the PIN pad, it passes the Luhn check and its
 * available amount covers the sum (in agorot); refunds (53) add to it. setConfig is kept as sent.
 *
 * Start: java -cp target/classes:android-all.jar paystub.AgamentoServer [port]; point the app at it
 * with the preference prefAgamentoUrl (http://127.0.0.1:PORT/SPICy).
 */
public final class AgamentoServer extends JsonHost {
    private String card;
    private long availableAgorot;
    private JSONObject config;
    private int sequence;

    public AgamentoServer(int port) throws IOException {
        super(port, false);
    }

    public synchronized void presentCard(String number, double available) {
        card = number;
        availableAgorot = Math.round(available * 100);
    }

    public synchronized double getAvailable() {
        return availableAgorot / 100.0;
    }

    /** The configuration the last setConfig sent, or null. */
    public synchronized JSONObject getConfig() {
        return config;
    }

    @Override
    protected synchronized Reply answer(String path, Map<String, List<String>> headers, String body) throws Exception {
        JSONObject request = new JSONObject(body);
        JSONArray params = request.getJSONArray("params");
        JSONObject args = params.getJSONObject(1);
        JSONObject result;
        if ("setConfig".equals(request.optString("method"))) {
            config = args;
            result = new JSONObject().put("statusCode", 0).put("statusMessage", "Configured");
        } else if ("doTransaction".equals(request.optString("method"))) {
            result = transaction(args);
        } else {
            return new Reply(404, new JSONObject().put("jsonrpc", "2.0").put("id", request.opt("id"))
                    .put("error", new JSONObject().put("code", -32601).put("message", "Method not found")).toString());
        }
        return new Reply(200, new JSONObject().put("jsonrpc", "2.0").put("id", request.opt("id")).put("result", result).toString());
    }

    private JSONObject transaction(JSONObject args) throws Exception {
        JSONObject result = new JSONObject();
        long amount = args.optLong("amount", -1);
        int tranType = args.optInt("tranType", 1);
        if (card == null) {
            return result.put("statusCode", 4).put("statusMessage", "No card");
        }
        if (!validCard(card)) {
            return result.put("statusCode", 2).put("statusMessage", "Invalid card");
        }
        if (amount <= 0 || (tranType != 53 && amount > availableAgorot)) {
            return result.put("statusCode", 3).put("statusMessage", "Declined");
        }
        availableAgorot += tranType == 53 ? amount : -amount;
        int terms = args.optInt("creditTerms", 1);
        result.put("statusCode", 0).put("statusMessage", "Approved")
                .put("cardNumber", "XXXX" + card.substring(card.length() - 4))
                .put("mutag", card.startsWith("4") ? "VISA" : card.startsWith("5") ? "MASTERCARD" : "ISRACARD")
                .put("creditTerms", String.valueOf(terms)).put("posEntryMode", String.valueOf(args.optInt("posEntryMode", 5)))
                .put("tranType", String.valueOf(tranType)).put("amount", String.valueOf(amount))
                .put("uid", String.format(Locale.US, "%s%04d", args.optString("vuid"), ++sequence))
                .put("issuerAuthNum", String.format(Locale.US, "%07d", Math.abs((card + sequence).hashCode()) % 10000000));
        if (terms == 8) {
            int payments = args.optInt("payments", 1) + 1;
            result.put("payments", String.valueOf(payments)).put("firstPaymentAmount", String.valueOf(amount - amount / payments * (payments - 1)))
                    .put("otherPaymentAmount", String.valueOf(amount / payments));
        } else if (terms == 6) {
            result.put("creditPayments", String.valueOf(args.optInt("creditPayments", 1)));
        }
        return result;
    }

    public static void main(String[] args) throws Exception {
        AgamentoServer server = new AgamentoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.presentCard("4580000000000000", 1000);
        System.out.println("Agamento SPI stand-in on http://127.0.0.1:" + server.getPort() + "/SPICy");
    }
}
