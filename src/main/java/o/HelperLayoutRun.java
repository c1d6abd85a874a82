package o;

/** The run of a helper widget such as a barrier or guideline (ConstraintLayout's HelperReferences copy). */
public class HelperLayoutRun extends LayoutRun {
}
