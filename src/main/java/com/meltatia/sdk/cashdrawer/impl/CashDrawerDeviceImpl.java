/*
 * Drives a cash drawer through one shared instance, picking one of two back ends by the device
 * model read at first use. On model D3 it starts and binds an external adapter service and sends
 * kick-out requests over its binder interface. Other models call the native cash drawer interface
 * directly. open must come before kickOut and close, and on D3 the service binding completes
 * asynchronously, so checkNotOpened waits for the connection callback before any use.
 */
package com.meltatia.sdk.cashdrawer.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.apiadapter.aidl.IApiAdapterService;
import com.meltatia.cashdrawer.CashDrawerDevice;
import com.meltatia.jniinterface.CashDrawerInterface;
import com.meltatia.sdk.common.Common;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.Debug;

import lombok.SneakyThrows;

public class CashDrawerDeviceImpl extends AbstractDevice implements
		CashDrawerDevice {
	/**
	 * Lazily created singleton. model is read once, alongside it, and never refreshed.
	 */
	private static CashDrawerDevice instance = null;
	private static String model = "";

	/**
	 * Synchronized so that concurrent first calls build a single instance and set model only once.
	 */
	public static synchronized CashDrawerDevice getInstance() {
		if (instance == null) {
			model = Common.getModel();
			instance = new CashDrawerDeviceImpl();
		}
		return instance;
	}

	protected CashDrawerDeviceImpl() {
	}

	public void open() {
		// Uses the default id 0.
		open(0);
	}

	public void close() {
		synchronized (this) {
			Debug.debug("<<<<<cashdrawer close");
			checkNotOpened();
			// The flag is cleared before the back-end call, so a failing native close still leaves
			// the device marked closed.
			isOpened = false;
			if (model.equalsIgnoreCase("D3")) {
				POSTerminalImpl.getAndoridContext()
						 .unbindService(apiAdapterConn);
			} else {
				int rs = CashDrawerInterface.close();
				if (rs < 0)
					throwsExceptionByErrorResult(rs);
			}
			Debug.debug("cashdrawer close>>>>>");
		}
	}

	public void cancelRequest() throws DeviceException {
		// Always unsupported, and raises error code -2.
		throw new DeviceException(-2);
	}

	@SneakyThrows
	public void checkNotOpened() {
		super.checkNotOpened();
		// only the D3 model goes through the bound adapter service
		if (model.equalsIgnoreCase("D3") && this.apiAdapterService == null) {
			// Waits up to 3000 for onServiceConnected to set apiAdapterService before giving up
			// with error -2.
			waitUntilNotifyOrTimeout(3000);
			if (this.apiAdapterService == null) {
				throw new DeviceException(-2,
						"bind FpService failed,FpService ="
								+ this.apiAdapterService);
			}
		}
	}

	public void open(int id) {
		synchronized (this) {
			Debug.debug("<<<<<cashdrawer open");
			checkDefaultID(id);
			checkOpened();
			if (model.equalsIgnoreCase("D3")) {
				// Set before binding because bindAdapterAidl checks isOpened and resets it to
				// false on failure.
				isOpened = true;
				bindAdapterAidl();
			} else {
				int rs = CashDrawerInterface.open();
				if (rs < 0)
					throwsExceptionByErrorResult(rs);
				else {
					this.isOpened = true;
					this.currentID = id;
				}
			}
			Debug.debug("cashdrawer open>>>>>");
		}
	}

	public void kickOut() {
		Debug.debug("<<<<<cashdrawer kickout");
		checkNotOpened();
		if (model.equalsIgnoreCase("D3")) {
			// Starts at -1 so that a swallowed RemoteException is still reported as an error.
			int rs = -1;
			try {
				rs = this.apiAdapterService.kickOut();
			} catch (RemoteException e) {
			}
			if (rs < 0)
				throwsExceptionByErrorResult(rs);
		} else {
			int rs = CashDrawerInterface.kickOut();
			if (rs < 0) {
				// On the native path a failed kick-out also marks the device closed.
				this.isOpened = false;
				throwsExceptionByErrorResult(rs);
			}
		}
		Debug.debug("cashdrawer kickout>>>>>");
	}

	public int queryStatus() throws DeviceException {
		throw new DeviceException(-2);
	}

	private IApiAdapterService apiAdapterService;
	private AdapterConnection apiAdapterConn;
	private final String PACKAGE_NAME = "com.wizarpos.apiadapter";
	private final String SERVICE_NAME = "com.wizarpos.apiadapter.service.MainService";

	@SneakyThrows
	private void bindAdapterAidl() {
		Debug.debug("<<<<<api adapter bindPrinterAidl");
		Context ctx = POSTerminalImpl.getAndoridContext();
		Intent serviceIntent = new Intent();
		serviceIntent.setClassName(PACKAGE_NAME, SERVICE_NAME);
		// Starts the service before binding, so it can keep running after unbindService.
		ctx.startService(serviceIntent);
		if (apiAdapterConn == null) {
			// Reused across opens so that close unbinds the same connection object that was bound.
			apiAdapterConn = new AdapterConnection();
		}
		// A true result only means a connection is pending, and apiAdapterService is filled in
		// later by the callback.
		boolean bound = ctx.bindService(serviceIntent, apiAdapterConn, Context.BIND_AUTO_CREATE);
		if (!this.isOpened || !bound) {
			this.isOpened = false;
			throw new DeviceException(-6,
					"bind IApiAdapterService failed,IApiAdapterService ="
							+ this.apiAdapterService);
		}
		Debug.debug("api adapter bindPrinterAidl>>>>>");
	}

	class AdapterConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName cName, IBinder service) {
			try {
				Debug.debug("<<<<<api adapter AdapterConnection onServiceConnected + service="
						+ service.getInterfaceDescriptor());
				// Wraps the raw binder in the service proxy stored on the outer instance.
				apiAdapterService = IApiAdapterService.Stub
						.asInterface(service);
				Debug.debug("api adapter onServiceConnected IApiAdapterService = "
						+ apiAdapterService + ">>>>>");
			} catch (RemoteException e) {
			}
		}

		
		public void onServiceDisconnected(ComponentName cName) {
		}
	}
}
