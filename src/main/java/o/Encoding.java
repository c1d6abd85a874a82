package o;

/** The name of the encoding of an event's payload (two with the same name are equal). */
public final class Encoding {
    private final java.lang.String name;

    private Encoding(java.lang.String name) {
        this.name = Checks.notNull(name);
    }

    public static Encoding of(java.lang.String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public java.lang.String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
