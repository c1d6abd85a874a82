package o;

import android.content.res.AssetManager;
import java.io.IOException;

/**
 * Opens an asset by its path and closes what it opened (Glide's AssetPathFetcher shape);
 * subclasses say how the asset is opened and closed.
 */
public abstract class LoaderBase {
    private final AssetManager assetManager;
    private final String assetPath;
    private Object data;

    public LoaderBase(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    /** Opens the asset (once) and returns it. */
    public final Object loadData() {
        if (data == null) {
            data = load(assetManager, assetPath);
        }
        return data;
    }

    /** Closes the opened asset, if any. */
    public final void cleanup() {
        if (data != null) {
            try {
                release(data);
            } catch (IOException ignored) {
                // Nothing more can be done with an asset that fails to close.
            }
            data = null;
        }
    }

    public abstract Class<?> getType();

    protected abstract Object load(AssetManager assetManager, String path);

    protected abstract void release(Object data) throws IOException;
}
