package o;

/** The map-field schema of one message runtime (SchemaRegistry). */
interface MapSchema {
}
