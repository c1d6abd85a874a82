package o;

/** Shows one way of entering a time (Material's TimePickerPresenter copy): show, refresh from the model, hide. */
public interface PickerPresenter {
    void show();

    void invalidate();

    void hide();
}
