package o;

/** The layout that an o.LayoutEntry holds. */
final class R$layout {
}
