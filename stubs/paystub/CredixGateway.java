package paystub;

import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Credix ("IPAY") card API (POST /api/transactions/.../auth, what o.PaymentService
 * calls with the X-CREDIX-API-KEY header). Not the real service: an HTTPS server on loopback
 * (LocalTls) with one terminal, its API key and a credit limit a card, answering from them.
 *
 * A request with another API key gets 401 with message and emvErrorResponse. A transaction is
 * approved (statusResult 0 with receipt and transaction) when the login details match, the card
 * (clientInputPan) passes the Luhn check and its cardExpirationDate is MMYY, or is a phone number
 * for a phone transaction, and the amount fits what is left of the card's limit; otherwise
 * statusResult 3 with the reason.
 *
 * Start: java -cp target/classes:android-all.jar paystub.CredixGateway [port]; point the app at it
 * with the preference prefCredixHost (host:port) and trust LocalTls' certificate.
 */
public final class CredixGateway extends JsonHost {
    private final String apiKey;
    private final String terminal;
    private final String user;
    private final String password;
    private final double limit;
    private final Map<String, Double> used = new HashMap<>();
    private int voucher;

    public CredixGateway(int port, String apiKey, String terminal, String user, String password, double limit) throws IOException {
        super(port, true);
        this.apiKey = apiKey;
        this.terminal = terminal;
        this.user = user;
        this.password = password;
        this.limit = limit;
    }

    @Override
    protected synchronized Reply answer(String path, Map<String, List<String>> headers, String body) throws Exception {
        List<String> key = headers.get("X-credix-api-key");
        if (key == null || !key.contains(apiKey)) {
            return new Reply(401, new JSONObject().put("message", "Unauthorized").put("emvErrorResponse",
                    new JSONObject().put("statusResult", "401").put("statusResultDes", "Bad API key")).toString());
        }
        JSONObject in = new JSONObject(body);
        JSONObject login = in.getJSONObject("loginDetails");
        JSONObject data = in.getJSONObject("transactionData");
        if (!terminal.equals(login.optString("terminalId")) || !user.equals(login.optString("username"))
                || !password.equals(login.optString("password"))) {
            return new Reply(200, decline("Wrong terminal or user"));
        }
        String pan = data.optString("clientInputPan");
        boolean phone = "PHONE_TRANSACTION".equals(data.optString("transactionCode"));
        if (!(phone ? pan.matches("\\+?\\d{9,15}") : validCard(pan))) {
            return new Reply(200, decline("Invalid card"));
        }
        if (!phone && !data.optString("cardExpirationDate").matches("\\d{4}")) {
            return new Reply(200, decline("Invalid expiration date"));
        }
        double amount;
        try {
            amount = Double.parseDouble(data.optString("amount"));
        } catch (NumberFormatException e) {
            return new Reply(200, decline("Invalid amount"));
        }
        double spent = used.getOrDefault(pan, 0.0);
        if (amount <= 0 || spent + amount > limit + 1e-9) {
            return new Reply(200, decline("Declined: over the card's limit"));
        }
        used.put(pan, spent + amount);
        String last4 = pan.length() > 4 ? pan.substring(pan.length() - 4) : pan;
        JSONObject receipt = new JSONObject()
                .put("transDateTime", value(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date())))
                .put("clientCardNumber", value("XXXX" + last4))
                .put("voucherNumber", value(String.format(Locale.US, "%08d", ++voucher)))
                .put("cardName", value(pan.startsWith("4") ? "VISA" : "ISRACARD"))
                .put("tranType", value(data.optString("transactionType")))
                .put("panEntryMode", value(phone ? "PHONE" : "MANUAL"))
                .put("authNo", value(String.format(Locale.US, "%06d", Math.abs((pan + voucher).hashCode()) % 1000000)))
                .put("transAmount", value(String.format(Locale.US, "%.2f", amount)));
        JSONObject transaction = new JSONObject().put("numberOfPayments", data.optString("numberOfPayments", "0"))
                .put("firstPaymentAmount", data.optString("firstPaymentAmount", "0"))
                .put("paymentAmount", data.optString("paymentAmount", "0"))
                .put("amount", String.format(Locale.US, "%.2f", amount));
        return new Reply(200, new JSONObject().put("statusResult", "0").put("statusResultDes", "Approved")
                .put("receipt", receipt).put("transaction", transaction).toString());
    }

    private static JSONObject value(String v) throws Exception {
        return new JSONObject().put("value", v);
    }

    private static String decline(String reason) throws Exception {
        return new JSONObject().put("statusResult", "3").put("statusResultDes", reason).toString();
    }

    public static void main(String[] args) throws Exception {
        CredixGateway gateway = new CredixGateway(args.length > 0 ? Integer.parseInt(args[0]) : 8444, "key", "1", "user", "pass", 1000);
        System.out.println("Credix stand-in on https://localhost:" + gateway.getPort());
    }
}
