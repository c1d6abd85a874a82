package o;

/** The lite runtime's map-field schema. */
final class LiteMapSchema implements MapSchema {
}
