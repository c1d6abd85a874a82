package app;

/** app.SheetPanel's feature and its listener (no member called). */
public class FeatureHolder {
    public interface Listener {
    }
}
