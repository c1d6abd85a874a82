package o;

/**
 * The owner of a control whose click ClickActionListener hands on.
 */
public interface ClickActionHost {
    void performClickAction();
}
