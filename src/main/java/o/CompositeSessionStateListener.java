/*
 * Fans capture-session lifecycle events out to several listeners. The outer class holds its own
 * copy of the listener list and forwards each event to every entry in list order. The nested
 * CallbackStateListener lets framework CameraCaptureSession.StateCallback objects act as
 * listeners. For each event it turns the session into a CameraCaptureSession through
 * getSession().toCameraCaptureSession() and calls the matching callback method with the same
 * event.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CompositeSessionStateListener extends CaptureSession.StateListener {
  /**
   * Wraps exactly one StateCallback, and the list constructor decides which one to use.
   */
  static final class CallbackStateListener extends CaptureSession.StateListener {
    private final CameraCaptureSession.StateCallback callback;
    
    private CallbackStateListener(CameraCaptureSession.StateCallback callback) {
      this.callback = callback;
    }
    
    CallbackStateListener(List<CameraCaptureSession.StateCallback> callbacks) {
      // An empty list gives a no-op callback, a single entry is used directly with no wrapper, and
      // two or more are combined into a CompositeCallback.
      this(callbacks.isEmpty() ? new SessionStateCallbacks.NoOpCallback() : ((callbacks.size() == 1) ? callbacks.get(0) : new SessionStateCallbacks.CompositeCallback(callbacks)));
    }
    
    @Override
    public final void onActive(CaptureSession session) {
      // The session is converted again on each event, so a callback always sees whatever
      // getSession() returns at that moment.
      this.callback.onActive(session.getSession().toCameraCaptureSession());
    }
    
    @Override
    public final void onCaptureQueueEmpty(CaptureSession session) {
      this.callback.onCaptureQueueEmpty(session.getSession().toCameraCaptureSession());
    }
    
    @Override
    public final void onClosed(CaptureSession session) {
      this.callback.onClosed(session.getSession().toCameraCaptureSession());
    }
    
    @Override
    public final void onConfigureFailed(CaptureSession session) {
      this.callback.onConfigureFailed(session.getSession().toCameraCaptureSession());
    }
    
    @Override
    public final void onConfigured(CaptureSession session) {
      this.callback.onConfigured(session.getSession().toCameraCaptureSession());
    }
    
    @Override
    public final void onReady(CaptureSession session) {
      this.callback.onReady(session.getSession().toCameraCaptureSession());
    }
    
    @Override
    public final void onSurfacePrepared(CaptureSession session, Surface surface) {
      this.callback.onSurfacePrepared(session.getSession().toCameraCaptureSession(), surface);
    }
  }
  
  /**
   * The list is filled once in the constructor, so later changes to the caller's list do not reach
   * this listener. An entry that appears twice is notified twice.
   */
  private final List<CaptureSession.StateListener> listeners = new ArrayList<CaptureSession.StateListener>();
  
  CompositeSessionStateListener(List<CaptureSession.StateListener> listeners) {
    this.listeners.addAll(listeners);
  }
  
  @Override
  public final void onActive(CaptureSession session) {
    // Listeners run in list order. An exception from one listener leaves this method at once, so
    // the listeners after it are not notified.
    Iterator<CaptureSession.StateListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onActive(session); 
  }
  
  @Override
  public final void onCaptureQueueEmpty(CaptureSession session) {
    Iterator<CaptureSession.StateListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onCaptureQueueEmpty(session); 
  }
  
  @Override
  public final void onClosed(CaptureSession session) {
    Iterator<CaptureSession.StateListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onClosed(session); 
  }
  
  @Override
  public final void onConfigureFailed(CaptureSession session) {
    Iterator<CaptureSession.StateListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onConfigureFailed(session); 
  }
  
  @Override
  public final void onConfigured(CaptureSession session) {
    Iterator<CaptureSession.StateListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onConfigured(session); 
  }
  
  @Override
  public final void onReady(CaptureSession session) {
    Iterator<CaptureSession.StateListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onReady(session); 
  }
  
  @Override
  public final void onSurfacePrepared(CaptureSession session, Surface surface) {
    Iterator<CaptureSession.StateListener> iterator = this.listeners.iterator();
    // The same surface object is passed unchanged to each listener.
    while (iterator.hasNext())
      iterator.next().onSurfacePrepared(session, surface); 
  }
}
