/*
 * Generic contract whose methods act on instances of T, with write() supplying one; two overloads
 * take an instance together with a byte range or a DvPayInternalRemoteService and may throw
 * DejavooRequestTransactionRecord, while transfer hands one to an InternalRemoteService$Companion.
 */
package o;

interface AuraInternalTerminal$showOptions$1<T> {
    int IconCompatParcelizer(T instance);

    void IconCompatParcelizer(T instance, byte[] data, int offset, int length, DecodeRegisters sign) throws DejavooRequestTransactionRecord;

    boolean IconCompatParcelizer(T instance, T other);

    void RemoteActionCompatParcelizer(T instance, DvPayInternalRemoteService service, getMask mask)
            throws DejavooRequestTransactionRecord;

    boolean RemoteActionCompatParcelizer(T instance);

    int measure(T instance);

    void transfer(T instance, InternalRemoteService$Companion companion) throws MessageWriteFailures.Failure;

    void read(T instance);

    void read(T instance, T other);

    T write();
}
