/*
 * Marker interface: a ValueListener fixed to FilterEvent, adding no members.
 */
package o;

public interface NetworkFilter extends ValueListener<FilterEvent>
{
}
