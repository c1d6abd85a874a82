package o;

/** The measurement core's FullyDrawn component that o.AppMeasurementRenderer hands out; no member is called. */
public class FullyDrawnComponent {
}
