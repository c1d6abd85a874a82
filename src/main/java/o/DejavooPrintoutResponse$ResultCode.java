/*
 * A Binder that is its own interface: it registers the given descriptor and passes each incoming
 * transaction to dispatchTransaction, which a subclass overrides to decode the call.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DejavooPrintoutResponse$ResultCode extends Binder implements IInterface {
   public DejavooPrintoutResponse$ResultCode(java.lang.String token) {
      this.attachInterface(this, token);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above IBinder.LAST_CALL_TRANSACTION go to Binder's own handling first, and only
      // unhandled ones reach dispatchTransaction; user codes must carry a matching interface
      // token.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.dispatchTransaction(code, data, reply, flags);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }
}
