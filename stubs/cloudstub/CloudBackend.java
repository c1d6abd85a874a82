package cloudstub;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the MCR cloud back end (the table store the sync service pushes to and pulls from,
 * and the named API calls of the cloud job). Not the real service: a small HTTP server on loopback
 * that keeps in memory the tables it is sent and answers from them.
 *
 *   POST   /tables/NAME          store a row (given an id and a __version), answer the row
 *   DELETE /tables/NAME/ID       remove a row
 *   POST   /tables/NAME/query    {"where":[{"field","op":"=|>=|<=","value"}]} answer the rows that pass
 *   PUT    /blobs/CONTAINER/NAME store a file (pictures, invoices); GET /blobs/CONTAINER/NAME reads it,
 *          DELETE removes it; GET /blobs/CONTAINER lists its files' names
 *   POST   /api/CALL             ping, zdocindex, invoiceindex, getsmskey, getcredixkey, getlastversioncode, newuser,
 *                                checkcashiersname, register: answer {"status","error","token",...}
 *
 * Start: java -cp target/classes:android-all.jar cloudstub.CloudBackend [port], then point the app at
 * it with the preference prefCloudServerUrl or the system property mcr.cloud.url.
 */
public final class CloudBackend {
    private final Map<String, Map<String, JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();
    private long version;
    private HttpServer server;

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        // stopped outside the lock: a request still being handled needs it to finish
        if (running != null) {
            running.stop(0);
        }
    }

    /** The rows a table holds, for a look from outside. */
    public synchronized List<JSONObject> rows(String table) {
        return new ArrayList<>(table(table).values());
    }

    /** A stored blob's bytes, or null. */
    public synchronized byte[] blob(String container, String name) {
        return blobs.get(container + "/" + name);
    }

    public static void main(String[] args) throws IOException {
        String url = new CloudBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("cloud stand-in at " + url);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+", "").split("/");
            String method = exchange.getRequestMethod();
            if (path.length == 3 && path[0].equals("blobs")) {
                handleBlob(exchange, method, decode(path[1]) + "/" + decode(path[2]));
                return;
            }
            if (path.length == 2 && path[0].equals("blobs") && method.equals("GET")) {
                handleBlobList(exchange, decode(path[1]) + "/");
                return;
            }
            String body = read(exchange.getRequestBody());
            JSONObject json = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            synchronized (this) {
                if (path.length >= 2 && path[0].equals("tables")) {
                    String table = decode(path[1]);
                    if (path.length == 2 && method.equals("POST")) {
                        answer = store(table, json);
                    } else if (path.length == 3 && path[2].equals("query") && method.equals("POST")) {
                        answer = query(table, json.optJSONArray("where"));
                    } else if (path.length == 3 && method.equals("DELETE")) {
                        table(table).remove(decode(path[2]));
                        answer = new JSONObject();
                    } else {
                        status = 404;
                        answer = fail("no such table call");
                    }
                } else if (path.length == 2 && path[0].equals("api") && method.equals("POST")) {
                    answer = api(path[1].toLowerCase(), json);
                    if (answer == null) {
                        status = 404;
                        answer = fail("unknown call " + path[1]);
                    }
                } else {
                    status = 404;
                    answer = fail("not found");
                }
            }
        } catch (JSONException e) {
            status = 400;
            answer = fail(e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The names of the files of one container, as a JSON array. */
    private void handleBlobList(HttpExchange exchange, String prefix) throws IOException {
        JSONArray names = new JSONArray();
        synchronized (this) {
            for (String key : blobs.keySet()) {
                if (key.startsWith(prefix)) {
                    names.put(key.substring(prefix.length()));
                }
            }
        }
        byte[] body = names.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handleBlob(HttpExchange exchange, String method, String key) throws IOException {
        byte[] body;
        int status = 200;
        synchronized (this) {
            if (method.equals("PUT")) {
                blobs.put(key, readBytes(exchange.getRequestBody()));
                body = new byte[0];
            } else if (method.equals("DELETE")) {
                status = blobs.remove(key) == null ? 404 : 200;
                body = new byte[0];
            } else {
                body = blobs.get(key);
                if (body == null) {
                    status = 404;
                    body = new byte[0];
                }
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, JSONObject> table(String name) {
        return tables.computeIfAbsent(name.toLowerCase(), k -> new LinkedHashMap<>());
    }

    private JSONObject store(String table, JSONObject row) throws JSONException {
        if (row.optString("id").isEmpty()) {
            row.put("id", UUID.randomUUID().toString());
        }
        row.put("__version", String.valueOf(++version));
        table(table).put(row.getString("id"), row);
        return row;
    }

    private JSONArray query(String table, JSONArray where) throws JSONException {
        JSONArray result = new JSONArray();
        for (JSONObject row : table(table).values()) {
            if (matches(row, where)) {
                result.put(row);
            }
        }
        return result;
    }

    private static boolean matches(JSONObject row, JSONArray where) throws JSONException {
        for (int i = 0; where != null && i < where.length(); i++) {
            JSONObject c = where.getJSONObject(i);
            String actual = text(row.opt(c.getString("field")));
            String wanted = c.isNull("value") ? null : c.getString("value");
            String op = c.getString("op");
            if (wanted == null || actual == null) {
                if (op.equals("=") ? wanted != actual : true) {
                    return false;
                }
                continue;
            }
            int order = compare(actual, wanted);
            if (op.equals("=") ? order != 0 : op.equals(">=") ? order < 0 : order > 0) {
                return false;
            }
        }
        return true;
    }

    /** Numbers compare as numbers, the rest as text. */
    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static String text(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return value.toString();
    }

    private JSONObject find(String table, String field, String value) {
        for (JSONObject row : table(table).values()) {
            if (value != null && value.equalsIgnoreCase(text(row.opt(field)))) {
                return row;
            }
        }
        return null;
    }

    /** The named calls; null for a name it does not know. */
    private JSONObject api(String name, JSONObject params) throws JSONException {
        switch (name) {
            case "ping":
                return ok(String.valueOf(System.currentTimeMillis())).put("time", System.currentTimeMillis());
            case "zdocindex":
            case "invoiceindex":
                return storeIndexes(params);
            case "getsmskey": {
                JSONObject key = table("keys").get("sms");
                return key == null ? fail("no sms key") : ok(key.optString("token"));
            }
            case "getcredixkey": {
                JSONObject key = table("keys").get("credix");
                return key == null ? fail("no credix key") : ok(key.optString("token"));
            }
            case "getlastversioncode": {
                JSONObject release = table("versions").get(params.optString("model"));
                return release == null ? fail("no version for " + params.optString("model")) : ok(release.optString("version_code"));
            }
            case "newuser": {
                JSONObject row = new JSONObject(params.toString());
                if (!row.optString("id").isEmpty() && table("cashiers").containsKey(row.getString("id"))) {
                    JSONObject old = table("cashiers").get(row.getString("id"));
                    for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        old.put(key, row.get(key));
                    }
                    return ok(store("cashiers", old).getString("id"));
                }
                if (find("cashiers", "username", row.optString("username")) != null) {
                    return fail("user already exists");
                }
                return ok(store("cashiers", row).getString("id"));
            }
            case "checkcashiersname": {
                // taken when a cashier of the retailer has the user name or the e-mail
                for (JSONObject cashier : table("cashiers").values()) {
                    if (text(cashier.opt("retailerid")).equals(text(params.opt("retailerid")))
                            && (cashier.optString("username").equalsIgnoreCase(params.optString("cashiersusername"))
                            || cashier.optString("email").equalsIgnoreCase(params.optString("cashiersemail")))) {
                        return ok("EXISTS");
                    }
                }
                return ok("FREE");
            }
            case "register":
                return register(params);
            default:
                return null;
        }
    }

    /**
     * A terminal's registration (the retailer's details): the account of the e-mail signs in when the
     * holder's ID number (user_identification) is its own; an unknown e-mail opens a new account, with
     * the next retailer id and no expiration (a test's own call to /tables/Retailers sets one).
     */
    private JSONObject register(JSONObject details) throws JSONException {
        String mail = details.optString("email").trim();
        if (mail.isEmpty() || details.optString("user_identification").isEmpty()) {
            return fail("e-mail and ID number are needed");
        }
        JSONObject account = find("retailers", "mail", mail);
        if (account != null) {
            if (!account.optString("user_identification").equals(details.optString("user_identification"))) {
                return fail("wrong user or password");
            }
        } else {
            int retailerId = 0;
            for (JSONObject row : table("retailers").values()) {
                retailerId = Math.max(retailerId, row.optInt("retailerid"));
            }
            account = new JSONObject(details.toString()).put("retailerid", retailerId + 1).put("mail", mail)
                    .put("name", details.optString("company_name"))
                    .put("address", (details.optString("street") + " " + details.optString("city")).trim());
            store("retailers", account);
        }
        return ok(account.getString("id")).put("retailerid", account.getInt("retailerid"));
    }

    /** The per-device document numbers: one row for each retailer and device, updated field by field. */
    private JSONObject storeIndexes(JSONObject params) throws JSONException {
        String id = params.optString("retailerid") + ":" + params.optString("device_id");
        JSONObject row = table("documentindexes").get(id);
        if (row == null) {
            row = new JSONObject().put("id", id);
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            row.put(key, params.get(key));
        }
        store("documentindexes", row);
        return ok(null);
    }

    private static JSONObject ok(String token) throws JSONException {
        JSONObject answer = new JSONObject().put("status", "SUCCESS");
        return token == null ? answer : answer.put("token", token);
    }

    private static JSONObject fail(String error) {
        try {
            return new JSONObject().put("status", "FAIL").put("error", error);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String part) {
        return URLDecoder.decode(part, StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
