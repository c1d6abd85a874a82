/*
 * An interface that declares no methods, so implementing it adds no behaviour.
 */
package o;

interface AuraInternalTerminal$commitTransaction$1 {
}
