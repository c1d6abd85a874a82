package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Loads a picture: downloads its URL into a file once (FileDownloadThread), then decodes the file. */
public final class BitmapLoader extends AppUtils {
    private static volatile int downloads;

    private BitmapLoader() {
    }

    /** The picture at url, kept in target; null when it could not be had. */
    public static Bitmap getBitmap(String url, File target) {
        if (!target.exists()) {
            FileDownloadThread thread = new FileDownloadThread(url, target);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return target.exists() ? BitmapFactory.decodeFile(target.getPath()) : null;
    }

    static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    static void onDownloadFinished() {
        downloads++;
        log(true, "getBitmap", "download finished " + downloads);
    }
}
