package core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the built-in MSR head's command port: it keeps the commands sent to the head. */
public final class ReaderPort {
    public static ReaderPort instance;

    public final List<byte[]> sent = new ArrayList<>();

    public synchronized void send(byte[] command, boolean wait) {
        sent.add(command.clone());
    }
}
