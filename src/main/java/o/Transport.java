package o;

/** The options an o.BaseRequest is made with (Azure storage RequestOptions); no member of it is read here. */
public final class Transport {
}
