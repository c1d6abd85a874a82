package app;

/** The signature dialog of a document screen. */
public final class SignatureDialog {
    private SignatureDialog() {
    }

    /** Told of the signature dialog (a role of app.DocumentFragment; its code calls no member of it). */
    public interface Listener {
    }
}
