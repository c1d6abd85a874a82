package common;

/** Whether the motion layout runs in a layout editor: a key's target is then read as a resource id first. */
public final class LayoutFlags {
    public static boolean preferResourceId;

    private LayoutFlags() {
    }
}
