package o;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class printBarcode<Data> implements PrinterDeviceSpec {
    // Length of "file:///android_asset/"
    private static final int ASSET_PATH_SEGMENT_SIZE = 22;
    private final AssetManager assetManager;
    private final ModelFactory<Data> loaderFactory;

    /**
     * Builds the loader for one asset from the AssetManager and the path relative to the asset
     * root.
     */
    public interface ModelFactory<Data> {
        displayDefaultScreen<Data> build(AssetManager assetManager, java.lang.String str);
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Accepts only file URIs whose first path segment is android_asset.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final PrinterDeviceSpec.LoadResult buildLoadData(Object obj, int i, int i2, touch touch) {
        Uri uri = (Uri) obj;
        java.lang.String substring = uri.toString().substring(ASSET_PATH_SEGMENT_SIZE);
        // Pairs a checkNotRun built from the full URI with a loader built from the asset-relative
        // path.
        return new PrinterDeviceSpec.LoadResult<>(new checkNotRun(uri), this.loaderFactory.build(this.assetManager, substring));
    }

    /**
     * Yields InputStream loaders built by setFlowControl.
     */
    public static final class StreamFactory implements getMode<Uri, InputStream>, ModelFactory<InputStream> {
        private final AssetManager assetManager;

        @Override
        public final displayDefaultScreen<InputStream> build(AssetManager assetManager2, java.lang.String str) {
            return new setFlowControl(assetManager2, str);
        }

        public StreamFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        public final PrinterDeviceSpec<Uri, InputStream> build(PrinterOperationResult printerOperationResult) {
            return new printBarcode<>(this.assetManager, this);
        }
    }

    /**
     * Yields ParcelFileDescriptor loaders built by ledPower.
     */
    public static final class FileDescriptorFactory implements getMode<Uri, ParcelFileDescriptor>, ModelFactory<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        @Override
        public final displayDefaultScreen<ParcelFileDescriptor> build(AssetManager assetManager2, java.lang.String str) {
            return new ledPower(assetManager2, str);
        }

        public FileDescriptorFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        public final PrinterDeviceSpec<Uri, ParcelFileDescriptor> build(PrinterOperationResult printerOperationResult) {
            return new printBarcode<>(this.assetManager, this);
        }
    }

    public printBarcode(AssetManager assetManager2, ModelFactory<Data> modelFactory) {
        this.assetManager = assetManager2;
        this.loaderFactory = modelFactory;
    }
}
