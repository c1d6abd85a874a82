package o;

/**
 * The extensions of the lite messages.
 */
public final class MessageExtensions {
    private MessageExtensions() {
    }

    /** An extension field of messages of type ContainingType, of values of type Type. */
    public static class Extension<ContainingType extends ResponseBase, Type> extends DefaultValue<ContainingType, Type> {
    }
}
