package o;

/** A screen with an action-mode button; ActionButtonClickListener hands the button's click to it. */
public interface ActionModeHost {
    void onActionButtonClick();
}
