package app;

/**
 * The owner of a button whose click WriteClickListener hands on.
 */
public interface ClickOwner {
    void onOwnerClick();

    static void handleClick(ClickOwner owner) {
        owner.onOwnerClick();
    }
}
