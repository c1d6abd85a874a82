/*
 * Opens and reads HTTP connections for the service runtime and checks network connectivity. The
 * constructor picks an SSL socket factory once. openConnection applies it along with fixed
 * timeouts, and readStream or readResponse then drain the body into a byte array.
 */
package app;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpFetcher extends RuntimeComponent {
  private final SSLSocketFactory sslSocketFactory;
  
  HttpFetcher(ServiceRuntime runtime) {
    super(runtime);
    // Below SDK 19 a LegacyTlsSocketFactory is installed; on newer systems the field stays null
    // and connections keep the platform's default factory.
    LegacyTlsSocketFactory factory = null;
    if (Build.VERSION.SDK_INT < 19)
      factory = new LegacyTlsSocketFactory(); 
    this.sslSocketFactory = factory;
  }
  
  /**
   * Reads the whole body through a 1024-byte buffer until read returns zero or less, so a
   * 2500-byte body takes three reads of 1024, 1024 and 452 bytes.
   */
  static byte[] readStream(HttpURLConnection connection) throws IOException {
    InputStream inputStream = null;
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      inputStream = connection.getInputStream();
      byte[] buffer = new byte[1024];
      while (true) {
        int count = inputStream.read(buffer);
        if (count <= 0)
          return byteArrayOutputStream.toByteArray(); 
        byteArrayOutputStream.write(buffer, 0, count);
      } 
    } finally {
      // The stream is closed even when reading throws; the connection itself is left open for the
      // caller to disconnect.
      if (inputStream != null)
        inputStream.close(); 
    } 
  }
  
  /**
   * ensureReady runs before the system service is used; no active network, or one that is not
   * connected, gives false.
   */
  public final boolean isNetworkConnected() {
    ensureReady();
    ConnectivityManager connectivityManager = (ConnectivityManager)context().getSystemService("connectivity");
    NetworkInfo networkInfo = null;
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    } catch (SecurityException securityException) {
      // no access to the network state counts as not connected
    } 
    return (networkInfo != null && networkInfo.isConnected());
  }
  
  /**
   * Only HttpURLConnection results are accepted; any other URLConnection type ends in an
   * IOException.
   */
  protected final HttpURLConnection openConnection(URL url) throws IOException {
    URLConnection urlConnection = url.openConnection();
    if (urlConnection instanceof HttpURLConnection) {
      SSLSocketFactory socketFactory = this.sslSocketFactory;
      // The custom factory is set only on HTTPS connections and only when one was created for an
      // old SDK.
      if (socketFactory != null && urlConnection instanceof HttpsURLConnection)
        ((HttpsURLConnection)urlConnection).setSSLSocketFactory(socketFactory); 
      HttpURLConnection httpURLConnection = (HttpURLConnection)urlConnection;
      httpURLConnection.setDefaultUseCaches(false);
      // Connect timeout is 60 seconds and read timeout 61 seconds. Redirects are not followed, so
      // a 3xx response reaches the caller as-is.
      httpURLConnection.setConnectTimeout(60000);
      httpURLConnection.setReadTimeout(61000);
      httpURLConnection.setInstanceFollowRedirects(false);
      httpURLConnection.setDoInput(true);
      return httpURLConnection;
    } 
    throw new IOException("Failed to obtain HTTP connection");
  }
  
  /**
   * Delegates to readStream with the given connection.
   */
  static byte[] readResponse(HttpFetcher fetcher, HttpURLConnection connection) throws IOException {
    return readStream(connection);
  }
  
  @Override
  protected final boolean onInitialize() {
    return false;
  }
}
