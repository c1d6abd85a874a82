package o;

/** Int arithmetic that stops at Integer.MAX_VALUE / MIN_VALUE instead of overflowing. */
public final class SaturatedMath {
    private SaturatedMath() {
    }

    public static int multiply(int a, int b) {
        long product = (long) a * b;
        if (product > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return product < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) product;
    }
}
