package paystub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a Dejavoo payment terminal's SPIN web interface (what WifiDejavooTransport and
 * ZCreditDejavooTransport call). Not the real terminal: a small HTTP server on loopback with one
 * card on its reader and a batch in memory, answering each request from them.
 *
 *   GET /index.html                         200 when reachable
 *   GET /GetTerminalStatus?tpn=T            "Online" for its own TPN, else "Offline"
 *   GET /cgi.html?TerminalTransaction=XML   Sale, Return, Auth, Capture, Void, TipAdjust, Status,
 *                                           Settle, Get (records), GetCard, GetParam
 *   GET /cgi.html?Printer=XML               prints when the printer element holds lines
 *
 * A sale or auth is approved when a card is on the reader, its number passes the Luhn check and
 * its available balance covers amount plus tip; it is declined otherwise. A request for another
 * TPN gets a SPIN error. Void, capture, tip adjust and status need a RefId the batch holds.
 *
 * Start: java -cp target/classes:android-all.jar paystub.DejavooSpinTerminal TPN [port]; then give
 * the app's Dejavoo transport this machine's address and the port.
 */
public final class DejavooSpinTerminal {
    private static final Pattern TAG = Pattern.compile("<(\\w+)(?:\\s[^>]*)?>([^<]*)</\\1>");

    private final String tpn;
    private final HttpServer server;
    private final Map<String, Record> batch = new LinkedHashMap<>();
    private String cardNumber;
    private double available;
    private int authCounter;

    private static final class Record {
        String refId;
        String invNum;
        String paymentType;
        String transType;
        double amount;
        double tip;
        String last4;
        String authCode;
        boolean voided;
    }

    public DejavooSpinTerminal(String tpn, int port) throws IOException {
        this.tpn = tpn;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The terminal's logic without its web server, for the on-device payment apps (DvPayApp). */
    public DejavooSpinTerminal(String tpn) {
        this.tpn = tpn;
        server = null;
    }

    /** Answers one SPIN request packet (TerminalTransaction XML) as the terminal would. */
    public String answer(String requestXml) {
        return transaction(requestXml);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Puts a card on the reader with the amount it can still pay. */
    public synchronized void presentCard(String number, double availableAmount) {
        cardNumber = number;
        available = availableAmount;
    }

    public synchronized void removeCard() {
        cardNumber = null;
    }

    public synchronized double getAvailable() {
        return available;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body;
        int status = 200;
        if (path.endsWith("/index.html")) {
            body = "<html>SPIN</html>";
        } else if (path.endsWith("/GetTerminalStatus")) {
            body = tpn.equals(query.get("tpn")) ? "Online" : "Offline";
        } else if (path.endsWith("/cgi.html") && query.containsKey("TerminalTransaction")) {
            body = transaction(query.get("TerminalTransaction"));
        } else if (path.endsWith("/cgi.html") && query.containsKey("Printer")) {
            body = printout(query.get("Printer"));
        } else {
            status = 404;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static Map<String, String> fields(String xml) {
        Map<String, String> result = new LinkedHashMap<>();
        Matcher m = TAG.matcher(xml);
        while (m.find()) {
            result.put(m.group(1), m.group(2).trim());
        }
        return result;
    }

    private static double amount(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static boolean luhn(String number) {
        return JsonHost.validCard(number);
    }

    private synchronized String transaction(String xml) {
        Map<String, String> f = fields(xml);
        String requestTpn = f.get("TPN");
        if (requestTpn != null && !requestTpn.isEmpty() && !tpn.equals(requestTpn)) {
            return "<response><RegisterId>" + f.getOrDefault("RegisterId", "") + "</RegisterId>"
                    + "<error>Unknown TPN</error><code>2</code></response>";
        }
        if (xml.contains("<GetCard")) {
            return getCard();
        }
        if (xml.contains("<GetParam")) {
            return "<response><RegisterId>" + f.getOrDefault("RegisterId", "") + "</RegisterId><GetParam Param=\"DVCoreAdParm.xml\">"
                    + "<MMS_TPN perm=\"r\" value=\"" + tpn + "\"/></GetParam></response>";
        }
        String type = f.getOrDefault("TransType", "");
        switch (type) {
            case "Sale":
            case "Auth":
                return charge(f, type);
            case "Return":
                return refund(f);
            case "Void":
                return voidSale(f);
            case "Capture":
            case "TipAdjust":
                return adjust(f, type);
            case "Status":
                return status(f);
            case "Settle":
                return settle(f);
            case "Get":
                return records(f);
            default:
                return reply(f, 1, "Unsupported transaction " + type, null);
        }
    }

    private String getCard() {
        if (cardNumber == null) {
            return "<response><Message>No card</Message><RespMSG>Timeout</RespMSG></response>";
        }
        return "<response><Track2 data=\"" + cardNumber + "=2912\"/><Account data=\"" + cardNumber + "\"/>"
                + "<Message>Success</Message></response>";
    }

    private String charge(Map<String, String> f, String type) {
        double total = amount(f.get("Amount"));
        double tip = amount(f.get("Tip"));
        if (Double.isNaN(total) || total <= 0) {
            return reply(f, 1, "Invalid amount", null);
        }
        if (cardNumber == null) {
            return reply(f, 1, "No card presented", null);
        }
        if (!luhn(cardNumber)) {
            return reply(f, 2, "Invalid card", null);
        }
        if (total > available + 1e-9) {
            return reply(f, 2, "Insufficient funds", null);
        }
        Record record = new Record();
        record.refId = f.getOrDefault("RefId", "");
        record.invNum = f.getOrDefault("InvNum", "");
        record.paymentType = f.getOrDefault("PaymentType", "Credit");
        record.transType = type;
        record.amount = total;
        record.tip = Double.isNaN(tip) ? 0 : tip;
        record.last4 = cardNumber.substring(cardNumber.length() - 4);
        record.authCode = String.format(Locale.US, "%06d", (++authCounter * 7919 + Math.abs(record.refId.hashCode())) % 1000000);
        available -= total;
        batch.put(record.refId, record);
        return reply(f, 0, "Approved", record);
    }

    private String refund(Map<String, String> f) {
        double total = amount(f.get("Amount"));
        if (Double.isNaN(total) || total <= 0 || cardNumber == null || !luhn(cardNumber)) {
            return reply(f, 2, "Declined", null);
        }
        Record record = new Record();
        record.refId = f.getOrDefault("RefId", "");
        record.invNum = f.getOrDefault("InvNum", "");
        record.paymentType = f.getOrDefault("PaymentType", "Credit");
        record.transType = "Return";
        record.amount = total;
        record.last4 = cardNumber.substring(cardNumber.length() - 4);
        record.authCode = String.format(Locale.US, "%06d", ++authCounter);
        available += total;
        batch.put(record.refId, record);
        return reply(f, 0, "Approved", record);
    }

    private String voidSale(Map<String, String> f) {
        Record record = batch.get(f.getOrDefault("RefId", ""));
        if (record == null || record.voided) {
            return reply(f, 1, "Transaction not found", null);
        }
        record.voided = true;
        if (!"Return".equals(record.transType)) {
            available += record.amount;
        }
        return reply(f, 0, "Approved", record);
    }

    private String adjust(Map<String, String> f, String type) {
        Record record = batch.get(f.getOrDefault("RefId", ""));
        if (record == null || record.voided) {
            return reply(f, 1, "Transaction not found", null);
        }
        double tip = amount(f.get("Tip"));
        double total = "TipAdjust".equals(type) ? record.amount - record.tip + tip : amount(f.get("Amount"));
        if (Double.isNaN(total) || total - record.amount > available + 1e-9) {
            return reply(f, 2, "Insufficient funds", null);
        }
        available -= total - record.amount;
        record.amount = total;
        record.tip = Double.isNaN(tip) ? 0 : tip;
        record.transType = "Sale";
        return reply(f, 0, "Approved", record);
    }

    private String status(Map<String, String> f) {
        Record record = batch.get(f.getOrDefault("RefId", ""));
        if (record == null) {
            return reply(f, 1, "Transaction not found", null);
        }
        return reply(f, 0, record.voided ? "Voided" : "Approved", record);
    }

    private String settle(Map<String, String> f) {
        double total = 0;
        int count = 0;
        for (Record record : batch.values()) {
            if (!record.voided) {
                total += "Return".equals(record.transType) ? -record.amount : record.amount;
                count++;
            }
        }
        batch.clear();
        return "<response><RefId>" + f.getOrDefault("RefId", "") + "</RefId><ResultCode>0</ResultCode>"
                + "<RespMSG>Settled</RespMSG><Message>Approved</Message>"
                + String.format(Locale.US, "<ExtData>App=Credit,BatchNum=1,TransCount=%d,TotalAmt=%.2f</ExtData>", count, total)
                + "</response>";
    }

    private String records(Map<String, String> f) {
        List<Record> all = new ArrayList<>(batch.values());
        int from = Math.max(1, (int) amount(f.get("FromTransNo")));
        int to = Math.min(all.size(), (int) amount(f.get("ToTransNo")));
        StringBuilder sb = new StringBuilder("<response><ResultCode>0</ResultCode><Message>Success</Message>");
        for (int i = from; i <= to; i++) {
            Record r = all.get(i - 1);
            sb.append("<Record><ResultCode>0</ResultCode><RefId>").append(r.refId).append("</RefId><InvNum>").append(r.invNum)
                    .append("</InvNum><PaymentType>").append(r.paymentType).append("</PaymentType><TransType>").append(r.transType)
                    .append("</TransType><ApprovalCode>").append(r.authCode).append("</ApprovalCode><Voided>").append(r.voided)
                    .append("</Voided>").append(String.format(Locale.US, "<ExtData>TotalAmt=%.2f,Tip=%.2f,AcntLast4=%s</ExtData>", r.amount, r.tip, r.last4))
                    .append("</Record>");
        }
        return sb.append("</response>").toString();
    }

    private String printout(String xml) {
        boolean hasLines = xml.contains("<printer") && !xml.matches("(?s).*<printer[^>]*>\\s*</printer>.*");
        return "<response><Message>" + (hasLines ? "Success" : "Nothing to print") + "</Message></response>";
    }

    private static String reply(Map<String, String> f, int resultCode, String message, Record record) {
        StringBuilder sb = new StringBuilder("<response>");
        sb.append("<RefId>").append(f.getOrDefault("RefId", "")).append("</RefId>");
        sb.append("<RegisterId>").append(f.getOrDefault("RegisterId", "")).append("</RegisterId>");
        sb.append("<InvNum>").append(f.getOrDefault("InvNum", "")).append("</InvNum>");
        sb.append("<ResultCode>").append(resultCode).append("</ResultCode>");
        sb.append("<RespMSG>").append(message.replace(" ", "%20")).append("</RespMSG>");
        sb.append("<Message>").append(message).append("</Message>");
        sb.append("<TID>1</TID><MID>1</MID><SN>STANDIN</SN>");
        if (record != null) {
            sb.append("<AuthCode>").append(record.authCode).append("</AuthCode>");
            sb.append("<PNRef>").append(record.refId).append("</PNRef>");
            sb.append("<PaymentType>").append(record.paymentType).append("</PaymentType>");
            sb.append("<TransType>").append(record.voided ? "Void" : record.transType).append("</TransType>");
            sb.append(String.format(Locale.US, "<ExtData>App=%s,TotalAmt=%.2f,Tip=%.2f,AcntLast4=%s</ExtData>",
                    record.paymentType, record.amount, record.tip, record.last4));
            sb.append("<Receipt>Customer=").append(String.format(Locale.US, "TOTAL%%20%.2f", record.amount)).append("</Receipt>");
        }
        return sb.append("</response>").toString();
    }

    public static void main(String[] args) throws Exception {
        DejavooSpinTerminal terminal = new DejavooSpinTerminal(args.length > 0 ? args[0] : "TPN0001",
                args.length > 1 ? Integer.parseInt(args[1]) : 8088);
        terminal.presentCard("4111111111111111", 500);
        System.out.println("Dejavoo SPIN stand-in on port " + terminal.getPort());
    }
}
