package o;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An error logged through app.LogHelper lands in the log folder that the log mail job zips. */
@RunWith(RobolectricTestRunner.class)
public class ErrorLogFileTest {

    @Test
    public void loggedErrorIsAppendedToTheLogFile() throws Exception {
        app.LogHelper.setLevel(RuntimeEnvironment.getApplication(), 0);
        app.LogHelper.logError(true, "o.Reports", "printer not answering");
        File log = new File(AppUtils.getLogDir(), "mcr.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("MCR exception log:printer not answering"));
    }

    @Test
    public void theCrossProcessLockFileIsOpenedAndLocked() throws Exception {
        FileLockHolder holder = FileLockHolder.acquire(RuntimeEnvironment.getApplication(), "mcr.lock");
        assertTrue(holder != null && holder.lock.isValid());
        holder.lock.release();
        holder.channel.close();
    }
}
