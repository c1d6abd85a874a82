/*
 * Runs one HTTP request for an HttpFetcher and reports the outcome through a FetchCallback. run
 * opens the connection through the fetcher, adds any request headers and sends the body if there
 * is one. It then reads the status code, the response headers and the body. Each path disconnects
 * and passes its results to deliver, which queues the callback with the caller's tag.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class UrlFetchTask implements Runnable {
  private final byte[] body;
  
  private final FetchCallback callback;
  
  private final HttpFetcher fetcher;
  
  private final Map<java.lang.String, java.lang.String> requestHeaders;
  
  private final java.lang.String tag;
  
  private final URL url;
  
  public UrlFetchTask(HttpFetcher fetcher, java.lang.String tag, URL url, byte[] body, Map<java.lang.String, java.lang.String> headers, FetchCallback callback) {
    this.fetcher = fetcher;
    ((Validation.Checks) null).requireNotEmpty(tag);
    ((Validation.Checks) null).requireNotNull(url);
    ((Validation.Checks) null).requireNotNull(callback);
    this.url = url;
    this.body = body;
    this.callback = callback;
    this.tag = tag;
    this.requestHeaders = headers;
  }
  
  @Override
  public final void run() {
    this.fetcher.verifyThread();
    // Failures before these are read leave them at 0 and null, and they are delivered that way.
    int responseCode = 0;
    Map<java.lang.String, List<java.lang.String>> headers = null;
    HttpURLConnection connection = null;
    byte[] response;
    try {
      connection = this.fetcher.openConnection(this.url);
      if (this.requestHeaders != null)
        for (Map.Entry<java.lang.String, java.lang.String> header : this.requestHeaders.entrySet())
          connection.addRequestProperty(header.getKey(), header.getValue()); 
      // Only a non-null body is written, and output must be enabled before getOutputStream is
      // called.
      if (this.body != null) {
        connection.setDoOutput(true);
        OutputStream outputStream = connection.getOutputStream();
        outputStream.write(this.body);
        outputStream.close();
      } 
      responseCode = connection.getResponseCode();
      headers = connection.getHeaderFields();
      response = HttpFetcher.readResponse(this.fetcher, connection);
    } catch (IOException e) {
      if (connection != null)
        connection.disconnect(); 
      deliver(responseCode, e, null, headers);
      return;
    } catch (Throwable e) {
      if (connection != null)
        connection.disconnect(); 
      deliver(responseCode, null, null, headers);
      throw e;
    } 
    if (connection != null)
      connection.disconnect(); 
    deliver(responseCode, null, response, headers);
  }
  
  private final void deliver(int responseCode, Exception error, byte[] response, Map<java.lang.String, List<java.lang.String>> headers) {
    // The callback is queued on the fetcher's task queue, not called directly, so it runs when
    // that queue executes it.
    this.fetcher.taskQueue().enqueue(() -> this.callback.onResult(this.tag, responseCode, error, response, headers));
  }
}
