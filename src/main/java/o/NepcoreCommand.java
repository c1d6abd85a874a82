/*
 * Nepcore subclass whose constructors pass a string or an ErrorCause straight to the parent.
 */
package o;

public final class NepcoreCommand extends Nepcore {
    public NepcoreCommand() {
    }

    public NepcoreCommand(java.lang.String str) {
        super(str);
    }

    public NepcoreCommand(ErrorCause data) {
        super(data);
    }
}
