/*
 * Builds dex elements by reflectively calling makeDexElements on the given object with the file
 * list, a directory, and a list that collects IOExceptions.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

final class ReflectiveDexElementsMaker implements DexElementsMaker {
    @Override
    public final Object[] makeDexElements(Object obj, ArrayList<File> arrayList, File file, ArrayList<IOException> arrayList2) {
        // Each parameter type is passed before its value, so the three type and value pairs must
        // keep this order.
        return Reflection.Invoker.invoke(obj, "makeDexElements", Object[].class, ArrayList.class, arrayList, File.class, file, ArrayList.class, arrayList2);
    }
}
