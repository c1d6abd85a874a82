package app;

/** Makes a fetch job for a model at a size (Glide's ModelLoader); null when it cannot. */
interface Loader<M, D> {
    Job<D> build(M model, int width, int height, Object options);

    /** The fetch that a loader made (Glide's LoadData). */
    final class Job<D> {
        final DataFetch<D> fetch;

        Job(DataFetch<D> fetch) {
            this.fetch = fetch;
        }
    }
}
