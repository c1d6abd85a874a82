/*
 * Describes an Android Surface with its width, height and format, paired reader and writer ends, a
 * session listener set with an Executor, and release.
 */
package o;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface SurfaceSession {
    Surface getSurface();
    int getWidth();
    int getHeight();
    int getFormat();
    SurfaceSessionEnd getReader();
    SurfaceSessionEnd getWriter();
    void setListener(Listener listener, Executor executor);
    void clearListener();
    void release();

    public interface Listener {
        void onSession(SurfaceSession session);
    }
}
