/*
 * Keeps a shared default extension registry for reading messages of a response type.
 */
package o;

public class BaseMessageReader<MessageType extends ResponseBase> implements MessageReader<MessageType> {
    private static final ExtensionRegistry DEFAULT_MASK = ExtensionRegistry.getDefault();
}
