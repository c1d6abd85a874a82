/*
 * Handles a ChoiceDialog answer for MainScreen, where only choice 0 triggers any action.
 */
package app;
import o.ChoiceDialog;
import o.Session;

final class MainScreen$3 implements ChoiceDialog.Callback {
    private MainScreen outer;

    MainScreen$3(MainScreen screen) {
        this.outer = screen;
    }

    @Override
    public final void onChoice(int choice) {
        if (choice == 0) {
            // When the low four bits of access$2800's value are not 12, access$2900 gets 37 if all
            // three Session checks pass and 260 otherwise. When those bits equal 12 (for example,
            // the value 0x1C), access$3100 runs instead.
            if ((MainScreen.access$2800(this.outer) & 15) != 12) {
                if (Session.isEnabled() && !Session.isRestricted() && !Session.isOverridden()) {
                    MainScreen.access$2900(this.outer, 37, Boolean.TRUE);
                    return;
                }
                MainScreen.access$2900(this.outer, 260, Boolean.TRUE);
                return;
            }
            MainScreen.access$3100(this.outer);
        }
    }
}
