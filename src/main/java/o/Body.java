package o;

/** The body that an o.CardAbsentBase holds. */
public class Body {
}
