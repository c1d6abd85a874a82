package o;

import android.content.Context;

/** A payment plug-in as its host starts and stops it: init hands it the host's context. */
public abstract class PluginBase {
    protected Context context;

    public void init(Context context) {
        this.context = context;
    }

    public abstract void release();
}
