package com.meltatia.sdk.smartcardreader.impl;

import android.util.SparseArray;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.card.ATR;
import com.meltatia.jniinterface.SmartCardInterface;
import com.meltatia.jniinterface.SmartCardSlotInfo;
import com.meltatia.sdk.card.impl.CPUOrMemoryCardImpl;
import com.meltatia.sdk.common.Common;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.smartcardreader.SmartCardReaderDevice;
import com.meltatia.smartcardreader.SmartCardReaderOperationResult;

/**
 * SmartCardReader common operations
 */
public class SmartCardReaderDeviceImpl extends AbstractDevice implements
		SmartCardReaderDevice {

	/**
	 * One instance per slot, built eagerly; getInstance indexes instanceArr, so a slot outside 0
	 * to 3 throws ArrayIndexOutOfBoundsException.
	 */
	private static SmartCardReaderDevice instance0;
	private static SmartCardReaderDevice instance1;
	private static SmartCardReaderDevice instance2;
	private static SmartCardReaderDevice instance3;
	private static SmartCardReaderDevice[] instanceArr;
	static {
		instance0 = new SmartCardReaderDeviceImpl(0);
		instance1 = new SmartCardReaderDeviceImpl(1);
		instance2 = new SmartCardReaderDeviceImpl(2);
		instance3 = new SmartCardReaderDeviceImpl(3);
		instanceArr = new SmartCardReaderDevice[]{instance0, instance1, instance2, instance3};
	}

	private int slotID = 0;
	private int handle = 0;
	private boolean isConnected = false;

	private SmartCardReaderOperationResultImpl operationResult;
	private SmartCardReaderOperationResultImpl presentResult;
	private SmartCardReaderOperationResultImpl absentResult;

	public static SmartCardReaderDevice getInstance() {
		return getInstance(0);
	}

	public static SmartCardReaderDevice getInstance(int slotID) {
		// On terminal types other than 0, only slots 0 and 1 exist and higher slots give null.
		if (TerminalHelper.getTerminalType() != 0 && slotID > 1) {
			return null;
		}
		return instanceArr[slotID];
	}

	protected SmartCardReaderDeviceImpl(int slotID) {
		this.slotID = slotID;

		// Per-instance table of reader hardware error codes and their messages.
		ERROR_HARD_INFOS = new SparseArray<String>() {
			{
				put(1, "CMD_FAILED");
				put(16,
						"AU9540_MSG_TYPE_NOT_MATCH");
				put(17,
						"AU9540_MSG_SLOT_NOT_MATCH");
				put(18,
						"AU9540_MSG_SEQ_NOT_MATCH");
				put(19,
						"AU9540_MSG_NEED_MORE_WAIT_TIME");
				put(244,
						"PROCEDURE_BYTE_CONFLICT");
				put(246,
						"ICC_PROTOCOL_NOT_SUPPORTED");
				put(247, "BAD_ATR_TCK");
				put(248, "BAD_ATR_TS");
				put(251,
						"An all inclusive hardware error occurred");
				put(253,
						"Parity error while talking to the ICC");
				put(254,
						"timed out while talking to the ICC");
				put(255,
						"Host aborted the current activity");
			}
		};
	}

	/**
	 * Open a SmartCardReader with the slot ID of this instance, the same
	 * operation as {@link #open(int)}.
	 * 
	 * @throws DeviceException
	 *             if any error occur in ID checking and open device or method
	 *             executing , please see {@link DeviceException} for details.
	 */
	@Override
	public void open() {
		// Opens this instance's own slot; open(int) rejects any other ID with -7.
		open(slotID);
	}

	/**
	 * Close a SmartCardReader.
	 * 
	 * @throws DeviceException
	 *             if any error occur in closing device, please see
	 *             {@link DeviceException} for details.
	 */
	@Override
	public void close() {
		synchronized (this) {
			Debug.debug("<<<<<smartcard close");
			checkNotOpened();
			
			// Pending waits are cancelled before the flags are cleared, because cancelRequest
			// rejects the call once neither isRun nor isWaiting flag is set.
			if (isWaitingPresent || isWaitingAbsent) {
				cancelRequest();
			}

			isOpened = false;
			// This presence flag is static, so closing any slot resets it for all of them.
			SmartCardInterface.isCardPresent = false;
			isConnected = false;
			isRun = false;
			isWaiting = false;
			isWaitingPresent = false;
			isWaitingAbsent = false;

			// State is cleared before the native close, so the instance counts as closed even when
			// close returns an error.
			int errorCode = SmartCardInterface.close(handle);

			if (errorCode < 0) {
				throwsExceptionByErrorResult(errorCode);
			}
			Debug.debug("smartcard close>>>>>");
		}
	}

	/**
	 * Cancel the operation that is waiting for the card to be present or
	 * absent.
	 * 
	 * @throws DeviceException
	 *             if the device is not opened or no operation is running or
	 *             waiting, please see {@link DeviceException} for details.
	 */
	@Override
	public void cancelRequest() {
		Debug.debug("<<<<<smartcard cancelRequest");
		checkNotOpened();
		checkNotRun();
		checkNotWaiting();

		// Wakes the thread blocked in the native present or absent wait.
		SmartCardInterface.notifyCancel();
		Debug.debug("smartcard cancelRequest>>>>>");
	}

	/**
	 * Open a SmartCardReader.
	 * 
	 * @param logicalID
	 *            logical id of the device
	 * @throws DeviceException
	 *             if any error occur in checking and open device, please see
	 *             {@link DeviceException} for details.
	 */
	@Override
	public void open(int logicalID) {
		try {
			synchronized (this) {
				// Each instance opens only its own slot; a mismatch fails with -7 before any other
				// check.
				if (logicalID != slotID) {
					throw new DeviceException(-7);
				}
				
				Debug.debug("<<<<<smartcard open:" + logicalID);
				checkLogicalID(logicalID);
				checkOpened();
				
				int errorCode = SmartCardInterface.open(logicalID);
				if (errorCode < 0) {
					throwsExceptionByErrorResult(errorCode);
				} else {
					isOpened = true;
					// currentID is what isCardPresent, queryPresence and checkCurrentID read; any
					// value other than 0 changes their behaviour.
					currentID = logicalID;
					// A non-negative return from the native open is the handle passed to every
					// later native call.
					handle = errorCode;
				}
				Debug.debug("smartcard open>>>>>");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Listen for smartcard present.
	 * 
	 * @param listener
	 *            an instance of {@link OperationListener listener}to represent
	 *            the {@link OperationListener#handleResult(OperationResult)}
	 * @param timeout
	 *            the timeout of the operation.
	 * @throws DeviceException
	 *             if any error occur in checking device or executing any
	 *             operations, please see {@link DeviceException} for details.
	 */
	@Override
	public void listenForCardPresent(final OperationListener listener,
			final int timeout) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<smartcard listenForCardPresent");
			checkNotOpened();
			// Present and absent waits are tracked separately: one of each may run together, but
			// not two of the same kind.
			checkPresentPending();
			checkNull(listener);
			final int time = checkAndTransferTimeout(timeout);

			isRunPresent = true;
			isWaitingPresent = true;
			new WaitForCardPresentThread(listener, time).start();
			Debug.debug("smartcard listenForCardPresent>>>>>");
		}
	}

	/**
	 * Waiting for smartcard present synchronously.
	 * 
	 * @param timeout
	 *            the timeout of the operation.
	 * @return SmartCardReaderOperationResult the result of the operation
	 * @throws DeviceException
	 *             if any error occur in checking device or executing any
	 *             operations, please see {@link DeviceException} for details
	 */
	@Override
	public SmartCardReaderOperationResult waitForCardPresent(int timeout)
			throws DeviceException {
		Debug.debug("<<<<<smartcard waitForCardPresent");
		final int time;
		
		// Only the checks and flag setting hold the lock; the wait itself runs outside it so close
		// can take the lock while this thread blocks.
		synchronized (this) {
			checkNotOpened();
			checkPresentPending();
			time = checkAndTransferTimeout(timeout);

			isRunPresent = true;
			isWaitingPresent = true;
		}
		
		waitForCardPresentBody(time);
		SmartCardReaderOperationResult result = presentResult;
		
		// The body catches its own exceptions and records them as result codes, so the flags are
		// cleared on every outcome.
		isWaitingPresent = false;
		isRunPresent = false;
		Debug.debug("smartcard waitForCardPresent>>>>>");

		return result;
	}

	/**
	 * Listen for smartcard absent.
	 * 
	 * @param listener
	 *            an instance of {@link OperationListener listener}to represent
	 *            the {@link OperationListener#handleResult(OperationResult)}
	 * @param timeout
	 *            the timeout of the operation.
	 * @throws DeviceException
	 *             if any error occur in checking device or executing any
	 *             operations, please see {@link DeviceException} for details.
	 */
	@Override
	public void listenForCardAbsent(final OperationListener listener,
			final int timeout) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<smartcard listenForCardAbsent");

			checkNotOpened();
			// Absent waits are allowed only while currentID is 0; otherwise -2.
			checkCurrentID();
			checkAbsentPending();
			checkNull(listener);
			final int time = checkAndTransferTimeout(timeout);

			isRunAbsent = true;
			isWaitingAbsent = true;
			new WaitForCardAbsentThread(listener, time).start();
			Debug.debug("smartcard listenForCardAbsent>>>>>");
		}
	}

	/**
	 * Waiting for smartcard absent synchronously
	 * 
	 * @param timeout
	 *            the timeout of the operation.
	 * @return SmartCardReaderOperationResult the result of the operation
	 * @throws DeviceException
	 *             if any error occur in checking device or executing any
	 *             operations, please see {@link DeviceException} for details
	 */
	@Override
	public SmartCardReaderOperationResult waitForCardAbsent(int timeout)
			throws DeviceException {
		Debug.debug("<<<<<smartcard waitForCardAbsent");
		final int time;
		
		synchronized (this) {
			checkNotOpened();
			checkCurrentID();
			checkAbsentPending();
			time = checkAndTransferTimeout(timeout);

			isRunAbsent = true;
			isWaitingAbsent = true;
		}
		
		waitForCardAbsentBody(time);
		SmartCardReaderOperationResult result = absentResult;
		
		isWaitingAbsent = false;
		isRunAbsent = false;
		Debug.debug("smartcard waitForCardAbsent>>>>>");

		return result;
	}

	/**
	 * Checks that neither a card-present nor a card-absent wait is running.
	 */
	@Override
	public void checkPending() {
		try {
			if (isRunPresent || isRunAbsent) {
				throw new DeviceException(-3);
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Checks that no card-present wait is running.
	 * 
	 * @throws DeviceException
	 *             if a card-present wait is already running
	 */
	private final void checkPresentPending() throws DeviceException {
		if (isRunPresent) {
			throw new DeviceException(-3);
		}
	}

	/**
	 * Checks that no card-absent wait is running.
	 * 
	 * @throws DeviceException
	 *             if a card-absent wait is already running
	 */
	private final void checkAbsentPending() throws DeviceException {
		if (isRunAbsent) {
			throw new DeviceException(-3);
		}
	}

	/**
	 * Checks if the {@link #cancelRequest()} is called while no operation is
	 * running.
	 * 
	 * @throws DeviceException
	 *             if neither a card-present nor a card-absent wait is running
	 */
	@Override
	public void checkNotRun() {
		try {
			if (!isRunPresent && !isRunAbsent) {
				throw new DeviceException(-4);
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Checks if any operation is waiting for the card.
	 * 
	 * @throws DeviceException
	 *             if neither a card-present nor a card-absent wait is waiting
	 */
	@Override
	public void checkNotWaiting() {
		try {
			if (!isWaitingPresent && !isWaitingAbsent) {
				throw new DeviceException(-1);
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * the main logic of {@link #waitForCardAbsent(int)} and
	 * {@link #listenForCardAbsent(OperationListener, int)}, it will waiting
	 * until the card is absent or time is out.When the thread wakes up, if no
	 * any error, the result code of absentResult field will be set to 1.
	 * If there is any exception, the result code will be set to the
	 * corresponding error code.
	 * 
	 * @param timeout
	 *            the finally time to waiting
	 */
	private void waitForCardAbsentBody(int timeout) {
		Debug.debug("<<<<<smartcard waitForCardAbsentBody");
		// A fresh result object per call; the field is then returned by waitForCardAbsent or
		// passed to the listener.
		absentResult = new SmartCardReaderOperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			// With no card in the slot the wait ends at once with result code 1.
			if (isCardPresent()) {
				waitUntilCardAbsent(timeout);
			}
			absentResult.setResultCode(1);
		} catch (DeviceException de) {
			dealWithDeviceException(de, absentResult);
		} catch (InterruptedException e) {
			absentResult.setResultCode(-1);
		}
		SmartCardInterface.clear();
		Debug.debug("smartcard waitForCardAbsentBody>>>>>");
	}

	/**
	 * the main logic of {@link #waitForCardPresent(int)} and
	 * {@link #listenForCardPresent(OperationListener, int)}, it will waiting
	 * until the card is present or time is out. When the thread wakes up, if
	 * no any error, the result code of presentResult field will be set to 1.
	 * If there is any exception, the result code will be set to the
	 * corresponding error code.
	 * 
	 * @param timeout
	 *            the finally time to waiting
	 */
	private void waitForCardPresentBody(int timeout) {
		Debug.debug("<<<<<smartcard waitForCardPresentBody");
		presentResult = new SmartCardReaderOperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			// A card already inserted skips the wait and goes straight to reading its ATR.
			if (!isCardPresent()) {
				waitUntilCardPresent(timeout);
			}
			byte[] cardATR = getCardATR();
			presentResult.setResultCode(1);
			CPUOrMemoryCardImpl card = new CPUOrMemoryCardImpl(cardATR, this);
			presentResult.setCard(card);
		} catch (InterruptedException e) {
			presentResult.setResultCode(-1);
		} catch (DeviceException de) {
			dealWithDeviceException(de, presentResult);
		}
		// The native state is cleared after every outcome, including errors and interruption.
		SmartCardInterface.clear();
		Debug.debug("smartcard waitForCardPresentBody>>>>>");
	}

	/**
	 * Check if the card is present at present
	 * 
	 * @return true :current status is present false : current status is absent
	 */
	private boolean isCardPresent() {

		Debug.debug("<<<<<smartcard isCardPresent");
		// Any logical ID other than 0 counts as present without querying the reader.
		boolean present = (currentID != 0) || queryPresence() > 0;
		Debug.debug("smartcard isCardPresent>>>>>");
		return present;
	}
	
	/**
	 * Get the ATR of the card, it will be used in
	 * {@link #waitForCardPresent(int)} and
	 * {@link #listenForCardPresent(OperationListener, int)}.
	 * 
	 * @return The ATR of the card
	 * @throws DeviceException
	 */
	private byte[] getCardATR() throws DeviceException {
		// The card is powered on only to read the ATR and left powered off; a caller must call
		// powerOn again to use it.
		byte[] atr = powerOn();
		powerOff();
		return atr;
	}

	/**
	 * Deal with DeviceException occurred in
	 * {@link #waitForCardAbsentBody(int)} or
	 * {@link #waitForCardPresentBody(int)}
	 * 
	 * @param de
	 */
	private void dealWithDeviceException(DeviceException de) {
		dealWithDeviceException(de, operationResult);
	}

	private void dealWithDeviceException(DeviceException de,
			SmartCardReaderOperationResultImpl result) {
		// Result codes: -9 (event 3) gives 2, -8 (no event after the wait) gives -4, any other
		// DeviceException gives -3; interruption gives -1 in the callers.
		switch (de.getCode()) {
		case -9:
			result.setResultCode(2);
			break;
		case -8:
			result.setResultCode(-4);
			break;
		default:
			result.setResultCode(-3);
		}
	}

	/**
	 * Checks if the card have been powered on.
	 * 
	 * @throws DeviceException
	 *             if the card is already powered on, please see
	 *             {@link DeviceException} for details
	 */
	private void checkConnected() throws DeviceException {
		// powerOn requires an unpowered card; a second powerOn without powerOff fails with -1.
		if (isConnected) {
			throw new DeviceException(-1);
		}
	}

	/**
	 * Checks if the card is not powered on.
	 * 
	 * @throws DeviceException
	 *             if any error occur in checking device, please see
	 *             {@link DeviceException} for details
	 */
	private void checkNotConnected() throws DeviceException {
		if (!isConnected) {
			throw new DeviceException(-1);
		}
	}

	/**
	 * Power on the smartcard
	 * 
	 * @return The ATR of the card
	 */
	public byte[] powerOn() throws DeviceException {
		checkNotOpened();
		checkConnected();

		// The native call fills up to 64 bytes and returns the ATR length; the array is cut to
		// that length, so a return of 19 gives a 19-byte ATR.
		byte[] atr = new byte[64];
		SmartCardSlotInfo slotInfo = new SmartCardSlotInfo();
		int errorCode = SmartCardInterface.powerOn(handle, atr, slotInfo);
		if (errorCode < 0) {
			throwsExceptionByErrorResult(errorCode);
		} else {
			atr = ByteConvert2.subByteArray(atr, errorCode);
			isConnected = true;
		}
		return atr;
	}

	/**
	 * 
	 * Power off the smartcard
	 * 
	 * @throws DeviceException
	 *             if the device can not be powered off, more details please see
	 *             {@link DeviceException}
	 */
	public void powerOff() throws DeviceException {
		checkNotOpened();
		checkNotConnected();

		int errorCode = SmartCardInterface.powerOff(handle);
		if (errorCode < 0) {
			throwsExceptionByErrorResult(errorCode);
		} else {
			isConnected = false;
		}
	}

	/**
	 * Verify password
	 * 
	 * @param pinInfo
	 *            the input parameters of PIN information
	 * @return true , if verify smartcard succeeded
	 * @throws DeviceException
	 *             if the card verify failed;more details please see
	 *             {@link DeviceException}
	 */
	public boolean verify(byte[] pinInfo) throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkNull(pinInfo);

		int errorCode = SmartCardInterface.verify(handle, pinInfo);
		if (errorCode < 0) {
			throwsExceptionByErrorResult(errorCode);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Read data from smartcard
	 * 
	 * @param addressMode
	 *            address mode , such as AT24C series or AT45 series
	 * @param offset
	 *            the offset of operation
	 * @param size
	 *            the size of operation
	 * @return the data read from smartcard
	 * @throws DeviceException
	 *             if the card read failed;more details please see
	 *             {@link DeviceException}
	 */
	public byte[] read(int addressMode, int offset, int size)
			throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkIntLess0(addressMode);
		checkIntLess0(offset);
		checkIntLess0(size);
		
		// size 0 passes checkIntLess0 and gives an empty buffer; the result is cut to the byte
		// count the native read returns.
		byte[] data = new byte[size];
		int errorCode = SmartCardInterface.read(handle, addressMode, data, offset);
		if (errorCode < 0) {
			throwsExceptionByErrorResult(errorCode);
		} else {
			data = ByteConvert2.subByteArray(data, errorCode);
		}
		
		return data;
	}

	/**
	 * Write data into smartcard
	 * 
	 * @param addressMode
	 *            address mode , such as AT24C series or AT45 series
	 * @param offset
	 *            the offset of operation
	 * @param data
	 *            the data will bo write into smartcard
	 * 
	 * @throws DeviceException
	 *             if the card write failed;more details please see
	 *             {@link DeviceException}
	 */
	public void write(int addressMode, int offset, byte[] data)
			throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkIntLess0(addressMode);
		checkIntLess0(offset);
		checkNull(data);
		
		int errorCode = SmartCardInterface.write(handle, addressMode, data, offset);
		if (errorCode < 0) {
			throwsExceptionByErrorResult(errorCode);
		}
	}

	/**
	 * Transmit data to the smartcard
	 * 
	 * @param bytes
	 *            the data sent to the smartcard
	 * @return the response of the smartcard
	 * @throws DeviceException
	 *             if the transmission failed;more details please see
	 *             {@link DeviceException}
	 */
	public byte[] transmit(byte[] bytes) throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkNull(bytes);
		
		// Fixed 512-byte response buffer, cut to the length the native call returns.
		byte[] data = new byte[512];
		int errorCode = SmartCardInterface.transmit(handle, bytes, data);
		if (errorCode < 0) {
			throwsExceptionByErrorResult(errorCode);
		} else {
			data = ByteConvert2.subByteArray(data, errorCode);
		}
		
		return data;
	}

	/**
	 * Get current card status
	 * 
	 * @return 0 if the card is present and powered on, 1 if the card is
	 *         present but not powered on, 2 if no card is present
	 */
	public int getCardStatus() {
		checkNotOpened();
		// Presence comes from a static flag shared by all slot instances; connection state is per
		// instance.
		if (SmartCardInterface.isCardPresent) {
			return isConnected ? 0 : 1;
		} else {
			return 2;
		}
	}

	/**
	 * Get protocol of current card
	 * 
	 * @return protocol of current card
	 */
	public int getProtocol(ATR atr) throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkNull(atr);
		
		int protocol = SmartCardInterface.getCardProtocol(handle, atr.getBytes());
		return protocol;
	}

	/**
	 * Query whether a card is present in the current slot
	 * 
	 * @return a value greater than 0 if a card is present
	 */
	private int queryPresence() {

		// Queries the slot recorded in currentID at open.
		int result = SmartCardInterface.queryPresence(currentID);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}

	/**
	 * Wait for card present event from specify device until it is timeout
	 * 
	 * @param timeout
	 *            the maximal time to wait for card present event
	 * @throws DeviceException
	 * @throws InterruptedException
	 */
	private void waitUntilCardPresent(int timeout) throws DeviceException,
			InterruptedException {
		checkNotWaiting();		
		SmartCardInterface.waitForCardPresent(timeout);
		checkTimeout();
		checkEvent();
	}

	/**
	 * Wait for card absent event from specify device until it is timeout
	 * 
	 * @param timeout
	 *            the maximal time to wait for card absent event
	 * @throws DeviceException
	 * @throws InterruptedException
	 */
	private void waitUntilCardAbsent(int timeout) throws DeviceException,
			InterruptedException {
		checkNotWaiting();		
		SmartCardInterface.waitForCardAbsent(timeout);
		checkTimeout();
		checkEvent();
	}

	/**
	 * Check if time out
	 * 
	 * @throws DeviceException
	 *             if call is timeout
	 */
	private void checkTimeout() throws DeviceException {
		// A null event after the native wait means it ended without one, which is reported as a
		// timeout (-8).
		if (SmartCardInterface.notifyEvent == null) {
			throw new DeviceException(-8);
		}
	}

	private void checkEvent() throws DeviceException {
		// Event 3 maps to -9; events 0 and 1 are accepted; anything else throws a DeviceException
		// with no code, which dealWithDeviceException turns into -3.
		if (SmartCardInterface.notifyEvent.eventID == 3) {
			throw new DeviceException(-9); 
		} else if (SmartCardInterface.notifyEvent.eventID != 0 &&
				SmartCardInterface.notifyEvent.eventID != 1) {
			throw new DeviceException("Notify event error! Error eventID = " + SmartCardInterface.notifyEvent.eventID);
		}
	}

	/**
	 * Check if the logical id is provided by the device
	 * 
	 * @param logicalID
	 *            logical id of the device
	 * @throws DeviceException
	 *             if the logical id is not find in the logical id array
	 */
	private void checkLogicalID(int logicalID) throws DeviceException {
		if (!Common.isInner(logicalID, getLogicalIDs())) {
			throw new DeviceException(-7);
		}
	}

	private int[] getLogicalIDs() {
		// LOGICAL_ID is the default and is also used for type 2; only types 1 and 4 use
		// LOGICAL_ID_Q1.
		int[] logicalIDs = SmartCardInterface.LOGICAL_ID;

		if (getDeviceType() == 2) { 
			logicalIDs = SmartCardInterface.LOGICAL_ID;
		} else if (getDeviceType() == 1 || getDeviceType() == 4) {
			logicalIDs = SmartCardInterface.LOGICAL_ID_Q1;
		}
		return logicalIDs;
	}

	/**
	 * Checks if the current id is 0.
	 * 
	 * @throws DeviceException
	 *             if the current id is not 0
	 */
	private void checkCurrentID() throws DeviceException {
		// Rejects with -2 whenever currentID is not 0.
		if (currentID != 0) {
			throw new DeviceException(-2);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Waits for smartcard present and hands the result to the listener.
	 */
	class WaitForCardPresentThread extends Thread {
		OperationListener listener;
		int timeout;

		public WaitForCardPresentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		@Override
		public void run() {
			waitForCardPresentBody(timeout);
			handlePresentResult(listener, presentResult);
		}
	}

	/**
	 * Waits for smartcard absent and hands the result to the listener.
	 */
	class WaitForCardAbsentThread extends Thread {
		OperationListener listener;
		int timeout;

		public WaitForCardAbsentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		@Override
		public void run() {
			waitForCardAbsentBody(timeout);
			handleAbsentResult(listener, absentResult);
		}
	}
}
