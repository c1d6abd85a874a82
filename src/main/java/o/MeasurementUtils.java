package o;

/** The measurement core's utilities component that its components hand out (app.MeasurementUtils holds static helpers); no member is called. */
public class MeasurementUtils {
}
