package app;

import java.util.ArrayList;
import java.util.List;

import o.DataLoader;
import o.LoaderFactory;
import o.LoaderRegistry;
import o.ObjectPools;

/**
 * The loader factory registry behind app.LoaderRegistry (Glide's multi-model loader factory): the
 * registered (model class, data class, factory) entries, from which the loaders of a model are built.
 */
public final class PrinterOperationResult extends LoaderRegistry {
    private final List<Entry<?, ?>> entries = new ArrayList<>();
    private final ObjectPools.Pool<List<Throwable>> throwableListPool;

    public PrinterOperationResult(ObjectPools.Pool<List<Throwable>> pool) {
        this.throwableListPool = pool;
    }

    /** The loaders of every entry whose model class the given class is. */
    @SuppressWarnings("unchecked")
    synchronized <M> List<DataLoader<M, ?>> build(Class<M> modelClass) {
        List<DataLoader<M, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass)) {
                loaders.add((DataLoader<M, ?>) entry.factory.build(this));
            }
        }
        return loaders;
    }

    /** The data classes that the entries for the given model class load. */
    synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    private static final class Entry<M, D> {
        final Class<M> modelClass;
        final Class<D> dataClass;
        final LoaderFactory<? extends M, ? extends D> factory;

        Entry(Class<M> modelClass, Class<D> dataClass, LoaderFactory<? extends M, ? extends D> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
