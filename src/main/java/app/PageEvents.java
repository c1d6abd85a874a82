package app;

/** The events of a shown document page (app.WebPageFragment is told of them as a Listener): no member is called. */
public final class PageEvents {
    private PageEvents() {
    }

    public interface Listener {
    }
}
