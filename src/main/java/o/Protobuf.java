/*
 * Process-wide cache of schemas keyed by message class. The first lookup for a class builds the
 * schema through a ManifestSchemaFactory and stores it. Later lookups, from any thread, return
 * that stored instance.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class Protobuf {
    private static final Protobuf INSTANCE = new Protobuf();
    /**
     * Concurrent map, so lookups need no locking and each class ends up with one cached schema.
     */
    private final ConcurrentMap<Class<?>, AuraInternalTerminal$showOptions$1<?>> messageTypes = new ConcurrentHashMap();
    private final AuraInternalTerminal$getTransactions$1 factory = new ManifestSchemaFactory();

    public static Protobuf getInstance() {
        return INSTANCE;
    }

    public final <T> AuraInternalTerminal$showOptions$1<T> getSchema(Class<T> cls) {
        AuraInternalTerminal$showOptions$1<T> putIfAbsent;
        java.util.Objects.requireNonNull(cls, "messageType");
        AuraInternalTerminal$showOptions$1<T> schema = (AuraInternalTerminal$showOptions$1) this.messageTypes.get(cls);
        if (schema != null) {
            return schema;
        }
        // On a cache miss, the factory builds a schema. Two threads may both get here for the same
        // class.
        schema = this.factory.RemoteActionCompatParcelizer(cls);
        java.util.Objects.requireNonNull(cls, "messageType");
        java.util.Objects.requireNonNull(schema, "schema");
        // putIfAbsent keeps the schema stored first: a thread that loses the race returns the
        // winner's schema and drops its own, so every caller sees the same instance.
        AuraInternalTerminal$showOptions$1<T> putIfAbsent2 = (AuraInternalTerminal$showOptions$1) this.messageTypes.putIfAbsent(cls, schema);
        if (putIfAbsent2 == null) {
            putIfAbsent = schema;
        } else {
            putIfAbsent = putIfAbsent2;
        }
        return putIfAbsent;
    }

    public final <T> AuraInternalTerminal$showOptions$1<T> getMessageSchema(T t) {
        // Uses the runtime class, so a subclass instance gets the subclass's schema; a null
        // argument throws a NullPointerException here.
        return getSchema((Class<T>) t.getClass());
    }

    private Protobuf() {
    }
}
