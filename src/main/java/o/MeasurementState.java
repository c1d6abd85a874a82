package o;

/** The measurement core's state component that its components hand out; no member is called. */
public class MeasurementState {
}
