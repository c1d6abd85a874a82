package o;

/** The information dialog of the reports (o.ReportDialogController listens; no member called). */
public final class InfoDialog {
    private InfoDialog() {
    }

    public interface ShowListener {
    }
}
