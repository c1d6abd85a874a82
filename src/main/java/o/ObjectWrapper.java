/*
 * Turns an IBinder into an ObjectWrapper under one interface descriptor. The stub returns the
 * local implementation when the binder has one for that descriptor, and otherwise wraps the binder
 * in a proxy.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    public static class ObjectWrapperStub extends InterfaceBinder implements ObjectWrapper {

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A binder with no local object under this descriptor always goes through
            // ObjectWrapperProxy.
            return queryLocalInterface instanceof ObjectWrapper ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }

        public static final class ObjectWrapperProxy extends AdsBinderProxy implements ObjectWrapper {

            ObjectWrapperProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
