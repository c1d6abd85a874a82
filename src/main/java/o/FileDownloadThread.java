/*
 * Downloads a URL over HTTPS into a file on its own thread, copying the body with
 * BitmapLoader.copyStream and then telling BitmapLoader the download finished. Any exception is
 * logged instead, and onDownloadFinished is then not called.
 */
package o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

final class FileDownloadThread extends Thread {
    private java.lang.String url;
    private File target;

    FileDownloadThread(java.lang.String url, File target) {
        this.url = url;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            URL urlObject = new URL(this.url);
            // A non-HTTPS URL makes this cast throw ClassCastException, which the catch below logs
            // like any other failure.
            HttpsURLConnection conn = (HttpsURLConnection) urlObject.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setInstanceFollowRedirects(true);
            InputStream is = conn.getInputStream();
            OutputStream os = new FileOutputStream(this.target);
            BitmapLoader.copyStream(is, os);
            os.close();
            BitmapLoader.onDownloadFinished();
        } catch (Exception e) {
            BitmapLoader.log(true, "getBitmap", new StringBuilder().append("getBitmap download exception ").append(e.getMessage()).toString());
        }
    }
}
