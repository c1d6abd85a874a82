package o;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements com.bumptech.glide.load.model.ModelLoader {
    // Length of "file:///android_asset/"
    private static final int ASSET_PATH_SEGMENT_SIZE = 22;
    private final AssetManager assetManager;
    /**
     * The fetcher builder this loader delegates to, so the same loader class yields streams or
     * file descriptors depending on which factory created it.
     */
    private final ModelFactory<Data> loaderFactory;

    public interface ModelFactory<Data> {
        com.bumptech.glide.load.data.DataFetcher<Data> build(AssetManager assetManager, java.lang.String str);
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final com.bumptech.glide.load.model.ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, com.bumptech.glide.load.Options touch) {
        Uri uri = (Uri) obj;
        java.lang.String substring = uri.toString().substring(ASSET_PATH_SEGMENT_SIZE);
        // The cache key is the whole Uri, so the requested width, height and options never change
        // the key; which data type the fetcher produces depends only on loaderFactory.
        return new com.bumptech.glide.load.model.ModelLoader.LoadData<>(new com.bumptech.glide.signature.ObjectKey(uri), this.loaderFactory.build(this.assetManager, substring));
    }

    /**
     * Yields InputStream loaders (Glide's StreamAssetPathFetcher).
     */
    public static final class StreamFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Uri, InputStream>, ModelFactory<InputStream> {
        private final AssetManager assetManager;

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<InputStream> build(AssetManager assetManager2, java.lang.String str) {
            return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager2, str);
        }

        @Override
        public final void teardown() {
        }

        public StreamFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        public final com.bumptech.glide.load.model.ModelLoader<Uri, InputStream> build(com.bumptech.glide.load.model.MultiModelLoaderFactory printerOperationResult) {
            // Passing this as the ModelFactory makes the new loader call back into
            // build(AssetManager, String) above; the MultiModelLoaderFactory argument is not used.
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    /**
     * Yields AssetFileDescriptor loaders (Glide's FileDescriptorAssetPathFetcher).
     */
    public static final class FileDescriptorFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Uri, android.content.res.AssetFileDescriptor>, ModelFactory<android.content.res.AssetFileDescriptor> {
        private final AssetManager assetManager;

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<android.content.res.AssetFileDescriptor> build(AssetManager assetManager2, java.lang.String str) {
            return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager2, str);
        }

        @Override
        public final void teardown() {
        }

        public FileDescriptorFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        public final com.bumptech.glide.load.model.ModelLoader<Uri, android.content.res.AssetFileDescriptor> build(com.bumptech.glide.load.model.MultiModelLoaderFactory printerOperationResult) {
            // Same wiring as StreamFactory, but the loader it returns produces AssetFileDescriptor
            // data.
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public AssetUriLoader(AssetManager assetManager2, ModelFactory<Data> modelFactory) {
        this.assetManager = assetManager2;
        this.loaderFactory = modelFactory;
    }
}
