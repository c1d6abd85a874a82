package o;

import java.util.ArrayList;
import java.util.List;

/** The context of one storage operation (Azure storage OperationContext): the result of each of its tries, in order. */
public final class ChunkBuffer {
    public final List<Chunk> chunks = new ArrayList<>();
}
