package o;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of a protobuf-lite message (GeneratedMessageLite, as o.setCardPresent's messages
 * extend it): each message answers the runtime's requests through one dispatch method (its
 * default instance, a new instance, a builder, its parser, its message info), registers its
 * default instance, and makes its repeated fields. A builder changes a copy of its message and
 * hands the message out read only when built. The messages' info is kept as given, not parsed: the
 * first commit holds no schema engine, so they are built here, not read from or written to bytes.
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.read<M, B>> {
    /** The methods of the dispatch, numbered as o.MethodToInvokeSwitch maps them (MethodToInvoke ordinal + 1). */
    static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    static final int BUILD_MESSAGE_INFO = 3;
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final int GET_DEFAULT_INSTANCE = 6;
    static final int GET_PARSER = 7;

    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** dynamicMethod: answers one of the runtime's requests. */
    protected abstract Object _access$001_3(int method, Object arg0, Object arg1);

    /** registerDefaultInstance */
    protected static <T extends GeneratedMessageLite<?, ?>> void RemoteActionCompatParcelizer(Class<T> messageClass, T defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** newMessageInfo: the message's info and the objects it names, as given. */
    protected static Object RemoteActionCompatParcelizer(Object defaultInstance, java.lang.String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /** emptyProtobufList */
    protected static <E> ProtobufArrayList<E> onSupportActionModeFinished() {
        ProtobufArrayList<E> list = new ProtobufArrayList<>();
        list.makeImmutable();
        return list;
    }

    /** mutableCopy */
    protected static <E> ProtobufArrayList<E> _access$001_2(ProtobufArrayList<E> list) {
        return new ProtobufArrayList<>(list);
    }

    /** createBuilder */
    @SuppressWarnings("unchecked")
    public final B onStart() {
        return (B) _access$001_3(NEW_BUILDER, null, null);
    }

    @SuppressWarnings("unchecked")
    final M newMutableInstance() {
        return (M) _access$001_3(NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Copies every field of this message from another of its class. */
    final void copyFrom(M other) {
        for (Class<?> c = getClass(); c != GeneratedMessageLite.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        field.set(this, field.get(other));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Makes the repeated fields read only. */
    final void makeImmutable() {
        for (Class<?> c = getClass(); c != GeneratedMessageLite.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ProtobufArrayList.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Object list = field.get(this);
                        if (list != null) {
                            ((ProtobufArrayList<?>) list).makeImmutable();
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** A message's info as its dispatch gives it (RawMessageInfo): kept, not parsed. */
    static final class MessageInfo {
        final Object defaultInstance;
        final java.lang.String info;
        final Object[] objects;

        MessageInfo(Object defaultInstance, java.lang.String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    /** The parser of a message type (DefaultInstanceBasedParser): it knows the message's default instance. */
    public static class write<T extends GeneratedMessageLite<T, ?>> implements isInstalled<T> {
        final T defaultInstance;

        public write(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** A message's builder (GeneratedMessageLite.Builder). */
    public abstract static class read<M extends GeneratedMessageLite<M, B>, B extends read<M, B>> {
        private final M defaultInstance;
        /** The message being built. */
        protected M access$001;
        /** Whether the message was handed out (isBuilt): the next change goes to a copy. */
        protected boolean write_4;

        protected read(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.access$001 = defaultInstance.newMutableInstance();
            this.write_4 = false;
        }

        /** copyOnWrite: further changes go to a copy of the message. */
        protected final void onSaveInstanceState() {
            M copy = defaultInstance.newMutableInstance();
            copy.copyFrom(access$001);
            access$001 = copy;
        }

        /** build: the message, read only from now on. */
        public final M onRetainCustomNonConfigurationInstance() {
            if (!write_4) {
                access$001.makeImmutable();
                write_4 = true;
            }
            return access$001;
        }
    }
}
