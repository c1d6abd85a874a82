/*
 * Empty generic interface with one type parameter, MessageType.
 */
package o;

public interface isInstalled<MessageType> {
}
