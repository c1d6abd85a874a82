package o;

import android.database.ContentObserver;
import android.database.Cursor;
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
    private final SparseArray<Loader> loaders = new SparseArray<>();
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
    public Loader RemoteActionCompatParcelizer(int id, Bundle args, LoaderCallbacksHolder.LoaderCallbacks callbacks) {
        Loader loader = loaders.get(id);
        if (loader == null) {
            loader = callbacks.read(id, args);
            if (loader == null) {
                return null;
            }
            loader.addContentView = id;
            loaders.put(id, loader);
        }
        load(id, loader, callbacks);
        return loader;
    }

    /** restartLoader: the loader of that id is made anew with these arguments, and loads. */
    public Loader restart(int id, Bundle args, LoaderCallbacksHolder.LoaderCallbacks callbacks) {
        loaders.remove(id);
        return RemoteActionCompatParcelizer(id, args, callbacks);
    }

    /**
     * Loads off the main thread and hands the data over on it. A cursor's rows are watched, as a
     * CursorLoader does: when its content changes (the provider's notification), the same loader
     * loads again, unless it was replaced meanwhile.
     */
    private void load(final int id, final Loader loader, final LoaderCallbacksHolder.LoaderCallbacks callbacks) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Object loaded;
            try {
                loaded = loader.loadInBackground();
            } catch (RuntimeException e) {
                AppLog.error(true, "LoaderManager", "load " + id + " " + e);
                loaded = null;
            }
            final Object data = loaded;
            if (data instanceof Cursor) {
                ((Cursor) data).getCount();
                ((Cursor) data).registerContentObserver(new ContentObserver(mainHandler) {
                    @Override
                    public void onChange(boolean selfChange) {
                        if (loaders.get(id) == loader) {
                            load(id, loader, callbacks);
                        }
                    }
                });
            }
            mainHandler.post(() -> {
                if (loaders.get(id) == loader) {
                    callbacks.read(loader, data);
                } else if (data instanceof Cursor) {
                    ((Cursor) data).close();
                }
            });
        });
    }
}
