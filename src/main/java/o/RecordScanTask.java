/*
 * Records one scanned item into the job's recorder, then asks SyncClient to send if sync or cloud
 * is enabled. execute opens the recorder, begins the job, writes a header from the string values,
 * and adds the item with quantity 1 at its price. If open returns false, nothing is written or
 * sent.
 */
package o;

public final class RecordScanTask implements app.Order.Task {
    private ScanJob progress;
    private java.lang.String[] args;
    private ScanInfo update;

    @Override
    public final void execute() {
        ScanJob progress = this.progress;
        java.lang.String[] values = this.args;
        ScanInfo scaninfo = this.update;
        if (progress.recorder.open(false)) {
            progress.recorder.begin(progress.jobInfo);
            // values must hold at least ten entries, and entries 7 and 9 must parse as integers or
            // execute throws NumberFormatException.
            progress.recorder.setHeader(values[0], values[1], values[2], values[3], values[4], values[5], values[6], Integer.parseInt(values[7]), values[8], Integer.parseInt(values[9]));
            progress.recorder.addItem(scaninfo.id, scaninfo.name, scaninfo.category, scaninfo.price, scaninfo.unit, scaninfo.barcode, Double.valueOf(1.0d), scaninfo.price, "", "", 1);
            if (Session.isSyncEnabled() || Session.isCloudEnabled()) {
                new SyncClient(progress.context).send(ScanJob.decode(false, new int[0], new byte[0]).intern(), null, null);
            }
        }
    }

    public RecordScanTask(ScanJob job, java.lang.String[] values, ScanInfo scaninfo) {
        this.progress = job;
        this.args = values;
        this.update = scaninfo;
    }
}
