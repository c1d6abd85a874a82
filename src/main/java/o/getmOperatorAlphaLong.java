package o;

/** The state holder of o.DeviceListReadCallback's hidden-string helper. */
public final class getmOperatorAlphaLong {
    public static final Object lock = new Object();
    public static int index;
    public static char write;

    private getmOperatorAlphaLong() {
    }
}
