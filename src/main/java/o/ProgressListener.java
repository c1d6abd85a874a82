package o;

/** Closes the sale screen's "not found" message (o.RestoreTask): no app dialog is showing any more. */
final class ProgressListener implements MessageDialog.Callback {
    private final RestoreTask screen;

    ProgressListener(RestoreTask screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(int result) {
        AppUtils.setDialogShown(screen.getContext(), Boolean.FALSE);
    }
}
