/*
 * An immutable name and value pair, made only through of. toString joins the two with a slash, so
 * name core and value 1.2 give core/1.2.
 */
package app;

/**
 * A library's name with its version.
 */
final class NamedValue {
    final String name;
    final String value;

    private NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    static NamedValue of(String name, String value) {
        return new NamedValue(name, value);
    }

    @Override
    public String toString() {
        return name + "/" + value;
    }
}
