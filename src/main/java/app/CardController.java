package app;

/** The card reader's controller: while enabled, modulations are queued on its handler queue. */
public abstract class CardController {
    public volatile boolean enabled;
    public final HandlerQueue queue = new HandlerQueue();

    /** Plays one modulation (run on the queue's thread). */
    public abstract void modulate(Modulation modulation);
}
