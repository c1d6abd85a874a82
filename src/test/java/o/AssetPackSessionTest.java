/*
 * Tests session cleanup in PackSessionManager against real files in the app's storage. Each test
 * creates a pack directory holding one chunk file, registers sessions in the manager's map, and
 * runs a task through runTask. The session's PackState status decides whether deletion is allowed,
 * and afterwards the test checks the files and the statuses.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The asset pack session store: a finished session's files are deleted, a running one's are kept. */
@RunWith(RobolectricTestRunner.class)
public class AssetPackSessionTest {
    /**
     * Each test gets a new manager over the application's storage.
     */
    private PackSessionManager manager;

    @Before
    public void setUp() {
        manager = new PackSessionManager(new PackStorage(RuntimeEnvironment.getApplication()));
    }

    /**
     * The directory comes from the storage's layout for pack, version and tag. mkdirs and
     * createNewFile must both return true, so a leftover directory fails the setup.
     */
    private File packFiles(String pack, int version, long tag) throws Exception {
        File dir = manager.storage.getPackDir(pack, version, tag);
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "chunk0").createNewFile());
        return dir;
    }

    @Test
    public void deletingAFinishedSessionRemovesItsFiles() throws Exception {
        File dir = packFiles("maps", 3, 11L);
        // With status 6 the delete goes ahead. It removes not only the pack directory but also the
        // two levels above it.
        manager.sessions.put(7, new PackSession(7, 3, new PackState("maps", 6, 11L)));
        manager.runTask(new SessionDeleteTask(manager, 7));
        assertFalse(dir.exists());
        assertFalse(dir.getParentFile().getParentFile().exists());
    }

    @Test
    public void aRunningSessionIsNotDeleted() throws Exception {
        File dir = packFiles("tiles", 1, 2L);
        // With status 2 the delete throws SessionStateException carrying session id 8, and the
        // files stay in place.
        manager.sessions.put(8, new PackSession(8, 1, new PackState("tiles", 2, 2L)));
        try {
            manager.runTask(new SessionDeleteTask(manager, 8));
            // This line is reached only if runTask did not throw.
            fail();
        } catch (SessionStateException e) {
            assertEquals(8, e.sessionId);
        }
        assertTrue(dir.exists());
    }

    @Test
    public void completingAPackDeletesItsFilesAndMarksTheNewestSessionCompleted() throws Exception {
        File dir = packFiles("voices", 2, 5L);
        // Both sessions belong to the same pack and both start at status 5. After the task, the
        // one with the higher id moves to 4 and the other stays at 5, and the pack files are
        // deleted.
        PackSession older = new PackSession(1, 2, new PackState("voices", 5, 5L));
        PackSession newer = new PackSession(2, 2, new PackState("voices", 5, 5L));
        manager.sessions.put(1, older);
        manager.sessions.put(2, newer);
        manager.runTask(new ModuleUsageTask(manager, "voices", 2, 5L));
        assertFalse(dir.exists());
        assertEquals(4, newer.state.status);
        assertEquals(5, older.state.status);
    }
}
