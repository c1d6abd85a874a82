/*
 * Holds two int constants and a private array listing both.
 */
package o;

public final class print
{
    public static final int ONE=1;
    public static final int TWO=2;
    private static final int[] VALUES={ONE,TWO};

}
