/*
 * Passes the work to a reflective call helper, giving the method name and its types explicitly.
 */
package app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls makePathElements on the given object by reflection.
 */
final class ReflectivePathElementsMaker implements PathElementsMaker {
    @Override
    public final Object[] makePathElements(Object obj, ArrayList<File> arrayList, File file, ArrayList<IOException> arrayList2) {
        // Each argument follows a class literal, here List, File and List, rather than the
        // ArrayList type the argument actually has.
        return ReflectUtil.MethodInvoker.invoke(obj, "makePathElements", Object[].class, List.class, arrayList, File.class, file, List.class, arrayList2);
    }
}
