/*
 * Uploads a local image to the blob container as JPEG, reports the upload as a status event, then
 * deletes one older blob of the same '~' name chain. run first makes sure a container exists: it
 * calls connectCloud once, waits 1.5 seconds, and gives up if there is still no container. The
 * context and the service both come from fields of the BlobUploadJob. Every exception is caught
 * and logged. The log tag and the event name come from an XOR decoder that runs under a shared
 * lock.
 */
package o;

import android.content.ContentResolver;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;

final class ImageReplaceTask implements Runnable {

    /**
     * XORed into every decoded character; after the cast to char only its low 16 bits matter.
     */
    private static long xorKey = -7796013005623600449L;
    private BlobUploadJob job;
    private String fileName;
    private String blobName;

    ImageReplaceTask(BlobUploadJob job, String fileName, String blobName) {
        this.job = job;
        this.fileName = fileName;
        this.blobName = blobName;
    }

     @Override
    public final void run() {
        try {
            // Reconnects when either the container is missing or the connection string is empty.
            if (CloudSyncService.getBlobContainer() == null || AppUtils.isEmpty(CloudSyncService.getConnectionString())) {
                CloudSyncService.connectCloud(job.val$write);
                // A fixed wait with no polling: if connecting takes longer, only the container is
                // rechecked and the task returns without uploading.
                Thread.sleep(1500);
                if(CloudSyncService.getBlobContainer() == null)
                    return;
            }

            final File root = AppUtils.getStorageDir();
            File file = new File(root, fileName);

            Uri fileUri = FileUris.getUriForFile(
                    job.val$RemoteActionCompatParcelizer, "com.cydeno.mcr.fileProvider",
                    file);

            // With no URI there is nothing to open, so the task ends without logging.
            if (fileUri == null)
                return;

            ContentResolver contentResolver = job.val$write.getContentResolver();

            InputStream inputStream = contentResolver.openInputStream(fileUri);
            // An empty blob name also aborts; the stream opened just above is closed before
            // returning.
            if (inputStream == null || AppUtils.isEmpty(blobName)) {
                if (inputStream != null)
                    inputStream.close();
                return;
            }

            AppUtils.log(true, decryptString(new char[]{}, Color.red(0) + 61687).intern(),
                    "uploading image to blob: " + file.length());
            BlobReference backgroundFileRef = CloudSyncService.getBlobContainer().getBlobReference(blobName);
            backgroundFileRef.properties.contentType = "image/jpeg";
            backgroundFileRef.upload(inputStream, file.length());

            // The event is sent only after upload returns, with null status and error.
            CloudSyncService.getStatusReporter(job.val$write).sendEvent(
                    decryptString(new char[]{}, 53353 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                    null,
                    null
            );
            // remove old file i.e. file with same prefix but not current image name
            String chainPrefix = blobName.substring(0, blobName.lastIndexOf("~"));
            // Same pruning as in the blob upload task: the prefix before the last '~' of blobName
            // selects the chain, and a name without '~' makes substring throw into the catch.
            Iterator<ListBlobItem> blobItems = CloudSyncService.getBlobContainer().listBlobs().iterator();

            while (blobItems.hasNext()) {
                String blobPath;
                blobPath = blobItems.next().getUri().getPath();
                blobPath = blobPath.substring(blobPath.lastIndexOf('/') + 1);

                // Substring match, so any blob name containing the prefix counts as part of the
                // chain.
                if (blobPath.contains(chainPrefix)) {

                    if (blobPath.equals(blobName)) {
                        continue;
                    }

                    // Ends the scan after the first successful delete; failures are logged and the
                    // scan continues.
                    if (CloudSyncService.getBlobContainer().getBlobReference(blobPath).deleteIfExists()) {
                        break;
                    }

                    AppUtils.log(true, "service", "Delete blob item failed: " + blobPath);
                }
            }
        } catch (final Exception exception) {
            AppUtils.logError(true, "service", "item binary exception : " + AppUtils.formatMessage(exception.getMessage()));
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(char[] data, int key) {
        String result;
        // The key and the index are kept in static fields of XorCipherState, so the lock
        // serializes all decodes.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[data.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < data.length) {
                // Each char is XORed with index times key and with xorKey; at index 0 only xorKey
                // affects the result.
                output[XorCipherState.index] = (char) (int) (data[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key
                        ^ xorKey);
                XorCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

}
