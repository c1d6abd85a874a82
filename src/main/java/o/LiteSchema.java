package o;

/** The lite runtime's extension schema. */
final class LiteSchema extends SchemaType<Object> {
}
