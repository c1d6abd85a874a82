package o;

import android.view.View;
import android.widget.ExpandableListView;

final class DocumentFlagTask implements Runnable {
    private static char gridSize = '\u0004';
    private static int counter = 0;
    private static int nextCounter = 1;
    private static char[] kotlinVersionCurrent = {};
    final int flag;
    private String documentId;
    final SyncService this$0;

    DocumentFlagTask(SyncService service, String documentId, int flag) {
        this.this$0 = service;
        this.documentId = documentId;
        this.flag = flag;
    }

    @Override
    public final void run() {
        found: {
            try {
                SyncService.connect();
                SyncService.prepareSync(this.this$0, 1);
                CloudClient database = (CloudClient) SyncService.getClientFuture().get();
                Database.registerTable(Invoice.class);
                CloudTable table = database.getTable("Invoices", Invoice.class);
                CloudQuery pukDevException = new CloudQuery<>();
                pukDevException.table = table;
                pukDevException.filter.field("retailerid");
                Integer retailerId = SessionStore.getRetailerId();
                pukDevException.filter.equalTo(retailerId);
                pukDevException.filter.and();
                pukDevException.filter.field("");
                String value = this.documentId;
                pukDevException.filter.equalTo(value);
                ResultList list = (ResultList) SyncService.getInvoiceSyncTable().query(pukDevException).get();
                if (list.size() > 0) {
                    Invoice invoice = (Invoice) list.get(0);
                    invoice.mType |= this.flag;
                    SyncFuture submit = SyncService.getInvoiceSyncTable().update(invoice);
                    DocumentFlagCallback documentFlagCallback = new DocumentFlagCallback(this);
                    FutureExecutors.DirectExecutor directExecutor = FutureExecutors.DirectExecutor.INSTANCE;
                    submit.addListener(new FutureCallbackRunnable(submit, documentFlagCallback), directExecutor);
                    submit.get();
                    break found;
                }
                Logger.log(true, decode((byte) (ExpandableListView.getPackedPositionChild(0L) + 33), new char[]{}, View.resolveSize(0, 0) + 25).intern(), "setDocumentFlag error - item not found");
            } catch (Exception e) {
                Logger.logError(true, "service", "update set flag failed" + Logger.sanitize(e.getMessage()));
                return;
            }
            counter = (nextCounter + 47) % 128;
            return;
        }
        nextCounter = (counter + 103) % 128;
    }

    // Decodes an obfuscated string constant by pairwise lookup in a square character grid.
    private static String decode(byte shift, char[] data, int length) {
        String str;
        synchronized (OCRResult.lock) {
            char[] table = kotlinVersionCurrent;
            char size = gridSize;
            char[] chars = new char[length];
            if (length % 2 != 0) {
                length--;
                chars[length] = (char) (data[length] - shift);
            }
            if (length > 1) {
                OCRResult.pos = 0;
                while (OCRResult.pos < length) {
                    OCRResult.first = data[OCRResult.pos];
                    OCRResult.second = data[OCRResult.pos + 1];
                    if (OCRResult.first == OCRResult.second) {
                        chars[OCRResult.pos] = (char) (OCRResult.first - shift);
                        chars[OCRResult.pos + 1] = (char) (OCRResult.second - shift);
                    } else {
                        OCRResult.row1 = OCRResult.first / size;
                        OCRResult.col1 = OCRResult.first % size;
                        OCRResult.row2 = OCRResult.second / size;
                        OCRResult.col2 = OCRResult.second % size;
                        if (OCRResult.col1 == OCRResult.col2) {
                            OCRResult.row1 = ((OCRResult.row1 + size) - 1) % size;
                            OCRResult.row2 = ((OCRResult.row2 + size) - 1) % size;
                            int firstIndex = (OCRResult.row1 * size) + OCRResult.col1;
                            int secondIndex = (OCRResult.row2 * size) + OCRResult.col2;
                            chars[OCRResult.pos] = table[firstIndex];
                            chars[OCRResult.pos + 1] = table[secondIndex];
                        } else if (OCRResult.row1 == OCRResult.row2) {
                            OCRResult.col1 = ((OCRResult.col1 + size) - 1) % size;
                            OCRResult.col2 = ((OCRResult.col2 + size) - 1) % size;
                            int firstIndex = (OCRResult.row1 * size) + OCRResult.col1;
                            int secondIndex = (OCRResult.row2 * size) + OCRResult.col2;
                            chars[OCRResult.pos] = table[firstIndex];
                            chars[OCRResult.pos + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (OCRResult.row1 * size) + OCRResult.col2;
                            int secondIndex = (OCRResult.row2 * size) + OCRResult.col1;
                            chars[OCRResult.pos] = table[firstIndex];
                            chars[OCRResult.pos + 1] = table[secondIndex];
                        }
                    }
                    OCRResult.pos += 2;
                }
            }
            str = new String(chars);
        }
        return str;
    }
}
