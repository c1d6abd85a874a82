/*
 * Checks EntryCancelTask against its Registry, and checks that SM2Recover's _access$001 reaches
 * makePathElements, declared privately on PathList, when given a subclass instance.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The entry cancel task clears only its own entry and tells the completion callback once; SM2Recover reaches a private path-list method. */
public class EntryCancelTaskTest {

    @Test
    public void clearsOnlyItsOwnActiveEntryAndCompletesOnce() {
        EntryCancelTask.Registry registry = new EntryCancelTask.Registry();
        EntryCancelTask.Entry own = new EntryCancelTask.Entry();
        EntryCancelTask.Entry other = new EntryCancelTask.Entry();
        // The counter sits in an array so the lambda can change it.
        int[] completed = {0};
        registry.activeEntry = other;
        registry.activeData = "data";
        registry.completionCallback = () -> completed[0]++;

        // With another entry active, the task leaves that entry in place but still calls the
        // completion callback once and clears it.
        new EntryCancelTask(registry, own).run();
        assertSame(other, registry.activeEntry);
        assertEquals(1, completed[0]);
        assertNull(registry.completionCallback);

        registry.activeEntry = own;
        // Its own entry is now active, so entry and data are cleared. The callback was already
        // cleared, so the count stays 1.
        new EntryCancelTask(registry, own).run();
        assertNull(registry.activeEntry);
        assertNull(registry.activeData);
        assertEquals(1, completed[0]);
    }

    static class PathList {
        /**
         * The private method is declared only on the superclass, so a lookup among
         * DerivedPathList's own declared methods would not find it.
         */
        private Object[] makePathElements(List<File> files) {
            return files.toArray();
        }
    }

    static class DerivedPathList extends PathList {
    }

    @Test
    public void makesPathElementsThroughTheDeclaringSuperclass() {
        List<File> files = Collections.singletonList(new File("classes2.zip"));
        // The IOException list is passed as the third argument, and the result must equal the file
        // array.
        Object[] elements = new SM2Recover()._access$001(new DerivedPathList(), files, new ArrayList<IOException>());
        assertArrayEquals(files.toArray(), elements);
    }
}
