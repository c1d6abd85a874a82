/*
 * Reads an ID card through native calls on one shared device instance. After open, a caller either
 * blocks in waitForCardPresent or starts a background thread with listenForCardPresent, and both
 * run the same body. That body polls the reader once a second until a card answers, the wait is
 * cancelled or the timeout runs out. It then reads the card again, converts its WLT photo to a
 * bitmap through temporary files, and stores the outcome in the shared operationResult. The
 * inherited isOpened, isRun and isWaiting flags carry the state between open, waiting, cancel and
 * close.
 */
package com.meltatia.sdk.idcardreader.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.IDCardInterface;
import com.meltatia.jniinterface.IDCardProperty;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import device.IDCard;
import device.IDCardReaderDevice;
import device.IDCardReaderOperationResult;
import device.WltConverter;

/**
 * 身份证设备操作实现类
 * 
 */
public class IDCardReaderDeviceImpl extends AbstractDevice implements IDCardReaderDevice {
	/** 临时文件名前缀 */
	private static final String PHOTO_FILE_PREFIX = "photo";
	/** WLT临时文件后缀 */
	private static final String WLT_FILE_SUFFIX = ".wlt";
	/** BMP临时文件后缀 */
	private static final String BMP_FILE_SUFFIX = ".bmp";

	/** 实例对象 */
	private static IDCardReaderDevice instance = null;

	/** 操作结果 */
	IDCardReaderOperationResultImpl operationResult;

	/**
	 * 构造函数
	 */
	protected IDCardReaderDeviceImpl() {
	}

	/**
	 * 取实例对象
	 * @return 实例对象
	 */
	public static synchronized IDCardReaderDevice getInstance() {
		// Created lazily under the class lock, so concurrent first callers still get one instance.
		if (instance == null) {
			instance = new IDCardReaderDeviceImpl();
		}
		return instance;
	}

	/** {@inheritDoc} */
	public void open() {
		open(0);
	}

	/** {@inheritDoc} */
	public void close() {
		synchronized (this) {
			Debug.debug("<<<<<id close");
			checkNotOpened();

			// Cancelling first clears isWaiting, so a running poll loop stops with code -9 instead
			// of polling a device being closed.
			if (isWaiting) {
				cancelRequest();
			}

			isWaiting = false;
			isRun = false;
			isOpened = false;

			// The flags are cleared before the native close, so the object counts as closed even
			// when close returns a negative code and an exception is thrown.
			int res = IDCardInterface.close();
			if (res < 0) {
				throwsExceptionByErrorResult(res);
			}
			Debug.debug("id close>>>>>");
		}

	}

	/** {@inheritDoc} */
	public void cancelRequest() {
		Debug.debug("<<<<<id cancelRequest");
		checkNotOpened();
		checkNotWaiting();
		// Clearing this flag is the only cancel signal; the poll loop sees it at its next check,
		// up to about one second later.
		isWaiting = false;
		Debug.debug("id cancelRequest>>>>>");
	}

	/** {@inheritDoc} */
	public void open(int ID) {
		synchronized (this) {
			Debug.debug("<<<<<id open:" + ID);
			checkDefaultID(ID);
			checkOpened();
			int res = IDCardInterface.open();
			if (res < 0) {
				throwsExceptionByErrorResult(res);
			} else {
				isOpened = true;
				currentID = ID;
			}
			Debug.debug("id open>>>>>");
		}
	}

	/** {@inheritDoc} */
	public void listenForCardPresent(OperationListener handler, int timeOut) {
		synchronized (this) {
			Debug.debug("<<<<<id listenForCardPresent");
			checkNotOpened();
			checkPending();
			checkNull(handler);
			int time = checkAndTransferTimeout(timeOut);
			isRun = true;
			isWaiting = true;

			// Returns at once; the thread later delivers the result to the handler through
			// handleResult.
			new ListenForCardPresentThread(handler, time).start();
			Debug.debug("id listenForCardPresent>>>>>");
		}
	}

	/** {@inheritDoc} */
	public IDCardReaderOperationResult waitForCardPresent(int timeOut) {
		Debug.debug("<<<<<id waitForCardPresent");
		int time;
		synchronized (this) {
			checkNotOpened();
			checkPending();

			time = checkAndTransferTimeout(timeOut);
			isRun = true;
			isWaiting = true;
		}

		// The polling runs outside the lock, so close, which takes the lock, and cancelRequest,
		// which does not, can run while it waits.
		waitForCardPresentBody(time);

		isWaiting = false;
		isRun = false;
		Debug.debug("id waitForCardPresent>>>>>");
		// Returns the shared field, which the next request replaces with a new object.
		return operationResult;
	}

	/**
	 * 等待读卡
	 * @param timeout 超时
	 */
	private void waitForCardPresentBody(int timeout) {
		Debug.debug("<<<<<id waitForCardPresentBody");
		// Created before the try block so dealWithDeviceException always has an object to write
		// its code into.
		operationResult = new IDCardReaderOperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			checkNotWaiting();
			waitUntilCardPresent(timeout);
			IDCard result = getIDCard();
			operationResult.setIDCard(result);
			// Result code 1 marks a successfully read card.
			operationResult.setResultCode(1);
		} catch (DeviceException e) {
			dealWithDeviceException(e);
		}
		Debug.debug("id waitForCardPresentBody>>>>>");
	}

	/**
	 * 等待身份证放置
	 * @param timeout
	 * @throws DeviceException
	 */
	private void waitUntilCardPresent(int timeout) throws DeviceException {
		Debug.debug("<<<<<id waitUntilCardPresent");
		IDCardProperty property = new IDCardProperty();
		long startTime = System.currentTimeMillis();
		// Each pass does a native search and read and ends on a non-negative read or a cleared
		// flag. With a 5000 ms timeout and 1000 ms sleeps, about five retries happen before
		// checkTimeout can stop the loop.
		while (isWaiting && !getInformation(property)) {
			long currentTime = System.currentTimeMillis();
			checkTimeout(startTime, currentTime, timeout);
			sleep(1000L);
		}

		// The loop also ends on cancellation, so a cleared flag is reported as code -9 rather than
		// as a found card.
		if (!isWaiting) {
			throw new DeviceException(-9);
		}
		Debug.debug("id waitUntilCardPresent>>>>>");
	}

	/**
	 * 转换为身份证对象
	 * @param property
	 * @return
	 * @throws DeviceException
	 */
	private IDCard transferToIDCard(IDCardProperty property) throws DeviceException {
		// Wraps every exception from photo decoding in a DeviceException, so callers handle a
		// single exception type.
		try {
			decodeWlt2Bmp(property.strPicture);
			IDCard result = new IDCard();
			return result;
		} catch (UnsupportedEncodingException e) {
			throw new DeviceException("Encoding error");
		} catch (Exception e) {
			throw new DeviceException("Other error");
		}
	}

	/**
	 * 将wlt数据解码为bmp图片
	 * @param wltdata
	 * @return
	 * @throws IOException
	 */
	private Bitmap decodeWlt2Bmp(byte[] wltdata) throws IOException {
		FileOutputStream fos = null;
		File wltFile = null;
		File bmpFile = null;
		Bitmap bitmap;

		try {
			// The converter works on file paths, so the WLT bytes go to one temporary file and the
			// BMP is written to another.
			wltFile = File.createTempFile(PHOTO_FILE_PREFIX, WLT_FILE_SUFFIX);
			bmpFile = File.createTempFile(PHOTO_FILE_PREFIX, BMP_FILE_SUFFIX);
			String wltFileName = wltFile.getAbsolutePath();
			String bmpFileName = bmpFile.getAbsolutePath();
			try {
				fos = new FileOutputStream(wltFile);
				fos.write(wltdata);
				int res = WltConverter.convert(wltFileName, bmpFileName);

				if (res < 0) {
					throwsExceptionByErrorResult(res);
				}
			} finally {
				if (fos != null) {
					fos.close();
				}
			}

			bitmap = BitmapFactory.decodeFile(bmpFileName);
		} finally {
			// Both temporary files are deleted even when writing, conversion or decoding throws.
			if (wltFile != null) {
				FileUtil.deleteFile(wltFile.getAbsolutePath());
			}
			if (bmpFile != null) {
				FileUtil.deleteFile(bmpFile.getAbsolutePath());
			}
		}
		return bitmap;
	}

	/**
	 * 读身份证
	 * @param property
	 * @return
	 */
	private boolean getInformation(IDCardProperty property) {
		// The search result is ignored; only the sign of getInformation decides success.
		IDCardInterface.searchTarget();
		int res = IDCardInterface.getInformation(property);
		return res >= 0;
	}
	/**
	 * 取身份证信息
	 * @return
	 * @throws DeviceException
	 */
	private IDCard getIDCard() throws DeviceException {
		IDCardProperty property = new IDCardProperty();
		IDCardInterface.searchTarget();
		// Reads the card a second time with a fresh property, so it can still fail if the card is
		// removed after the poll loop found it.
		int res = IDCardInterface.getInformation(property);
		if (res < 0) {
			throwsExceptionByErrorResult(res);
		}
		return transferToIDCard(property);
	}

	/**
	 * 处理异常
	 * @param e
	 */
	private void dealWithDeviceException(DeviceException e) {
		// Maps device codes to result codes: -9 (cancelled) becomes 2, -8 becomes -4, -6 becomes
		// -1, and any other code becomes -3.
		switch (e.getCode()) {
		case -9:
			operationResult.setResultCode(2);
			break;
		case -8:
			operationResult.setResultCode(-4);
			break;
		case -6:
			operationResult.setResultCode(-1);
			break;
		default:
			operationResult.setResultCode(-3);
		}
	}

	/**
	 * 监听读卡线程
	 */
	class ListenForCardPresentThread extends Thread {
		private int timeout;
		private OperationListener listener;

		/**
		 * 构造函数
		 */
		public ListenForCardPresentThread(OperationListener h, int timeout) {
			this.timeout = timeout;
			this.listener = h;
		}

		/**
		 * 主体
		 */
		public void run() {
			// Runs on this thread and writes the shared operationResult, just as the blocking path
			// does.
			waitForCardPresentBody(timeout);
			handleResult(listener, operationResult);
		}
	}

}
