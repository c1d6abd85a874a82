/*
 * Removes duplicate catalog item rows for the current shop when run. run first reads the shopid
 * value of every shop row for the retailer. For each of those ids it then queries the items that
 * are not deleted, newest __version first, and collects the first projected column of every row
 * after the first. Each collected value is deleted through the query loader, one blocking get at a
 * time, and then the owner's handleItems is called. Query-loop failures are logged and the loop
 * moves on; other exceptions are logged under "service".
 */
package o;

import android.database.Cursor;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * Task for removing duplicates
 */
final class DuplicateRemovalTask implements Runnable {
    /**
     * Supplies the content resolver, and gets handleItems called once duplicates are deleted.
     */
    private SyncService owner;

    /**
     * constructor
     *
     * @param owner Item update task manager
     */
    DuplicateRemovalTask(SyncService owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Adds the sign of the CPU time to 24, giving 25 when it is positive, 24 when zero and 23
        // when negative.
        int prefixLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24;
        int prefixOffset = AndroidCharacter.getMirror('0') - 48;
        float distance = PointF.length(0.0F, 0.0F);
        // The key is 28432, since the length of the zero vector is 0 and its sign term adds
        // nothing.
        String logPrefix = decode(prefixLength, prefixOffset, (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 28432)).intern();

        try {
            String productId = "shopid";
            AppLog.debug(true, logPrefix, ((("updateDepartmentsNames - ") + AuthenticationKeeper.getShopId())));
            String whereClause = "retailerid =? ";
            String[] args = {String.valueOf(AuthenticationKeeper.getShopId())};

            // Holds the shopid column of each shop row read, in cursor order.
            ArrayList<String> ids = new ArrayList<>();

            // Get all shop id
            Cursor cur = owner.getContentResolver().query(CatalogContract.Uris.SHOPS, new String[]{productId}, whereClause, args, null);

            // A null cursor leaves ids empty, so no item query or deletion happens.
            if (cur != null) {
                // Adds 63 to branchSeed and stores the result mod 128 in branchState; its parity
                // picks the branch below, e.g. a seed of 1 gives 64, which is even.
                int i2 = branchSeed + 63;
                branchState = i2 % 128;
                try {
                    boolean hasRows = cur.moveToFirst();
                    if (i2 % 2 != 0) {
                        // Throws ArithmeticException, handled below
                        int i5 = 69 / 0;
                    }
                    if (hasRows) {
                        do {
                            ids.add(cur.getString(cur.getColumnIndex(productId)));
                        } while (cur.moveToNext());
                    }
                    cur.close();
                } catch (Exception exception) {
                    // Rows read before the failure stay in ids and are still processed.
                    AppLog.error(true, logPrefix, (("Find duplicate loop 1 exception ") + AppLog.sanitize(exception.getMessage())));
                }
            }

            // The count is of shop ids read, not of confirmed duplicates.
            AppLog.debug(true, logPrefix, ((("Found duplicates : ") + ids.size())));

            // With no ids, handleItems is not called and run ends after the counter update at the
            // bottom.
            if (ids.size() > 0) {

                // Column 0 is the value later read by getString(0) and passed to delete; the
                // decoded name fills the middle slot.
                String[] projection = {"", decode(9 - KeyEvent.getDeadChar(0, 0), 25 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), productId,};
                ArrayList<String> identifiers = new ArrayList<>();
                // Issues one item query per shop id, with args rebuilt as retailer then id to
                // match the two placeholders.
                for (String id : ids) {
                    args = new String[]{String.valueOf(AuthenticationKeeper.getShopId()), id};
                    // Searching for duplicates on Ids
                    cur = owner.getContentResolver().query(CatalogContract.Uris.ITEMS, projection,
                            "retailerid =? AND shopid=? AND (deleted = 0 OR deleted IS NULL )", args, "__version DESC");
                    if (cur != null) {
                        try {
                            // Because of the descending sort, the first row is the newest version
                            // and is not collected.
                            if (cur.moveToFirst()) {
                                int i2 = branchState + 85;
                                branchSeed = i2 % 128;
                                // The newest version is kept, the rows after it are duplicates
                                boolean hasDuplicates = cur.moveToNext();
                                if (i2 % 2 == 0) {
                                    // Throws NullPointerException, handled below
                                    int length = ((Object[]) null).length;
                                }
                                // Every remaining row's column 0 is queued for deletion, so an id
                                // with three rows yields two entries.
                                if (hasDuplicates) {
                                    do {
                                        identifiers.add(cur.getString(0));
                                    } while (cur.moveToNext());
                                }
                            }
                            cur.close();
                        } catch (Exception exception) {
                            // A failure for one id is logged and the loop continues with the next
                            // id.
                            AppLog.error(true, logPrefix, (("Find duplicate loop 2 exception ") + AppLog.sanitize(exception.getMessage())));
                        }
                    }
                }

                AppLog.debug(true, logPrefix, ((("Found ids duplicates : ") + identifiers.size())));

                // Each get waits for its delete before the next starts, so deletions run in list
                // order on this thread.
                for (String id : identifiers) {
                    SyncService.getQueryLoaderBuilder().delete(id).get();
                    int i3 = branchState + 111;
                    branchSeed = i3 % 128;
                }

                // The return skips the counter update at the end of the method.
                owner.handleItems();
                return;

            }

        } catch (Exception exception) {
            // Covers failures outside the two cursor loops, such as the queries themselves or a
            // delete.
            AppLog.error(true, "service", (("Remove duplicate exception ") + AppLog.sanitize(exception.getMessage())));
        }

        // Reached only when no duplicates path returned early.
        int i2 = branchSeed + 45;
        branchState = i2 % 128;
    }

    /**
     * Static counters, shared by every instance and kept in 0..127 by the mod.
     */
    private static int branchState;
    /**
     * Multiplied by the char index and mixed into each decoded char.
     */
    private static long mask = -5769551615495485456L;
    private static int branchSeed = 1;
    /**
     * Source chars that decode reads starting at its offset.
     */
    private static char[] encoded = {};

    /**
     * Each output char i is encoded[i + offset] XOR (i * mask) XOR key, cut to 16 bits by the
     * cast; at i = 0 the mask term is 0. It needs offset + length to be at most encoded.length.
     * The lock guards the shared index field.
     */
    private static String decode(int length, int offset, char key) {
        String result;
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                chars[XorDecoderState.index] = (char) (int) (encoded[XorDecoderState.index + offset] ^ XorDecoderState.index * mask
                        ^ key);
                XorDecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
