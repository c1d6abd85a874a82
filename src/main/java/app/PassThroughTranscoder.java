package app;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A transcoder that hands the resource on unchanged.
 */
final class PassThroughTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
