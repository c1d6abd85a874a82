/*
 * Relays a ChoiceDialog answer to MainScreen.access$3000. Choice 0 sends TRUE as the second flag
 * and any other choice sends FALSE; the first flag is TRUE and the third FALSE either way.
 */
package app;
import o.ChoiceDialog;

final class MainScreen$5 implements ChoiceDialog.Callback {
    private MainScreen outer;

    MainScreen$5(MainScreen screen) {
        this.outer = screen;
    }

    @Override
    public final void onChoice(int choice) {
        if (choice == 0) {
            MainScreen.access$3000(this.outer, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE);
        } else {
            MainScreen.access$3000(this.outer, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
        }
    }
}
