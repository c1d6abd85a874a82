/*
 * Final callback on the frame-wait chain. Either outcome clears the observer's pending future. On
 * failure it also detaches every capture callback recorded in the shared list, because those
 * callbacks never ran to remove themselves.
 */
package app;

import java.util.List;

import o.CameraHandle;
import o.CaptureCallbackBase;
import o.ResultCallback;

final class CameraStreamStateObserver$3 implements ResultCallback {
   final CameraStreamStateObserver observer;
   final List callbacks;
   final CameraHandle camera;

   CameraStreamStateObserver$3(CameraStreamStateObserver observer, List callbacks, CameraHandle camera) {
      this.observer = observer;
      this.callbacks = callbacks;
      this.camera = camera;
   }

   // Drops the pending wait and unregisters any callbacks that were still attached.
   @Override
   public final void onFailure(Throwable error) {
      this.observer.pendingFuture = null;
      if (!this.callbacks.isEmpty()) {
         for (CaptureCallbackBase callback : (List<CaptureCallbackBase>) this.callbacks) {
            ((InternalCameraHandle) this.camera).removeCaptureCallback(callback);
         }
         // Emptying the shared list means a later pass over it removes nothing twice.
         this.callbacks.clear();
      }
   }

   @Override
   public final void onSuccess(Object result) {
      this.observer.pendingFuture = null;
   }
}
