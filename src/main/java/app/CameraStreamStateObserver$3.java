package app;

import java.util.List;

final class CameraStreamStateObserver$3 implements FutureListener {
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
         for (CaptureCallback callback : (List<CaptureCallback>) this.callbacks) {
            ((InternalCameraHandle) this.camera).removeCaptureCallback(callback);
         }
         this.callbacks.clear();
      }
   }

   @Override
   public final void onSuccess(Object result) {
      this.observer.pendingFuture = null;
   }
}
