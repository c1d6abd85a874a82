package o;

/**
 * Uses the supplied serializer or deserializer when present; otherwise hands the call to an
 * adapter obtained from the mapper.
 */
public final class DelegatingAdapter<T> extends ValueAdapter<T> {
    private ValueAdapter<T> cachedDelegate;
    /**
     * One context per adapter, handed to the serializer so nested values become nodes through the
     * same mapper.
     */
    private final DelegatingAdapter<T>.Context context = new Context((byte) 0);
    private final ValueSerializer<T> idProvider;
    private final ValueDeserializer<T> valueProvider;
    private final com.google.gson.reflect.TypeToken<T> typeToken;
    private final ValueAdapterFactory factorySource;
    final Mapper factory;

    public DelegatingAdapter(ValueSerializer<T> idProvider, ValueDeserializer<T> valueProvider, Mapper factory, com.google.gson.reflect.TypeToken<T> typeToken, ValueAdapterFactory factorySource) {
        this.idProvider = idProvider;
        this.valueProvider = valueProvider;
        this.factory = factory;
        this.typeToken = typeToken;
        this.factorySource = factorySource;
    }

    @Override
    public final T decode(NodeReader reader) {
        if (this.valueProvider == null) {
            // The fallback adapter is looked up only on first use and reused afterwards.
            ValueAdapter<T> delegate = this.cachedDelegate;
            if (delegate == null) {
                delegate = this.factory.write(this.factorySource, this.typeToken);
                this.cachedDelegate = delegate;
            }
            return delegate.decode(reader);
        }
        Node node = NodeParser.write(reader);
        // A null node decodes to null without reaching the deserializer.
        if (node instanceof NullNode) {
            return null;
        }
        ValueDeserializer<T> deserializer = this.valueProvider;
        this.typeToken.getType();
        return deserializer.write(node);
    }

    @Override
    public final void read(NodeWriter writer, T value) {
        ValueSerializer<T> serializer = this.idProvider;
        if (serializer == null) {
            ValueAdapter<T> delegate = this.cachedDelegate;
            if (delegate == null) {
                delegate = this.factory.write(this.factorySource, this.typeToken);
                this.cachedDelegate = delegate;
            }
            delegate.read(writer, value);
        } else if (value == null) {
            writer.writeNull();
        } else {
            this.typeToken.getType();
            Adapters.NODE.read(writer, serializer.read(value, this.context));
        }
    }

    /**
     * Converts values to nodes through the owning adapter's mapper.
     */
    final class Context implements SerializationContext, Deserialization.Context {
        private DelegatingAdapter outer;

        private Context() {
            this.outer = DelegatingAdapter.this;
        }

        /**
         * Only forwards to the private constructor; the byte argument is ignored.
         */
        Context(byte b) {
            this();
        }

        @Override
        public final Node read(Object value) {
            return this.outer.factory.toNode(value);
        }
    }

    public static final class AdapterFactory implements ValueAdapterFactory {
        private final ValueSerializer<?> idProvider;
        private final ValueDeserializer<?> valueProvider;
        private final com.google.gson.reflect.TypeToken<?> typeToken;
        private final Class<?> rawType;
        private final boolean matchSubtypes;

        /**
         * The adapter must be a serializer, a deserializer or both, otherwise
         * IllegalArgumentException is thrown.
         */
        public AdapterFactory(Object adapter, com.google.gson.reflect.TypeToken<?> token, boolean matchSubtypes, Class<?> rawType) {
            boolean valid = true;
            this.idProvider = adapter instanceof ValueSerializer ? (ValueSerializer) adapter : null;
            this.valueProvider = adapter instanceof ValueDeserializer ? (ValueDeserializer) adapter : null;
            valid &= this.idProvider != null ? true : this.valueProvider != null ? true : false;
            if (!(valid ? true : false)) {
                throw new IllegalArgumentException();
            }
            this.typeToken = token;
            this.matchSubtypes = matchSubtypes;
            this.rawType = rawType;
        }

        @Override
        public final <T> ValueAdapter<T> create(Mapper mapper, com.google.gson.reflect.TypeToken<T> token) {
            boolean matches;
            // With a token, accept an equal token or, when matchSubtypes is set, one whose raw
            // type is the stored type. Without a token, accept any raw type assignable to rawType.
            if (this.typeToken != null ? this.typeToken.equals(token) || (this.matchSubtypes && this.typeToken.getType() == token.getRawType()) : this.rawType.isAssignableFrom(token.getRawType())) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                return new DelegatingAdapter<>(this.idProvider, this.valueProvider, mapper, token, this);
            }
            // Null means this factory does not handle the requested type.
            return null;
        }
    }
}
