package support;

/** The marker type of Kotlin's default-argument constructors (DefaultConstructorMarker); only null is passed. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
