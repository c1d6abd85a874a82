package app;

import o.MessageDialog;

/** The "restart to update" prompt's answer: its first button (result 0) installs the downloaded update. */
public final class CompleteUpdateAction implements MessageDialog.Callback {
    private final UpdateChecker checker;

    public CompleteUpdateAction(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(int result) {
        if (result == 0) {
            checker.display.completeUpdate();
        }
    }
}
