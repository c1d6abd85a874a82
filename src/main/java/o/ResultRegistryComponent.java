package o;

/** The measurement core's ResultRegistry component that o.AppMeasurementRenderer hands out; no member is called. */
public class ResultRegistryComponent {
}
