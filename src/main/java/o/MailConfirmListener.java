package o;

/** The answer to "send the Z document by mail?": the first button mails it. */
final class MailConfirmListener implements ConfirmDialog.Listener {
    private final setZ dialog;

    MailConfirmListener(setZ dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(int result) {
        if (result == 0) {
            dialog.mailDoc();
        }
    }
}
