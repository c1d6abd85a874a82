/*
 * Orders Size objects by area, smallest first, through a single shared instance.
 */
package o;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public static final SizeAreaComparator INSTANCE = new SizeAreaComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        // Widths and heights are widened to long first, so a 50000 by 50000 size does not overflow
        // int.
        return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
    }

    private SizeAreaComparator() {
    }
}
