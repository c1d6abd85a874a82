/*
 * Holds two schema singletons built once at class load. full() fails fast when the full-runtime
 * class could not be created.
 */
package o;

/**
 * Provides the lite extension schema and, when the full runtime is present, the full one.
 */
final class ExtensionSchemas {
    private static final SchemaType<?> LITE = new LiteSchema();
    private static final SchemaType<?> FULL = loadExtensionSchemaForFullRuntime();

    private static SchemaType<?> loadExtensionSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (SchemaType<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    static SchemaType<?> full() {
        if (FULL != null) {
            return FULL;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    static SchemaType<?> lite() {
        return LITE;
    }
}
