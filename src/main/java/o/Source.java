package o;

/** A source that SourceIndex pairs with its index. */
interface Source {
}
