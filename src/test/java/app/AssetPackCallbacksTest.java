/*
 * Drives the session-state and notify callbacks against a PackService whose notifyModuleCompleted
 * only records each call as "session:module:retries". It then checks which packs a session-state
 * answer keeps and when a failed notify is sent again.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import o.TaskCompletionSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The asset-pack service's answers: session states keep the packs still on their way; a failed notify is retried while tries are left. */
@RunWith(RobolectricTestRunner.class)
public class AssetPackCallbacksTest {
    private final List<String> notified = new ArrayList<>();
    /**
     * The binder-to-interface function returns null, so no remote interface is built.
     */
    private final PackService service = new PackService("com.cydeno.mcr", new RemoteServiceManager("AssetPackService", binder -> null)) {
        @Override
        void notifyModuleCompleted(int sessionId, String moduleName, int retriesLeft) {
            notified.add(sessionId + ":" + moduleName + ":" + retriesLeft);
        }
    };

    /**
     * One pack's bundle: its name in "pack_names" and its status under "status:" plus the name.
     */
    private static Bundle pack(String name, int status) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pack_names", new ArrayList<>(Arrays.asList(name)));
        bundle.putInt("status:" + name, status);
        return bundle;
    }

    @Test
    public void sessionStatesCompleteWithThePacksStillActive() {
        TaskCompletionSource<List<String>> completion = new TaskCompletionSource<>();
        new SessionStatesCallback(service, completion).onGetSessionStates(
                Arrays.asList(pack("maps", 2), pack("done", 4), pack("queued", 1), pack("failed", 5), pack("waiting", 7)));
        // Statuses 2, 1 and 7 stay, 4 and 5 drop out, and the names keep their input order.
        assertEquals(Arrays.asList("maps", "queued", "waiting"), completion.getTask().getResult());
    }

    @Test
    public void notifyIsRetriedWithOneTryLessUntilNoneIsLeft() {
        Bundle error = new Bundle();
        error.putInt("error_code", -6);
        new NotifyModuleCompletedCallback(service, new TaskCompletionSource<Void>(), 7, "maps", 2).onError(error);
        // With 2 tries left the notify is repeated with 1; with 0 left nothing is recorded, so the
        // list holds a single entry.
        new NotifyModuleCompletedCallback(service, new TaskCompletionSource<Void>(), 8, "maps", 0).onError(error);
        assertEquals(Arrays.asList("7:maps:1"), notified);
    }
}
