/*
 * Declares a package-private BaseMessage subtype that adds no members of its own.
 */
package o;

final class PinTransportMessage extends BaseMessage
{
}
