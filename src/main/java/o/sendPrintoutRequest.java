package o;

/** A printout request shown by a dialog; its owner is told when the dialog goes (DialogDismissAction). */
final class sendPrintoutRequest {
    final Owner owner;

    interface Owner {
        void onDismiss();
    }

    sendPrintoutRequest(Owner owner) {
        this.owner = owner;
    }
}
