package o;

/** The signature dialog that o.SignatureRequestFragment has open (it only clears its reference). */
final class DialogReference {
    final setTop dialog;

    DialogReference(setTop dialog) {
        this.dialog = dialog;
    }
}
