package o;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loaders of one screen (LoaderManager): RemoteActionCompatParcelizer(id, args, callbacks) makes the
 * loader through the callbacks once per id, loads it off the main thread and hands the data to the
 * callbacks on the main thread.
 */
public final class LoaderManager {
    private static final Map<Object, LoaderManager> managers = new WeakHashMap<>();
    private final SparseArray<emv_capkparam_add> loaders = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The loader manager of a screen. */
    public static synchronized LoaderManager of(Object owner) {
        LoaderManager manager = managers.get(owner);
        if (manager == null) {
            manager = new LoaderManager();
            managers.put(owner, manager);
        }
        return manager;
    }

    /** initLoader: makes the loader of that id unless it exists, and starts its load. */
    public emv_capkparam_add RemoteActionCompatParcelizer(int id, Bundle args, emv_aidparam_add.RemoteActionCompatParcelizer callbacks) {
        emv_capkparam_add loader = loaders.get(id);
        if (loader == null) {
            loader = callbacks.read(id, args);
            if (loader == null) {
                return null;
            }
            loader.addContentView = id;
            loaders.put(id, loader);
        }
        final emv_capkparam_add started = loader;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Object data = started.loadInBackground();
            mainHandler.post(() -> callbacks.read(started, data));
        });
        return loader;
    }
}
