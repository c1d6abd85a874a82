package o;

/** The order of a sorted query (Azure Mobile Apps' QueryOrder). */
public enum writeCPZ {
    Ascending,
    Descending
}
