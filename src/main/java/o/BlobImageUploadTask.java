/*
 * Uploads a locally stored image to the cloud blob container on a background thread, then prunes
 * an older blob of the same name chain. run resolves the file under the app storage directory,
 * opens it through a content URI and uploads it as JPEG under fileName. It then lists the
 * container and deletes the first other blob whose name contains the part of fileName before its
 * last '~'. Any exception is caught and logged, so the caller never sees a failure.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;

final class BlobImageUploadTask implements Runnable {
    /**
     * These three statics are XORed into every character that decryptString produces.
     */
    private static int xorKey = 189729573;
    private static char xorChar;
    private static long xorLong;
    private CloudSyncService owner;
    /**
     * Passed through AppUtils.toFileName to name the local file; fileName is the blob name, so the
     * two names can differ.
     */
    private String rawName;
    private Context context;
    private String fileName;

    BlobImageUploadTask(CloudSyncService owner, String rawName, Context context, String fileName) {
        this.owner = owner;
        this.rawName = rawName;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final void run() {

        try {
            // The local file is named from rawName, while the upload and the pruning below both
            // use fileName.
            final String blobFileName = AppUtils.toFileName(rawName);
            final File root = AppUtils.getStorageDir();
            File file = new File(root, blobFileName);

            // The file must lie under a path that the file provider with this authority exposes;
            // getUriForFile cannot map other files.
            Uri fileUri = FileUris.getUriForFile(
                    context, "com.cydeno.mcr.fileProvider",
                    file);

            ContentResolver contentResolver = owner.getContentResolver();

            // A null stream ends the task quietly, with nothing uploaded and nothing logged.
            InputStream inputStream = contentResolver.openInputStream(fileUri);
            if (inputStream == null)
                return;

            // The sign of this packed position (-1, 0 or 1) is added to the constant offset passed
            // to the decoder for the log tag.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            AppUtils.log(true,
                    decryptString(new char[]{},
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1838733848,
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            new char[]{},
                            new char[]{}).intern(),
                    "uploading image to blob: " + file.length());
            BlobReference backgroundFileRef = CloudSyncService.getBlobContainer().getBlobReference(fileName);
            backgroundFileRef.properties.contentType = "image/jpeg";
            // The upload length comes from the File on disk, not from the stream.
            backgroundFileRef.upload(inputStream, file.length());

            // remove old file i.e. file with same prefix but not current image name
            String chainPrefix = fileName.substring(0, fileName.lastIndexOf("~"));
            // The prefix is everything before the last '~': "bg~2.jpg" gives "bg". A fileName
            // without '~' makes substring throw, which ends up in the catch below.
            Iterator<ListBlobItem> blobItems = CloudSyncService.getBlobContainer().listBlobs().iterator();

            while (blobItems.hasNext()) {
                String blobPath;
                blobPath = blobItems.next().getUri().getPath();
                // Keeps only the last path segment, so "/container/bg~1.jpg" becomes "bg~1.jpg".
                blobPath = blobPath.substring(blobPath.lastIndexOf('/') + 1);

                // contains rather than startsWith, so a name holding the prefix anywhere counts as
                // part of the chain.
                if (blobPath.contains(chainPrefix)) {

                    // Skips the blob that was just uploaded.
                    if (blobPath.equals(fileName)) {
                        continue;
                    }

                    // Stops after the first successful delete, so at most one old blob is removed
                    // per run. A failed delete is logged and the scan goes on.
                    if (CloudSyncService.getBlobContainer().getBlobReference(blobPath).deleteIfExists()) {
                        break;
                    }

                    AppUtils.log(true, "service", "Delete blob item failed: " + blobPath);
                }
            }
        } catch (final Exception exception) {
            AppUtils.logError(true, "service", "preform update retailer info exception : " + AppUtils.formatMessage(exception.getMessage()));
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(char[] key, int offset, char seed, char[] data, char[] state) {
        String result;
        // The loop counter and the next state word live in static fields of CipherState, so this
        // lock keeps concurrent decodes from overwriting each other.
        synchronized (CipherState.lock) {
            // Works on clones, so the caller's key and state arrays are left unchanged.
            char[] stateCopy = (char[]) state.clone();
            char[] keyCopy = (char[]) key.clone();
            // The seed is folded into state word 0 and the offset into key word 2 before any
            // output is produced.
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            keyCopy[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Key and state indices rotate through four words as the output index advances.
                int keyIndex = (CipherState.index + 2) % 4;
                int stateIndex = (CipherState.index + 3) % 4;
                // Multiply-and-add step modulo 65535; the quotient of the matching step below
                // becomes the carry stored back into the key.
                CipherState.next = (char) ((stateCopy[CipherState.index % 4] * 32718 + keyCopy[keyIndex])
                        % 65535);
                keyCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + keyCopy[keyIndex]) / 65535);
                stateCopy[stateIndex] = CipherState.next;
                int outputIndex = CipherState.index;
                char dataChar = data[CipherState.index];
                // Each output char is the new state word XOR the input char XOR the three static
                // values, truncated to 16 bits.
                output[outputIndex] = (char) (int) (stateCopy[stateIndex] ^ dataChar ^ xorLong ^ xorKey ^ xorChar);
                CipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
