/*
 * Callback with two update forms, one taking an int, and a reset notification.
 */
package o;

public interface StateListener {
    void onUpdate();

    void onUpdate(int suppressLayout);

    void onReset();
}
