package o;

/** Keeps track of the observed components: registers them, hands them their events and tells of their changes. */
interface ComponentTracker {
    void register(ObservedComponent component);

    void dispatch(StringUtil observer, int value);

    void unregister();

    void notifyChanged(ObservedComponent component);
}
