package o;

/** The bits of a GS1 DataBar expanded code that its field decoders read. */
public class ConfigContext {
}
