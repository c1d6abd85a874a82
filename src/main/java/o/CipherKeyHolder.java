/*
 * Groups mutable, public settings for an image-loading setup: Glide transition options per class,
 * user key options, a list of request listeners, three printer devices, and Glide memory, pool,
 * cache, connectivity and engine components. An instance initializer sets bufferSize to 4 and
 * glideFactory to an IdCardProvider, while every other reference field starts null except the two
 * final ones. The nested Key, Slot and Builder types hold nothing.
 */
package o;

import java.util.List;
import java.util.Map;

public final class CipherKeyHolder {
    public final Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> converters = new androidx.collection.ArrayMap<>();
    public final UserKeyConfig.Options userKey = new UserKeyConfig.Options();
    public List<com.bumptech.glide.request.RequestListener<Object>> cardPresentThreads;
    public PrinterDevice printer;
    public PrinterDevice secondaryPrinter;
    public PrinterDevice auxPrinter;
    public com.bumptech.glide.load.engine.cache.MemorySizeCalculator parameter;
    public com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool parameterSetter;
    public com.bumptech.glide.load.engine.cache.MemoryCache blink;
    public BitmapPool allowByPass;
    public com.bumptech.glide.Glide.RequestOptionsFactory glideFactory;
    public com.bumptech.glide.load.engine.cache.DiskCache.Factory extensionProvider;
    public int bufferSize;
    public com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory terminalType;
    public com.bumptech.glide.manager.ConnectivityMonitorFactory sessionKeyCheck;
    public com.bumptech.glide.load.engine.Engine fingerprint;

    {
        bufferSize = 4;
        glideFactory = new IdCardProvider();
    }

    public static final class Key {
    }

    public static final class Slot {
        Slot() {
        }
    }

    public static final class Builder {
        private Builder() {
        }
    }
}
