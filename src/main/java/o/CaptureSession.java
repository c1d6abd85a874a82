/*
 * Declares the operations a capture session offers, such as single and burst captures, aborting,
 * stopping repeating requests, closing and preparing by name. It also exposes the device, the
 * underlying session handle and its state listener. The nested StateListener gives an empty
 * default for every lifecycle event, so subclasses override only the events they need.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.List;

public interface CaptureSession {
  void abortCaptures() throws CameraAccessException;
  
  /**
   * Callers get an int back for each submitted request, and the callback receives the request's
   * progress.
   */
  int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
  
  /**
   * The whole list is submitted in one call, with one callback shared by all of its requests.
   */
  int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
  
  void close() throws CameraAccessException;
  
  CameraDevice getDevice();
  
  CaptureSessionHandle getSession();
  
  StateListener getStateListener();
  
  void stopRepeating();
  
  /**
   * The returned result carries no value and only signals completion.
   */
  PendingResult<Void> prepare(java.lang.String name);
  
  /**
   * Every method body is empty, so an event with no override is ignored.
   */
  abstract class StateListener {
    void onActive(CaptureSession session) {}
    
    void onCaptureQueueEmpty(CaptureSession session) {}
    
    public void onClosed(CaptureSession session) {}
    
    void onConfigureFailed(CaptureSession session) {}
    
    void onConfigured(CaptureSession session) {}
    
    void onReady(CaptureSession session) {}
    
    void onSurfacePrepared(CaptureSession session, Surface surface) {}
  }
}
