package app;

import androidx.core.util.Pools;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import java.util.List;

/**
 * One way to decode data into a resource and transcode it: the classes it goes through, the
 * decoders it tries and its transcoder.
 */
public final class DecodeStep<DataType, ResourceType, Transcode> {
    final Class<DataType> dataClass;
    final Class<ResourceType> resourceClass;
    final Class<Transcode> transcodeClass;
    final List<?> decoders;
    final ResourceTranscoder<ResourceType, Transcode> transcoder;
    final Pools.Pool<List<Throwable>> listPool;

    public DecodeStep(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<?> decoders, ResourceTranscoder<ResourceType, Transcode> transcoder, Pools.Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
