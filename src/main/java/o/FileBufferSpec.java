/*
 * Loads a File model as a ByteBuffer. buildRequest pairs a ModelKey built from the file with a
 * fetcher that reads the whole file when fetch is called. The fetcher reports either the buffer or
 * the IOException through its callback. The nested Factory hands out a new loader on each build
 * call.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link DataLoader} that loads {@link File}s as {@link ByteBuffer}s.
 */
public final class FileBufferSpec implements DataLoader {

    @Override
    public final DataLoader.LoadRequest buildRequest(Object obj, int i, int i2, DecodeOptions options) {
        File file = (File) obj;
        // The two ints and the options play no part, so every request for one file gets the same
        // key whatever size is asked for.
        return new DataLoader.LoadRequest<>(new ModelKey(file), new FileByteBufferFetcher(file));
    }

    @Override
    public final boolean accepts(Object obj) {
        // Accepts any model, so buildRequest relies on being given a File.
        return true;
    }

    static final class FileByteBufferFetcher implements Fetcher<ByteBuffer> {
        private final File file;

        FileByteBufferFetcher(File file2) {
            file = file2;
        }

        @Override
        public final void fetch(FetchPriority priority, Fetcher.Callback<? super ByteBuffer> callback) {
            try {
                // The read finishes on the calling thread before fetch returns, which is why
                // cancel and close have nothing to stop or release.
                callback.onSuccess(ByteBufferUtils.fromFile(file));
            } catch (IOException e) {
                callback.onFailure(e);
            }
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void close() {
        }

        @Override
        public final Class<ByteBuffer> getDataType() {
            return ByteBuffer.class;
        }

        @Override
        public final DataOrigin getSource() {
            return DataOrigin.LOCAL;
        }
    }

    /**
     * Factory for {@link FileBufferSpec}.
     */
    public static final class Factory implements LoaderFactory<File, ByteBuffer> {
        @Override
        public final DataLoader<File, ByteBuffer> build(LoaderRegistry registry) {
            return new FileBufferSpec();
        }
    }
}
