/*
 * Connects to a signature service in another package as an Android bound service, then asks it for
 * a signature over AIDL and copies the reply into a result object. The request runs either
 * blocking in waitSignature or on a worker thread that reports to a listener in listenSignature.
 * open starts and binds the service, and the binder arrives later through SignConnection.
 * checkNotOpened therefore waits up to 3000 for it before any call uses signService. close cancels
 * a running request, stops and unbinds the service, and clears the shared state.
 */
package com.meltatia.sdk.signature.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.Debug;
import com.meltatia.signature.SignatureDevice;
import com.meltatia.signature.SignatureOperationResult;
import com.meltatia.signature.aidl.ISignatureService;
import com.meltatia.signature.aidl.SignatureResult;

public class SignatureDeviceImpl extends AbstractDevice implements SignatureDevice {

	/**
	 * Created lazily by getInstance under the class lock; the constructor is public, so this is
	 * not the only possible instance.
	 */
	private static SignatureDeviceImpl instance;
	
	/**
	 * Replaced on every signature request and shared by the blocking and listener paths, so a
	 * later request overwrites the reference an earlier one filled.
	 */
	private SignatureOperationResultImpl operationResult;
	/**
	 * Null until onServiceConnected delivers the binder, and set back to null by close.
	 */
	private ISignatureService signService;
	private SignConnection conn;
	
	private final String PACKAGE_NAME = "com.meltatia.signatureboard";
	private final String SERVICE_NAME = "com.meltatia.signatureboard.service.SignService";
	
	public static synchronized SignatureDeviceImpl getInstance() {
		if(instance == null) {
			instance = new SignatureDeviceImpl();
		}
		return instance;
	}
	
	public SignatureDeviceImpl()
	{
	}

	@Override
	public void open() {
		open(0);
	}

	@Override
	public void open(int logicID) {
		try {
			Debug.debug("<<<<<signature open:"+logicID);
			checkLogicID(logicID);
			checkOpened();
			
			// bindService's return value overwrites this, so a failed bind leaves the device not
			// opened before the exception is thrown.
			isOpened = true;
			Context context = POSTerminalImpl.getAndoridContext();
			Intent intent = new Intent();
			intent.setClassName(PACKAGE_NAME, SERVICE_NAME);
			// The service is started as well as bound, which is why close calls stopService in
			// addition to unbindService.
			context.startService(intent);

			// The same connection object is reused until close clears it, so unbindService later
			// gets the instance that was bound.
			if(conn == null) {
				conn = new SignConnection();
			}
			// bindService returns false when the service cannot be bound; that becomes
			// DeviceException code -6.
			isOpened = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);

			if(!isOpened) {
				throw new DeviceException(-6, "bind signatureservice failed");
			}
			Debug.debug("signature open>>>>>");
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Only 0 passes: for example 1 gives code -2 and 5 gives code -7.
	 */
	private void checkLogicID(int logicID) throws DeviceException {
		switch(logicID) {
		case 0:
			break;
		case 1:
			throw new DeviceException(-2);
		default:
			throw new DeviceException(-7);
		}
	}

	@Override
	public void cancelRequest() {
		Debug.debug("<<<<<signature cancelRequest");
		checkNotOpened();
		checkNotRun();
		cancel();
		Debug.debug("signature cancelRequest>>>>>");
	}
	
	private void cancel() {
		try {
			// Remote failures are swallowed, so cancelling never reports an error from the service
			// side.
			signService.cancelRequest();
		} catch (RemoteException e) {
		}
	}

	/*
	 * @see com.meltatia.signature.SignatureDevice#close()
	 */
	@Override
	public void close() {
		Debug.debug("<<<<<signature close");
		try {
			super.checkNotOpened();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		// cancelRequest is called only while a request is running.
		if(isRun) {
			cancelRequest();
		}
		isRun = false;
		
		Context context = POSTerminalImpl.getAndoridContext();
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, SERVICE_NAME);
		// The service is stopped whenever open started and bound it.
		if(conn != null) {
			context.stopService(intent);
		}
		
		if(conn != null) {
			context.unbindService(conn);
		}
		conn = null;
		signService = null;
		isOpened = false;
		Debug.debug("signature close>>>>>");
	}

	/* 
	 * @see com.meltatia.signature.SignatureDevice#listenSignature(java.lang.String, com.meltatia.OperationListener, int)
	 */
	@Override
	public void listenSignature(final String transactionCode, final OperationListener listener, final int timeout) {
		Debug.debug("<<<<<signature listenSignature");
		checkNotOpened();
		checkPending();
		checkNull(transactionCode);
		checkNull(listener);
		// The timeout is only checked here; the value passed to the service is the caller's
		// original one.
		checkAndTransferTimeout(timeout);
		isRun = true;
		// The listener is called on this worker thread; after a RemoteException or DeviceException
		// it receives the result with no code set by signatureBody.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Created on the worker thread and stored in the shared field before signatureBody
				// fills it.
				operationResult = new SignatureOperationResultImpl();
				try {
					signatureBody(operationResult, transactionCode, timeout);
					isRun = false;
					listener.handleResult(operationResult);
				} catch (RemoteException e) {
					isRun = false;
					listener.handleResult(operationResult);
				} catch (DeviceException de) {
					isRun = false;
					listener.handleResult(operationResult);
				} 
			}
		}).start();
		Debug.debug("signature listenSignature>>>>>");
	}

	/* 
	 * @see com.meltatia.signature.SignatureDevice#waitSignature(java.lang.String, int)
	 */
	@Override
	public SignatureOperationResult waitSignature(String transactionCode, int timeout) throws DeviceException {
		Debug.debug("<<<<<signature waitSignature");
		checkNotOpened();
		checkPending();
		checkNull(transactionCode);
		checkAndTransferTimeout(timeout);
		isRun = true;
		operationResult = new SignatureOperationResultImpl();
		try {
			signatureBody(operationResult, transactionCode, timeout);
		} catch (RemoteException e) {
			isRun = false;
			throw new DeviceException(e.getMessage());
		}
		isRun = false;
		Debug.debug("signature waitSignature>>>>>");
		return operationResult;
	}
	
	
	/**
	 * Calls checkNotOpened, which may block up to 3000 waiting for the binder. The result code is
	 * always copied, but bitmap, compressed data and length are copied only when the code is 1.
	 */
	private void signatureBody(SignatureOperationResultImpl operationResult, String transactionCode, int timeout) throws RemoteException, DeviceException {
		
		Debug.debug("<<<<<signature signatureBody");
		checkNotOpened();
		checkNotRun();
		// Reading the field once means a concurrent close that sets it to null cannot affect this
		// call after the check.
		ISignatureService service = this.signService;
		if (service != null) {
			SignatureResult signatureResult = service.sign(transactionCode, timeout);
			operationResult.setResultCode(signatureResult.getResultCode());
			if(signatureResult.getResultCode() == 1) {
				operationResult.setSignature(signatureResult.getBitmap());
				operationResult.setSignatureCompressData(signatureResult.getSignatureData());
				operationResult.setSignatureLength(signatureResult.getLength());
			}
		}
		Debug.debug("signature signatureBody>>>>>");
	}

	@Override
	public void checkNotOpened() {
		try {
			super.checkNotOpened();
			
			if(signService == null) {
				// Android delivers onServiceConnected on the main thread, so a caller waiting
				// there cannot receive the binder; the message reflects that case.
				waitUntilNotifyOrTimeout(3000);
				if(signService == null) {
					throw new DeviceException(-2, 
							"The exception that is thrown when an application attempts to perform a Time-consuming operation on its main thread.");
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	class SignConnection implements ServiceConnection {
		
		private SignConnection() {
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Wraps the binder as an ISignatureService proxy and marks the device opened.
			signService = ISignatureService.Stub.asInterface(service);
			isOpened = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	}
}
