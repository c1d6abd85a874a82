package o;

/** The horizontal run of a widget (ConstraintLayout's HorizontalWidgetRun copy). */
public class HorizontalLayoutRun extends LayoutRun {
}
