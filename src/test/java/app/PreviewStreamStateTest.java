/*
 * Checks that CameraStreamStateObserver sets the preview state to STREAMING only after two things
 * have happened: the opened camera has delivered a capture result, and the renderer's next frame
 * has arrived. It also checks that closing the camera sets the state back to IDLE. The test sends
 * OPEN and CLOSED to the observer, invokes the camera's registered capture callback by hand, and
 * completes the frame future itself. It drains the main looper after each step, so queued work
 * runs before the state is read.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import o.CaptureCallbackBase;
import o.MutableValue;
import o.PendingResult;
import o.SyncFuture;
import o.ViewStubCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The preview's stream state (app.CameraStreamStateObserver): streaming once the opened camera gave a result and the view its next frame. */
@RunWith(RobolectricTestRunner.class)
public class PreviewStreamStateTest {

    /**
     * A future the test completes with set(null). The renderer returns it from waitForNextFrame,
     * so the frame arrives exactly when the test decides.
     */
    static final class Frame<V> extends SyncFuture<V> implements PendingResult<V> {
    }

    /**
     * A camera handle that keeps each registered capture callback in a list, so the test can count
     * the callbacks and invoke them. The executor argument is ignored.
     */
    static final class Camera implements InternalCameraHandle {
        final List<CaptureCallbackBase> callbacks = new ArrayList<>();

        @Override
        public void addSessionCaptureCallback(Executor executor, CaptureCallbackBase callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCaptureCallback(CaptureCallbackBase callback) {
            callbacks.remove(callback);
        }
    }

    @Test
    public void streamingAfterTheFirstResultAndFrameIdleWhenClosed() {
        final Frame<Void> frame = new Frame<>();
        Camera camera = new Camera();
        MutableValue<PreviewView.StreamState> state = new MutableValue<>(PreviewView.StreamState.IDLE);
        CameraStreamStateObserver observer = new CameraStreamStateObserver(camera, state, new PreviewRenderer() {
            @Override
            public PendingResult<Void> waitForNextFrame() {
                return frame;
            }
        });

        // Opening the camera must register exactly one session capture callback.
        observer.onNewData(ViewStubCompat.IconCompatParcelizer.OPEN);
        assertEquals(1, camera.callbacks.size());
        // One completed capture makes the observer remove its callback, yet the state stays IDLE
        // while the frame future is still pending.
        camera.callbacks.get(0).onCaptureCompleted(null);
        assertTrue(camera.callbacks.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(PreviewView.StreamState.IDLE, state.getValue());

        // Completing the frame meets the second condition, so the state becomes STREAMING once the
        // looper runs.
        frame.set(null);
        ShadowLooper.idleMainLooper();
        assertEquals(PreviewView.StreamState.STREAMING, state.getValue());

        observer.onNewData(ViewStubCompat.IconCompatParcelizer.CLOSED);
        ShadowLooper.idleMainLooper();
        assertEquals(PreviewView.StreamState.IDLE, state.getValue());
    }
}
