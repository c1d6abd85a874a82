package app;

/** The base of a source: the base object it stands on. */
abstract class SourceBase {
    private final Object base;

    SourceBase(Object base) {
        this.base = base;
    }

    public Object getBase() {
        return base;
    }
}
