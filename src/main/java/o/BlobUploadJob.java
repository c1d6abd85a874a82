package o;

import android.content.Context;

/** The picture upload that ImageReplaceTask runs for: the sync service it reports to and the context of the file. */
final class BlobUploadJob {
    final CloudSyncService val$write;
    final Context val$RemoteActionCompatParcelizer;

    BlobUploadJob(CloudSyncService service, Context context) {
        this.val$write = service;
        this.val$RemoteActionCompatParcelizer = context;
    }
}
