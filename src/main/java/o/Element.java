package o;

/** An element that a Visitor visits; it copies itself deeply. */
public interface Element {
    Element copy();

    <T> T accept(Visitor<T> visitor);
}
