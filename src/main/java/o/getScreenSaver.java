/*
 * Holds a reader and offers a static helper that calls init on each list element, in list order.
 */
package o;

import java.util.List;

public final class getScreenSaver {

    public final getTermInfo.Reader reader;

    public getScreenSaver(getTermInfo.Reader reader) {
        this.reader = reader;
    }

    public static void initAll(List<getTermInfoExt> list) {
        for (getTermInfoExt ext : list) {
            ext.init();
        }
    }
}
