/*
 * Holds a one-element attribute array for android:orientation and that attribute's index, 0,
 * within it.
 */
package o;

public class OrientationStyleable {

    public final static class Attrs {
        public final static int orientation;
        public final static int[] ORIENTATION;

        static {
            orientation = 0;
            ORIENTATION = new int[]{android.R.attr.orientation};
        }
    }
}
