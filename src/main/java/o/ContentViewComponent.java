package o;

/** The measurement core's ContentView component that o.AppMeasurementRenderer hands out; no member is called. */
public class ContentViewComponent {
}
