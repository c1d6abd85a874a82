/*
 * Sets up the blob storage used by the sync service. It builds four container names from a decoded
 * prefix, the app's instance id and a fixed suffix, then connects with the stored account key and
 * creates each container if it is missing. The account, the client and all four containers are
 * stored on SyncService for other code to use. Setup is retried up to five times, one second
 * apart, and stops early when SyncService reports it is not running. The completion message is
 * logged however the loop ends; an interrupted sleep returns without it.
 */
package o;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

final class BlobStorageUploadTask implements Runnable {
    // Opaque branch counters; they only feed the parity values below.
    private static int branchCounter = 1;
    private static int branchCounterNext;
    private static int[] subkeys = {};
    /**
     * Spliced into the connection string on each attempt; set only by the constructor.
     */
    private java.lang.String accountKey;

    BlobStorageUploadTask(java.lang.String accountKey) {
        this.accountKey = accountKey;
    }

    @Override
    public final void run() {
        // Each name is a decoded prefix, then the instance id, then a per-kind suffix, so the four
        // containers differ only by their suffix.
        java.lang.String imagesName = new StringBuilder().append(decode(new int[0], 4 - KeyEvent.getDeadChar(0, 0)).intern()).append(AppConfig.getInstanceId()).append("-images").toString();
        java.lang.String invoicesName = new StringBuilder().append(decode(new int[0], 4 - View.resolveSizeAndState(0, 0, 0)).intern()).append(AppConfig.getInstanceId()).append("-invoices").toString();
        java.lang.String reportsName = new StringBuilder().append(decode(new int[]{277643852, -2074565166}, TextUtils.lastIndexOf("", '0') + 5).intern()).append(AppConfig.getInstanceId()).append("-reports").toString();
        java.lang.String signaturesName = new StringBuilder().append(decode(new int[0], 3 - ImageFormat.getBitsPerPixel(0)).intern()).append(AppConfig.getInstanceId()).append("-signatures").toString();
        // Counts down once per failed attempt; starting at 5, the fifth failure ends the loop
        // without a further sleep.
        int attempts = 5;
        while (attempts > 0) {
            int next = branchCounter + 57;
            branchCounterNext = next % 128;
            int parity = next % 2;
            // Checked before every attempt, including retries, so stopping the service ends the
            // loop early.
            if (!SyncService.isRunning()) {
                break;
            }
            try {
                // The account, client and containers are all rebuilt on each attempt, so a retry
                // does not reuse objects left half configured by an earlier failure.
                SyncService.setStorageAccount(StorageAccount.parse(new StringBuilder().append("DefaultEndpointsProtocol=https;AccountName=samplestorage;AccountKey=").append(this.accountKey).append(";").toString()));
                SyncService.setBlobClient(SyncService.getStorageAccount().createBlobClient());
                SyncService.setImagesContainer(SyncService.getBlobClient().getContainer(imagesName));
                SyncService.getImagesContainer().createIfMissing(null, null);
                // One permissions object granting blob-level public access is applied to the
                // images and signatures containers only; invoices and reports keep their default
                // access.
                PollingResult permissions = new PollingResult();
                permissions.publicAccess = ContainerAccessType.BLOB;
                SyncService.getImagesContainer().applyPermissions(permissions);
                SyncService.setInvoicesContainer(SyncService.getBlobClient().getContainer(invoicesName));
                SyncService.getInvoicesContainer().createIfMissing(null, null);
                SyncService.setReportsContainer(SyncService.getBlobClient().getContainer(reportsName));
                SyncService.getReportsContainer().createIfMissing(null, null);
                SyncService.setSignaturesContainer(SyncService.getBlobClient().getContainer(signaturesName));
                SyncService.getSignaturesContainer().createIfMissing(null, null);
                SyncService.getSignaturesContainer().applyPermissions(permissions);
            } catch (Exception e) {
                AppUtils.logError(true, "service", new StringBuilder().append("binary store init exception ").append(AppUtils.safeMessage(e.getMessage())).toString());
                // Example: after four failures attempts is 1; the fifth failure makes it 0, so
                // there is no sleep and the loop condition ends the loop.
                if (--attempts > 0) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException interrupted) {
                        // An interrupt abandons setup and skips the completion log.
                        return;
                    }
                    int nextRetry = branchCounterNext + 27;
                    branchCounter = nextRetry % 128;
                    int retryParity = nextRetry % 2;
                }
                continue;
            }
            // Reached only when every step in the try block succeeded.
            break;
        }
        // Also reached after the attempts run out or the service stops, so this line alone does
        // not mean setup succeeded.
        AppUtils.logInfo(true, decode(new int[0], ExpandableListView.getPackedPositionType(0L) + 25).intern(), "Blob Creation done");
    }

    /**
     * Turns an int array into a string. Each pair of ints is one 64-bit block: a 16-round Feistel
     * network runs over its two 32-bit halves, and the block is written out as four 16-bit chars.
     * The output is cut to the requested length, so the array length should be even and length at
     * most twice that size.
     */
    private static java.lang.String decode(int[] data, int length) {
        java.lang.String result;
        // The working halves and the index live in shared static fields of BlockCipherState, so
        // the lock keeps concurrent callers from overwriting each other's state.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // Works on a copy, so the key permutations below leave the static array unchanged.
            int[] keys = (int[]) subkeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                // Reassembles each 32-bit half from its high and low 16-bit chars.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.permuteKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // In each round the left half is XORed with that round's key, passed through
                    // the round function and folded into the right half, then the halves swap.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the final round's swap, then mixes keys 16 and 17 into the two halves.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftWord = BlockCipherState.left;
                int rightWord = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                // The key copy is permuted again after each block, so the next block uses a
                // changed schedule.
                BlockCipherState.permuteKeys(keys);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            result = new java.lang.String(output, 0, length);
        }
        return result;
    }
}
