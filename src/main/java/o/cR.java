package o;

/** The marker type of Kotlin's default-argument constructors (DefaultConstructorMarker); only null is passed. */
public final class cR {
    private cR() {
    }
}
