/*
 * Turns an IBinder for the install-referrer service into an InstallReferrerService that callers
 * can use.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;

import o.RequestBinder;

public abstract class InstallReferrerServiceStub extends RequestBinder implements InstallReferrerService {
   public static InstallReferrerService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
         // When the binder lives in this process, queryLocalInterface returns the implementation
         // itself. Otherwise calls are wrapped in a proxy that goes through the binder.
         return localInterface instanceof InstallReferrerService ? (InstallReferrerService) localInterface : new InstallReferrerServiceProxy(binder);
      }
   }

   protected InstallReferrerServiceStub() {
      super(null);
   }
}
