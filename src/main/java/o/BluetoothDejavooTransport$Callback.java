/*
 * Single-method callback whose execute takes no arguments and returns nothing.
 */
package o;

interface BluetoothDejavooTransport$Callback {
	void execute();
}
