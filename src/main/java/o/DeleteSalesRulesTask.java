package o;

import android.os.Bundle;
import android.view.ViewConfiguration;

final class DeleteSalesRulesTask implements Runnable {
    private static char[] decodeTable = {};
    private static char decodeShift = '\u0003';
    private Bundle bundle;
    private DataService owner;

    DeleteSalesRulesTask(DataService owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        try {
            java.lang.String retailerID = this.bundle.getString("");
            java.lang.String ruleid = this.bundle.getString("rule_id");
            DataService.setCurrentTask(this.owner, 6);
            if (AppUtils.isEmpty(retailerID) || AppUtils.isEmpty(ruleid)) {
                AppUtils.logError(true, "service", "delete sales rules empty information");
                return;
            }
            DataService.getSalesItemDao().delete(retailerID).get();
            Database database = (Database) DataService.getDatabase().get();
            Database.registerTable(PromotionItem.class);
            Table table = new Table<>("Sales_Items", database, PromotionItem.class);
            Query query = new Query<>();
            query.table = table;
            query.where.column("retailerid");
            Integer currentRetailerId = AppSession.getRetailerId();
            query.where.equalTo(currentRetailerId);
            query.where.and();
            query.where.column("rule_id");
            query.where.equalTo(ruleid);
            // the rule itself is removed only when no sales item refers to it any more
            if (((QueryResult) DataService.getSalesItemDao().query(query).get()).size() == 0) {
                DataService.getSalesRuleDao().delete(ruleid).get();
            }
            DataService.getResultSender(this.owner).send(decode((byte) (21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20).intern(), null, null);
            DataService.finishTask(this.owner);
        } catch (Exception e) {
            AppUtils.logError(true, "service", "delete sales rules exception : " + AppUtils.safeString(e.getMessage()));
        }
    }

    // characters are decoded in pairs through a square lookup table
    private static java.lang.String decode(byte offset, char[] encoded, int length) {
        java.lang.String result;
        synchronized (DecodeState.lock) {
            char[] table = decodeTable;
            char width = decodeShift;
            char[] decoded = new char[length];
            // an unpaired last character is only shifted
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.first = encoded[DecodeState.index];
                    DecodeState.second = encoded[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        decoded[DecodeState.index] = (char) (DecodeState.first - offset);
                        decoded[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    } else {
                        DecodeState.firstRow = DecodeState.first / width;
                        DecodeState.firstColumn = DecodeState.first % width;
                        DecodeState.secondRow = DecodeState.second / width;
                        DecodeState.secondColumn = DecodeState.second % width;
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = ((DecodeState.firstRow + width) - 1) % width;
                            DecodeState.secondRow = ((DecodeState.secondRow + width) - 1) % width;
                            int firstIndex = (DecodeState.firstRow * width) + DecodeState.firstColumn;
                            int secondIndex = (DecodeState.secondRow * width) + DecodeState.secondColumn;
                            decoded[DecodeState.index] = table[firstIndex];
                            decoded[DecodeState.index + 1] = table[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = ((DecodeState.firstColumn + width) - 1) % width;
                            DecodeState.secondColumn = ((DecodeState.secondColumn + width) - 1) % width;
                            int firstIndex = (DecodeState.firstRow * width) + DecodeState.firstColumn;
                            int secondIndex = (DecodeState.secondRow * width) + DecodeState.secondColumn;
                            decoded[DecodeState.index] = table[firstIndex];
                            decoded[DecodeState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (DecodeState.firstRow * width) + DecodeState.secondColumn;
                            int secondIndex = (DecodeState.secondRow * width) + DecodeState.firstColumn;
                            decoded[DecodeState.index] = table[firstIndex];
                            decoded[DecodeState.index + 1] = table[secondIndex];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new java.lang.String(decoded);
        }
        return result;
    }
}
