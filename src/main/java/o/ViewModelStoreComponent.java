package o;

/** The measurement core's ViewModelStore component that o.AppMeasurementRenderer hands out; no member is called. */
public class ViewModelStoreComponent {
}
