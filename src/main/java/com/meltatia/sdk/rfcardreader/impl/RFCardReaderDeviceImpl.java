/*
 * Drives a contactless card reader through the static RFCardInterface native bridge, and
 * getInstance hands out one shared instance. open records the search mode. A wait for a card runs
 * either on the caller's thread or on a started listener thread: searchBegin starts a search, the
 * thread blocks on RFCardInterface.rfcardinterfaceLock, checkEvent sorts the posted event, and
 * getCard builds a card object from the event data and the type from queryInfo. Absence is found
 * by repeated 200 ms presence polls, and each waiting thread keeps its own result in a ThreadLocal
 * while the run, waiting, connection and detach flags are shared and checked before calls.
 */
package com.meltatia.sdk.rfcardreader.impl;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.card.Card;
import com.meltatia.card.MoneyValue;
import com.meltatia.jniinterface.RFCardInterface;
import com.meltatia.rfcardreader.RFCardReaderDevice;
import com.meltatia.rfcardreader.RFCardReaderOperationResult;
import com.meltatia.sdk.card.impl.CPUOrMifareCardImpl;
import com.meltatia.sdk.card.impl.FelicaCardImpl;
import com.meltatia.sdk.card.impl.MifareCardImpl;
import com.meltatia.sdk.card.impl.MifareUltralightCardImpl;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.ByteConvert;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.StringUtility;

public class RFCardReaderDeviceImpl extends AbstractDevice implements RFCardReaderDevice {

	/**
	 * Codes returned by queryInfo and switched on in getCard; UNKNOWN_CARD reaches getCard's
	 * default case, which builds a CPUOrMifareCardImpl.
	 */
	private static final int UNKNOWN_CARD = -255;
	private static final int CPU_CARD = 1;
	private static final int MIFARE_CARD = 2;
	private static final int MIFARE_ULTRALIGHT_CARD = 3;
	private static final int FELICA_CARD = 4;
	private static final int DEFAULT_MODE = 0;

	/**
	 * Byte count of a money value: it sizes the readValue buffer and is passed as the length to
	 * both native value calls, matching the four bytes that byte2int4 decodes.
	 */
	private int moneyValueLength = 4;
	/**
	 * Created eagerly at class load; with the constructor protected, getInstance is the usual way
	 * to reach it.
	 */
	private static RFCardReaderDevice instance = new RFCardReaderDeviceImpl();
	/**
	 * Holds the result of whichever present or absent body ran last on any thread, unlike
	 * threadResult.
	 */
	RFCardReaderOperationResultImpl operationResult;
	/**
	 * Gives each thread its own result, so a listener thread and a caller of waitForCardPresent
	 * each read back what their own body stored.
	 */
	private final ThreadLocal<RFCardReaderOperationResultImpl> threadResult = new ThreadLocal<RFCardReaderOperationResultImpl>();
	/**
	 * ID string of the last card found; waitUntilCardAbsent compares each polled card against it
	 * to tell the same card from a new one.
	 */
	private String tempCardID;
	/**
	 * Returned by queryInfo when more than one card answers; getCard then falls to its default
	 * case.
	 */
	private int errMultiCard = -1;

	private int currentMode = -1;

	private boolean isConnected = false;

	/**
	 * Monitor on which close waits in waitForDetach until detach clears isDetach and notifies.
	 */
	Object detachObject = new Object();
	boolean isDetach = false;

	/**
	 * Set by getCard from queryInfo; transmit skips its connection check when this equals
	 * FELICA_CARD.
	 */
	private int currentCardType = -1;
	private int tempEventID = -1;

	protected RFCardReaderDeviceImpl() {
		super();
	}

	public static RFCardReaderDevice getInstance() {
		return instance;
	}

	public void open() {
		open(0, DEFAULT_MODE);
	}

	/**
	 * The instance monitor is held throughout, so no other synchronized entry can start a wait
	 * while flags are reset. Pending waits are cancelled and a running detach is waited for before
	 * the native close, and every flag is cleared before that close even if it then fails.
	 */
	public void close() {
        synchronized (this) {
            Debug.debug("<<<<<rfcard close");
            checkNotOpened();
            if (isWaitingPresent || isWaitingAbsent) {
                cancelRequest();
            }
            if (this.isDetach) {
                waitForDetach();
            }
            isConnected = false;
            isDetach = false;
            isWaitingAbsent = false;
            isWaitingPresent = false;
            isRunAbsent = false;
            isRunPresent = false;
            isOpened = false;

            int result = RFCardInterface.close();
            if (result < 0) {
                throwsExceptionByErrorResult(result);
            }
            Debug.debug("rfcard close>>>>>>");
        }
	}

	/**
	 * Rejected with -4 when neither a present nor an absent wait is running, and with -1 when
	 * neither is waiting. After the native cancel and the end of the search, it clears only the
	 * absent waiting flag, which waitUntilCardAbsent checks after each found card, and then wakes
	 * waiters through notifyForWait.
	 */
	public void cancelRequest() {
		Debug.debug("<<<<<rfcard cancelRequest");
		checkNotOpened();
		checkNotRun();
		checkNotWaiting();

		RFCardInterface.notifyCancel();
		searchEnd();

		this.isWaitingAbsent = false;
		notifyForWait();
		Debug.debug("rfcard cancelRequest>>>>>>");
	}

	public void open(int id, int mode) {
        synchronized (this) {
            Debug.debug("<<<<<rfcard open：" + id + "|mode:" + mode);
            checkOpened();
            checkDefaultID(id);
            checkIntLess0(mode);
            // Interface state is cleared before the native open. Mode and ID are recorded only
            // when that open returns a non-negative result, so a failed open leaves isOpened
            // false.
            RFCardInterface.clear();
            int result = RFCardInterface.open();
            if (result < 0) {
                throwsExceptionByErrorResult(result);
            } else {
                isOpened = true;
                currentMode = mode;
                currentID = id;
            }
            Debug.debug("rfcard open>>>>>>");
        }
	}

	/**
	 * Rejected with -3 while either kind of wait is running.
	 */
	public int getMode() {
		checkNotOpened();
		checkPending();
		return currentMode;
	}

	/**
	 * Speed control is not offered here: both accessors always throw DeviceException(-2).
	 */
	public void setSpeed(int bps) throws DeviceException {
		throw new DeviceException(-2);
	}

	public int getSpeed() throws DeviceException {
		throw new DeviceException(-2);
	}

	/**
	 * The flags are set under the instance monitor before the thread starts, so a second presence
	 * listen or wait is rejected with -3 by checkPresentPending even if the thread has not run
	 * yet.
	 */
	public void listenForCardPresent(OperationListener listener, int timeOut)
			throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<rfcard listenForCardPresent");
            checkNotOpened();
            checkPresentPending();
            checkNull(listener);
            int timeout = checkAndTransferTimeout(timeOut);
            this.isRunPresent = true;
            this.isWaitingPresent = true;
            new WaitForCardPresentThread(listener, timeout).start();

            Debug.debug("rfcard listenForCardPresent>>>>>>");
        }
	}

	/**
	 * Only the checks and flag setting hold the instance monitor; the blocking body runs outside
	 * it, so cancelRequest and close can still enter. The flags are cleared afterwards, and the
	 * result returned is the one this thread's body stored.
	 */
	public RFCardReaderOperationResult waitForCardPresent(int timeOut)
			throws DeviceException {
        Debug.debug("<<<<<rfcard waitForCardPresent");
        int timeout;
        synchronized (this) {
            checkNotOpened();
            checkPresentPending();
            timeout = checkAndTransferTimeout(timeOut);
            isRunPresent = true;
            isWaitingPresent = true;
        }

        waitForCardPresentBody(timeout);

        isWaitingPresent = false;
        isRunPresent = false;

        Debug.debug("rfcard waitForCardPresent>>>>>>");
		return threadResult.get();
	}

	public void listenForCardAbsent(OperationListener listener, int timeOut)
			throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<rfcard listenForCardAbsent");

            checkNotOpened();
            checkAbsentPending();
            checkNull(listener);
            int timeout = checkAndTransferTimeout(timeOut);
            this.isRunAbsent = true;
            this.isWaitingAbsent = true;
            new WaitForCardAbsentThread(listener, timeout).start();

            Debug.debug("rfcard listenForCardAbsent>>>>>>");
        }
	}

	/**
	 * Runs the absent body on its own thread and passes the result that body left in this thread's
	 * ThreadLocal to handleAbsentResult.
	 */
	class WaitForCardAbsentThread extends Thread {
		OperationListener listener;
		int timeout;

		public WaitForCardAbsentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		public void run() {
			waitForCardAbsentBody(timeout);
			handleAbsentResult(listener, threadResult.get());
		}
	}

	/**
	 * Presence counterpart of WaitForCardAbsentThread, ending in handlePresentResult.
	 */
	class WaitForCardPresentThread extends Thread {
		OperationListener listener;
		int timeout;

		public WaitForCardPresentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;

		}

		public void run() {
			waitForCardPresentBody(timeout);
			handlePresentResult(listener, threadResult.get());
		}
	}

	public RFCardReaderOperationResult waitForCardAbsent(int timeOut)
			throws DeviceException {
        Debug.debug("<<<<<rfcard waitForCardAbsent");
        int timeout;
        synchronized (this) {
            checkNotOpened();
            checkAbsentPending();
            timeout = checkAndTransferTimeout(timeOut);
            isRunAbsent = true;
            isWaitingAbsent = true;
        }

        waitForCardAbsentBody(timeout);

        isWaitingAbsent = false;
        isRunAbsent = false;

        Debug.debug("rfcard waitForCardAbsent>>>>>>");
		return threadResult.get();
	}

	/**
	 * Rejected with -1 when already connected. The native call fills a 255-byte buffer and returns
	 * the count of bytes written, and the array is trimmed to it; a return of 10 gives a 10-byte
	 * array.
	 */
	public byte[] attach() throws DeviceException {
		Debug.debug("<<<<<rfcard attach");
		checkNotOpened();
        synchronized (this) {
            checkConnected();
        }
		byte[] info = new byte[255];
		int result = RFCardInterface.attach(info);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else {
			isConnected = true;
			info = ByteConvert2.subByteArray(info, result);
		}
		Debug.debug("rfcard attach>>>>>>");
		return info;
	}

	/**
	 * isConnected is cleared before the native detach, so it stays cleared even when that call
	 * fails. isDetach is raised around the native call, then notifyDetach wakes a close blocked in
	 * waitForDetach; a second detach during the first is rejected by checkDetach.
	 */
	public void detach() throws DeviceException {
		Debug.debug("<<<<<rfcard detach");
		checkNotOpened();
		checkNotConnected();
		isConnected = false;
		checkDetach();
		isDetach = true;
		int result = RFCardInterface.detach();
		isDetach = false;
		notifyDetach();
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		Debug.debug("rfcard detach>>>>>>");
	}

	public byte[] transmit(byte[] data) throws DeviceException {
		Debug.debug("<<<<<rfcard transmit");
		checkNotOpened();
		// FeliCa cards may transmit without attach; every other type needs isConnected from an
		// earlier attach.
		if (currentCardType != FELICA_CARD) {
			checkNotConnected();
		}
		checkNull(data);
		// Fixed 512-byte response buffer, trimmed afterwards to the byte count the native call
		// returns.
		byte[] resp = new byte[512];
		int result = RFCardInterface.transmit(data, data.length, resp);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else {
			resp = ByteConvert2.subByteArray(resp, result);
		}

		Debug.debug("rfcard transmit>>>>>>");
		return resp;
	}

	/**
	 * Passes type through to the native call and, unlike transmit, skips the connection check.
	 */
	public byte[] transmit_level3(byte[] data, int type) {
		Debug.debug("<<<<<rfcard transmit_level3");

		checkNotOpened();

		checkNull(data);
		byte[] resp = new byte[512];
		int result = RFCardInterface.transmit_level3(data, data.length, resp,
				type);

		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}

		else {
			resp = ByteConvert2.subByteArray(resp, result);
		}
		Debug.debug("rfcard transmit_level3>>>>>>");
		return resp;
	}

	/**
	 * Same native call as transmit, but without the connection or card type check.
	 */
	public byte[] transmitForM0(byte[] data) {
		Debug.debug("<<<<<rfcard transmitForM0");
		checkNotOpened();
		checkNull(data);
		byte[] resp = new byte[512];
		int result = RFCardInterface.transmit(data, data.length, resp);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else {
			resp = ByteConvert2.subByteArray(resp, result);
		}
		Debug.debug("rfcard transmitForM0>>>>>>");
		return resp;
	}

	/**
	 * Only keyType is range checked; sectorIndex goes through as given, and the native call takes
	 * the key type first. Returns true for a non-negative native result; a negative one goes to
	 * throwsExceptionByErrorResult.
	 */
	public boolean verify(int sectorIndex, int keyType, byte[] key) {
		Debug.debug("<<<<<rfcard verify");
		checkNotOpened();
		checkIntLess0(keyType);
		checkNull(key);
		boolean success = false;
		int result = RFCardInterface
				.verify(keyType, sectorIndex, key, key.length);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else
			success = true;
		Debug.debug("rfcard verify>>>>>>");
		return success;
	}

	public byte[] readBlock(int sectorIndex, int blockIndex) {
		Debug.debug("<<<<<rfcard readBlock");
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blockIndex);

		byte[] resp = new byte[64];
		int result = RFCardInterface.read(sectorIndex, blockIndex, resp,
				resp.length);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else {
			resp = ByteConvert2.subByteArray(resp, result);
		}
		Debug.debug("rfcard readBlock>>>>>>");
		return resp;
	}

	/**
	 * Performs no open or argument checks; readUCBlock runs them once before its four reads.
	 */
	public byte[] readBlockOfUltralightCard(int sectorIndex, int blockIndex) {
		Debug.debug("<<<<<rfcard readBlockOfUltralightCard");
		byte[] resp = new byte[64];
		int result = RFCardInterface.read(sectorIndex, blockIndex, resp,
				resp.length);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else {
			resp = ByteConvert2.subByteArray(resp, result);
		}
		Debug.debug("rfcard readBlockOfUltralightCard>>>>>>");
		return resp;
	}

	/**
	 * @param blockIndex
	 *            : Expected index
	 * @return <code>byte[]</code> : Four consecutive blocks starting at
	 *         blockIndex; when a following block cannot be read, reading
	 *         continues from block 0
	 */
	public byte[] readUCBlock(int sectorIndex, int blockIndex) {
		Debug.debug("<<<<<rfcard readUCBlock");
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blockIndex);
		byte[] resp1 = readBlockOfUltralightCard(sectorIndex, blockIndex);
		byte[] resp2;
		int no;

		// Worked case: with blockIndex 14 and block 16 unreadable, blocks 14, 15, 0 and 1 are
		// read, because no restarts from 0 after the failed read.
		try {
			no = blockIndex + 1;
			resp2 = readBlockOfUltralightCard(sectorIndex, no);
		} catch (DeviceException e) {
			no = 0;
			resp2 = readBlockOfUltralightCard(sectorIndex, 0);
		}

		byte[] resp3;
		try {
			no = no + 1;
			resp3 = readBlockOfUltralightCard(sectorIndex, no);
		} catch (DeviceException e) {
			no = 0;
			resp3 = readBlockOfUltralightCard(sectorIndex, 0);
		}
		byte[] resp4;
		try {
			no = no + 1;
			resp4 = readBlockOfUltralightCard(sectorIndex, no);
		} catch (DeviceException e) {
			// no is left unchanged here since no further block is read.
			resp4 = readBlockOfUltralightCard(sectorIndex, 0);
		}

		byte[] result = combine(resp1, resp2, resp3, resp4);
		Debug.debug("rfcard readUCBlock>>>>>>");
		return result;
	}

	/**
	 * Sums all lengths first, then copies the arrays in argument order; four 4-byte parts give 16
	 * bytes.
	 */
	private byte[] combine(byte[]... array) {
		int total = 0;
		for (int k = 0; k < array.length; k++) {
			total += array[k].length;
		}

		byte[] resp = new byte[total];
		int w = 0;
		for (byte[] arr : array) {
			int len = arr.length;
			for (int k = 0; k < len; k++) {
				resp[w] = arr[k];
				w++;
			}
		}
		return resp;
	}

	public void writeValue(int sectorIndex, int blockIndex, MoneyValue money) {
		Debug.debug("<<<<<rfcard writeValue");
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blockIndex);
		checkNull(money);
		// Only the first user data byte is written, so an empty user data array fails here with
		// ArrayIndexOutOfBoundsException.
		byte udata = money.getUserData()[0];
		int result = RFCardInterface.writeValue(sectorIndex, blockIndex,
				money.getMoney(), moneyValueLength, udata);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		Debug.debug("rfcard writeValue>>>>>>");
	}

	public MoneyValue readValue(int sectorIndex, int blockIndex) {
		Debug.debug("<<<<<rfcard readValue");
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blockIndex);
		byte[] resp = new byte[moneyValueLength];

		byte[] udata = new byte[1];
		int result = RFCardInterface.readValue(sectorIndex, blockIndex, resp,
				moneyValueLength, udata);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		// Decodes the four returned bytes from offset 0 with ByteConvert.byte2int4; the single
		// user data byte filled by the native call goes into the MoneyValue.
		int money = ByteConvert.byte2int4(resp, 0, false);
		MoneyValue value = new MoneyValue(udata, money);
		Debug.debug("rfcard readValue>>>>>>");
		return value;
	}

	public void writeBlock(int sectorIndex, int blockIndex, byte[] data) {
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blockIndex);
		checkNull(data);
		int result = RFCardInterface.write(sectorIndex, blockIndex, data,
				data.length);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
	}

	/**
	 * Runs restore, then increment, then transfer on the same sector and block, with value
	 * required to be non-negative. The returned flag comes from the increment step alone.
	 */
	public boolean increaseValue(int sectorIndex, int blockIndex, int value) {

		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blockIndex);
		checkIntLess0(value);
		boolean ret = false;

		restore(sectorIndex, blockIndex);
		ret = increment(sectorIndex, blockIndex, value);
		transfer(sectorIndex, blockIndex);

		return ret;
	}

	/**
	 * Same order as increaseValue, with decrement in the middle.
	 */
	public boolean decreaseValue(int sectorIndex, int blockIndex, int value) {
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blockIndex);
		checkIntLess0(value);
		boolean ret = false;
		restore(sectorIndex, blockIndex);
		ret = decrement(sectorIndex, blockIndex, value);
		transfer(sectorIndex, blockIndex);

		return ret;
	}

	/**
	 * Gives 0 when a card is present and attached, 1 when present but not attached, and 2 when no
	 * card is present; presence is the static RFCardInterface.isCallBackCalled flag.
	 */
	public int getCardStatus() {
		checkNotOpened();
		boolean cardIn = isCardPresent();
		if (cardIn) {
			if (isConnected)
				return 0;
			else
				return 1;
		}
		return 2;
	}

	private boolean increment(int sectorIndex, int blockIndex, int value) {
		boolean ret = false;
		int result = RFCardInterface.increment(sectorIndex, blockIndex, value);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else {
			ret = true;
		}
		return ret;
	}

	private boolean decrement(int sectorIndex, int blockIndex, int value) {
		boolean ret = false;
		int result = RFCardInterface.decrement(sectorIndex, blockIndex, value);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else {
			ret = true;
		}
		return ret;
	}

	private void transfer(int sectorIndex, int blockIndex) {

		int result = RFCardInterface.transfer(sectorIndex, blockIndex);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
	}

	private void restore(int sectorIndex, int blockIndex) {

		int result = RFCardInterface.restore(sectorIndex, blockIndex);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
	}

	/**
	 * A fresh result object replaces this thread's previous one on each call. The search starts
	 * and the wait happens while rfcardinterfaceLock is held, which Object.wait requires. On
	 * success the card ID is kept in tempCardID and the code is 1; DeviceException codes go
	 * through dealWithDeviceException, and an interruption gives -1.
	 */
	private void waitForCardPresentBody(int timeout) {
		Debug.debug("<<<<<rfcard waitForCardPresentBody");
		threadResult.set(new RFCardReaderOperationResultImpl());
		operationResult = threadResult.get();
		try {
			checkTimeoutBefore(timeout);

			RFCardInterface.clear();
			synchronized (RFCardInterface.rfcardinterfaceLock) {
				searchBegin(timeout);
				waitUntilCardPresent();
			}

			Card card = getCard();

			tempCardID = StringUtility.byteArray2String(card.getID());
			Debug.debug("rfcard waitForCardPresentBody: card.getID() = "
					+ tempCardID);

			threadResult.get().setResultCode(1);
			threadResult.get().setCard(card);
		} catch (DeviceException e) {
			dealWithDeviceException(e);
		} catch (InterruptedException e2) {
			threadResult.get().setResultCode(-1);
		}
		Debug.debug("rfcard waitForCardPresentBody>>>>>>");
	}

	private void waitUntilCardPresent() throws DeviceException,
			InterruptedException {
		Debug.debug("<<<<<rfcard waitUntilCardPresent");
		// If the wait was cancelled before blocking, the search just begun is ended before the
		// exception leaves.
		try {
			checkNotWaitingPresent();
		} catch (DeviceException e) {
			searchEnd();
			throw e;
		}

		// The event is cleared first so that checkEvent sees only one posted after this point;
		// wait has no timeout of its own, since the timeout went to searchBegin.
		RFCardInterface.notifyEvent = null;
		RFCardInterface.rfcardinterfaceLock.wait();
		checkEvent();
		Debug.debug("rfcard waitUntilCardPresent>>>>>>");
	}

	/**
	 * Wait bounded at 200 ms; the caller must already hold the lock. A null event afterwards means
	 * none arrived during this wait.
	 */
	private void waitCardEvent() throws DeviceException, InterruptedException {
		Debug.debug("<<<<<rfcard waitCardEvent");
		checkNotWaitingPresent();
		RFCardInterface.notifyEvent = null;
		RFCardInterface.rfcardinterfaceLock.wait(200);
		Debug.debug("rfcard waitCardEvent>>>>>>");
	}

	/**
	 * Every branch throws: no event gives -10, event 3 gives -9, event 1 gives -8 and any other
	 * event gives -10. dealWithDeviceException turns these into result codes -3, 2, -4 and -3.
	 */
	private void checkSearchEndEvent() throws DeviceException {
		Debug.debug("rfcard checkSearchEndEvent");
		if (RFCardInterface.notifyEvent == null) {
			Debug.debug("rfcard checkSearchEndEvent RFCardInterface.notifyEvent null");
			throw new DeviceException(-10);
		} else {
			// event 3: cancelled, event 1: timed out
			if (RFCardInterface.notifyEvent.eventID == 3) {
				tempEventID = -1;
				throw new DeviceException(-9,
						"ERR_CANCEL");
			} else if (RFCardInterface.notifyEvent.eventID == 1) {
				tempEventID = -1;
				throw new DeviceException(-8,
						"ERR_TIME_OUT");
			} else {

				throw new DeviceException(
						-10,
						"ERR_NO_INFO");
			}
		}
	}

	/**
	 * Event 0 returns normally so getCard can read the card. Event 1 waits 10 ms, ends the search
	 * and waits for the search-end event, whose check always throws, so that path never returns
	 * normally. Event 3 throws -9 and any other non-zero event throws -10; re-entering the lock
	 * the caller holds is allowed.
	 */
	private void checkEvent() {
		if (RFCardInterface.notifyEvent.eventID == 1) {
			tempEventID = 1;
			try {
				synchronized (RFCardInterface.rfcardinterfaceLock) {
					RFCardInterface.rfcardinterfaceLock.wait(10);
					searchEnd();
					waitCardEvent();
					checkSearchEndEvent();
				}
			} catch (DeviceException e) {
				throw e;
			} catch (InterruptedException e2) {
				// An interruption during this follow-up wait is reported as -10.
				throw new DeviceException(-10);
			}
		} else if (RFCardInterface.notifyEvent.eventID == 3) {
			throw new DeviceException(-9,
					"ERR_CANCEL");
		} else if (RFCardInterface.notifyEvent.eventID != 0) {
			throw new DeviceException(-10);
		}
	}

	/**
	 * The ID is parsed from the posted event data by RFCardUtil.getCardID, and the whole event
	 * data also goes to the card object. The class follows queryInfo, and UNKNOWN_CARD or
	 * errMultiCard reach the default CPUOrMifareCardImpl.
	 */
	private Card getCard() throws DeviceException {
		Card card = null;

		byte[] data = RFCardInterface.notifyEvent.eventData;
		byte[] id = RFCardUtil.getCardID(data);
		if (id == null) {
			throw new DeviceException("Card ID in EventData is null!");
		}

		int type = queryInfo();
		currentCardType = type;
		switch (type) {
		case CPU_CARD:
			card = new CPUOrMifareCardImpl(id, data, this);
			break;
		case MIFARE_CARD:
			card = new MifareCardImpl(id, data, this);
			break;
		case MIFARE_ULTRALIGHT_CARD:
			card = new MifareUltralightCardImpl(id, data, this);
			break;
		case FELICA_CARD:
			card = new FelicaCardImpl(id, data, this);
			break;
		default:
			card = new CPUOrMifareCardImpl(id, data, this);
			break;
		}

		return card;
	}

	public int[] getCardTypeValue() throws DeviceException{
		return queryCardType();
	}
	
	/**
	 * Unlike queryInfo, returns the raw native type in a one-element array and throws on a native
	 * error or when several cards answer; the second throw covers the case where
	 * throwsExceptionByErrorResult returns.
	 */
	private int[] queryCardType() throws DeviceException{
		int[] moreCard = new int[1];
		int[] type = new int[1];
		int result = RFCardInterface.queryInfo(moreCard, type);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
			throw new DeviceException("int[] queryCardType() Exception");
		}
		if (moreCard[0] != 0) {
			throw new DeviceException("Has more card~!");
		}
		return type;
	}
	
	private boolean isCardPresent() {
		boolean isCallBackCalled = RFCardInterface.isCallBackCalled;
		return isCallBackCalled;
	}

	/**
	 * Never throws on its own: a native error gives UNKNOWN_CARD and several cards give
	 * errMultiCard. Worked cases: type 0x100 maps to CPU_CARD, 0x300 to FELICA_CARD, 0x5 to
	 * MIFARE_ULTRALIGHT_CARD, 0x7 to MIFARE_CARD and 0xA to UNKNOWN_CARD.
	 */
	private int queryInfo() {
		int[] moreCard = new int[1];
		int[] type = new int[1];
		int result = RFCardInterface.queryInfo(moreCard, type);
		if (result < 0) {
			return UNKNOWN_CARD;
		}
		if (moreCard[0] != 0) {
			return errMultiCard;
		}
		if (type[0] == 0x0 || type[0] == 0x100) {
			return CPU_CARD;
		} else if (type[0] == 0x200 || type[0] == 0x300) {
			return FELICA_CARD;
		} else if (type[0] == 0x1 || type[0] == 0x2 || type[0] == 0x3) {
			return MIFARE_CARD;
		} else if (type[0] == 0x4 || type[0] == 0x5) {
			return MIFARE_ULTRALIGHT_CARD;
		} else if (type[0] == 0x6 || type[0] == 0x7 || type[0] == 0x8
				|| type[0] == 0x9) {
			return MIFARE_CARD;
		}
		return UNKNOWN_CARD;
	}

	private void searchBegin(int timeout) {
		// Passes the mode recorded by open, the constant 1 and the already converted timeout.
		int result = RFCardInterface.searchBegin(currentMode, 1, timeout);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
	}

	private void searchEnd() {

		Debug.debug("<<<<<rfcard searchEnd");
		int result = RFCardInterface.searchEnd();
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
	}

	private void checkConnected() throws DeviceException {
		if (isConnected) {
			throw new DeviceException(-1);
		}
	}

	private void checkDetach() throws DeviceException {
		if (isDetach) {
			throw new DeviceException(-1);
		}
	}

	private void checkNotConnected() throws DeviceException {
		if (!isConnected) {
			throw new DeviceException(-1);
		}
	}

	// maps device error codes to operation result codes
	private void dealWithDeviceException(DeviceException e) {
		// Worked mapping: -9 gives 2, -6 gives -1, -8 gives -4, and -10 or any other code gives
		// -3.
		switch (e.getCode()) {
		case -9:
			threadResult.get()
					.setResultCode(2);
			break;
		case -6:
			threadResult.get()
					.setResultCode(-1);
			break;
		case -8:
			threadResult.get()
					.setResultCode(-4);
			break;
		case -10:
			threadResult.get().setResultCode(-3);
			break;
		default:
			threadResult.get().setResultCode(-3);
		}

	}

	/**
	 * The loop re-checks isDetach after each wakeup, so a spurious wakeup keeps waiting; an
	 * interruption becomes a DeviceException.
	 */
	private void waitForDetach() {
		try {
			synchronized (detachObject) {
				while (isDetach) {
					detachObject.wait();
				}
			}
		} catch (InterruptedException e) {
			throw new DeviceException("Wait operation is interrupted!");

		}
	}

	private void notifyDetach() {
		synchronized (detachObject) {
			detachObject.notify();
		}
	}
	
	
	/**
	 * Throws -3 when a presence wait is already running; the absent flag is separate, so one wait
	 * of each kind may run at once.
	 */
	private final void checkPresentPending() throws DeviceException{
		if(isRunPresent){
			throw new DeviceException(-3); 
		}
	}


	private final void checkAbsentPending() throws DeviceException{
		if(isRunAbsent){
			throw new DeviceException(-3); 
		}
	}


	private final void checkNotWaitingPresent() throws DeviceException{
		if(!isWaitingPresent){
			throw new DeviceException(-1); 
		}
	}
	
	private final void checkNotWaitingAbsent() throws DeviceException{
		if(!isWaitingAbsent){
			throw new DeviceException(-1); 
		}
	}
	


	/**
	 * Rounds milliseconds up to whole seconds: 2500 gives 3, 2000 gives 2 and 0 gives 0.
	 */
	private final int getWaitAbsentTimes(int timeout){
		int time =  timeout / 1000;
		if(timeout % 1000 != 0){
			time +=1;
		}
		return time;
	}
	
	
	/**
	 * Throws -4 when neither kind of wait is running; cancelRequest relies on it.
	 */
	@Override
	public void checkNotRun(){
		if(!isRunPresent && !isRunAbsent){
            throw new DeviceException(-4);
		}
	
	}
	
	@Override
	public void checkNotWaiting(){
		if(!isWaitingPresent && !isWaitingAbsent){
            throw new DeviceException(-1);
		}
	}

	@Override
	public void checkPending(){
		if(isRunPresent || isRunAbsent){
            throw new DeviceException(-3);
		}
	}

	/**
	 * Polls on this thread with 200 ms waitForCardPresent calls. Finding the card from tempCardID
	 * keeps the loop going until timeout milliseconds pass, then throws -8. A different card
	 * clears tempCardID and throws -9, and a cleared absent waiting flag throws -1. A poll code of
	 * -4 means no card answered and ends the loop; other codes such as 2 or -3 just poll again.
	 */
	private void waitUntilCardAbsent(int timeout) throws DeviceException {
		Debug.debug("<<<<<rfcard waitUntilCardAbsent, timeout = " + timeout);
		checkNotWaitingAbsent();
		long startTime = System.currentTimeMillis();
		for (;;) {
			RFCardReaderOperationResult result = waitForCardPresent(200);
			if (result.getResultCode() == 1) {
				// if it is the same card, tolerate!
				String currentCardID = StringUtility
						.byteArray2String(result.getCard().getID());
				this.checkNotWaitingAbsent();
				if (currentCardID.equals(tempCardID)) {
					if (System.currentTimeMillis() > (startTime + timeout))
						throw new DeviceException(-8,
								"ERR_TIME_OUT");
				} else {
					tempCardID = null;
					throw new DeviceException(-9,
							"ERR_CANCEL");
				}
			} else if (result.getResultCode() == -4) {
				break;
			}
		}
		Debug.debug("rfcard waitUntilCardAbsent>>>>>>");
	}

	/**
	 * With no card present it reports 1 at once. Otherwise the polls inside waitUntilCardAbsent
	 * replace this thread's result object, so the later code 1 or mapped error lands on the last
	 * poll's object, which threadResult then returns.
	 */
	private void waitForCardAbsentBody(int timeout) {
		Debug.debug("<<<<<rfcard waitForCardAbsentBody");
		threadResult.set(new RFCardReaderOperationResultImpl());
		operationResult = threadResult.get();
		try {
			checkTimeoutBefore(timeout);
			if (isCardPresent()) {
				waitUntilCardAbsent(timeout);
			}
			threadResult.get().setResultCode(1);
		} catch (DeviceException e) {
			dealWithDeviceException(e);
		}
		Debug.debug("rfcard waitForCardAbsentBody>>>>>>");
	}
}
