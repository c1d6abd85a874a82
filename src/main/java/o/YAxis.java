package o;

/** The side of the chart whose y axis a data set is drawn against. */
public final class YAxis {
    private YAxis() {
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
