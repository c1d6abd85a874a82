package o;

/** Takes the address a document is sent to, typed into DocumentPrinter's input dialog, and sends it. */
final class SendDocumentListener implements MessageDialog.InputListener {
    private final DocumentPrinter dialog;
    private final HostActivity activity;

    SendDocumentListener(DocumentPrinter dialog, HostActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onInput(java.lang.String text) {
        if (Utils.isEmpty(text) || activity == null) {
            dialog.exit();
            return;
        }
        dialog.recipient = text.trim();
        DocumentPrinter.printDocument(dialog);
    }
}
