/*
 * Declares one operation that maps an int to an int.
 */
package o;

interface IntOperator {
   int apply(int value);
}
