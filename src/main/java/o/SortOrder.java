/*
 * Two-value ordering direction, either ascending or descending.
 */
package o;

public enum SortOrder {
    Ascending,
    Descending
}
