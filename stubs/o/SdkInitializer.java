package o;

/** Stand-in for the USB printer SDK's start (it loads the vendor's native command library): nothing to load here. */
public final class SdkInitializer {
    public SdkInitializer() {
    }
}
