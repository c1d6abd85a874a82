package paystub;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Etisalat (Gitex) payment server that o.EtisalatPaymentService posts a basket to
 * (/GitexApplication/transaction/paymentasync/ROUTE) and then asks whether it was paid
 * (/GitexApplication/transaction/ispaid/ROUTE with the document code). Not the real server: an
 * HTTPS server on loopback (LocalTls) with the customer's wallet, answering from it.
 *
 * A basket is refused with status 6 when its basketid was seen before, and with status 2 when it
 * holds no positive amount; otherwise it gets status 0 and a document code (under the key the app
 * reads, which the first commit leaves blank). The first ispaid call answers PENDING (the customer
 * has not confirmed yet); later calls answer PAID when the wallet covers the amount, else DECLINED.
 *
 * Start: java -cp target/classes:android-all.jar paystub.EtisalatGateway [port]; point the app at
 * it with the preference prefEtisalatHost (host:port) and trust LocalTls' certificate.
 */
public final class EtisalatGateway extends JsonHost {
    private final Set<String> baskets = new HashSet<>();
    private final Map<String, Double> documents = new HashMap<>();
    private final Map<String, Integer> polls = new HashMap<>();
    private double wallet;
    private int sequence;

    public EtisalatGateway(int port, double wallet) throws IOException {
        super(port, true);
        this.wallet = wallet;
    }

    @Override
    protected synchronized Reply answer(String path, Map<String, List<String>> headers, String body) throws Exception {
        if (path.contains("/transaction/paymentasync/")) {
            JSONObject basket = new JSONObject(body);
            String id = basket.optString("basketid");
            if (!baskets.add(id)) {
                return new Reply(200, new JSONObject().put("status", 6).put("description", "Basket id already used").toString());
            }
            double amount = basket.optDouble("amount", basket.optDouble("totalamount", 0));
            if (!(amount > 0)) {
                return new Reply(200, new JSONObject().put("status", 2).put("description", "Empty basket").toString());
            }
            String code = "DOC" + (++sequence);
            documents.put(code, amount);
            return new Reply(200, new JSONObject().put("status", 0).put("", code).put("description", "CREATED").toString());
        }
        if (path.contains("/transaction/ispaid/")) {
            String code = body.trim();
            Double amount = documents.get(code);
            if (amount == null) {
                return new Reply(200, new JSONObject().put("status", 4).put("description", "Unknown document").toString());
            }
            int n = polls.merge(code, 1, Integer::sum);
            String state = n == 1 ? "PENDING" : amount <= wallet + 1e-9 ? "PAID" : "DECLINED";
            if (n == 2 && "PAID".equals(state)) {
                wallet -= amount;
            }
            return new Reply(200, new JSONObject().put("status", 0).put("description", state).put("", code)
                    .put("totalamount", amount)
                    .put("account", new JSONObject().put("firstname", "Walk-in").put("lastname", "Customer").put("", "")).toString());
        }
        return new Reply(404, "{}");
    }

    public static void main(String[] args) throws Exception {
        EtisalatGateway gateway = new EtisalatGateway(args.length > 0 ? Integer.parseInt(args[0]) : 8445, 500);
        System.out.println("Etisalat stand-in on https://localhost:" + gateway.getPort());
    }
}
