package o;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Adds the app's log files (AppUtils.getLogDir()) to the log mail's archive (o.LogMailFragment). */
public final class ZipUtil {
    private static final ZipUtil INSTANCE = new ZipUtil();

    public static ZipUtil getInstance() {
        return INSTANCE;
    }

    /** Puts every log file into the archive; true when at least one went in. */
    public boolean addAll(ZipOutputStream zipOut) throws java.io.IOException {
        File[] files = AppUtils.getLogDir().listFiles();
        boolean added = false;
        if (files == null) {
            return false;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (!file.isFile() || file.getName().endsWith(".zip")) {
                continue;
            }
            zipOut.putNextEntry(new ZipEntry(file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    zipOut.write(buffer, 0, n);
                }
            }
            zipOut.closeEntry();
            added = true;
        }
        return added;
    }
}
