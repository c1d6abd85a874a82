package o;

/**
 * A decoder of a GS1 weight field: the raw value gives the application identifier (appendCode) and
 * the weight (read), which is written with six digits.
 */
public abstract class DhcpConfig {
    final ConfigContext information;

    protected DhcpConfig(ConfigContext information) {
        this.information = information;
    }

    /** The weight that a raw field value stands for. */
    protected abstract int read(int rawValue);

    /** Appends the application identifier that a raw field value stands for. */
    protected abstract void appendCode(StringBuilder buffer, int rawValue);

    /** Appends the identifier and the weight of a raw field value, the weight padded to six digits. */
    final void encodeWeight(StringBuilder buffer, int rawValue) {
        appendCode(buffer, rawValue);
        int weight = read(rawValue);
        for (int divisor = 100000; divisor > 1 && weight / divisor == 0; divisor /= 10) {
            buffer.append('0');
        }
        buffer.append(weight);
    }
}
