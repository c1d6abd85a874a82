/*
 * Looks up a config value for the frontend's app id with MARGIN_FLAG and puts it in a shared
 * AtomicReference. It holds that reference's lock while setting the value and calling notify.
 * notify sits in finally, so a thread waiting on the reference is woken even if the lookup throws.
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

final class ResolverMarginTask implements Runnable {
  private final AtomicReference result;
  
  private final MeasurementFrontend target;
  
  ResolverMarginTask(MeasurementFrontend logger, AtomicReference result) {
    this.target = logger;
    this.result = result;
  }
  
  @Override
  public final void run() {
    synchronized (this.result) {
      try {
        this.result.set(this.target.config().lookupValue(this.target.appInfo().id(), ConfigFlags.MARGIN_FLAG));
      } finally {
        this.result.notify();
      } 
      return;
    } 
  }
}
