/*
 * Declares the operations an implementation must provide. Most take an int plus a value, a list,
 * or a value with an AuraInternalTerminal$showOptions$1 schema, and return nothing. Callers must
 * catch or declare the checked MessageWriteFailures.RemoteServiceException. The same names are
 * overloaded across primitive, boxed, list and schema-bearing forms, so the compile-time argument
 * types pick the method. In the generic putValue, K and V bind the SettlementEntry to the Map, so
 * the compiler rejects an entry whose key or value types differ from the map's.
 */
package o;

import java.util.List;
import java.util.Map;

/**
 * Every method takes an int as its first argument and may throw
 * MessageWriteFailures.RemoteServiceException. An implementation must supply every overload listed here.
 */
interface InternalRemoteService$Companion {
    /**
     * Java picks among the getValue overloads by static type. An int argument selects the int form
     * and a long argument the long form. A double or float lands here, since a float widens to
     * double and there is no float overload.
     */
    void getValue(int i, double d) throws MessageWriteFailures.RemoteServiceException;

    void getValue(int i, int i2) throws MessageWriteFailures.RemoteServiceException;

    void getValue(int i, long j) throws MessageWriteFailures.RemoteServiceException;

    /**
     * A boxed argument such as Integer or Long lands here rather than in a primitive overload,
     * because Java prefers a match by subtyping over one that needs unboxing.
     */
    void getValue(int i, Object obj) throws MessageWriteFailures.RemoteServiceException;

    /**
     * List<Long> and List<Integer> erase to the same type, so a name can have only one
     * List-plus-boolean overload; a second one under getValue would not compile.
     */
    void getValue(int i, List<Long> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void setValue(int i, float f) throws MessageWriteFailures.RemoteServiceException;

    void setValue(int i, int i2) throws MessageWriteFailures.RemoteServiceException;

    void setValue(int i, long l) throws MessageWriteFailures.RemoteServiceException;

    /**
     * This and the schema form below differ in arity. Another two-argument setValue taking a List
     * of a different element type would clash with this one after erasure.
     */
    void setValue(int i, List<TetheringPort> list) throws MessageWriteFailures.RemoteServiceException;

    void setValue(int i, List<?> list, AuraInternalTerminal$showOptions$1 schema) throws MessageWriteFailures.RemoteServiceException;

    void setValue(int i, List<Long> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void setValue(int i, boolean z) throws MessageWriteFailures.RemoteServiceException;

    void putFloats(int i, List<Float> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putCount(int i, int i2) throws MessageWriteFailures.RemoteServiceException;

    void putCount(int i, List<Integer> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putDoubles(int i, List<Double> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putBooleans(int i, List<Boolean> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putLongs(int i, List<Long> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putIntegers(int i, List<Integer> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putLongList(int i, List<Long> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putIntegerList(int i, List<Integer> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putIntegerArray(int i, List<Integer> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    /**
     * The single-int forms of putInt and putObject take no value and are deprecated, so calling
     * them produces compiler warnings, yet implementations must still supply them.
     */
    @Deprecated
    void putInt(int i) throws MessageWriteFailures.RemoteServiceException;

    void putInt(int i, int i2) throws MessageWriteFailures.RemoteServiceException;

    void putInt(int i, long j) throws MessageWriteFailures.RemoteServiceException;

    void putInt(int i, List<java.lang.String> list) throws MessageWriteFailures.RemoteServiceException;

    void putInt(int i, List<Long> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    @Deprecated
    void putObject(int i) throws MessageWriteFailures.RemoteServiceException;

    void putObject(int i, int i2) throws MessageWriteFailures.RemoteServiceException;

    void putObject(int i, long j) throws MessageWriteFailures.RemoteServiceException;

    @Deprecated
    void putObject(int i, Object obj, AuraInternalTerminal$showOptions$1 schema) throws MessageWriteFailures.RemoteServiceException;

    @Deprecated
    void putObject(int i, List<?> list, AuraInternalTerminal$showOptions$1 schema) throws MessageWriteFailures.RemoteServiceException;

    void putObject(int i, List<Integer> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    void putObject(int i, TetheringPort tetheringPort) throws MessageWriteFailures.RemoteServiceException;

    void putValue(int i, int i2) throws MessageWriteFailures.RemoteServiceException;

    void putValue(int i, long j) throws MessageWriteFailures.RemoteServiceException;

    void putValue(int i, Object obj, AuraInternalTerminal$showOptions$1 schema) throws MessageWriteFailures.RemoteServiceException;

    void putValue(int i, java.lang.String str) throws MessageWriteFailures.RemoteServiceException;

    void putValue(int i, List<Integer> list, boolean bl) throws MessageWriteFailures.RemoteServiceException;

    <K, V> void putValue(int i, SettlementEntry<K, V> settlementEntry, Map<K, V> map) throws MessageWriteFailures.RemoteServiceException;
    /**
     * The only method with no int parameter, no throws clause and a non-void result.
     */
    int getCount();
}
