/*
 * Four boolean status queries, reached statically through InternalRemoteService$Holder.
 */
package o;

public interface InternalRemoteServiceKt {
    boolean isEnabled();

    boolean isValid();

    boolean isActive();

    boolean isOpen();

}
