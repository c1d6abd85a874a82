/*
 * Receives the outcome of one HTTP fetch: its tag, status code, any error, the body bytes and the
 * response headers.
 */
package app;

import java.util.List;
import java.util.Map;

interface FetchCallback {
  void onResult(java.lang.String tag, int responseCode, Throwable error, byte[] response, Map<java.lang.String, List<java.lang.String>> headers);
}
