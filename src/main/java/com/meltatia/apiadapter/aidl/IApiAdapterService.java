package com.meltatia.apiadapter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IApiAdapterService extends IInterface {

	abstract class Stub extends Binder implements IApiAdapterService {
		private static final String DESCRIPTOR = "com.meltatia.apiadapter.aidl.IApiAdapterService";
		/**
		 * Stub and Proxy share these codes. A caller and a service built with different numbering
		 * would dispatch to the wrong method.
		 */
		static final int TRANSACTION_open = 1;
		static final int TRANSACTION_write = 2;
		static final int TRANSACTION_queryStatus = 3;
		static final int TRANSACTION_close = 4;
		static final int TRANSACTION_kickOut = 5;

		public Stub() {
			// Registering the descriptor lets queryLocalInterface find this object when the caller
			// is in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IApiAdapterService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				// A local match is returned directly, so calls skip Parcel marshalling. Otherwise
				// a Proxy wraps the remote binder.
				IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
				return (IApiAdapterService) (iin != null && iin instanceof IApiAdapterService ? (IApiAdapterService) iin
						: new IApiAdapterService.Stub.Proxy(obj));
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			int _result;
			switch (code) {
			case TRANSACTION_open: {
				// Rejects a Parcel whose leading token is not DESCRIPTOR before any argument is
				// read.
				data.enforceInterface(DESCRIPTOR);
				_result = this.open(data.readStrongBinder());
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_write: {
				data.enforceInterface(DESCRIPTOR);
				// Arguments are read in the order the Proxy writes them: the byte array first,
				// then the int.
				_result = this.write(data.createByteArray(), data.readInt());
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_queryStatus: {
				data.enforceInterface(DESCRIPTOR);
				_result = this.queryStatus();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_close: {
				data.enforceInterface(DESCRIPTOR);
				_result = this.close();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_kickOut: {
				data.enforceInterface(DESCRIPTOR);
				_result = this.kickOut();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			// Answers descriptor queries without the enforceInterface check, because such a
			// request carries no token.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			default: {
				// Unknown codes go to Binder's own handling.
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		static class Proxy implements IApiAdapterService {
			/**
			 * Fallback used only when transact reports that the remote side did not handle the
			 * code.
			 */
			public static IApiAdapterService sDefaultImpl;
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public int open(IBinder token) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(token);
					// When transact returns false and no default implementation is set, execution
					// continues and the reply is read as usual.
					if (!this.mRemote.transact(TRANSACTION_open, _data, _reply, 0)) {
						if (Stub.getDefaultImpl() != null) {
							_result = Stub.getDefaultImpl().open(token);
							return _result;
						}
					}

					// Rethrows an exception that the service side wrote into the reply, before the
					// result is read.
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					// Runs on every path, including the early return and thrown exceptions, so
					// both Parcels always go back to the pool.
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int write(byte[] storage, int activateLed) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Written order must match what onTransact reads.
					_data.writeByteArray(storage);
					_data.writeInt(activateLed);
					if (!this.mRemote.transact(TRANSACTION_write, _data, _reply, 0)) {
						if (Stub.getDefaultImpl() != null) {
							_result = Stub.getDefaultImpl().write(storage, activateLed);
							return _result;
						}
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int queryStatus() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (!this.mRemote.transact(TRANSACTION_queryStatus, _data, _reply, 0)) {
						if (Stub.getDefaultImpl() != null) {
							_result = Stub.getDefaultImpl().queryStatus();
							return _result;
						}
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int close() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (!this.mRemote.transact(TRANSACTION_close, _data, _reply, 0)) {
						if (Stub.getDefaultImpl() != null) {
							_result = Stub.getDefaultImpl().close();
							return _result;
						}
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int kickOut() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (!this.mRemote.transact(TRANSACTION_kickOut, _data, _reply, 0)) {
						if (Stub.getDefaultImpl() != null) {
							_result = Stub.getDefaultImpl().kickOut();
							return _result;
						}
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}
		}

		public static boolean setDefaultImpl(IApiAdapterService impl) {
			// Only the first non-null implementation is kept. Later calls and null return false
			// and change nothing.
			if (Stub.Proxy.sDefaultImpl == null && impl != null) {
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			} else {
				return false;
			}
		}

		public static IApiAdapterService getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}
	}

	int open(IBinder token) throws RemoteException;

	int write(byte[] storage, int activateLed) throws RemoteException;

	int queryStatus() throws RemoteException;

	int close() throws RemoteException;

	int kickOut() throws RemoteException;
	
	/**
	 * Every call returns 0, and asBinder returns null, so this object cannot be sent across
	 * processes.
	 */
	class Default implements IApiAdapterService {
		public int open(IBinder token) {
			return 0;
		}

		public int write(byte[] storage, int activateLed) {
			return 0;
		}

		public int queryStatus() {
			return 0;
		}

		public int close() {
			return 0;
		}

		public int kickOut() {
			return 0;
		}

    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
}
