package o;

/** Base of the generated protobuf messages (GeneratedMessageLite shape). */
public abstract class ResponseBase {
    /** The message type's default instance. */
    public abstract ResponseBase defaultInstance();
}
