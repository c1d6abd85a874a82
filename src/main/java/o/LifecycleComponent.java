package o;

/** The measurement core's Lifecycle component that o.AppMeasurementRenderer hands out; no member is called. */
public class LifecycleComponent {
}
