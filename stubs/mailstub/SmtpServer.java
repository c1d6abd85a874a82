package mailstub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.net.ServerSocketFactory;

/**
 * Stand-in for the SMTP server the app's in-app mail (MailSender / MailSendTask) sends through.
 * Not a mail server: a small SMTP receiver on loopback that speaks the commands a client sends
 * (EHLO/HELO, AUTH PLAIN/LOGIN, MAIL FROM, RCPT TO, DATA, RSET, NOOP, QUIT) and keeps each message
 * it accepts, delivering nothing.
 *
 * It answers from its input: AUTH succeeds (235) only for the user and password it was started
 * with, else 535; MAIL is refused (530) before a successful AUTH when a user is set; an address
 * without '@' is refused (501/553); DATA needs a sender and at least one recipient (503); the
 * message ends at a line holding only '.', with dot-stuffing undone.
 *
 * It speaks plain SMTP, or SMTP over TLS from the first byte (as the app's MailSendTask connects)
 * when it is given a TLS server socket factory (a key of its own, e.g. a self-signed one that the
 * client is told to trust). Start: java -cp target/classes mailstub.SmtpServer PORT USER PASSWORD
 * (plain), then give the app smtp host 127.0.0.1 and that port.
 */
public final class SmtpServer {

    /** One accepted message. */
    public static final class Message {
        public final String from;
        public final List<String> to;
        public final String data;

        Message(String from, List<String> to, String data) {
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }

    private final String user;
    private final String password;
    private final List<Message> messages = new ArrayList<>();
    private final ServerSocketFactory sockets;
    private ServerSocket socket;

    public SmtpServer(String user, String password) {
        this(user, password, null);
    }

    /** tls: the factory of TLS server sockets, or null for plain SMTP. */
    public SmtpServer(String user, String password, ServerSocketFactory tls) {
        this.user = user;
        this.password = password;
        this.sockets = tls != null ? tls : ServerSocketFactory.getDefault();
    }

    /** Starts on loopback (port 0: any free one); answers the port. */
    public synchronized int start(int port) throws IOException {
        socket = sockets.createServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread session = new Thread(() -> serve(client), "smtp-session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "smtp-accept");
        accept.setDaemon(true);
        accept.start();
        return socket.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    /** The messages accepted so far, in order. */
    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            reply(out, "220 127.0.0.1 SMTP stand-in ready");
            boolean authed = user == null;
            String from = null;
            List<String> to = new ArrayList<>();
            String line;
            while ((line = in.readLine()) != null) {
                String upper = line.toUpperCase();
                if (upper.startsWith("EHLO")) {
                    reply(out, "250-127.0.0.1\r\n250-AUTH PLAIN LOGIN\r\n250 8BITMIME");
                } else if (upper.startsWith("HELO")) {
                    reply(out, "250 127.0.0.1");
                } else if (upper.startsWith("AUTH PLAIN")) {
                    String encoded = line.length() > 10 ? line.substring(10).trim() : "";
                    if (encoded.isEmpty()) {
                        reply(out, "334 ");
                        encoded = in.readLine();
                    }
                    String[] parts = decode(encoded).split("\u0000", -1);
                    authed = parts.length == 3 && parts[1].equals(user) && parts[2].equals(password);
                    reply(out, authed ? "235 2.7.0 Authentication successful" : "535 5.7.8 Authentication failed");
                } else if (upper.startsWith("AUTH LOGIN")) {
                    reply(out, "334 " + Base64.getEncoder().encodeToString("Username:".getBytes(StandardCharsets.UTF_8)));
                    String name = decode(in.readLine());
                    reply(out, "334 " + Base64.getEncoder().encodeToString("Password:".getBytes(StandardCharsets.UTF_8)));
                    String secret = decode(in.readLine());
                    authed = name.equals(user) && secret.equals(password);
                    reply(out, authed ? "235 2.7.0 Authentication successful" : "535 5.7.8 Authentication failed");
                } else if (upper.startsWith("MAIL FROM:")) {
                    String address = address(line.substring(10));
                    if (!authed) {
                        reply(out, "530 5.7.0 Authentication required");
                    } else if (address == null) {
                        reply(out, "501 5.1.7 Bad sender address");
                    } else {
                        from = address;
                        to.clear();
                        reply(out, "250 2.1.0 Ok");
                    }
                } else if (upper.startsWith("RCPT TO:")) {
                    String address = address(line.substring(8));
                    if (from == null) {
                        reply(out, "503 5.5.1 MAIL first");
                    } else if (address == null) {
                        reply(out, "553 5.1.3 Bad recipient address");
                    } else {
                        to.add(address);
                        reply(out, "250 2.1.5 Ok");
                    }
                } else if (upper.equals("DATA")) {
                    if (from == null || to.isEmpty()) {
                        reply(out, "503 5.5.1 Need MAIL and RCPT first");
                        continue;
                    }
                    reply(out, "354 End data with <CR><LF>.<CR><LF>");
                    StringBuilder data = new StringBuilder();
                    while ((line = in.readLine()) != null && !line.equals(".")) {
                        data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                    }
                    synchronized (this) {
                        messages.add(new Message(from, new ArrayList<>(to), data.toString()));
                    }
                    from = null;
                    to.clear();
                    reply(out, "250 2.0.0 Ok: queued as " + messages.size());
                } else if (upper.equals("RSET")) {
                    from = null;
                    to.clear();
                    reply(out, "250 2.0.0 Ok");
                } else if (upper.equals("NOOP")) {
                    reply(out, "250 2.0.0 Ok");
                } else if (upper.equals("QUIT")) {
                    reply(out, "221 2.0.0 Bye");
                    return;
                } else {
                    reply(out, "502 5.5.2 Command not recognized");
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** The address between '<' and '>' (or the whole text), or null when it is not one. */
    private static String address(String text) {
        String value = text.trim();
        int open = value.indexOf('<');
        int close = value.indexOf('>');
        if (open >= 0 && close > open) {
            value = value.substring(open + 1, close);
        }
        int at = value.indexOf('@');
        return at > 0 && at < value.length() - 1 ? value : null;
    }

    private static String decode(String text) {
        try {
            return new String(Base64.getDecoder().decode(text == null ? "" : text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static void reply(OutputStream out, String text) throws IOException {
        out.write((text + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        SmtpServer server = new SmtpServer(args.length > 1 ? args[1] : null, args.length > 2 ? args[2] : null);
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }
}
