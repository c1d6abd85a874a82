package o;

import java.util.List;

/** A repeated field's values as o.WireDecoder fills them (protobuf's ProtobufList shape). */
public interface WireList<E> extends List<E> {
}
