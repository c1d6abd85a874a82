/*
 * Runs the same status bundle through getScannerHw twice. The first run updates session 7's status
 * in the store, calls the owner's refresh once and notifies the registered listener once. The
 * second run carries an unchanged status and must do none of that. The manager is given a
 * main-looper Handler, so the looper is idled after each run before asserting.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An asset pack status update (o.getScannerHw): a changed status reaches the listeners and refreshes the extraction; a repeated one does not. */
@RunWith(RobolectricTestRunner.class)
public class AssetPackStatusTest {

    @Test
    public void onlyAChangedStatusIsPassedOn() {
        PackSessionManager store = new PackSessionManager(new PackStorage(RuntimeEnvironment.getApplication()));
        store.sessions.put(7, new PackSession(7, 1, new PackState("maps", 2, 0L)));
        // A one-element array lets the anonymous Owner increment a counter the test can read.
        final int[] refreshed = {0};
        // get returns a new Owner on every call, but all of them share the one counter, so
        // refreshed counts every refresh.
        getScanner manager = new getScanner(store, new Handler(Looper.getMainLooper()), new InstanceProvider<getScanner.Owner>() {
            @Override
            public getScanner.Owner get() {
                return new getScanner.Owner() {
                    @Override
                    public void refresh() {
                        refreshed[0]++;
                    }
                };
            }
        });
        final List<getIDReaderEx> states = new ArrayList<>();
        manager.listeners.add(new getScanner.StateListener() {
            @Override
            public void onStateUpdate(getIDReaderEx state) {
                states.add(state);
            }
        });
        // The keys are "session_id" and "status:" followed by the pack name. The value 4 replaces
        // the session's initial status of 2.
        Bundle update = new Bundle();
        update.putInt("session_id", 7);
        update.putInt("status:maps", 4);

        new getScannerHw(manager, update, null).run();
        ShadowLooper.idleMainLooper();
        assertEquals(4, store.sessions.get(7).state.status);
        assertEquals(1, refreshed[0]);
        assertEquals(1, states.size());

        // The status is already 4, so both counts must stay at 1.
        new getScannerHw(manager, update, null).run();
        ShadowLooper.idleMainLooper();
        assertEquals(1, refreshed[0]);
        assertEquals(1, states.size());
    }
}
