package o;

import android.view.Surface;

/** Something that happened to a preview surface: its kind (4: the surface is handed over) and the surface. */
public final class SurfaceEvent extends EventDispatcher.Event {
    public final int type;
    public final Surface surface;

    public SurfaceEvent(int type, Surface surface) {
        this.type = type;
        this.surface = surface;
    }
}
