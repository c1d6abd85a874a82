/*
 * Holds a rows-by-columns grid of bytes indexed cells[y][x] and renders it as text, two characters
 * per cell and one line per row.
 */
package o;

public final class ByteMatrix {
    public final byte[][] cells;
    public final int columns;
    public final int rows;

    public ByteMatrix(int columns, int rows) {
        this.cells = new byte[rows][columns];
        this.columns = columns;
        this.rows = rows;
    }

    public final java.lang.String toString() {
        StringBuilder result = new StringBuilder((this.columns << 1) * this.rows + 2);
        for (int y = 0; y < this.rows; ++y) {
            byte[] bytes = this.cells[y];
            for (int x = 0; x < this.columns; ++x) {
                // Cells of 0 and 1 print as a space followed by the digit; any other value prints
                // as two spaces, so the row {0,1,5} gives " 0 1  ".
                switch (bytes[x]) {
                    default: {
                        result.append("  ");
                        break;
                    }
                    case 0: {
                        result.append(" 0");
                        break;
                    }
                    case 1: {
                        result.append(" 1");
                    }
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
