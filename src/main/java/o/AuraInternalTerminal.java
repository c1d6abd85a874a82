/*
 * A single-method interface that maps one Object to another Object.
 */
package o;

interface AuraInternalTerminal {
    Object RemoteActionCompatParcelizer(Object objParam1);
}
