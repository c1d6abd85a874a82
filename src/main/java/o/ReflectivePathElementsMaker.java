/*
 * Builds path elements by reflectively calling makePathElements on the given object, with the file
 * list and a list that gathers IOExceptions.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class ReflectivePathElementsMaker implements PathElementsMaker {
    @Override // core.PathElementsMaker
    public final Object[] makePathElements(Object obj, List<File> list, List<IOException> list2) {
        // The middle File argument is always passed as null.
        return Reflection.Invoker.invoke(obj, "makePathElements", Object[].class, List.class, list, File.class, null, List.class, list2);
    }
}
