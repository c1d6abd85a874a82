/*
 * Fetches a config value for the frontend's app id with SIZE_FLAG and stores it in a shared
 * AtomicReference. The set and the notify both happen under that reference's lock. notify sits in
 * finally, so a thread waiting on the reference wakes even if fetchValue throws.
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

final class ResolverSizeTask implements Runnable {
  private final AtomicReference result;
  
  private final MeasurementFrontend target;
  
  ResolverSizeTask(MeasurementFrontend logger, AtomicReference result) {
    this.target = logger;
    this.result = result;
  }
  
  @Override
  public final void run() {
    synchronized (this.result) {
      try {
        this.result.set(this.target.config().fetchValue(this.target.appInfo().id(), ConfigFlags.SIZE_FLAG));
      } finally {
        this.result.notify();
      } 
      return;
    } 
  }
}
