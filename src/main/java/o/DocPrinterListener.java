package o;

import android.view.View;

public final class DocPrinterListener implements ResultNotifier.ResultListener {
    private DocPrinterSession owner;

    @Override // o.ResultNotifier.ResultListener
    public final void onFinish(int i) {
        DocPrinterSession optional = this.owner;
        StringBuilder sb = new StringBuilder();
        sb.append("DocPrinter - onFinish ");
        sb.append(i);
        DocLog.log(true, DocPrinterSession.decodeString(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 37483).intern(), sb.toString());
        if (i == -1) {
            optional.finish();
        }
    }

    public DocPrinterListener(DocPrinterSession optional) {
        this.owner = optional;
    }
}
