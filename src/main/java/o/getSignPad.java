/*
 * Single-method mapping from one int to another.
 */
package o;

interface getSignPad {
   int apply(int value);
}
