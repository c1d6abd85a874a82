/*
 * Interface with one method that combines two strings and returns a string.
 */
package o;

interface StringCombiner {
    java.lang.String combine(java.lang.String first, java.lang.String second);
}
