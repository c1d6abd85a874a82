package o;

/** The value that SwipeDismissBehavior writes to its target. */
public class setShowDividerVertical {
}
