package o;

/** The measurement core's ActivityResult component that o.AppMeasurementRenderer hands out; no member is called. */
public class ActivityResultComponent {
}
