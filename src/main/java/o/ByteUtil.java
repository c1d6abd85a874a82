/*
 * Attaches a bound IBinder to a MessengerConnection. A null binder or a RemoteException from
 * BinderMessenger fails the connection with code 0; otherwise the messenger is stored and the
 * connection advanced.
 */
package o;

import android.os.IBinder;
import android.os.RemoteException;

final class ByteUtil implements Runnable {
	private final MessengerConnection target;
	private final IBinder binder;

	ByteUtil(final MessengerConnection target, final IBinder binder) {
		this.target = target;
		this.binder = binder;
	}

	@Override
	public final void run() {
		final MessengerConnection self = target;
		final IBinder b = binder;

		synchronized (self) {
			if (b == null) {
				target.fail(0, "Null service connection");
				return;
			}
			try {
				self.service = new BinderMessenger(b);
			} catch (final RemoteException e) {
				target.fail(0, e.getMessage());
				return;
			}
			self.write = 2;
			self.RemoteActionCompatParcelizer();
		}
	}
}
