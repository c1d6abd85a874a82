/*
 * DhcpConfig variant that always appends the fixed code "(3103)", ignoring the index, and whose
 * read returns its input unchanged.
 */
package o;

public final class LanParam extends DhcpConfig {
    public LanParam(final ConfigContext eyeConfig) {
        super(eyeConfig);
    }

    @Override
    protected final void appendCode(final StringBuilder sb, final int i) {
        sb.append("(3103)");
    }

    @Override
    protected final int read(final int n) {
        return n;
    }
}
