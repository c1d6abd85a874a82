/*
 * Data loader that turns a media-store video Uri into a thumbnail fetch request. accepts checks
 * the Uri shape. buildRequest returns a request only when the size counts as a thumbnail size and
 * the frame time option is -1, and returns null otherwise.
 */
package o;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class VideoThumbnailLoader implements DataLoader {
    private final Context context;

    public VideoThumbnailLoader(Context context) {
        // Keeps the application context, so the loader does not keep a shorter-lived Context such
        // as an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static final class Factory implements LoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final DataLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new VideoThumbnailLoader(this.context);
        }
    }

    @Override
    public final DataLoader.LoadRequest buildRequest(Object obj, int width, int height, DecodeOptions options) {
        Uri uri = (Uri) obj;
        if (Helpers.INSTANCE.isThumbnailSize(width, height)) {
            LoadOption option = VideoOptions.FRAME_TIME;
            // Uses the request's frame time if present, else the option's default; a stored value
            // that is not a Long makes this cast throw ClassCastException.
            Number frameTime = (Long) (options.values.containsKey(option) ? options.values.get(option) : option.defaultValue);
            if (frameTime != null && frameTime.longValue() == -1L) {
                return new DataLoader.LoadRequest<>(new UriKey(uri), ThumbnailFetcher.forVideo(this.context, uri, new ThumbnailFetcher.VideoQuery(this.context.getContentResolver())));
            }
        }
        return null;
    }

    @Override
    public final boolean accepts(Object obj) {
        Uri uri = (Uri) obj;
        // Both checks must pass: a media-store Uri whose path segments include video is accepted,
        // while one without that segment is rejected.
        return Helpers.INSTANCE.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }
}
