/*
 * Fetches data for a load from files already in the disk cache. startNext walks the context's
 * cache keys in order and signs each one to look up a file. For a found file it starts the first
 * loader job whose data class the registry can route to the resource and output classes. onData
 * and onError forward results to the callback tagged as disk cache data. The key index, loader
 * list and loader index persist between calls, so a later startNext resumes with the same file's
 * remaining loaders.
 */
package app;

import java.io.File;
import java.util.List;

import o.DataOrigin;

final class LookupIterator implements FetchGenerator, DataFetch.Listener<Object> {
    private File currentFile;

    private int handlerIndex;

    private List<Loader<File, ?>> handlers;

    private CacheKey currentCommand;

    /**
     * Volatile so cancel sees the latest job without locking.
     */
    private volatile Loader.Job<?> currentHandler;

    /**
     * Starts at -1 so the first pre-increment in startNext selects index 0.
     */
    private int commandIndex = -1;

    private final List<CacheKey> commands;

    private final LoadContext<?> context;

    private final FetchGenerator.Callback callback;

    LookupIterator(List<CacheKey> commands, LoadContext<?> context,
            FetchGenerator.Callback callback) {
        this.commands = commands;
        this.context = context;
        this.callback = callback;
    }

    LookupIterator(LoadContext<?> context, FetchGenerator.Callback callback) {
        this(context.cacheKeys(), context, callback);
    }

    @Override
    public boolean startNext() {
        while (true) {
            // Try the loaders of the current cached file before moving on to the next key.
            if (handlers != null && handlerIndex < handlers.size()) {
                currentHandler = null;
                boolean started = false;
                while (!started && handlerIndex < handlers.size()) {
                    currentHandler = handlers.get(handlerIndex++).build(currentFile, context.width,
                            context.height, context.options);
                    if (currentHandler != null) {
                        LoadContext<?> owner = context;
                        Class<?> dataClass = currentHandler.fetch.getDataClass();
                        if (owner.environment.registry.findRoute(dataClass, owner.resourceClass,
                                owner.outputClass) != null) {
                            currentHandler.fetch.load(context.priority, this);
                            started = true;
                        }
                    }
                }
                // Returns false when the file's remaining loaders give no usable job, without
                // moving to the next key in this call.
                return started;
            }

            // With two keys, indices 0 and 1 are tried, then 2 ends the search with false.
            if (++commandIndex >= commands.size()) {
                return false;
            }

            CacheKey command = commands.get(commandIndex);
            SignedKey request = new SignedKey(command, context.signature);
            File file = context.cacheProvider.getCache().get(request);
            currentFile = file;
            // A missing file leaves any earlier loader list exhausted, so the loop moves on to the
            // next key.
            if (file != null) {
                currentCommand = command;
                handlers = context.environment.registry.loadersFor(file);
                handlerIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        Loader.Job<?> handler = currentHandler;
        if (handler != null) {
            handler.fetch.cancel();
        }
    }

    @Override
    public void onData(Object data) {
        // Passes the current key both as the source key and as the final argument.
        callback.onFetched(currentCommand, data, currentHandler.fetch,
                DataOrigin.DATA_DISK_CACHE, currentCommand);
    }

    @Override
    public void onError(Exception error) {
        callback.onFetchFailed(currentCommand, error, currentHandler.fetch, DataOrigin.DATA_DISK_CACHE);
    }
}
