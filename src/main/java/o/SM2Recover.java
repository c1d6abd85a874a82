/*
 * Path-elements factory that passes obj, the name makePathElements, Object[].class, List.class and
 * the file list to peekAvailableContext.addContentView._access$001_20. The IOException list is not
 * passed on.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class SM2Recover implements PathElementsFactory {
    @Override
    public final Object[] _access$001(Object obj, List<File> list, List<IOException> list2) {
        return peekAvailableContext.addContentView._access$001_20(obj, "makePathElements", Object[].class, List.class, list);
    }
}
