package o;

import app.PukInfo;

/** The options of a blob request; the client's defaults fill what a request leaves unset. */
public final class BlobRequestOptions {
    PukInfo blobType;

    /** Sets the defaults of the options for blobs of the given type. */
    static void IconCompatParcelizer(BlobRequestOptions options, PukInfo blobType) {
        if (options.blobType == null) {
            options.blobType = blobType;
        }
    }
}
