package o;

/** The result of one try of an o.BaseRequest (Azure storage RequestResult); no member of it is read here. */
public final class Chunk {
}
