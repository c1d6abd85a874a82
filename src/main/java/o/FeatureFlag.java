package o;

/** One feature switch (InternalEventParamsLimitFlag). */
public interface FeatureFlag {
    boolean isEnabled();
}
