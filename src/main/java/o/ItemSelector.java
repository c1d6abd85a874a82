package o;

/**
 * A view that shows one of several items; its indicators select one by position.
 */
public interface ItemSelector {
    void selectItem(int position);
}
