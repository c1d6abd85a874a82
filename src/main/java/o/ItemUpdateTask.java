/*
 * Applies a deleted flag from a bundle to one catalog item of the current shop. run reads the item
 * id and the flag and calls handlePictures(0). It then loads matching Product rows from
 * CatalogTableItems by retailer and id, and writes the first match back with mDeleted set. After a
 * write it calls onItemUpdated, sends a notification whose action comes from decode, and calls
 * handleItems while the session is active. Any exception is logged under "service".
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Task for isolating item update logic
 */
final class ItemUpdateTask implements Runnable {
    /**
     * Provides pictures, notifier, item handling and the update callback.
     */
    private SyncService owner;
    /**
     * Carries the item id under key "" and the flag under "deleted".
     */
    private Bundle args;
    private boolean enabled;

    /**
     * Constructor
     *
     * @param owner Item update task manager
     * @param args  Payload bundle
     */
    ItemUpdateTask(SyncService owner, Bundle args, boolean enabled) {
        this.owner = owner;
        this.args = args;
        // Always enabled, whatever is passed in
        this.enabled = true;
    }

    @Override
    public final void run() {
        try {
            // A missing key yields null for the id and false for the flag.
            String itemId = args.getString("");
            boolean isDeleted = args.getBoolean("deleted");

            owner.handlePictures(0);

            LocalDatabase database = (LocalDatabase) SyncService.getDatabase().get();
            // Product is registered before a TableSource is built for it.
            LocalDatabase.register(Product.class);
            TableSource source = new TableSource<>("CatalogTableItems", database, Product.class);
            QueryBuilder query = new QueryBuilder<>();
            query.source = source;
            // Builds the filter retailerid = shop id AND "" = itemId.
            query.where.column("retailerid");
            Integer shopId = AuthenticationKeeper.getShopId();
            query.where.equalTo(shopId);
            query.where.and();
            query.where.column("");
            query.where.equalTo(itemId);
            // get blocks until the query loader returns the rows.
            QueryResult items = (QueryResult) SyncService.getQueryLoaderBuilder().query(query).get();
            // No match means no write, no notification and no handleItems call.
            if (items.size() > 0) {
                int i = branchSeed + 111;
                branchState = i % 128;
                // Only the first matching row is updated, even if several match.
                Product item = (Product) items.get(0);
                item.mDeleted = isDeleted;
                SyncService.getQueryLoaderBuilder().putRecordDataBuilder(item).get();
                if (enabled) {
                    int i2 = branchState + 67;
                    branchSeed = i2 % 128;
                    // Both branches make the same calls; parity only changes the length argument
                    // given to decode.
                    if (i2 % 2 != 0) {
                        owner.onItemUpdated();
                        owner.getNotifier().send(decode(new char[]{}, TextUtils.indexOf("", '0', 0, 0) + 17).intern(), null, null);
                        if (AuthenticationKeeper.isActive()) {
                            owner.handleItems();
                        }
                    } else {
                        owner.onItemUpdated();
                        owner.getNotifier().send(decode(new char[]{}, 95 << TextUtils.indexOf("", 'y', 1, 0)).intern(), null, null);
                        if (AuthenticationKeeper.isActive()) {
                            owner.handleItems();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            AppLog.error(true, "service", (("item update exception ") + AppLog.sanitize(exception.getMessage())));
        }

    }

    /**
     * These four keys are mixed into decode's rounds: keyOne and keyTwo update block[0], keyThree
     * and keyFour update block[1].
     */
    private static char keyTwo = '\uda03';
    private static char keyOne = '\u4e9d';
    private static char keyThree = '\u71f5';
    private static int branchSeed = 1;
    private static char keyFour = '\u4e77';
    private static int branchState;

    /**
     * Walks input two chars at a time and runs 16 rounds on each pair. sum starts at 58224 and
     * drops by 40503 per round, and char arithmetic wraps to 16 bits. input needs an even length,
     * and length must not exceed it. The result keeps the first length chars. The lock guards the
     * shared index field.
     */
    private static String decode(char[] input, int length) {
        String result;
        synchronized (BlockDecoderState.lock) {
            char[] output = new char[input.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (BlockDecoderState.index < input.length) {
                block[0] = input[BlockDecoderState.index];
                block[1] = input[BlockDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyThree ^ (block[0] >>> 5) + keyFour;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyOne ^ (block[1] >>> 5) + keyTwo;
                    sum -= 40503;
                }
                output[BlockDecoderState.index] = block[0];
                output[BlockDecoderState.index + 1] = block[1];
                BlockDecoderState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
