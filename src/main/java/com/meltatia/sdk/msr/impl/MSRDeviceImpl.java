/*
 * Reads magnetic stripe cards through the native MSRInterface using one shared instance. A swipe
 * wait runs waitForSwipBody either on the caller's thread (waitForSwipe) or on a
 * ListenForSwipThread that passes the result to the listener (listenForSwipe); both store it in
 * the operationResult field. The body blocks in the native wait, checks elapsed time and the event
 * id, then copies each track's data or error into a MSRTrackDataImpl, and failures become result
 * codes instead of exceptions.
 */
package com.meltatia.sdk.msr.impl;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.MSRInterface;
import com.meltatia.msr.MSRDevice;
import com.meltatia.msr.MSROperationResult;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;

public class MSRDeviceImpl extends AbstractDevice implements MSRDevice {

	private MSROperationResultImpl operationResult;

	private static MSRDevice instance = new MSRDeviceImpl();

	protected MSRDeviceImpl() {

	}

	public static MSRDevice getInstance() {
		return instance;
	}

	public void open() {
		open(0);
	}

	public void close() {
		synchronized (this) {
			Debug.debug("<<<<<msr close");
			checkNotOpened();
			// A pending wait is cancelled through the native cancel before the device is closed.
			if (isWaiting) {
				cancelRequest();
			}
			isOpened = false;
			isRun = false;
			isWaiting = false;
			int ret = MSRInterface.close();
			if (ret < 0) {
				throwsExceptionByErrorResult(ret);
			}
			Debug.debug("msr close>>>>>");
		}
	}

	public void open(int id) {
		synchronized (this) {
			Debug.debug("<<<<<msr open:" + id);
			checkDefaultID(id);
			checkOpened();
			int ret = MSRInterface.open();
			if (ret < 0) {
				throwsExceptionByErrorResult(ret);
			} else {
				isOpened = true;
				currentID = id;
				// The reader is cleared right after a successful open; a failed open leaves
				// isOpened false.
				MSRInterface.clear();
			}
			Debug.debug("msr open>>>>>");
		}
	}

	public void cancelRequest() {
		Debug.debug("<<<<<msr cancelRequest");
		checkNotOpened();
		checkNotRun();
		checkNotWaiting();
		// Not synchronized, so it can run while waitForSwipe blocks in native code outside the
		// monitor; the resulting user-cancel event ends up as result code 2.
		MSRInterface.cancelWait();
		Debug.debug("msr cancelRequest>>>>>");
	}

	public void listenForSwipe(OperationListener listener, int timeout) {
		synchronized (this) {
			Debug.debug("<<<<<msr listenForSwipe");
			checkNotOpened();
			checkPending();
			checkNull(listener);
			int realTimeout = checkAndTransferTimeout(timeout);
			isRun = true;
			isWaiting = true;
			new ListenForSwipThread(listener, realTimeout)
					.start();
			Debug.debug("msr listenForSwipe>>>>>");
		}
	}

	public MSROperationResult waitForSwipe(int timeout) {
		Debug.debug("<<<<<msr waitForSwipe");
		int realTimeout;
		synchronized (this) {
			checkNotOpened();
			checkPending();
			realTimeout = checkAndTransferTimeout(timeout);
			isRun = true;
			isWaiting = true;
		}
		// The blocking body runs outside the monitor so cancelRequest can act during the wait; the
		// finally block clears both flags even if the body throws.
		try {
			waitForSwipBody(realTimeout);
		} finally {
			synchronized (this) {
				isWaiting = false;
				isRun = false;
			}
		}
		Debug.debug("msr waitForSwipe>>>>>");
		// Returns the field, which the next wait replaces with a fresh result object.
		return operationResult;
	}

	private void waitForSwipBody(int timeout) {
		Debug.debug("<<<<<msr waitForSwipBody");
		this.operationResult = new MSROperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			checkNotWaiting();
			waitForCard(timeout);
			MSRTrackDataImpl trackData = getTrackData();
			operationResult.setResultCode(1);
			operationResult.setMSTrackData(trackData);
		} catch (DeviceException e) {
			dealWithDeviceException(e);
		} catch (InterruptedException e) {
			operationResult.setResultCode(-1);
		}
		Debug.debug("msr waitForSwipBody>>>>>");
	}

	private void waitForCard(int timeout) throws DeviceException,
			InterruptedException {
		Debug.debug("<<<<<msr waitForCard");
		long startTime = System.currentTimeMillis();
		MSRInterface.waitForSwipe(timeout);
		long endTime = System.currentTimeMillis();
		// The elapsed time around the native wait is handed to checkTimeout before the event is
		// examined, so a timeout is judged first.
		checkTimeout(startTime, endTime, timeout);
		checkEvent();
		Debug.debug("msr waitForCard>>>>>");
	}

	private void checkEvent() throws DeviceException {
		// eventID is read from MSRInterface after the wait; a found card returns normally, a user
		// cancel raises -9 and any other event -10.
		if (MSRInterface.eventID == MSRInterface.MSR_CARD_EVENT_FOUND_CARD) {
			return;
		} else if (MSRInterface.eventID == MSRInterface.MSR_CARD_EVENT_USER_CANCEL) {
			throw new DeviceException(-9);
		} else {
			throw new DeviceException(-10);
		}
	}

	private MSRTrackDataImpl getTrackData() {
		MSRTrackDataImpl trackData = new MSRTrackDataImpl();
		// Each track is handled on its own: a negative error is stored for that track, otherwise a
		// buffer of exactly the reported length is filled, so one bad track does not lose the
		// others.
		for (int i = 0; i < MSRInterface.TRACK_COUNT; i++) {
			int errorCode = getTrackError(i);
			if (errorCode < 0) {
				trackData.setTrackError(i, errorCode);
			} else {
				int dataLength = getTrackDataLength(i);
				byte[] data = new byte[dataLength];
				getTrackDataByIndex(i, data);
				trackData.setTrackData(i, data);
			}
		}
		return trackData;
	}

	private void getTrackDataByIndex(int index, byte[] buffer) {
		int ret = MSRInterface.getTrackData(index, buffer, buffer.length);
		if (ret < 0) {
			throwsExceptionByErrorResult(ret);
		}
	}

	private int getTrackDataLength(int index) {
		int returnval = MSRInterface.getTrackDataLength(index);
		if (returnval < 0) {
			throwsExceptionByErrorResult(returnval);
		}
		return returnval;
	}

	private int getTrackError(int index) {
		return MSRInterface.getTrackError(index);
	}

	// Maps a device error code to an operation result code.
	private void dealWithDeviceException(DeviceException e) {
		int code = e.getCode();
		// For example, a user cancel raises -9 in checkEvent and becomes result 2, while -6 maps
		// to -1, the same code as an interrupted wait; unlisted codes become -3.
		switch (code) {
		case -8:
			operationResult.setResultCode(-4);
			break;
		case -9:
			operationResult.setResultCode(2);
			break;
		case -6:
			operationResult.setResultCode(-1);
			break;
		default:
			operationResult.setResultCode(-3);
			break;
		}
	}

	class ListenForSwipThread extends Thread {

		OperationListener listener;

		int timeout;

		public ListenForSwipThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		public void run() {
			// Runs the same body as waitForSwipe, then hands the stored result to handleResult
			// with the listener.
			waitForSwipBody(timeout);
			handleResult(listener, operationResult);
		}

	}
}
