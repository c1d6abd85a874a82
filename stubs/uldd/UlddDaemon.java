package uldd;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the terminal's install daemon behind the "uldd" local socket (what o.CtLoaderClient
 * talks to). Not the real daemon: it speaks the same framing (a 2-byte little-endian length, then
 * the text) and answers each command from its state: "ping" 0; "install FILES" 0 when every file
 * exists and ends with .apk (else -1), after which "install_status" reports
 * "1 PKG PATH installing 50" for each file and then "0 PKG PATH done 100"; "uninstall_apk PKG"
 * "0 PKG" for a package it installed, "-1 PKG" otherwise; "download" 0 once files were
 * installed, "download_status" "0 0K 100% SIZE done SEQ N FILES"; "download_cancel" 0.
 * An app cannot bind a socket in the reserved namespace, so a test hands serve() the two ends of
 * a stream pair, or calls answer() directly.
 */
public final class UlddDaemon {
    private final Deque<String> statuses = new ArrayDeque<>();
    private final java.util.Set<String> installed = new java.util.LinkedHashSet<>();
    private int sequence;

    public synchronized String answer(String command) {
        String[] parts = command.trim().split(" ");
        switch (parts[0]) {
            case "ping":
            case "download_cancel":
                return "0";
            case "install": {
                if (parts.length < 2) {
                    return "-1";
                }
                for (int i = 1; i < parts.length; i++) {
                    File file = new File(parts[i]);
                    if (!file.isFile() || !parts[i].endsWith(".apk")) {
                        return "-1";
                    }
                }
                for (int i = 1; i < parts.length; i++) {
                    String pkg = new File(parts[i]).getName().replace(".apk", "");
                    statuses.add("1 " + pkg + " " + parts[i] + " installing 50");
                    statuses.add("0 " + pkg + " " + parts[i] + " done 100");
                    installed.add(pkg);
                }
                return "0";
            }
            case "install_status":
                return statuses.isEmpty() ? "0 - - idle 0" : statuses.poll();
            case "uninstall_apk":
                return parts.length == 2 && installed.remove(parts[1]) ? "0 " + parts[1] : "-1 " + (parts.length > 1 ? parts[1] : "-");
            case "download":
                return installed.isEmpty() ? "-1" : "0";
            case "download_status": {
                sequence++;
                StringBuilder reply = new StringBuilder("0 0K 100% ").append(installed.size()).append("F done ")
                        .append(sequence).append(' ').append(installed.size());
                for (String pkg : installed) {
                    reply.append(' ').append(pkg);
                }
                return reply.toString();
            }
            default:
                return "-1";
        }
    }

    /** Reads framed commands from in and writes the framed answers to out until in ends. */
    public void serve(InputStream in, OutputStream out) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] header = new byte[2];
        while (true) {
            try {
                data.readFully(header);
            } catch (java.io.EOFException end) {
                return;
            }
            byte[] command = new byte[(header[0] & 255) | ((header[1] & 255) << 8)];
            data.readFully(command);
            byte[] reply = answer(new String(command, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            out.write(new byte[]{(byte) reply.length, (byte) (reply.length >> 8)});
            out.write(reply);
            out.flush();
        }
    }
}
