/*
 * Judges byte data only by EmvKernelType.DEFAULT's own match check.
 */
package o;

public final class KernelTypeMatcher implements ByteMatcher {
    @Override
    public final boolean matches(byte[] data) {
        return EmvKernelType.DEFAULT.matches(data);
    }
}
