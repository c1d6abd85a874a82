package o;

/** The background of a card; init sets what draws it. */
public abstract class CardBackground {
    public abstract void init();
}
