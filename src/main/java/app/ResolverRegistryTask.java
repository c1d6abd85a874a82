/*
 * Resolves a config value for the frontend's app id with REGISTRY_FLAG and stores it in a shared
 * AtomicReference. It holds that reference's lock for both set and notify. notify sits in finally,
 * so a thread waiting on the reference wakes even if resolveValue throws.
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

final class ResolverRegistryTask implements Runnable {
  private final AtomicReference result;
  
  private final MeasurementFrontend target;
  
  ResolverRegistryTask(MeasurementFrontend logger, AtomicReference result) {
    this.target = logger;
    this.result = result;
  }
  
  @Override
  public final void run() {
    synchronized (this.result) {
      try {
        this.result.set(this.target.config().resolveValue(this.target.appInfo().id(), ConfigFlags.REGISTRY_FLAG));
      } finally {
        this.result.notify();
      } 
      return;
    } 
  }
}
