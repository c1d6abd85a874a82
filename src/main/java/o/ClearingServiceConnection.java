/*
 * Stores the bound service and the card-info singleton into a shared SessionHolder when the
 * service connects, and clears the service reference when it disconnects.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ClearingServiceConnection implements ServiceConnection {
	private SessionHolder holder;
	private Context context;
	
	public ClearingServiceConnection(SessionHolder m, Context ctx) {
		holder = m;
		context = ctx;
	}
	
	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// The cast holds only for a ClearingService.LocalBinder, and initialize must run before
		// getInstance.
		holder.service = ((ClearingService.LocalBinder)service).service;
		CardInfoFactory.initialize(context);
		holder.cardInfo = CardInfoFactory.
				getInstance();
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// cardInfo is left as it was.
		holder.service = null;
	}
	

}
