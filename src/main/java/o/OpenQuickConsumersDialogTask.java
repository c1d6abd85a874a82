/*
 * Opens the quick-load consumer dialog for a ConsumersFragment with the dialog type given at
 * construction. The fragment's openingDialog flag is cleared if no fragment manager is available
 * or if any step throws.
 */
package o;

import android.graphics.Color;

public final class OpenQuickConsumersDialogTask implements Runnable {
    private ConsumersFragment user;
    private int dialogType;

    public OpenQuickConsumersDialogTask(ConsumersFragment fragment, int type) {
        user = fragment;
        dialogType = type;
    }

    @Override
    public final void run() {
        ConsumersFragment fragment = user;
        int type = dialogType;
        try {
            // A null manager means there is nothing to show the dialog on, so only the pending
            // flag is reset.
            ScreenFragmentManager fingerprint = Utils.fragmentManagerOf(fragment.getLastCustomNonConfigurationInstance());
            if (fingerprint == null) {
                fragment.openingDialog = false;
                return;
            }
            // Set before the dialog is built, so a later exception leaves dialogOpen true while
            // only openingDialog is cleared.
            fragment.dialogOpen = true;
            // The dialog class is created reflectively by name
            setVisible dialog = (setVisible) Class.forName("o.setVisible").newInstance();
            dialog.type = type;
            dialog.listener = new ConsumerDialogListener(fragment);
            dialog.read(fingerprint, "ConsumerQuickLoadDialogFragment");
            return;
        } catch (Exception exception) {
            // Any failure, including the reflective lookup or instantiation, is logged with its
            // message before the flag is reset.
            Utils.logError(true, ConsumersFragment.decodeString(new char[0], 19 - Color.argb(0, 0, 0, 0)).intern(), (new StringBuilder()).append("openQuickConsumersDialog ").append(exception.getMessage()).toString());
            fragment.openingDialog = false;
            return;
        }
    }
}
