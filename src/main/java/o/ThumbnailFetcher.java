/*
 * Opens the thumbnail file the media store keeps for a video and hands the stream to a callback.
 * fetch asks VideoQuery for the file's path, opens it through the content resolver and keeps the
 * stream, so close can release it later; cancel does nothing.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Fetches the thumbnail that the media store keeps for a video. */
final class ThumbnailFetcher implements Fetcher<InputStream> {
    private final Context context;
    private final Uri uri;
    private final VideoQuery query;
    private InputStream stream;

    private ThumbnailFetcher(Context context, Uri uri, VideoQuery query) {
        this.context = context;
        this.uri = uri;
        this.query = query;
    }

    static ThumbnailFetcher forVideo(Context context, Uri uri, VideoQuery query) {
        return new ThumbnailFetcher(context, uri, query);
    }

    @Override
    public void fetch(FetchPriority priority, Callback<? super InputStream> callback) {
        try {
            String path = query.thumbnailPath(uri);
            // A null or empty path means no thumbnail row was found; it is reported as
            // FileNotFoundException through the same failure path as an open error.
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("No thumbnail for " + uri);
            }
            stream = context.getContentResolver().openInputStream(Uri.fromFile(new File(path)));
            callback.onSuccess(stream);
        } catch (IOException | SecurityException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void close() {
        // The stream stays null when fetch never opened one, so close then does nothing.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // nothing more to release
            }
        }
    }

    @Override
    public Class<InputStream> getDataType() {
        return InputStream.class;
    }

    @Override
    public DataOrigin getSource() {
        return DataOrigin.LOCAL;
    }

    /** Asks the media store for the path of a video's thumbnail. */
    static final class VideoQuery {
        private final ContentResolver resolver;

        VideoQuery(ContentResolver resolver) {
            this.resolver = resolver;
        }

        String thumbnailPath(Uri video) {
            // The video's id is the URI's last path segment: a URI ending in /42 selects
            // thumbnails whose VIDEO_ID is 42.
            String id = video.getLastPathSegment();
            // Only KIND 1 thumbnails of that video are matched and only the DATA column, the file
            // path, is read; try-with-resources closes the cursor.
            try (Cursor cursor = resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Video.Thumbnails.DATA},
                    MediaStore.Video.Thumbnails.KIND + " = 1 AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[] {id}, null)) {
                // A null cursor or no rows gives null, which fetch turns into a failure; with
                // several rows the first wins.
                return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
    }
}
