package paystub;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Ralvolia card gateway (https://gateway20.ralvolia.biz/services/..., what
 * o.RalvoliaActivity posts its JSON to). Not the real service: an HTTPS server on loopback
 * (LocalTls) with one terminal, user and password, answering from what it is sent.
 *
 * ConvertToToken keeps a valid card (Luhn) with its MMYY expiry under a new token; ConvertToCC gives
 * the card of a known token back. DebitRegularType, DebitPaymentsType and DebitCreditType approve
 * (StatusCode "000" with ResultData) when the terminal, user and password match, the card (or its
 * token) is valid and not expired, the total (in agorot) is above zero and the payments count fits;
 * otherwise StatusCode "003" (or "001" for a bad login) with ErrorMessage.
 *
 * Start: java -cp target/classes:android-all.jar paystub.RalvoliaGateway [port]; point the app at it
 * with the preference prefRalvoliaHost (host:port) and trust LocalTls' certificate.
 */
public final class RalvoliaGateway extends JsonHost {
    private final String terminal;
    private final String user;
    private final String password;
    private final Map<String, String[]> tokens = new HashMap<>();
    private int voucher;

    public RalvoliaGateway(int port, String terminal, String user, String password) throws IOException {
        super(port, true);
        this.terminal = terminal;
        this.user = user;
        this.password = password;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        RalvoliaGateway host = new RalvoliaGateway(port, "0880", "mcr", "secret");
        System.out.println("Ralvolia stand-in on https://localhost:" + host.getPort());
    }

    @Override
    protected synchronized Reply answer(String path, Map<String, List<String>> headers, String body) throws Exception {
        JSONObject in = new JSONObject(body);
        String call = path.substring(path.lastIndexOf('/') + 1);
        if (!terminal.equals(in.optString("terminalNumber")) || !user.equals(in.optString("user"))
                || !password.equals(in.optString("password"))) {
            return status("001", "Bad terminal, user or password", null);
        }
        switch (call) {
            case "ConvertToToken": {
                String card = in.optString("creditCard");
                String expiry = in.optString("creditCardDateMmYy");
                if (!validCard(card) || expired(expiry)) {
                    return status("003", "Card not valid", null);
                }
                String token = "T" + Integer.toHexString((card + expiry).hashCode() & 0x7fffffff) + tokens.size();
                tokens.put(token, new String[]{card, expiry});
                return status("000", "", new JSONObject().put("Token", token));
            }
            case "ConvertToCC": {
                String[] card = tokens.get(in.optString("token"));
                if (card == null) {
                    return status("003", "Unknown token", null);
                }
                return status("000", "", new JSONObject().put("CreditCardNumber", card[0]).put("ExpirationDate", card[1]));
            }
            case "DebitRegularType":
            case "DebitPaymentsType":
            case "DebitCreditType":
                return debit(call, in);
            default:
                return new Reply(404, new JSONObject().put("StatusCode", "404").put("ErrorMessage", "No such service").toString());
        }
    }

    private Reply debit(String call, JSONObject in) throws Exception {
        String card = in.optString("creditCard");
        String expiry = in.optString("creditCardDateMmYy");
        String[] saved = tokens.get(in.optString("token"));
        if (saved != null) {
            card = saved[0];
            expiry = saved[1];
        }
        long total = Math.round(in.optDouble("total", 0));
        int payments = Math.max(1, in.optInt("paymentsNumber", 1));
        if (!validCard(card)) {
            return status("003", "Card not valid", null);
        }
        if (expired(expiry)) {
            return status("003", "Card expired", null);
        }
        if (total <= 0) {
            return status("003", "Total must be above zero", null);
        }
        if (call.equals("DebitRegularType") ? payments != 1 : payments < 2 || payments > 36) {
            return status("003", "Bad payments count", null);
        }
        long first = call.equals("DebitPaymentsType") ? Math.round(in.optDouble("firstPayment", 0)) : 0;
        if (call.equals("DebitPaymentsType") && first <= 0) {
            first = total - (total / payments) * (payments - 1);
        }
        long fixed = payments > 1 ? (total - first) / (payments - 1) : 0;
        voucher++;
        JSONObject data = new JSONObject()
                .put("CreditCardNumber", card)
                .put("RalvoliaTransactionId", String.valueOf(100000 + voucher))
                .put("CardHebName", card.startsWith("4") ? "Visa" : card.startsWith("5") ? "Mastercard" : "Isracard")
                .put("DebitCode", 0)
                .put("DebitType", 1)
                .put("CreditType", call.equals("DebitCreditType") ? 6 : payments > 1 ? 8 : 1)
                .put("VoucherId", String.format("%07d", voucher))
                .put("DebitApproveNumber", String.format("%07d", (card.hashCode() & 0xffff) + voucher))
                .put("TotalPayments", String.valueOf(payments))
                .put("FirstPaymentTotal", String.valueOf(first))
                .put("FixedPaymentTotal", String.valueOf(fixed))
                .put("DebitTotal", String.valueOf(total));
        return status("000", "", data);
    }

    private static Reply status(String code, String message, JSONObject data) throws Exception {
        JSONObject out = new JSONObject().put("StatusCode", code).put("ErrorMessage", message);
        if (data != null) {
            out.put("ResultData", data);
        }
        return new Reply(200, out.toString());
    }

    /** MMYY before this month, or not MMYY at all. */
    static boolean expired(String mmyy) {
        if (mmyy == null || !mmyy.matches("(0[1-9]|1[0-2])\\d\\d")) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int year = 2000 + Integer.parseInt(mmyy.substring(2));
        int month = Integer.parseInt(mmyy.substring(0, 2));
        return year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }
}
