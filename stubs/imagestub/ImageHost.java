package imagestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import paystub.LocalTls;

/**
 * Stand-in for the image host the catalog and the promotions load pictures from
 * (https://images.example/mcr-RETAILER-images/NAME): HTTPS on loopback. A retailer's pictures are
 * put in with put(); GET /mcr-RETAILER-images/NAME answers that picture with its content type
 * (taken from the name's extension), and 404 for a name it does not hold.
 */
public final class ImageHost {
    private final HttpsServer server;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public ImageHost() throws IOException {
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

    /** The base address of a retailer's pictures on this host. */
    public String baseUrl(int retailerId) {
        return "https://localhost:" + getPort() + "/mcr-" + retailerId + "-images/";
    }

    public void put(int retailerId, String name, byte[] image) {
        images.put("/mcr-" + retailerId + "-images/" + name, image);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] image = "GET".equals(exchange.getRequestMethod()) ? images.get(path) : null;
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image);
        }
    }
}
