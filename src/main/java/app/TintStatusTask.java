/*
 * Runs later on the MeasurementFrontend: it first stores the StatusRecord, then applies it with
 * the saved count, time and flag, passing false as the fourth argument. Storing comes first, so
 * the record is already saved when applyStatus runs.
 */
package app;

import common.StatusRecord;

final class TintStatusTask implements Runnable {
  private final int count;
  
  private final boolean flag;
  
  private final StatusRecord status;
  
  private final MeasurementFrontend target;
  
  private final long time;
  
  TintStatusTask(MeasurementFrontend logger, StatusRecord status, int count, long time, boolean flag) {
    this.target = logger;
    this.status = status;
    this.count = count;
    this.time = time;
    this.flag = flag;
  }
  
  @Override
  public final void run() {
    this.target.storeStatus(this.status);
    this.target.applyStatus(this.status, this.count, this.time, false, this.flag);
  }
}
