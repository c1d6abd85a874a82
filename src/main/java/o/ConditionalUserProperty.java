package o;

/** A conditional property that o.AppBarLayout$ScrollingViewBehavior sets, or clears when its source holds no value. */
public class ConditionalUserProperty {
    public Source source;

    public interface Source {
        /** The property's value, or null. */
        Object IconCompatParcelizer();
    }
}
