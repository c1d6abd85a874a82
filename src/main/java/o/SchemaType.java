package o;

/** The extension schema of one message runtime (ExtensionSchemas: the lite one, or the full one if loaded). */
abstract class SchemaType<T> {
}
