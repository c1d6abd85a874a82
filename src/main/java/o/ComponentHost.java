package o;

/** Counts the components that registered with it and those that have been initialized. */
public class ComponentHost {
    int registered;
    int initialized;

    void register(Object component) {
        registered++;
    }

    void onComponentInitialized() {
        initialized++;
    }
}
