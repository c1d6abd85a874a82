package app;

import androidx.core.util.Pools;
import java.util.List;

/**
 * The decode steps (DecodeStep) that turn data of one class into a transcoded resource, tried in order.
 */
public final class LoadRoute<Data, TResource, Transcode> {
    final Class<Data> dataClass;
    final Class<TResource> resourceClass;
    final Class<Transcode> transcodeClass;
    final List<?> steps;
    final Pools.Pool<List<Throwable>> listPool;

    public LoadRoute(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass,
            List<?> steps, Pools.Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.listPool = listPool;
    }
}
