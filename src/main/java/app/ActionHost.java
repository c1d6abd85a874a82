package app;

/** A screen whose action button forwards its clicks here (ActionClickListener). */
public interface ActionHost {
    void handleAction();
}
