package o;

import android.content.Context;

/** The Play Core graph's context module: the application context the graph's providers start from. */
public final class setFaceUICallBack {
    public final Context write;

    public setFaceUICallBack(Context context) {
        this.write = context;
    }
}
