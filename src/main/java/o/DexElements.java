/*
 * Edits a class loader's list of dex elements through reflection: it reads the loader's pathList
 * field and the dexElements array inside it, and then writes back a new array. install asks a
 * DexElementsMaker for the elements of one file, places them before or after the old ones, and
 * then tells the hook. uninstall keeps only the elements whose text names none of the given files.
 * Both methods find fields through the private lookup, which searches the whole class chain.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;

/** Adds dex elements to, and takes them off, the path list of a BaseDexClassLoader. */
final class DexElements {
    private DexElements() {
    }

    /** Adds dexFile's elements, first or last; true when the maker reported no error. */
    static boolean install(ClassLoader classLoader, File dexFile, File optimizedDirectory, boolean first,
                           DexElementsMaker maker, String kind, ZipInstallHook hook) {
        try {
            Object pathList = field(classLoader, "pathList").get(classLoader);
            ArrayList<File> files = new ArrayList<>();
            files.add(dexFile);
            ArrayList<IOException> errors = new ArrayList<>();
            // The maker puts the IOExceptions it meets into errors instead of throwing them, so a
            // failed file can still yield elements; the return value only reports whether this
            // list stayed empty.
            Object[] added = maker.makeDexElements(pathList, files, optimizedDirectory, errors);
            Field elementsField = field(pathList, "dexElements");
            Object[] old = (Object[]) elementsField.get(pathList);
            // The array keeps the old array's component type, because setting the field with a
            // plain Object[] would fail. Example: with 3 old and 1 added and first true, the new
            // element sits at index 0 and the old ones at 1 to 3; with first false, the old ones
            // sit at 0 to 2 and the new one at 3.
            Object[] all = (Object[]) Array.newInstance(old.getClass().getComponentType(), old.length + added.length);
            System.arraycopy(added, 0, all, first ? 0 : old.length, added.length);
            System.arraycopy(old, 0, all, first ? added.length : 0, old.length);
            elementsField.set(pathList, all);
            // The hook runs only after the new array has been set on the path list.
            hook.onInstalled(kind, dexFile);
            return errors.isEmpty();
        } catch (IllegalAccessException e) {
            // field() has already made the field accessible, so this exception is unexpected and
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Takes off the elements that stand for one of the files. */
    static void uninstall(ClassLoader classLoader, Set<File> files) {
        try {
            Object pathList = field(classLoader, "pathList").get(classLoader);
            Field elementsField = field(pathList, "dexElements");
            Object[] old = (Object[]) elementsField.get(pathList);
            ArrayList<Object> kept = new ArrayList<>();
            for (Object element : old) {
                boolean remove = false;
                for (File file : files) {
                    // An element matches when its toString text contains a file's path, so a path
                    // that is part of a longer path also matches; the loop checks every file even
                    // after a match.
                    remove |= String.valueOf(element).contains(file.getPath());
                }
                if (!remove) {
                    kept.add(element);
                }
            }
            // The array is again given the old component type, so that the field accepts it.
            elementsField.set(pathList, kept.toArray((Object[]) Array.newInstance(old.getClass().getComponentType(), kept.size())));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object target, String name) {
        // The search walks from the runtime class up the superclasses, and the first class that
        // declares the name wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Thrown only after no class in the chain declares the field.
        throw new IllegalStateException("Field " + name + " not found in " + target.getClass());
    }
}
