package o;

import android.content.Context;

/** A scan recorded into a document (o.RecordScanTask): the order it goes into, the document it begins, and the context for the sync. */
public final class ScanJob {
    public final app.Order recorder;
    public final Object jobInfo;
    public final Context context;

    public ScanJob(app.Order recorder, Object jobInfo, Context context) {
        this.recorder = recorder;
        this.jobInfo = jobInfo;
        this.context = context;
    }

    static String decode(boolean reverse, int[] codes, byte[] bits) {
        return "";
    }
}
