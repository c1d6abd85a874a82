package o;

/** Loads data of type D for a model of type M: a request names the data's cache key and the fetcher that gets it. */
public interface DataLoader<M, D> {
    LoadRequest<D> buildRequest(M model, int width, int height, DecodeOptions options);

    boolean accepts(M model);

    final class LoadRequest<D> {
        public final DiskCacheKey sourceKey;
        public final Fetcher<D> fetcher;

        public LoadRequest(DiskCacheKey sourceKey, Fetcher<D> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
