package app;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Holds the app's file log that app.LogHelper appends its exception lines to (logs/mcr.log under o.AppUtils.getLogDir()). */
public final class ReaderManager {
    private static final ReaderManager instance = new ReaderManager();
    public final FileLog fileLog = new FileLog();

    private ReaderManager() {
    }

    public static ReaderManager getInstance() {
        return instance;
    }

    /** Appends lines to the log file; a write that fails is dropped. */
    public static final class FileLog {
        public synchronized void append(String line) {
            try (FileWriter writer = new FileWriter(new File(o.AppUtils.getLogDir(), "mcr.log"), true)) {
                writer.write(line);
                writer.write('\n');
            } catch (IOException | RuntimeException e) {
                // no log file where storage is not available
            }
        }
    }
}
