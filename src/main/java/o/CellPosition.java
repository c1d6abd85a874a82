/*
 * Mutable integer x/y pair compared by value; toString gives "3x4" for x=3, y=4.
 */
package o;

public final class CellPosition {
    public int x;
    public int y;

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if (obj instanceof CellPosition) {
            obj = (CellPosition) obj;
            if (this.x == ((CellPosition) (obj)).x && this.y == ((CellPosition) (obj)).y) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        // Example: x=1, y=2 hashes to 32713 + 2 = 32715.
        return (x * 32713) + y;
    }

    @Override
    public final java.lang.String toString() {
        return x + "x" + y;
    }
}
