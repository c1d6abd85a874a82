/*
 * Maps a Class to an AuraInternalTerminal$showOptions$1 of that same type.
 */
package o;

interface AuraInternalTerminal$getTransactions$1 {
    <T> AuraInternalTerminal$showOptions$1<T> RemoteActionCompatParcelizer(Class<T> cls);
}
