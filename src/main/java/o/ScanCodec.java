/*
 * Abstract codec whose subclasses supply a name and a configuration.
 */
package o;

public abstract class ScanCodec {
    public abstract java.lang.String getName();

    public abstract CodecConfig getConfig();
}
