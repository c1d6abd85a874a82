/*
 * Interface that extends Device and declares no members of its own.
 */
package terminal;

public  interface PropertyName extends com.meltatia.Device {
}
