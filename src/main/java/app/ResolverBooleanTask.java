/*
 * Runs MeasurementFrontend.applySetting later with the stored Boolean, passing true as the third
 * argument.
 */
package app;

final class ResolverBooleanTask implements Runnable {
  private final Boolean flag;
  
  private final MeasurementFrontend target;
  
  ResolverBooleanTask(MeasurementFrontend logger, Boolean flag) {
    this.target = logger;
    this.flag = flag;
  }
  
  @Override
  public final void run() {
    MeasurementFrontend.applySetting(this.target, this.flag, true);
  }
}
