package mailstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for the SendGrid mail API (v3 "mail/send"), which the app's exports mail their CSV/XML
 * files through. Not the real service: a small HTTP server on loopback that checks each request
 * as SendGrid would and keeps the mails it accepts.
 *
 *   POST /v3/mail/send  Authorization: Bearer KEY, a JSON body with personalizations[].to[].email,
 *                       from.email, subject, content[] {type, value}, attachments[] {content
 *                       (Base64), filename}
 *     202 when the mail is whole and the key is one of the keys it was started with;
 *     401 for a missing or unknown key; 400 with {"errors":[{"message","field"}]} for a body that
 *     lacks a part, an address without '@', or an attachment that is not Base64.
 *   GET  /messages      the accepted mails, as {"messages":[{to, from, subject, attachments:[{filename, size}]}]}
 *
 * Start: java -cp target/classes:android-all.jar mailstub.SendGridHost PORT KEY..., then point the
 * app at it with the preference prefSendGridUrl (http://127.0.0.1:PORT).
 */
public final class SendGridHost {
    private final List<String> keys = new ArrayList<>();
    private final List<JSONObject> accepted = new ArrayList<>();
    private HttpServer server;

    public SendGridHost(String... keys) {
        for (String key : keys) {
            this.keys.add(key);
        }
    }

    /** Starts on loopback (port 0: any free one); answers the base URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The mails accepted so far, in order. */
    public synchronized List<JSONObject> messages() {
        return new ArrayList<>(accepted);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status;
        String answer;
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.equals("/messages")) {
                JSONArray list = new JSONArray();
                synchronized (this) {
                    for (JSONObject mail : accepted) {
                        list.put(mail);
                    }
                }
                status = 200;
                answer = new JSONObject().put("messages", list).toString();
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/v3/mail/send")) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                String key = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                if (key.isEmpty() || !keys.contains(key)) {
                    status = 401;
                    answer = error("The provided authorization grant is invalid, expired, or revoked", null);
                } else {
                    JSONObject mail = new JSONObject(read(exchange.getRequestBody()));
                    String fault = check(mail);
                    if (fault != null) {
                        status = 400;
                        answer = error("Invalid value", fault);
                    } else {
                        synchronized (this) {
                            accepted.add(summary(mail));
                        }
                        status = 202;
                        answer = "";
                    }
                }
            } else {
                status = 404;
                answer = error("Not found", null);
            }
        } catch (JSONException e) {
            status = 400;
            answer = error("Bad Request: " + e.getMessage(), null);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The field at fault, or null when the mail is whole. */
    private static String check(JSONObject mail) throws JSONException {
        JSONArray personalizations = mail.optJSONArray("personalizations");
        if (personalizations == null || personalizations.length() == 0) {
            return "personalizations";
        }
        for (int i = 0; i < personalizations.length(); i++) {
            JSONArray to = personalizations.getJSONObject(i).optJSONArray("to");
            if (to == null || to.length() == 0) {
                return "personalizations." + i + ".to";
            }
            for (int j = 0; j < to.length(); j++) {
                if (!isAddress(to.getJSONObject(j).optString("email"))) {
                    return "personalizations." + i + ".to." + j + ".email";
                }
            }
        }
        JSONObject from = mail.optJSONObject("from");
        if (from == null || !isAddress(from.optString("email"))) {
            return "from.email";
        }
        if (mail.optString("subject").isEmpty()) {
            return "subject";
        }
        JSONArray content = mail.optJSONArray("content");
        if (content == null || content.length() == 0 || content.getJSONObject(0).optString("value").isEmpty()) {
            return "content";
        }
        JSONArray attachments = mail.optJSONArray("attachments");
        for (int i = 0; attachments != null && i < attachments.length(); i++) {
            JSONObject attachment = attachments.getJSONObject(i);
            if (attachment.optString("filename").isEmpty()) {
                return "attachments." + i + ".filename";
            }
            try {
                Base64.getDecoder().decode(attachment.optString("content"));
            } catch (IllegalArgumentException e) {
                return "attachments." + i + ".content";
            }
        }
        return null;
    }

    private static boolean isAddress(String address) {
        int at = address.indexOf('@');
        return at > 0 && at < address.length() - 1 && address.indexOf('@', at + 1) < 0;
    }

    private static JSONObject summary(JSONObject mail) throws JSONException {
        JSONArray to = new JSONArray();
        JSONArray personalizations = mail.getJSONArray("personalizations");
        for (int i = 0; i < personalizations.length(); i++) {
            JSONArray list = personalizations.getJSONObject(i).getJSONArray("to");
            for (int j = 0; j < list.length(); j++) {
                to.put(list.getJSONObject(j).getString("email"));
            }
        }
        JSONArray files = new JSONArray();
        JSONArray attachments = mail.optJSONArray("attachments");
        for (int i = 0; attachments != null && i < attachments.length(); i++) {
            JSONObject attachment = attachments.getJSONObject(i);
            files.put(new JSONObject().put("filename", attachment.getString("filename"))
                    .put("size", Base64.getDecoder().decode(attachment.getString("content")).length));
        }
        return new JSONObject().put("to", to).put("from", mail.getJSONObject("from").getString("email"))
                .put("subject", mail.getString("subject"))
                .put("text", mail.getJSONArray("content").getJSONObject(0).getString("value"))
                .put("attachments", files);
    }

    private static String error(String message, String field) {
        try {
            JSONObject fault = new JSONObject().put("message", message);
            if (field != null) {
                fault.put("field", field);
            }
            return new JSONObject().put("errors", new JSONArray().put(fault)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws Exception {
        String[] keys = new String[Math.max(0, args.length - 1)];
        System.arraycopy(args, Math.min(1, args.length), keys, 0, keys.length);
        SendGridHost host = new SendGridHost(keys);
        System.out.println(host.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
