package o;

/** Reads messages of one protobuf type from their wire form (protobuf's Parser); BaseMessageReader is its base. */
public interface MessageReader<MessageType extends ResponseBase> {
}
