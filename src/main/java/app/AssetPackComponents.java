/*
 * Holds the path helper, scanner, service holder and executor holder used for asset pack work. All
 * are fixed at construction, alongside one shared logger.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import o.ValueHolder;

public final class AssetPackComponents {
    static final PlayCoreLogger LOG_TAG = new PlayCoreLogger("AssetPackManager");
    public final PackPaths path;
    public final PackScanner scanner;
    public final ValueHolder<PackService> service;
    public final ValueHolder<Executor> executor;

    /**
     * Package-private, so only code in this package can build it.
     */
    AssetPackComponents(PackPaths path, ValueHolder<PackService> service, PackScanner scanner, ValueHolder<Executor> executor) {
        new Handler(Looper.getMainLooper());
        this.path = path;
        this.service = service;
        this.scanner = scanner;
        this.executor = executor;
    }
}
