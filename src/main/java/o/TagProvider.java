/*
 * Supplies a string tag from whatever implements it.
 */
package o;

public interface TagProvider {
    java.lang.String getTag();
}
