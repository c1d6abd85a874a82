package o;

/** A report page that the add-item dialog (o.isVoiceInteractionRoot) tells of the item added (o.InvoicesListFragment). */
public interface RefreshListener extends ItemAddDialogFragment.ItemAddDialogListener {
}
