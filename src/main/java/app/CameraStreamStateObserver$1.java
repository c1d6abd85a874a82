/*
 * One-shot capture callback: the first completed capture resolves the frame-wait completer with
 * null, then the callback detaches itself from the camera so later frames do not reach it.
 */
package app;

import o.CameraHandle;
import o.CaptureCallbackBase;
import o.CaptureResultData;
import o.FutureAdapter;

public final class CameraStreamStateObserver$1 extends CaptureCallbackBase {
   final CameraStreamStateObserver observer;
   final FutureAdapter.Completer completer;
   final CameraHandle camera;

   public CameraStreamStateObserver$1(CameraStreamStateObserver observer, FutureAdapter.Completer completer, CameraHandle camera) {
      super();
      this.observer = observer;
      this.completer = completer;
      this.camera = camera;
   }

   // Completes the wait on the first result and unregisters itself.
   @Override
   public final void onCaptureCompleted(CaptureResultData result) {
      // Completing first lets the chain built in CameraStreamStateObserver move on to its next
      // stage; removal follows so this registration fires at most once.
      this.completer.set(null);
      ((InternalCameraHandle) this.camera).removeCaptureCallback(this);
   }
}
