/*
 * Answers the time-zone lookup from an HTTPS server bound to the loopback address only, so unlike
 * the public Azure Maps service, only processes on the same machine reach it.
 */
package azuremaps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import paystub.LocalTls;

/**
 * Stand-in for the Azure Maps time-zone call (GET https://atlas.microsoft.com/timezone/byCoordinates/json,
 * what o.TimeZoneVerifyTask asks). Not the real service: an HTTPS server on loopback (LocalTls) that
 * answers the nautical time zone of the queried longitude (one hour a 15 degrees, no daylight saving),
 * with its wall time now, as TimeZones[0].ReferenceTime.WallTime. A wrong subscription-key gets 401,
 * a query that is not "lat,lon" in range gets 400.
 *
 * Start: java -cp target/classes:android-all.jar azuremaps.TimeZoneHost [port] [key].
 */
public final class TimeZoneHost {
    private final HttpsServer server;
    private final String key;

    public TimeZoneHost(int port, String key) throws IOException {
        this.key = key;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(LocalTls.context()));
        server.createContext("/timezone/byCoordinates/json", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        TimeZoneHost host = new TimeZoneHost(args.length > 0 ? Integer.parseInt(args[0]) : 8444,
                args.length > 1 ? args[1] : "standin");
        System.out.println("Azure Maps time-zone stand-in on https://localhost:" + host.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int code = 200;
        String body;
        try {
            if (!key.equals(query.get("subscription-key"))) {
                code = 401;
                body = new JSONObject().put("error", new JSONObject().put("code", "401").put("message", "Bad subscription key")).toString();
            } else {
                String[] at = String.valueOf(query.get("query")).split(",");
                double lat = Double.parseDouble(at[0].trim());
                double lon = Double.parseDouble(at[1].trim());
                if (at.length != 2 || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                    throw new NumberFormatException("out of range");
                }
                int hours = (int) Math.round(lon / 15.0);
                // Unlike the real service, which names regional zones and counts daylight saving,
                // the id here is always an Etc zone, whose sign is inverted in the tz database:
                // longitude 75 gives hours 5, id Etc/GMT-5 and offset +05:00.
                String id = hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours);
                SimpleDateFormat wall = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                wall.setTimeZone(TimeZone.getTimeZone(id));
                String offset = String.format(Locale.ENGLISH, "%s%02d:00", hours < 0 ? "-" : "+", Math.abs(hours));
                body = new JSONObject().put("Version", "stand-in").put("TimeZones", new JSONArray().put(new JSONObject()
                        .put("Id", id)
                        .put("ReferenceTime", new JSONObject().put("StandardOffset", offset).put("DaylightSavings", "00:00")
                                .put("WallTime", wall.format(new Date()))))).toString();
            }
        } catch (Exception e) {
            code = 400;
            body = "{\"error\":{\"code\":\"400\",\"message\":\"Bad query\"}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
