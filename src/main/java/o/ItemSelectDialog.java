package o;

/** The item picking of the report dialogs (o.ReportDialogController listens; no member called). */
public final class ItemSelectDialog {
    private ItemSelectDialog() {
    }

    public interface ItemSelectListener {
    }
}
