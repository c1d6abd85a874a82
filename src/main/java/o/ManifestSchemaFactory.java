package o;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Makes the schema of a protobuf-lite message class (ManifestSchemaFactory) for o.Protobuf: the
 * schema works on the message's fields as its class declares them. The messages' field info
 * (their wire numbers and types) is empty in the first commit, so a schema builds, copies,
 * compares and merges messages but reads and writes no bytes.
 */
final class ManifestSchemaFactory implements AuraInternalTerminal$getTransactions$1 {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> AuraInternalTerminal$showOptions$1<T> RemoteActionCompatParcelizer(Class<T> cls) {
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
        return new MessageSchema(cls);
    }

    /** A message class's schema over its declared fields. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class MessageSchema<T extends GeneratedMessageLite> implements AuraInternalTerminal$showOptions$1<T> {
        private final List<Field> fields = new ArrayList<>();
        private final T defaultInstance;

        MessageSchema(Class<T> cls) {
            for (Class<?> c = cls; c != GeneratedMessageLite.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            T instance = null;
            try {
                java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(cls.getName(), e);
            }
            this.defaultInstance = instance;
        }

        private static Object get(Field field, Object message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void set(Field field, Object message, Object value) {
            try {
                field.set(message, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int IconCompatParcelizer(T instance) {
            int hash = 17;
            for (Field field : fields) {
                hash = 31 * hash + Objects.hashCode(get(field, instance));
            }
            return hash;
        }

        @Override
        public void IconCompatParcelizer(T instance, byte[] data, int offset, int length, DecodeRegisters sign) throws DejavooRequestTransactionRecord {
            // no field info: the bytes can't be read
            throw new DejavooRequestTransactionRecord();
        }

        @Override
        public boolean IconCompatParcelizer(T instance, T other) {
            for (Field field : fields) {
                if (!Objects.equals(get(field, instance), get(field, other))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void RemoteActionCompatParcelizer(T instance, DvPayInternalRemoteService service, getMask mask) throws DejavooRequestTransactionRecord {
            throw new DejavooRequestTransactionRecord();
        }

        /** Lite messages here have no required fields. */
        @Override
        public boolean RemoteActionCompatParcelizer(T instance) {
            return true;
        }

        @Override
        public int measure(T instance) {
            throw new UnsupportedOperationException("no field info for " + instance.getClass().getName());
        }

        @Override
        public void transfer(T instance, InternalRemoteService$Companion companion) throws MessageWriteFailures.Failure {
            throw new MessageWriteFailures.Failure();
        }

        @Override
        public void read(T instance) {
            instance.makeImmutable();
        }

        /** Merges other into instance: its repeated fields are appended, its other fields set where they differ from the default. */
        @Override
        public void read(T instance, T other) {
            for (Field field : fields) {
                Object value = get(field, other);
                if (value instanceof ProtobufArrayList) {
                    ProtobufArrayList merged = new ProtobufArrayList((ProtobufArrayList) get(field, instance));
                    merged.addAll((ProtobufArrayList) value);
                    set(field, instance, merged);
                } else if (!Objects.equals(value, get(field, defaultInstance))) {
                    set(field, instance, value);
                }
            }
        }

        @Override
        public T write() {
            return (T) defaultInstance.newMutableInstance();
        }
    }
}
