package o;

/** The run of a chain of widgets along its orientation (ConstraintLayout's ChainRun copy; 0 horizontal). */
public class ChainLayoutRun extends LayoutRun {
    public int orientation;
}
