package o;

/** The vertical run of a widget (ConstraintLayout's VerticalWidgetRun copy). */
public class VerticalLayoutRun extends LayoutRun {
}
