package app;

final class ResolverBooleanTask implements Runnable {
  private final Boolean flag;
  
  private final EventLogger target;
  
  ResolverBooleanTask(EventLogger logger, Boolean flag) {
    this.target = logger;
    this.flag = flag;
  }
  
  @Override
  public final void run() {
    // Applies the captured flag through the logger, with the last argument fixed to true.
    EventLogger.applySetting(this.target, this.flag, true);
  }
}
