/*
 * Handler subclass that adds no behaviour; the no-argument constructor binds to the calling
 * thread's Looper, the other to the given one.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class RequestHandler extends Handler {
   public RequestHandler() {
   }

   public RequestHandler(Looper looper) {
      super(looper);
   }
}
