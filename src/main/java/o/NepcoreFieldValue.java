/*
 * Nepcore subtype that only adds constructors forwarding to the parent, with or without a name.
 */
package o;

public final class NepcoreFieldValue extends Nepcore {
    public NepcoreFieldValue() {
    }

    public NepcoreFieldValue(java.lang.String name) {
        super(name);
    }
}
