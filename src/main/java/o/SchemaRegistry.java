/*
 * Holds two map schemas created once, when the class loads: a full schema found by reflection, and
 * a lite schema that is always built directly.
 */
package o;

final class SchemaRegistry
{
    private static final MapSchema fullSchema;
    private static final MapSchema liteSchema;
    
    static {
        fullSchema = createFullSchema();
        liteSchema = new LiteMapSchema();
    }

    static MapSchema getFullSchema() {
        return SchemaRegistry.fullSchema;
    }
    
    static MapSchema getLiteSchema() {
        return SchemaRegistry.liteSchema;
    }
    
    // null when the full protobuf runtime is not on the classpath
    private static MapSchema createFullSchema() {
        try {
            // Any failure here ends as null, whether the class is missing, has no no-argument
            // constructor, or its constructor throws; so getFullSchema may return null.
            return (MapSchema)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception e) {
            return null;
        }
    }
}
