package app;

/** Names a value that must be present; its text is the name. */
public final class RequiredValue {
    private final java.lang.String name;

    public RequiredValue(java.lang.String name) {
        this.name = name;
    }

    @Override
    public java.lang.String toString() {
        return name;
    }
}
