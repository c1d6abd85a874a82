package o;

/** A message schema that reads a group: the fields up to the group's end tag (o.WireDecoder.readGroup). */
interface GroupParser<T> extends AuraInternalTerminal$showOptions$1<T> {
    /** Merges the fields from offset up to endGroup's tag into message; returns the offset after it. */
    int mergeGroup(T message, byte[] data, int offset, int limit, int endGroup, DecodeRegisters registers)
            throws DejavooRequestTransactionRecord;
}
