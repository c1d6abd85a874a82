package com.meltatia.signature.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the AIDL types of the signature board helper app (com.meltatia.signatureboard), which the Meltatia SDK binds to and which is not in the repo.
 * ISignatureService: the helper app's service: sign(transactionCode, timeout) shows the pad and
 * returns what was signed; cancelRequest ends a signature in progress.
 */
public interface ISignatureService extends IInterface {
  SignatureResult sign(String transactionCode, int timeout) throws RemoteException;

  void cancelRequest() throws RemoteException;

  abstract class Stub extends Binder implements ISignatureService {
    private static final String DESCRIPTOR = "com.meltatia.signature.aidl.ISignatureService";
    static final int TRANSACTION_sign = 1;
    static final int TRANSACTION_cancelRequest = 2;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static ISignatureService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      return iin instanceof ISignatureService ? (ISignatureService) iin : new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case TRANSACTION_sign: {
          data.enforceInterface(DESCRIPTOR);
          SignatureResult result = sign(data.readString(), data.readInt());
          reply.writeNoException();
          if (result != null) {
            reply.writeInt(1);
            result.writeToParcel(reply, 0);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_cancelRequest:
          data.enforceInterface(DESCRIPTOR);
          cancelRequest();
          reply.writeNoException();
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    private static final class Proxy implements ISignatureService {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public SignatureResult sign(String transactionCode, int timeout) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(transactionCode);
          data.writeInt(timeout);
          remote.transact(TRANSACTION_sign, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0 ? SignatureResult.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void cancelRequest() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(TRANSACTION_cancelRequest, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
