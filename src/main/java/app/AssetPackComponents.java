package app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Groups the pack paths, scanner, service and executor; the holders are stored without being read
 * here.
 */
public final class AssetPackComponents {
    static final LogTag LOG_TAG = new LogTag("AssetPackManager");
    public final PackPaths path;
    public final PackScanner scanner;
    public final Holder<PackService> service;
    public final Holder<Executor> executor;

    AssetPackComponents(PackPaths path, Holder<PackService> service, PackScanner scanner, Holder<Executor> executor) {
        new Handler(Looper.getMainLooper());
        this.path = path;
        this.service = service;
        this.scanner = scanner;
        this.executor = executor;
    }
}
