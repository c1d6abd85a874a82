package o;

/** A screen whose presenter selects the page that a clicked control stands for (PresenterClickListener). */
public class IndicatorScreen {
    public Selector presenter;

    public interface Selector {
        void select(int index);
    }
}
