/*
 * A single boolean switch, implemented by InternalTerminal$FlagCheck from a flag.
 */
package o;

public interface InternalRemoteService$EnabledCheck {
    boolean isEnabled();
}
