/*
 * Hands a stored Bundle to MeasurementFrontend.processBundle when run, so the call can happen
 * later on whichever thread executes this Runnable.
 */
package app;

import android.os.Bundle;

final class BundleRunnable implements Runnable {
  private final Bundle bundle;
  
  private final MeasurementFrontend target;
  
  BundleRunnable(MeasurementFrontend logger, Bundle bundle) {
    this.target = logger;
    this.bundle = bundle;
  }
  
  @Override
  public final void run() {
    MeasurementFrontend.processBundle(this.target, this.bundle);
  }
}
