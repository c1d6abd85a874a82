package common;

/** The easing curves a motion key may name by index. */
public final class NamedCurves {
    public static final java.lang.String[] names = {"standard", "accelerate", "decelerate", "linear"};

    private NamedCurves() {
    }
}
