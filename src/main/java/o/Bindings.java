package o;

/** Holder of Source, the marker that o.CardHolder carries (no member of it is called). */
final class Bindings {
    private Bindings() {
    }

    interface Source {
    }
}
