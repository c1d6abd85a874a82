package o;

/** One kind of element that a Visitor visits. */
public abstract class ICardAT24Cxx implements Element {
}
