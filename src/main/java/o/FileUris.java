package o;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The app's file provider (manifest authority com.example.camera.fileProvider): it hands the
 * camera app and the caller a content Uri for a photo under AppUtils.getImageDirectory()
 * (content://AUTHORITY/images/NAME) and opens it for them.
 */
public class FileUris extends ContentProvider {
    private static final java.lang.String ROOT = "images";

    /** The content Uri of a file under the image directory. */
    public static Uri getUriForFile(Context context, java.lang.String authority, File file) {
        File root = AppUtils.getImageDirectory();
        java.lang.String path;
        try {
            java.lang.String rootPath = root.getCanonicalPath();
            path = file.getCanonicalPath();
            // The appended separator keeps a sibling such as /a/imgX/p.jpg from matching root
            // /a/img, and it also rejects the root directory itself.
            if (!path.startsWith(rootPath + File.separator)) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            // The +1 drops the separator: root /data/img and file /data/img/sub/p.jpg give
            // sub/p.jpg.
            path = path.substring(rootPath.length() + 1);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        return new Uri.Builder().scheme("content").authority(authority).appendPath(ROOT).appendEncodedPath(Uri.encode(path, "/")).build();
    }

    /** The file a Uri of getUriForFile names. */
    static File getFileForUri(Uri uri) throws FileNotFoundException {
        java.lang.String path = uri.getPath();
        java.lang.String prefix = "/" + ROOT + "/";
        if (path == null || !path.startsWith(prefix)) {
            throw new FileNotFoundException("Unknown path " + path);
        }
        try {
            File root = AppUtils.getImageDirectory().getCanonicalFile();
            // Canonicalizing resolves ".." and symbolic links, so a Uri like /images/../x lands
            // outside the root and fails the check below.
            File file = new File(root, path.substring(prefix.length())).getCanonicalFile();
            if (!file.getPath().startsWith(root.getPath() + File.separator)) {
                throw new FileNotFoundException("Outside the image directory: " + path);
            }
            return file;
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, java.lang.String mode) throws FileNotFoundException {
        // parseMode turns "r", "w", "rw" and similar into open flags; an unrecognised mode string
        // throws IllegalArgumentException.
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, java.lang.String[] projection, java.lang.String selection, java.lang.String[] selectionArgs,
            java.lang.String sortOrder) {
        File file;
        try {
            file = getFileForUri(uri);
        } catch (FileNotFoundException e) {
            // An unknown Uri, or one outside the root, gives a null cursor rather than an
            // exception.
            return null;
        }
        java.lang.String[] columns = projection != null ? projection
                : new java.lang.String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        // Requested columns other than the display name and size stay null in the single row.
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public java.lang.String getType(Uri uri) {
        java.lang.String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            // The extension is lowercased so "P.JPG" matches "jpg"; a name with no dot or with an
            // unknown extension falls through to the generic binary type.
            java.lang.String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(AppUtils.LOCALE));
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, java.lang.String selection, java.lang.String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, java.lang.String selection, java.lang.String[] selectionArgs) {
        try {
            // Gives 1 when the file was removed, and 0 when it was absent, refused or outside the
            // root.
            return getFileForUri(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
