/*
 * Single-method conversion from an input value to an output value.
 */
package o;

public  interface Mapper<I,O>{

  O map(I input);
}
