/*
 * Declares no members; instances carry nothing beyond what Object provides.
 */
package il.co.elvevia.spi;

public class RetGetSolekInformation {
}
