/*
 * Gives service components a one-shot initialization. The constructor registers the component with
 * its host. Later, initialize or initializeIfNeeded reports completion to the host and sets the
 * private flag that checkInitialized tests.
 */
package o;

public abstract class InitializableComponent extends ServiceComponent {
  private boolean initialized;

  public final void checkInitialized() {
    if (!isInitialized())
      throw new IllegalStateException("Not initialized");
  }


  protected void prepareInitialization() {}

  /**
   * A true result from onInitialize leaves the component unmarked, so a later call may try again.
   * A call after success throws.
   */
  public final void initializeIfNeeded() {
    if (initialized)
      throw new IllegalStateException("Can't initialize twice");
    if (!onInitialize()) {
      host.markComponentInitialized();
      initialized = true;
    }
  }

  public final void initialize() {
    if (initialized)
      throw new IllegalStateException("Can't initialize twice");
    prepareInitialization();
    host.markComponentInitialized();
    initialized = true;
  }

  final boolean isInitialized() {
    if (initialized) return true; 
    return false;
  }

  InitializableComponent(AppMeasurementService service)
  {
    super(service);
    host.registerComponent(this);
  }

  // initializeIfNeeded marks the component initialized only when this returns false
  protected abstract boolean onInitialize();
}
