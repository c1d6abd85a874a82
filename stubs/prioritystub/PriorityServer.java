package prioritystub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import paystub.LocalTls;

/**
 * Stand-in for the Priority ERP REST server that app.InvoicePushService posts to (HTTPS on
 * loopback, Basic authentication). POST .../AINVOICES takes a sales invoice (CUSTNAME, BRANCHNAME,
 * AINVOICEITEMS_SUBFORM lines of PARTNAME, TQUANT, VPRICE) and answers the form with its number
 * (IVNUM), its total (TOTPRICE) and the financial transaction made for it (MIT_RC_FNCTRANS);
 * POST .../TINVOICES takes the receipt of such a transaction (TFNCITEMS2_SUBFORM.FNCTRANS) and
 * answers with its number. A wrong user or password gets 401; a form that breaks the rules
 * (unknown transaction, no lines, a line without part or quantity, receipt over the invoice
 * total) gets InterfaceErrors with the reason, as the ERP does.
 */
public final class PriorityServer {
    private final HttpsServer server;
    private final String user;
    private final String password;
    private final List<JSONObject> invoices = new ArrayList<>();
    private final List<JSONObject> receipts = new ArrayList<>();

    public PriorityServer(String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(LocalTls.context()));
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The invoices accepted so far, as posted with their numbers added. */
    public synchronized List<JSONObject> invoices() {
        return new ArrayList<>(invoices);
    }

    public synchronized List<JSONObject> receipts() {
        return new ArrayList<>(receipts);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String reply;
        String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            reply = "{\"error\":\"unauthorized\"}";
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            reply = "{\"error\":\"POST only\"}";
        } else {
            try {
                String path = exchange.getRequestURI().getPath();
                JSONObject form = new JSONObject(body);
                if (path.endsWith("/AINVOICES")) {
                    reply = invoice(form).toString();
                } else if (path.endsWith("/TINVOICES")) {
                    reply = receipt(form).toString();
                } else {
                    status = 404;
                    reply = "{\"error\":\"no such form\"}";
                }
            } catch (Exception e) {
                status = 400;
                reply = "{\"error\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(String text) throws Exception {
        return new JSONObject().put("FORM", new JSONObject().put("InterfaceErrors", new JSONObject().put("text", text)));
    }

    private synchronized JSONObject invoice(JSONObject form) throws Exception {
        JSONArray lines = form.optJSONArray("AINVOICEITEMS_SUBFORM");
        if (form.optString("CUSTNAME").isEmpty()) {
            return error("Customer is missing");
        }
        if (lines == null || lines.length() == 0) {
            return error("The invoice has no lines");
        }
        double total = 0;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (line.optString("PARTNAME").isEmpty() || line.optDouble("TQUANT", 0) == 0) {
                return error("Line " + (i + 1) + ": part or quantity missing");
            }
            total += line.getDouble("TQUANT") * line.optDouble("VPRICE", 0);
        }
        int number = invoices.size() + 1;
        form.put("IVNUM", String.format("IV%06d", number));
        form.put("TOTPRICE", Math.round(total * 100) / 100.0);
        form.put("MIT_RC_FNCTRANS", 1000 + number);
        invoices.add(form);
        return new JSONObject().put("FORM", new JSONObject(form.toString()));
    }

    private synchronized JSONObject receipt(JSONObject form) throws Exception {
        JSONArray items = form.optJSONArray("TFNCITEMS2_SUBFORM");
        if (items == null || items.length() == 0) {
            return error("The receipt names no transaction");
        }
        int fnctrans = items.getJSONObject(0).optInt("FNCTRANS", -1);
        JSONObject invoice = null;
        for (JSONObject candidate : invoices) {
            if (candidate.getInt("MIT_RC_FNCTRANS") == fnctrans) {
                invoice = candidate;
            }
        }
        if (invoice == null) {
            return error("Unknown transaction " + fnctrans);
        }
        double paid = form.optDouble("CASHPAYMENT", 0);
        for (String key : new String[] {"TPAYMENT_SUBFORM", "TPAYMENT2_SUBFORM"}) {
            JSONArray payments = form.optJSONArray(key);
            for (int i = 0; payments != null && i < payments.length(); i++) {
                paid += payments.getJSONObject(i).optDouble("QPRICE", 0);
            }
        }
        if (paid > invoice.getDouble("TOTPRICE") + 0.005) {
            return error("The receipt is over the invoice total");
        }
        form.put("IVNUM", String.format("RC%06d", receipts.size() + 1));
        receipts.add(form);
        return new JSONObject().put("FORM", new JSONObject(form.toString()));
    }
}
