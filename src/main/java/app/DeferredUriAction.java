/*
 * Captures the arguments of a UriHandler.handleUri call so it can run later as a Runnable; run
 * passes the flag, uri and both strings through unchanged and in the order they were given.
 */
package app;

import android.net.Uri;

final class DeferredUriAction implements Runnable {
  private final boolean flag;
  
  private final UriHandler target;
  
  private final java.lang.String first;
  
  private final java.lang.String second;
  
  private final Uri uri;
  
  DeferredUriAction(UriHandler handler, boolean flag, Uri uri, java.lang.String first, java.lang.String second) {
    this.target = handler;
    this.flag = flag;
    this.uri = uri;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void run() {
    this.target.handleUri(this.flag, this.uri, this.first, this.second);
  }
}
