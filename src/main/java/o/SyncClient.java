/*
 * Talks JSON over HTTP to the configured cloud address, with call as the single exchange every
 * other method goes through. push drains the local __operations queue oldest first, sending a
 * DELETE or POSTing the current local row and writing back the returned __version. pull queries a
 * cloud table and upserts each returned row locally, keeping only keys that match local columns.
 * connect pings the back end and records the outcome in the connected flag that isConnected reads.
 */
package o;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The connection to the cloud back end: JSON over HTTP to the address the settings give (see
 * ApiClient.baseUrl). Pushes the local changes queued in the store, reads tables and calls the
 * named API methods.
 */
public class SyncClient {
    private final String baseUrl;
    private final DatabaseHelper database;
    /**
     * volatile so a status set by connect on one thread is seen by isConnected on another.
     */
    private volatile boolean connected;

    public SyncClient(String baseUrl, DatabaseHelper database) {
        this.baseUrl = baseUrl;
        this.database = database;
    }

    private android.content.Context context;

    /** The client of the app's own back end, as a job asks its sync of it (o.RecordScanTask). */
    public SyncClient(android.content.Context context) {
        this(ApiClient.baseUrl(context), DatabaseHelper.get(context));
        this.context = context;
    }

    /** Has the sync service run the named task with its arguments (o.SyncService.start). */
    public void send(String task, android.os.Bundle args, Object extra) {
        SyncService.start(context, task, args);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Reaches the back end once; the client counts as connected while it answers. */
    boolean connect() {
        // Any I/O or JSON error, including a missing address or a non-2xx answer, leaves the
        // client marked disconnected.
        try {
            call("POST", "/api/ping", new JSONObject().toString());
            connected = true;
        } catch (IOException | JSONException e) {
            connected = false;
        }
        return connected;
    }

    /** Sends the queued local inserts, updates and deletes in the order they were made. */
    public synchronized void push() throws IOException, JSONException {
        // Each pass reads the single oldest operation (ordered by seq, limit 1), sends it and
        // deletes it; the loop ends when the queue is empty. synchronized keeps two pushes on this
        // client from sending the same operation twice.
        while (true) {
            long seq;
            String table;
            String id;
            String op;
            // The cursor is closed before the network call, so no read stays open during the
            // exchange.
            try (Cursor ops = database.getReadableDatabase().query("__operations", null, null, null, null, null, "seq", "1")) {
                if (!ops.moveToFirst()) {
                    return;
                }
                seq = ops.getLong(ops.getColumnIndexOrThrow("seq"));
                table = ops.getString(ops.getColumnIndexOrThrow("tablename"));
                id = ops.getString(ops.getColumnIndexOrThrow("itemid"));
                op = ops.getString(ops.getColumnIndexOrThrow("op"));
            }
            String path = "/tables/" + encode(table);
            if ("delete".equals(op)) {
                call("DELETE", path + "/" + encode(id), null);
            } else {
                JSONObject row = readRow(table, id);
                // A row missing locally sends nothing, yet its operation is still removed below.
                if (row != null) {
                    JSONObject stored = (JSONObject) call("POST", path, row.toString());
                    ContentValues version = new ContentValues();
                    // The version the cloud returns is stored locally; optString with a null
                    // default stores null when the answer has none.
                    version.put("__version", stored.optString("__version", null));
                    database.getWritableDatabase().update(table, version, "id = ?", new String[]{id});
                }
            }
            // Deleting only after a successful send means a thrown error leaves the operation
            // queued, so the next push retries it.
            database.getWritableDatabase().delete("__operations", "seq = ?", new String[]{String.valueOf(seq)});
        }
    }

    /** Fetches the rows of a cloud table that pass the filter and stores them in the local table. */
    int pull(String table, QueryFilter filter) throws IOException, JSONException {
        JSONArray rows = query(table, filter);
        Set<String> columns = columnsOf(table);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ContentValues values = new ContentValues();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Keys are matched against local column names case-insensitively. For example
                // "Price" is kept when the table has "price", and unknown keys are dropped.
                if (!columns.contains(key.toLowerCase())) {
                    continue;
                }
                Object value = row.get(key);
                if (value == JSONObject.NULL) {
                    values.putNull(key);
                } else if (value instanceof Boolean) {
                    // SQLite has no boolean type, so true and false become 1 and 0.
                    values.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer || value instanceof Long) {
                    values.put(key, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).doubleValue());
                } else {
                    values.put(key, value.toString());
                }
            }
            database.upsert(table, values);
        }
        return rows.length();
    }

    JSONArray query(String table, QueryFilter filter) throws IOException, JSONException {
        JSONObject body = new JSONObject().put("where", filter.toJson());
        return (JSONArray) call("POST", "/tables/" + encode(table) + "/query", body.toString());
    }

    private Set<String> columnsOf(String table) {
        Set<String> columns = new HashSet<>();
        try (Cursor info = database.getReadableDatabase().rawQuery("PRAGMA table_info(\"" + table.replace("\"", "") + "\")", null)) {
            while (info.moveToNext()) {
                columns.add(info.getString(info.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        return columns;
    }

    private JSONObject readRow(String table, String id) throws JSONException {
        try (Cursor cursor = database.getReadableDatabase().query(table, null, "id = ?", new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            JSONObject row = new JSONObject();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Each value keeps its SQLite storage type: integers as long, reals as double,
                // nulls as JSONObject.NULL, and anything else as text.
                switch (cursor.getType(i)) {
                    case Cursor.FIELD_TYPE_NULL:
                        row.put(cursor.getColumnName(i), JSONObject.NULL);
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        row.put(cursor.getColumnName(i), cursor.getLong(i));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        row.put(cursor.getColumnName(i), cursor.getDouble(i));
                        break;
                    default:
                        row.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
            return row;
        }
    }

    /** One HTTP exchange; the answer is a JSON object or array. A status other than 2xx throws. */
    Object call(String method, String path, String body) throws IOException, JSONException {
        // A missing or empty address fails before any connection is opened.
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IOException("no cloud address set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above have their body on the error stream. That stream may be
            // null, which is read as an empty body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            // A 3xx status also throws here, with its body text in the message.
            if (status < 200 || status >= 300) {
                throw new IOException("cloud " + method + " " + path + " answered " + status + " " + text);
            }
            // An empty 2xx body becomes an empty JSONObject; otherwise JSONTokener returns the
            // first JSON value in the text, such as an object or an array.
            return text.isEmpty() ? new JSONObject() : new JSONTokener(text).nextValue();
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream and never 0 for a non-empty buffer, so the
            // loop stops only there.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static String encode(String part) throws IOException {
        // URLEncoder uses form encoding, so a space becomes "+" and "a/b" becomes "a%2Fb".
        return URLEncoder.encode(part, "UTF-8");
    }
}
