/*
 * Maps a dialog choice onto the host's toggle: choice 0 turns it off, and every other index turns
 * it on.
 */
package o;

public final class BooleanToggleListener implements ChoiceDialog.OnChoiceListener {
    private ScreenHost target;

    public BooleanToggleListener(final ScreenHost target) {
        super();
        this.target = target;
    }

    @Override
    public final void onChoice(final int which) {
        if (which == 0)
            target.setToggleState(false);
        else
            target.setToggleState(true);
    }
}
