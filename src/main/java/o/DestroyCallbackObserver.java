/*
 * Lifecycle observer that, on ON_DESTROY only, removes its pending task from its handler and then
 * unregisters itself; both fields must be set before it is registered.
 */
package o;

import android.os.Handler;

public class DestroyCallbackObserver implements StateChangeObserver
{
  Runnable task;
  Handler handler;

  @Override
  public final void onStateChanged(final LifecycleSource source, final ComponentLifecycle.Event event) {
    if (event == ComponentLifecycle.Event.ON_DESTROY) {
      handler.removeCallbacks(task);
      source.getLifecycle().removeObserver(this);
    }
  }
}
