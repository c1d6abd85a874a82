package o;

/** The order of a sorted query (Azure Mobile Apps' QueryOrder). */
public enum QueryOrder {
    Ascending,
    Descending
}
