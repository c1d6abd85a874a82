package o;

/** A printout request shown by a dialog; its owner is told when the dialog goes (DialogDismissAction). */
final class PrintoutDialogRequest {
    final Owner owner;

    interface Owner {
        void onDismiss();
    }

    PrintoutDialogRequest(Owner owner) {
        this.owner = owner;
    }
}
