/*
 * Drives a local service over the reserved-namespace socket "uldd" to install, uninstall and
 * download packages, and reports progress through an InstallCallback. handleRequest picks an
 * action from a Request, and each action first pings the service. Install and download then send a
 * start command and poll a status command every 80 ms, notifying the callback on each round until
 * the reply code is 0 or -1, and finally disconnect. Every command goes through sendCommand, which
 * frames the text with a 2-byte little-endian length and reads a reply framed the same way into
 * the shared buffer. The socket and its streams open lazily in connect and are cleared by
 * disconnect after any I/O error, so the next command reconnects.
 */
package o;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.SystemClock;
import android.util.Slog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import libcore.io.IoUtils;
import libcore.io.Streams;

public final class CtLoaderClient {
    /**
     * Bounds both the command bytes that may be sent and the reply length that is accepted; the
     * 2-byte header could express up to 65535, so larger declared lengths are rejected rather than
     * overrunning buffer.
     */
    private static final int MSG_LENGTH = 1024;
    /**
     * Holds the outgoing length header and then the incoming reply; both uses happen inside
     * sendCommand's synchronized block.
     */
    private final byte[] buffer = new byte[MSG_LENGTH];
    /**
     * May be null, in which case notifications are dropped; exceptions thrown by the listener are
     * logged and never reach the polling loops.
     */
    public InstallCallback callback;
    private InputStream inputStream;
    private OutputStream outputStream;
    private InstallStatus.RequestHolder requestHolder = new InstallStatus.RequestHolder();
    private LocalSocket socket;

    /**
     * Holds the client's monitor for the whole request, the same lock sendCommand takes
     * reentrantly, so requests from different threads on one client run one after another; a null
     * action throws NullPointerException from hashCode, and an unrecognised one logs and throws
     * IllegalArgumentException.
     */
    static void handleRequest(CtLoaderClient ctloader, InstallStatus.Request request) {
        synchronized (ctloader) {
            byte b = -1;
            // Hash codes select a case and equals confirms it, so a different string with a
            // colliding hash leaves b at -1 and reaches the default branch.
            switch (request.action.hashCode()) {
                case -625596190:
                    if (request.action.equals("uninstall")) {
                        b = 1;
                        break;
                    }
                    break;
                case 1427818632:
                    if (request.action.equals("download")) {
                        b = 2;
                        break;
                    }
                    break;
                case 1957569947:
                    if (request.action.equals("install")) {
                        b = 0;
                        break;
                    }
                    break;
            }
            switch (b) {
                case 0:
                    String paramPath = request.path;
                    ctloader.install(paramPath);
                    break;
                case 1:
                    String packageName = request.packageName;
                    // disconnect runs whether or not ping succeeded, so the next request starts
                    // from a fresh connection.
                    if (ctloader.ping()) {
                        ctloader.uninstallApk(packageName);
                    }
                    ctloader.disconnect();
                    break;
                case 2:
                    // sendIntCommand yields -1 for any transport error or non-integer reply, so
                    // both a failed ping and a start reply other than "0" end the request after a
                    // single notification.
                    if (!ctloader.ping()) {
                        ctloader.notifyDownloadStatus();
                        break;
                    } else if (ctloader.sendIntCommand(new StringBuilder("download").toString()) != 0) {
                        ctloader.notifyDownloadStatus();
                        break;
                    } else {
                        // Accumulates file names across polls: each getDownloadStatus call appends
                        // that reply's new names, so status.files lists every name reported so
                        // far.
                        InstallStatus.DownloadState rsp = new InstallStatus.DownloadState();
                        int seqCount = 0;
                        // Poll the service until the download finishes or fails
                        while (true) {
                            DownloadStatus status = new DownloadStatus();
                            ctloader.getDownloadStatus(status, rsp);
                            int code = status.status;
                            // 0 means finished, -1 means the query failed or the reply was
                            // malformed and triggers download_cancel; any other code is treated as
                            // still running.
                            if (code == 0) {
                                break;
                            } else if (code == -1) {
                                ctloader.notifyDownloadStatus();
                                ctloader.sendIntCommand(new StringBuilder("download_cancel").toString());
                                break;
                            } else {
                                // A "0%" reply is shown as "100%" only when the sequence advanced
                                // by exactly one, e.g. seqCount 3 and sequence 4 with "0%" becomes
                                // "100%", while sequence 5 keeps "0%".
                                if (status.percent.compareTo("0%") == 0 && status.sequence == seqCount + 1) {
                                    status.percent = "100%";
                                }
                                seqCount = status.sequence;
                                ctloader.notifyDownloadStatus();
                                SystemClock.sleep(80);
                            }
                        }
                        // One more query after the loop picks up the service's final state; a -1
                        // here sends download_cancel again before the last notification.
                        DownloadStatus finalStatus = new DownloadStatus();
                        ctloader.getDownloadStatus(finalStatus, rsp);
                        int finalCode = finalStatus.status;
                        if (finalCode == -1) {
                            ctloader.notifyDownloadStatus();
                            ctloader.sendIntCommand(new StringBuilder("download_cancel").toString());
                        }
                        if (finalStatus.percent.compareTo("0%") == 0 && finalStatus.sequence == seqCount + 1) {
                            finalStatus.percent = "100%";
                        }
                        ctloader.notifyDownloadStatus();
                        ctloader.disconnect();
                        break;
                    }
                default:
                    Slog.e("CtLoader API", new StringBuilder("Invaild funcName in socketThreadSync:").append(request.action).toString());
                    throw new IllegalArgumentException(new StringBuilder("Invaild funcName in socketThreadSync:").append(request.action).toString());
            }
        }
    }

    /**
     * Only resets fields that are already null; no connection is opened until the first command.
     */
    public CtLoaderClient() {
        disconnect();
    }

    public interface InstallCallback {
        void updateDownloadStatus();

        /**
         * Receives the fields parsed from an install_status reply; failures built locally are
         * passed with status 0 and empty package and path.
         */
        void updateInstallStatus(int status, String packageName, String path, String message, int progress);
    }

    private void notifyInstallStatus(int installStatus, String packageStr, String pathStr, String messageStr, int percent) {
        InstallCallback listener = this.callback;
        if (listener != null) {
            try {
                listener.updateInstallStatus(installStatus, packageStr, pathStr, messageStr, percent);
            } catch (Exception e) {
                Slog.e("CtLoader API", new StringBuilder("Module CALLBACK onUpdateInstallStatus failed: ").append(e).toString());
            }
        }
    }

    final void notifyDownloadStatus() {
        InstallCallback listener = this.callback;
        if (listener != null) {
            try {
                listener.updateDownloadStatus();
            } catch (Exception e) {
                Slog.e("CtLoader API", new StringBuilder("Module CALLBACK onUpdateDownloadStatus failed: ").append(e).toString());
            }
        }
    }

    /**
     * The file names go after a space as "install <fileNames>"; a command over 1024 bytes is
     * refused by writeCommand both times in sendCommand, so the start fails with
     * "installStartSocket failed -1.".
     */
    final void install(String fileNames) {
        if (!ping()) {
            new InstallStatus.StatusEvent();
            notifyInstallStatus(0, "", "", "Connect service unsuccessfully", 0);
        } else if (sendIntCommand(new StringBuilder("install").append(' ').append(fileNames).toString()) != 0) {
            new InstallStatus.StatusEvent();
            notifyInstallStatus(0, "", "", "installStartSocket failed -1.", 0);
        } else {
            // Poll the service until the installation finishes or fails
            while (true) {
                InstallStatus status = new InstallStatus();
                new InstallStatus.StatusEvent();
                getInstallStatus(status);
                int code = status.status;
                // 0 ends polling, -1 reports a generic failure, and any other code is forwarded
                // with its progress before sleeping 80 ms.
                if (code != 0) {
                    if (code == -1) {
                        notifyInstallStatus(0, "", "", "getInstallStatusSocket failed -1.", 0);
                        break;
                    }
                    notifyInstallStatus(status.status, status.packageName, status.path, status.message, status.progress);
                    SystemClock.sleep(80);
                } else {
                    break;
                }
            }
            // The final query's result is forwarded even when it is -1, in which case the generic
            // failure message is sent first.
            InstallStatus finalStatus = new InstallStatus();
            new InstallStatus.StatusEvent();
            getInstallStatus(finalStatus);
            int finalCode = finalStatus.status;
            if (finalCode == -1) {
                notifyInstallStatus(0, "", "", "getInstallStatusSocket failed -1.", 0);
            }
            notifyInstallStatus(finalStatus.status, finalStatus.packageName, finalStatus.path, finalStatus.message, finalStatus.progress);
            disconnect();
        }
    }

    /**
     * Expects nine space-separated fields: status, package, path, message, progress and four more
     * integers that must parse but are discarded; since split uses single spaces, a message
     * containing a space shifts the later fields and usually fails parsing. sendCommand's error
     * reply "-1" has one field, so strItems[1] throws and the status ends as -1 with the format
     * error message.
     */
    private int getInstallStatus(InstallStatus status) {
        String response = sendCommand(new StringBuilder("install_status").toString());
        String[] strItems = response.split(" ");
        if (strItems == null) {
            status.status = -1;
            status.message = "getInstallStatusSocket failed (res == null).";
            Slog.e("CtLoader API", "getInstallStatusSocket failed (res == null).");
            return -1;
        }
        Slog.e("CtLoader API", new StringBuilder("All:").append(response).toString());
        try {
            status.status = Integer.parseInt(strItems[0]);
            status.packageName = new String(strItems[1]);
            status.path = new String(strItems[2]);
            status.message = new String(strItems[3]);
            status.progress = Integer.parseInt(strItems[4]);
            Integer.parseInt(strItems[5]);
            Integer.parseInt(strItems[6]);
            Integer.parseInt(strItems[7]);
            Integer.parseInt(strItems[8]);
            return 0;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            status.status = -1;
            status.message = "getInstallStatusSocket failed. (reply format error).";
            Slog.e("CtLoader API", "getInstallStatusSocket failed. (reply format error).");
            return -1;
        }
    }

    /**
     * Returns 0 when the reply has exactly two space-separated tokens and the first parses as an
     * integer; the error reply "-1" has one token and gives -1.
     */
    final int uninstallApk(String pkgName) {
        String str = sendCommand(new StringBuilder("uninstall_apk").append(' ').append(pkgName).toString());
        String[] parts = str.split(" ");
        if (parts == null || parts.length != 2) {
            return -1;
        }
        try {
            Integer.parseInt(parts[0]);
            return 0;
        } catch (NumberFormatException e) {
            Slog.e("CtLoader API", "uninstallAPKSocket failed (reply format error).");
            return -1;
        }
    }

    /**
     * Reply fields are status, speed, percent, size, message, sequence, a count N and then N file
     * names at indices 7 to 6+N. For "1 2MB/s 40% 10MB ok 3 2 a.apk b.apk", rsp.total grows by 2
     * and "a.apk b.apk " is appended to rsp.buffer. If fewer names than N follow, the index error
     * gives -1, but names appended before it stay in rsp.buffer.
     */
    final int getDownloadStatus(DownloadStatus status, InstallStatus.DownloadState rsp) {
        String str = sendCommand(new StringBuilder("download_status").toString());
        String[] parts = str.split(" ");
        if (parts == null) {
            status.status = -1;
            status.message = "getDownloadStatusSocket failed (res == null).";
            Slog.e("CtLoader API", "getDownloadStatusSocket failed (res == null).");
            return -1;
        }
        Slog.e("CtLoader API", new StringBuilder("All:").append(str).toString());
        try {
            status.status = Integer.parseInt(parts[0]);
            status.speed = new String(parts[1]);
            status.percent = new String(parts[2]);
            status.size = new String(parts[3]);
            status.message = new String(parts[4]);
            status.sequence = Integer.parseInt(parts[5]);
            int numberOfFile = Integer.parseInt(parts[6]);
            if (numberOfFile > 0) {
                rsp.total += numberOfFile;
                for (int i = 0; i < numberOfFile; i++) {
                    rsp.buffer.append(new String(parts[i + 7]));
                    rsp.buffer.append(' ');
                }
            }
            // String.split drops the trailing empty entry left by the last space; an empty buffer
            // yields a one-element array holding "".
            status.files = rsp.buffer.toString().split(" ");
            return 0;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            status.status = -1;
            status.message = "getDownloadStatusSocket failed. (reply format error).";
            Slog.e("CtLoader API", "getDownloadStatusSocket failed. (reply format error).");
            return -1;
        }
    }

    // Sends a command and reads a reply prefixed with a 2-byte little-endian length
    private String sendCommand(String command) {
        // A failed write gets one reconnect and retry; every failure path returns the string "-1",
        // which callers parse as an error code.
        synchronized (this) {
            if (connect()) {
                if (!writeCommand(command)) {
                    Slog.e("CtLoader API", "write command failed? reconnect!");
                    if (!connect() || !writeCommand(command)) {
                        return "-1";
                    }
                }
                boolean readLen = readFully(this.buffer, 2);
                int replyLen = -1;
                if (readLen) {
                    // Low byte first, e.g. header bytes 0x10, 0x02 give 0x0210 = 528.
                    int length = (this.buffer[0] & 255) | ((this.buffer[1] & 255) << 8);
                    if (length > 0 && length <= MSG_LENGTH) {
                        if (readFully(this.buffer, length)) {
                            replyLen = length;
                        }
                    } else {
                        Slog.e("CtLoader API", new StringBuilder("invalid reply length (").append(length).append(")").toString());
                        disconnect();
                    }
                }
                if (replyLen > 0) {
                    // Decoded with the platform default charset, the same one writeCommand uses
                    // for encoding.
                    return new String(this.buffer, 0, replyLen);
                }
                return "-1";
            }
            Slog.e("CtLoader API", "connection failed");
            return "-1";
        }
    }

    /**
     * The whole reply must be an integer, e.g. "0" gives 0 while "0 ok" gives -1; a reply of "-1"
     * from the service cannot be told apart from a transport failure.
     */
    final int sendIntCommand(String command) {
        try {
            return Integer.parseInt(sendCommand(command));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A no-op while a socket exists; on failure disconnect clears the partly built state so the
     * next call starts over.
     */
    private boolean connect() {
        if (this.socket != null) {
            return true;
        }
        Slog.i("CtLoader API", "connecting...");
        try {
            this.socket = new LocalSocket();
            LocalSocketAddress address = new LocalSocketAddress("uldd", LocalSocketAddress.Namespace.RESERVED);
            this.socket.connect(address);
            this.inputStream = this.socket.getInputStream();
            this.outputStream = this.socket.getOutputStream();
            return true;
        } catch (IOException e) {
            disconnect();
            return false;
        }
    }

    /**
     * Safe to call when nothing is open; nulling the fields is what makes connect open a new
     * socket next time.
     */
    final void disconnect() {
        Slog.i("CtLoader API", "disconnecting...");
        if (this.socket != null) {
            IoUtils.closeQuietly(this.socket);
        }
        if (this.inputStream != null) {
            IoUtils.closeQuietly(this.inputStream);
        }
        if (this.outputStream != null) {
            IoUtils.closeQuietly(this.outputStream);
        }
        this.socket = null;
        this.inputStream = null;
        this.outputStream = null;
    }

    /**
     * Streams.readFully blocks until len bytes arrive or throws, including on end of stream;
     * during ping the 200 ms timeout makes a slow reply throw and disconnect.
     */
    private boolean readFully(byte[] target, int len) {
        try {
            Streams.readFully(this.inputStream, target, 0, len);
            return true;
        } catch (IOException e) {
            Slog.e("CtLoader API", "read exception");
            disconnect();
            return false;
        }
    }

    // Writes a 2-byte little-endian length header followed by the command bytes
    private boolean writeCommand(String cmdString) {
        // The length is measured in encoded bytes, not characters.
        byte[] cmd = cmdString.getBytes();
        int len = cmd.length;
        if (len <= 0 || len > MSG_LENGTH) {
            return false;
        }
        // Little-endian header, e.g. a 300-byte command is sent as 0x2C then 0x01.
        this.buffer[0] = (byte) len;
        this.buffer[1] = (byte) (len >> 8);
        try {
            this.outputStream.write(this.buffer, 0, 2);
            this.outputStream.write(cmd, 0, len);
            return true;
        } catch (IOException e) {
            Slog.e("CtLoader API", "write error");
            disconnect();
            return false;
        }
    }

    /**
     * Tries up to five "ping" commands expecting the reply "0", with a 200 ms read timeout so a
     * silent service fails fast; a failed connect aborts at once without retrying, while a failed
     * read disconnects and the next attempt reconnects.
     */
    final boolean ping() {
        int retry = 0;
        boolean isConnected = false;
        while (true) {
            if (retry >= 5) {
                break;
            }
            Slog.e("CtLoader API", "ping...");
            try {
                if (!connect()) {
                    Slog.e("CtLoader API", "connect fail.");
                    return false;
                }
                this.socket.setSoTimeout(200);
                if (sendIntCommand("ping") != 0) {
                    retry++;
                } else {
                    isConnected = true;
                    break;
                }
            } catch (IOException e) {
                Slog.e("CtLoader API", "setSoTimeout fail.");
                return false;
            }
        }
        try {
            // The socket can be null here because the last failed attempt disconnected; the
            // timeout is reset to 0 (none) so the later status polls are not cut off.
            if (this.socket != null) {
                this.socket.setSoTimeout(0);
            }
            return isConnected;
        } catch (IOException e) {
            Slog.e("CtLoader API", "setSoTimeout 0 fail.");
            return false;
        }
    }
}
