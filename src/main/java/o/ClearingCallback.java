/*
 * Contract for receiving a status, a command code and an extra string.
 */
package o;

public interface ClearingCallback {
	public void notifyCall(int status, int command, java.lang.String extra);
}
