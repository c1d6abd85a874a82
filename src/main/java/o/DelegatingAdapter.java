/*
 * Adapts a Gson JsonSerializer and/or JsonDeserializer into a streaming TypeAdapter.
 * AdapterFactory checks each requested type against a stored token or raw class and, on a match,
 * builds a DelegatingAdapter holding whichever side the supplied object implements. Reads and
 * writes use that side through a shared Context that sends nested work back to the same Gson. A
 * missing side falls back to the next adapter Gson would choose after the factory, looked up on
 * first use and then cached.
 */
package o;

public final class DelegatingAdapter<T> extends com.google.gson.TypeAdapter<T> {
    /**
     * Filled lazily by read or write when the matching provider is null; there is no locking, so
     * two threads may both look it up, and the last assignment wins.
     */
    private com.google.gson.TypeAdapter<T> cachedDelegate;
    /**
     * One Context is shared by every serialize and deserialize call on this adapter; the byte
     * argument only selects the package-visible constructor.
     */
    private final DelegatingAdapter<T>.Context context = new Context((byte) 0);
    private final com.google.gson.JsonSerializer<T> idProvider;
    private final com.google.gson.JsonDeserializer<T> valueProvider;
    private final com.google.gson.reflect.TypeToken<T> typeToken;
    /**
     * Passed to getDelegateAdapter so Gson skips this factory and returns the next adapter for the
     * type; otherwise the lookup could return an adapter from this factory again.
     */
    private final com.google.gson.TypeAdapterFactory factorySource;
    /**
     * Package-visible so that Context can reach the Gson instance through its outer field.
     */
    final com.google.gson.Gson factory;

    public DelegatingAdapter(com.google.gson.JsonSerializer<T> idProvider, com.google.gson.JsonDeserializer<T> valueProvider, com.google.gson.Gson factory, com.google.gson.reflect.TypeToken<T> typeToken, com.google.gson.TypeAdapterFactory factorySource) {
        this.idProvider = idProvider;
        this.valueProvider = valueProvider;
        this.factory = factory;
        this.typeToken = typeToken;
        this.factorySource = factorySource;
    }

    @Override
    public final T read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        // With no deserializer, reading is handed entirely to the delegate, including its handling
        // of JSON null.
        if (this.valueProvider == null) {
            com.google.gson.TypeAdapter<T> delegate = this.cachedDelegate;
            if (delegate == null) {
                delegate = this.factory.getDelegateAdapter(this.factorySource, this.typeToken);
                this.cachedDelegate = delegate;
            }
            return delegate.read(reader);
        }
        // The whole value is parsed into a tree first, and JSON null becomes JsonNull, which is
        // mapped to Java null so the deserializer never receives it.
        com.google.gson.JsonElement node = com.google.gson.internal.Streams.parse(reader);
        if (node instanceof com.google.gson.JsonNull) {
            return null;
        }
        com.google.gson.JsonDeserializer<T> deserializer = this.valueProvider;
        // The full generic type from the token is passed, for example List<String> rather than
        // List.
        return deserializer.deserialize(node, this.typeToken.getType(), this.context);
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, T value) throws java.io.IOException {
        com.google.gson.JsonSerializer<T> serializer = this.idProvider;
        if (serializer == null) {
            com.google.gson.TypeAdapter<T> delegate = this.cachedDelegate;
            if (delegate == null) {
                delegate = this.factory.getDelegateAdapter(this.factorySource, this.typeToken);
                this.cachedDelegate = delegate;
            }
            delegate.write(writer, value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            // The serializer's tree is streamed to the writer through Gson's JsonElement adapter.
            com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT.write(writer, serializer.serialize(value, this.typeToken.getType(), this.context));
        }
    }

    /**
     * Lets custom serializers and deserializers convert nested values through the full Gson
     * instance, which may reach this same adapter again for the same type.
     */
    final class Context implements com.google.gson.JsonSerializationContext, com.google.gson.JsonDeserializationContext {
        private DelegatingAdapter outer;

        private Context() {
            this.outer = DelegatingAdapter.this;
        }

        Context(byte b) {
            this();
        }

        @Override
        public final com.google.gson.JsonElement serialize(Object value) {
            return this.outer.factory.toJsonTree(value);
        }

        @Override
        public final com.google.gson.JsonElement serialize(Object value, java.lang.reflect.Type type) {
            return this.outer.factory.toJsonTree(value, type);
        }

        @Override
        public final <R> R deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type type) {
            return this.outer.factory.fromJson(json, type);
        }
    }

    public static final class AdapterFactory implements com.google.gson.TypeAdapterFactory {
        private final com.google.gson.JsonSerializer<?> idProvider;
        private final com.google.gson.JsonDeserializer<?> valueProvider;
        private final com.google.gson.reflect.TypeToken<?> typeToken;
        private final Class<?> rawType;
        /**
         * When true, a token whose raw type equals the stored type also matches, so a stored
         * List.class token matches List<String>.
         */
        private final boolean matchSubtypes;

        public AdapterFactory(Object adapter, com.google.gson.reflect.TypeToken<?> token, boolean matchSubtypes, Class<?> rawType) {
            boolean valid = true;
            this.idProvider = adapter instanceof com.google.gson.JsonSerializer ? (com.google.gson.JsonSerializer) adapter : null;
            this.valueProvider = adapter instanceof com.google.gson.JsonDeserializer ? (com.google.gson.JsonDeserializer) adapter : null;
            // The adapter may implement either interface or both; if it implements neither, the
            // constructor throws IllegalArgumentException.
            valid &= this.idProvider != null ? true : this.valueProvider != null ? true : false;
            if (!(valid ? true : false)) {
                throw new IllegalArgumentException();
            }
            this.typeToken = token;
            this.matchSubtypes = matchSubtypes;
            this.rawType = rawType;
        }

        @Override
        public final <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson mapper, com.google.gson.reflect.TypeToken<T> token) {
            boolean matches;
            // With a token, the match is exact equality or, if matchSubtypes is set, equality of
            // raw types. With a null token, rawType.isAssignableFrom admits any subclass, so
            // rawType must then be non-null.
            if (this.typeToken != null ? this.typeToken.equals(token) || (this.matchSubtypes && this.typeToken.getType() == token.getRawType()) : this.rawType.isAssignableFrom(token.getRawType())) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                return new DelegatingAdapter<>((com.google.gson.JsonSerializer<T>) this.idProvider, (com.google.gson.JsonDeserializer<T>) this.valueProvider, mapper, token, this);
            }
            // Returning null tells Gson to ask the next factory for this type.
            return null;
        }
    }
}
