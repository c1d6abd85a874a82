package o;

/** The measurement core's Tracking component that o.AppMeasurementRenderer hands out; no member is called. */
public class TrackingComponent {
}
