/*
 * An empty class with no fields, constructors or methods declared.
 */
package il.co.elvevia.spi;

public class RetExtendedPeriodicStatus {
}
