package o;

/** How a cached resource was encoded: TRANSFORMED is the resource after its transformations. */
public enum TransformState {
    TRANSFORMED
}
