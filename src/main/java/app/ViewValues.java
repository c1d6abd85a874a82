package app;

import androidx.transition.TransitionValues;

/**
 * The values captured for one view at the start or end of a transition.
 */
public class ViewValues extends TransitionValues {
}
