package o;

/** The arguments of a request that a ResultFunction answers. */
public class RequestArgs {
}
