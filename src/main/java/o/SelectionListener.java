package o;

/** A role of o.ReportDialogController (no member called). */
public interface SelectionListener {
}
