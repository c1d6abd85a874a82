package o;

/**
 * A screen with an on/off state that a yes/no choice sets (BooleanToggleListener).
 */
public abstract class ScreenHost extends BaseScreen {
    public abstract void setToggleState(boolean on);
}
