package o;

import android.content.Context;

/** The Play Core graph's context module: the application context the graph's providers start from. */
public final class PlayCoreContextModule {
    public final Context write;

    public PlayCoreContextModule(Context context) {
        this.write = context;
    }
}
