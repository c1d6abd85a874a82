/*
 * Wraps the native PIN pad interface as one lazily created device object. Most public operations
 * run inherited state and argument guards, call a PINPadInterface native method, and turn a
 * negative native result into an exception through throwsExceptionByErrorResult. The device must
 * be opened before other calls, and close clears the run and wait flags. Key-based calls first
 * select the key with selectUserKey and then run the native operation against that selection. PIN
 * entry runs through calculatePINBlockBody, either on the caller's thread or on a worker thread.
 * Both paths share the operationResult field and the isCancel flag that cancelRequest sets.
 */
package com.meltatia.sdk.pinpad.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.PINPadInterface;
import com.meltatia.jniinterface.PinPadCallbackHandler;
import com.meltatia.pinpad.KeyInfo;
import com.meltatia.pinpad.PINPadDevice;
import com.meltatia.pinpad.PINPadOperationResult;
import com.meltatia.pinpad.extend.PINPadExtendDevice;
import com.meltatia.sdk.common.SystemProperties;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.ErrorCode;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PIN pad device built on AbstractDevice. Its open, running and waiting state lives in inherited
 * flags, and the object's monitor serializes open, close and the start of PIN entry.
 */
public class PINPadDeviceImpl extends AbstractDevice implements PINPadDevice, PINPadExtendDevice {
	
	/** Q1 最大密码长度。 */
	private static final int MAX_LENGTH_Q1 = 14;
	
	/**
	 * Maximum PIN length for device type 2 and for any type other than 1 and 4, because
	 * checkPINLength starts from this value.
	 */
	private static final int MAX_LENGTH_W1 = 13;
	
	/** 界面显示第一行。*/	private static final int LINE_NUMBER_0 = 0;
	/** 界面显示第二行。*/	private static final int LINE_NUMBER_1 = 1;
	
	
	/** 编码与字符之间的分隔符。*/	private static final String CHAR_AND_STRING_SPLIT = "/";
	/** 最小密码长度。*/	private static final int MIN_LENGTH = 4;
	/** 设置最小密码长度的标志。*/	private static final int MIN_FLAG = 0;
	/** 设置最大密码长度的标志。*/	private static final int MAX_FLAG = 1;

	/** 字符对分隔符。*/	private static final String CHARSET_SPLIT = "#";
	/** ui  显示的字符汉字。*/	private static final String PINPAD_SHOW_CHARSETS_W1 = "0x80/请#0x81/输#0x82/入#0x83/密#0x84/码#0x85/余#0x86/额#0x87/元#0x88/您#0x89/的#0x8A/再#0x8B/金#0x8C/银#0x8D/联#0x8E/广#0x8F/东#0x90/深#0x91/圳#0x92/欢#0x93/迎#0x94/光#0x95/临#0x96/天#0x97/虹#0x98/商#0x99/场#0x9A/阳#0x9B/江#0x9C/农#0x9D/信#0x9E/主#0x9F/钥#0xA0/号#0xA1/错#0xA2/手#0xA3/机#0xA4/确#0xA5/认#0xA6/账#0xA7/单#0xA8/小#0xA9/灵#0xAA/通#0xAB/固#0xAC/话#0xAD/电#0xAE/可#0xAF/用#0xB0/户#0xB1/总#0xB2/积#0xB3/分#0xB4/续#0xB5/费";

	/** 当前操作结果。*/	PINPadOperationResultImpl operationResult;
	/**
	 * Set by cancelRequest, and cleared by open and by calculatePINBlockBody once it has turned
	 * the pending PIN result into a cancel result.
	 */
	private boolean isCancel = false;
	/**
	 * Single device object handed out by getInstance.
	 */
	private static PINPadDevice instance;

	/**
	 * Protected so callers obtain the object through getInstance.
	 */
	protected PINPadDeviceImpl() {
		Debug.debug("<<<<< PINPadDeviceImpl  PINPadDeviceImpl");
		// Fills the inherited ERROR_HARD_INFOS table with messages for device error numbers 17 to
		// 21 and 32 to 46, using an anonymous SparseArray subclass whose initializer block runs at
		// construction.
		ERROR_HARD_INFOS = new SparseArray<String>() {
			{
				put(17, "access denied");
				put(18, "wrong command id");
				put(19, "wrong package length");
				put(20, "user cancel");
				put(21, "wrong length of field");
				put(32, "no key in this sector");
				put(33, "out of range of pin length");
				put(34, "failed in authentication");
				put(35, "wrong length of key");
				put(36, "wrong check value of session key");
				put(37, "failed in writing flash");
				put(38, "failed in reading flash");
				put(39, "no key in this field");
				put(40, "input is out legal range");
				put(41, "failed in checking integrity");
				put(42, "failed in encrypting using aes key text");
				put(43, "failed in decrypting using aes key");
				put(44, "break rules about data sensitivity");
				put(45, "failed in the process of calculating mac");
				put(46, "data length is not aligned");
			}
		};

		Debug.debug(" PINPadDeviceImpl  PINPadDeviceImpl>>>>>");
	}
    
    /**
     * Synchronized on the class, so two first callers cannot each create an object; every later
     * call returns the same one.
     */
    public static synchronized PINPadDevice getInstance() {
    	if (instance == null) {
   		    instance = new PINPadDeviceImpl();
    	}
        return instance;
	}

	@Override
	public void open() {
		// Opens with device id 0.
		open(0);
	}

	@Override
	public void close() {
		// Takes the same lock as open, listenForPinBlock and the start of waitForPinBlock.
		synchronized (this) {
			Debug.debug("<<<<<pinpad close");
			checkNotOpened();
			// If a PIN entry is still waiting, the cancel flag is raised so that
			// calculatePINBlockBody reports code 2 when the native call returns.
			if (isWaiting) {
				cancelRequest();
			}
			// The flags are cleared before the native close, so the object reads as closed even
			// when the native close fails and throws.
			isOpened = false;
			isRun = false;
			isWaiting = false;
			int iResult = PINPadInterface.close();
			if (iResult < 0) {
				throwsExceptionByErrorResult(iResult);
			}
			Debug.debug("pinpad close>>>>>");
		}
	}

	@Override
	public void cancelRequest() {
		Debug.debug("<<<<<pinpad cancelRequest");
		checkNotOpened();
		checkNotRun();
		checkNotWaiting();
		isCancel = true;
		Debug.debug("pinpad cancelRequest>>>>>");
	}

	@Override
	public void open(int id) {
		synchronized (this) {
			Debug.debug("<<<<<pinpad open:" + id);
			checkOpened();
			checkDefaultID(id);
			int iResult = PINPadInterface.open();
			if (iResult < 0) {
				throwsExceptionByErrorResult(iResult);
			} else {
				isOpened = true;
				isCancel = false;
				currentID = id;
			}
			Debug.debug("pinpad open>>>>>");
		}
	}

	@Override
	public void showText(int lineNumber, String string) throws DeviceException {
		// Same as the three-argument form with no voice.
		showText(lineNumber, string, false);
	}

	@Override
	public void showText(int lineNumber, String string, boolean needVoice) throws DeviceException {
		Debug.debug("<<<<<pinpad showText");
		checkNotOpened();
		checkPending();
		if ((lineNumber != LINE_NUMBER_0) && (lineNumber != LINE_NUMBER_1)) {
			throw new DeviceException(-7);
		}
		// A null string gives a null array, and clearText passes null here for each line.
		byte[] bytes = convert2ByteArray(string);
		int iResult = PINPadInterface.showText(lineNumber, bytes, getArryLength(bytes), (needVoice ? 1 : 0));
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad showText>>>>>");
	}

	@Override
	public void clearText() throws DeviceException{
		Debug.debug("<<<<<pinpad clearText");
		showText(LINE_NUMBER_0, null);
		showText(LINE_NUMBER_1, null);
		Debug.debug("pinpad clearText>>>>>");
	}

	@Override
	public void setPINLength(int minLen, int maxLen) throws DeviceException {
		Debug.debug("<<<<<pinpad setPINLength");
		checkNotOpened();
		checkPending();
		// The whole range is checked before either native call, and then the minimum (flag 0) is
		// sent before the maximum (flag 1). If the second call fails, the new minimum is already
		// stored. On device type 1, (4, 14) passes, while (4, 15) and (6, 4) throw -7.
		checkPINLength(minLen, maxLen);		setPinLength(minLen, MIN_FLAG);		setPinLength(maxLen, MAX_FLAG);
		Debug.debug("pinpad setPINLength>>>>>");
	}

	@Override
	public String getSN() {
		Debug.debug("<<<<<pinpad getSN");
		checkNotOpened();
		checkPending();
		// The native call fills up to 128 bytes and returns the count used, which is also the
		// length kept on the next step.
		byte[] serial = new byte[128];
		int ireturn = PINPadInterface.getSerialNo(serial);
		if (ireturn < 0) {
			throwsExceptionByErrorResult(ireturn);
		}
		byte[] bserial = ByteConvert2.subByteArray(serial, ireturn);
		// 字符串SN.
		String sSerial = new String(bserial);
		Debug.debug("pinpad getSN>>>>>:" + sSerial);
		return sSerial;
	}

	@Override
	public byte[] getRandom(int len) throws DeviceException {
		// Always throws -2, the code this class also uses for a feature that is not implemented.
		throw new DeviceException(-2);
	}

	@Override
	public void updateUserKey(int masterKeyID, int sessionKeyID, byte[] ciphertext,
			int checkKeyID, byte[] checkText) throws DeviceException {
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkIntLess0(sessionKeyID);
		checkNull(ciphertext);
		checkCheckType(checkKeyID);
		if (checkKeyID == 0) {
			updateUserKey(masterKeyID, sessionKeyID, ciphertext);
			return;
		}
		checkNull(checkText);
		int iResult = PINPadInterface.updateUserKeyWithCheck(masterKeyID,sessionKeyID, ciphertext, ciphertext.length, sessionKeyID, checkText, checkText.length);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
	}

	@Override
	public void updateUserKey(int masterKeyID, int sessionKeyID, byte[] ciphertext) {
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkIntLess0(sessionKeyID);
		checkNull(ciphertext);
		int iResult = PINPadInterface.updateUserKey(masterKeyID, sessionKeyID, ciphertext, ciphertext.length);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
	}

	@Override
	public byte[] encryptData(KeyInfo keyInfo, byte[] clearText) throws DeviceException {
		checkNotOpened();
		checkPending();
		checkKeyInfo(keyInfo);
		checkEncrptData(clearText);
		selectUserKey(keyInfo);
		byte[] output = new byte[255];
		int iResult = PINPadInterface.encrypt(clearText, clearText.length, output);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		return ByteConvert2.subByteArray(output, iResult);
	}

	@Override
	public byte[] calculateMac(KeyInfo macKeyInfo, int algorithm, byte[] message)
			throws DeviceException {
		checkNotOpened();
		checkPending();
		checkKeyInfo(macKeyInfo);
		Log.e("DEBUG","calculateMac nMACFlag = " + algorithm);
		int nMACAlgorithm = checkAndConvertMacFlag(algorithm);
		Log.e("DEBUG","calculateMac algorithm = " + nMACAlgorithm);
		checkNull(message);
		selectUserKey(macKeyInfo);
		byte[] output = new byte[32];
		int iReturn = PINPadInterface.calculateMac(message, message.length, nMACAlgorithm,
				output);
		if (iReturn < 0) {
			throwsExceptionByErrorResult(iReturn);
		}
		byte[] mac = ByteConvert2.subByteArray(output, iReturn);
		return mac;
	}

	@Override
	public void listenForPinBlock(KeyInfo keyInfo, String pan, boolean isNeedDisplay, OperationListener listener,
			int validTimeout) throws DeviceException {
		synchronized (this) {
			checkNotOpened();
			checkPending();
			checkKeyInfo(keyInfo);
			checkNull(pan);
			checkNull(listener);

			int nTimeout = checkAndTransferTimeout(validTimeout);
			isRun = true;
			isWaiting = true;
			new ListenForPINBlockThread(keyInfo, pan, isNeedDisplay, listener, nTimeout).start();
		}
	}

	/** 等待用户输入PIN并返回PIN块结果。*/
	@Override
    public PINPadOperationResult waitForPinBlock(KeyInfo keyInfo, String pan,  boolean isNeedDisplay, int validTimeout)
            throws DeviceException {
                int timeout;
                // Only the checks and flag changes hold the lock. This lets close take the lock
                // and cancel while the blocking PIN entry below is in progress.
                synchronized (this) {
                      checkNotOpened();
                      checkPending();
                      checkKeyInfo(keyInfo);
                      checkNull(pan);
                      timeout = checkAndTransferTimeout(validTimeout);
                      isRun = true;
                      isWaiting = true;
                }
				// All failures are folded into operationResult rather than thrown, so the flags
				// below are cleared on every path and the caller reads the outcome from the result
				// code.
				calculatePINBlockBody(keyInfo, pan, isNeedDisplay, timeout);
				isWaiting = false;
				isRun = false;
			return operationResult;
	}

	/**
	 * Key types 1 and 5 are selected by keyID alone with 0 in the third argument. Other types pass
	 * masterKeyID then keyID. The algorithm is translated first (4 to 0, 5 to 1, 8 to 2), so any
	 * other value throws before the device is touched.
	 */
	protected void selectUserKey(KeyInfo keyInfo) throws DeviceException {
		int iAlgorithm = checkAndConvertSelectKeyAlgorithm(keyInfo.algorithm);
		int iResult;
		if (keyInfo.keyType == 5 || keyInfo.keyType == 1) {
			iResult = PINPadInterface.selectKey(keyInfo.keyType, keyInfo.keyID, 0, iAlgorithm);
		} else {
			iResult = PINPadInterface.selectKey(keyInfo.keyType, keyInfo.masterKeyID, keyInfo.keyID, iAlgorithm);
		}
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
	}

	/**
	 * Accepts key types 1 to 5 and algorithms 4, 5 and 8. The allowed key ids depend on the type
	 * and are checked by checkUserKeyID.
	 */
	public void checkKeyInfo(KeyInfo keyInfo) throws DeviceException {
		checkNull(keyInfo);
		if (keyInfo.keyType != 4 && keyInfo.keyType != 2 && keyInfo.keyType != 3
				&& keyInfo.keyType != 1 && keyInfo.keyType != 5) {
			throw new DeviceException(-7);
		}
		checkIntLess0(keyInfo.masterKeyID);
		checkUserKeyID(keyInfo.keyType, keyInfo.keyID);
		checkIntLess0(keyInfo.algorithm);
		if (keyInfo.algorithm != 4 && keyInfo.algorithm != 5
				&& keyInfo.algorithm != 8) {
			throw new DeviceException(-7);
		}
	}

	public void checkEncrptData(byte[] bytes) throws DeviceException {
		checkNull(bytes);
		// Only device type 2 fixes the length, at one 8-byte block.
		if (getDeviceType() == 2 && bytes.length != 8) {
			throw new DeviceException(-7);
		}
	}

	private void calculatePINBlockBody(KeyInfo keyInfo, String pan, boolean isNeedDisplay, int iTimeout) {
		// A fresh result object replaces the shared one on each run, so a listener or caller reads
		// the object built by that run.
		operationResult = new PINPadOperationResultImpl();
		int nPinInput;
		try {
			checkTimeoutBefore(iTimeout);
			selectUserKey(keyInfo);
			 // 1 asks the device to display input and 0 does not.
			 nPinInput = isNeedDisplay ? 1 : 0;
			checkNotWaiting();
			byte[] output = inputPIN(pan, iTimeout, nPinInput);
			// Code 1 marks success together with the returned PIN block.
			operationResult.setResultCode(1);
			operationResult.setPINBlock(output);
		} catch (DeviceException e) {
			// Each failure, including failures inside inputPIN, becomes a result code here instead
			// of an exception.
			dealWithDeviceException(e);
		}
		// A cancel overrides whatever the entry produced, including a success, and sets code 2
		// with no PIN block. The flag is then reset so the next entry starts clean.
		if (isCancel)// 取消操作.
		{
			operationResult.setResultCode(2);
			operationResult.setPINBlock(null);
			isCancel = false;
		}
	}

	private byte[] inputPIN(String pan, int timeout,int nPinInput) throws DeviceException {
		// The PAN goes to the device as bytes in the platform default charset, and the PIN block
		// comes back in a 32-byte buffer trimmed to the returned length.
		byte[] output = new byte[32];
		byte[] pans = pan.getBytes();
		int iResult = PINPadInterface.calculatePINBlock(pans, pans.length,
				output, timeout,nPinInput);
		if (iResult < 0) {
			// This call throws on every path, so a negative count never reaches the trim below.
			dealWithFailedResultBothSoftAndHardERROR(iResult);
		}
		byte[] pinBlock = ByteConvert2.subByteArray(output, iResult);
		return pinBlock;
	}
	/** 设置密码长度 */
	private void setPinLength(int len, int flag) {
		// flag 0 sets the minimum and flag 1 the maximum, as passed by setPINLength.
		int iResult = PINPadInterface.setPinLength(len, flag);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
	}
	private void checkPINLength(int iMin, int iMax) throws DeviceException {
		// Device types 1 and 4 allow 14 digits and every other type allows 13. Every type needs at
		// least 4 digits, and min may equal max.
		int nmaxLen = MAX_LENGTH_W1;
		if ((getDeviceType() == 1) || (getDeviceType() == 4)) {
			nmaxLen = MAX_LENGTH_Q1;
		} else if (getDeviceType() == 2) {
			nmaxLen = MAX_LENGTH_W1;
		}
		if (iMin < MIN_LENGTH || iMin > iMax || iMax > nmaxLen) {
			throw new DeviceException(-7);
		}
	}

	/**
	 * Maps the public MAC algorithm codes to native ones. 919 becomes 2, 2 becomes 0, and 1 and 3
	 * keep their values. Anything else gives -7.
	 */
	private int checkAndConvertMacFlag(int algorithm) throws DeviceException {
		if (algorithm == 919) {
			algorithm = 2;
		} else if (algorithm == 2) {
			algorithm = 0;
		} else if (algorithm == 3) {
			algorithm = 3;
		} else if (algorithm == 1) {
			algorithm = 1;
		} else {
			throw new DeviceException(-7);
		}
		return algorithm;
	}

	private int checkAndConvertSelectKeyAlgorithm(int algorithm) throws DeviceException {
		if (algorithm == 4) {
			algorithm = 0;
		} else if (algorithm == 5) {
			algorithm = 1;
		} else if (algorithm == 8) {
			algorithm = 2;
		} else {
			throw new DeviceException(-7);
		}
		return algorithm;
	}

	/**
	 * Turns the exception codes raised during PIN entry into result codes: -9 becomes 2 (the same
	 * code as a cancel), -8 becomes -4, -5 becomes -2, and any other code becomes -3.
	 */
	private void dealWithDeviceException(DeviceException e) {
		switch (e.getCode()) {
		case -9:
			operationResult.setResultCode(2);
			break;
		case -8:
			operationResult.setResultCode(-4);
			break;
		case -5:
			operationResult.setResultCode(-2);
			break;
		default:
			operationResult.setResultCode(-3);
			break;
		}
	}

	/**
	 * The software code is checked before the hardware code. A native result that maps to software
	 * -13 gives -5, one that maps to -110 or -202 gives -8, and one whose hardware code is -1
	 * gives -9. Anything else becomes a message-only exception, which the handler above turns into
	 * -3.
	 */
	private void dealWithFailedResultBothSoftAndHardERROR(int iResult) throws DeviceException {
		int errorCode = ErrorCode.transfer2SoftWareErrorCode(iResult);
		if (errorCode == -13) {
			throw new DeviceException(-5);
		} else if (errorCode == -110 || errorCode == -202) {
			throw new DeviceException(-8);
		} else if (ErrorCode.transfer2HardWareErrorCode(iResult) == -1) {
			throw new DeviceException(-9);
		}
		throw new DeviceException("Operation error! Error code = " + iResult);
	}

	/** 获取w1 界面显示。 */	private Map<String, Byte> getCharSetInW1() {
		// The table is rebuilt on every call. Entries split on "#", and each entry splits on "/"
		// into a hex code and its character, with the LINE_NUMBER constants reused as indexes 0
		// and 1. An entry such as 0x80/X gives key X and byte 0x80, stored as -128 after the cast.
		Map<String, Byte> charSets = new HashMap<String, Byte>();
		// 转换全集字符对.
		String[] charsets = PINPAD_SHOW_CHARSETS_W1.split(CHARSET_SPLIT);
		// 构建字符集.
		for (String charSet : charsets) {
			String[] char_hex = charSet.split(CHAR_AND_STRING_SPLIT);
			charSets.put(char_hex[LINE_NUMBER_1], (byte) Integer.decode(char_hex[LINE_NUMBER_0]).intValue());
		}
		return charSets;
	}

	/** 判断是否为中文。 */	private boolean isChineseChar(String str) {
		// Matches one CJK unified ideograph in the range U+4E00 to U+9FA5. The pattern is compiled
		// on each call.
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m = p.matcher(str);
		return m.find();
	}

	/** 将显示文本转换为字节数组。*/	private byte[] convert2ByteArray(String string) {
		// Returns null for a null string.
		byte[] bytes = null;
		if (string != null) {
			bytes = new byte[string.length()];
			// On device type 2 each character becomes exactly one byte. A CJK character found in
			// the table gets its table code, and every other character keeps only the low 8 bits
			// of its char value.
			if (getDeviceType() == 2) {
				Map<String, Byte> charSets = getCharSetInW1();
				for (int i = 0; i < string.length(); i++) {
					if (isChineseChar(String.valueOf(string.charAt(i)))) {
						Byte mapped = charSets.get(String.valueOf(string.charAt(i)));
						bytes[i] = (mapped != null) ? mapped.byteValue() : (byte) string.charAt(i);
					} else {
						bytes[i] = (byte) string.charAt(i);
					}
				}
			} else {
				// Other device types use the inherited conversion, which replaces the array
				// allocated above.
				bytes = string2ByteArray(string);
			}
		}
		return bytes;
	}
	
	/**
	 * Carries the listenForPinBlock arguments to a background thread. Its result is read from the
	 * outer operationResult field that calculatePINBlockBody has just replaced.
	 */
	class ListenForPINBlockThread extends Thread {
		KeyInfo keyInfo;
		String pan;
		boolean isNeedDisplay;
		OperationListener listener;
		int timeout;

		public ListenForPINBlockThread(KeyInfo keyInfo, String pan, boolean isNeedDisplay, OperationListener listener,
				int timeout) {	
			
			this.keyInfo = keyInfo;
			this.pan = pan;
			this.isNeedDisplay = isNeedDisplay;
			this.listener = listener;
			this.timeout = timeout;
		}

		@Override
		public void run() {			
			calculatePINBlockBody(keyInfo, pan, isNeedDisplay, timeout);
			handleResult(listener, operationResult);
		}
	}

	@Override
	public void listenForOfflinePin(boolean isNeedDisplay, OperationListener listener, int timeout){
	}

	@Override
	public PINPadOperationResult waitForOfflinePin(boolean isNeedDisplay, int timeout) {
		return null;
	}

	@Override
	public void updateMasterKey(int masterKeyID, byte[] ciphertext, byte[] checkText) throws DeviceException {
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkNull(ciphertext);
		checkNull(checkText);

		checkMasterKeyLength(ciphertext);
		checkMasterKeyLength(checkText);

		int iResult=PINPadInterface.updateMasterKey(masterKeyID, ciphertext, ciphertext.length, checkText, checkText.length);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
	}
	
	private void checkUserKeyID(int keyType, int keyID) throws DeviceException {
		// For key types other than 1 and 5, only ids 0 to 2 are allowed, and on an external
		// terminal id 2 is refused with -2. Types 1 and 5 accept ids 0 to 49.
		if (keyType != 1 && keyType != 5) {
			if (keyID != 0 && keyID != 1 && keyID != 2) {
				throw new DeviceException(-7);
			}
			if (!isExternal() || (keyID == 0 || keyID == 1)) {
			} else {
				throw new DeviceException(-2);
			}
		} else if (keyID < 0 || keyID > 49) {
			throw new DeviceException(-7);
		}
	}
	
	private boolean isExternal() {
		// Terminal types 3 and 0 count as external.
		return TerminalHelper.getTerminalType()==3||TerminalHelper.getTerminalType()==0;
	}
	
	protected void checkCheckType(int checkValueType) throws DeviceException {
		if ((checkValueType != 0) && (checkValueType != 1)) {
			throw new DeviceException(-7);
		}
	}

	@Override
	public void updateMasterKeyWithCheck(int masterKeyID, byte[] ciphertext, byte[] checkText, int checkValueType) {
		Debug.debug("<<<<<pinpad updateMasterKeyWithCheck");
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkNull(ciphertext);
		checkNull(checkText);

		int iResult = PINPadInterface.updateCipherMasterKeyE(masterKeyID, ciphertext, ciphertext.length, checkText, checkText.length,checkValueType);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad updateMasterKeyWithCheck>>>>>");	
	}

	@Override
	public void updateUserKeyWithCheck(int masterKeyID, int keyID, byte[] ciphertext, int checkKeyID,
			byte[] checkText, int checkValueType) {
		Debug.debug("<<<<<pinpad updateUserKeyWithCheck");
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkIntLess0(keyID);
		checkNull(ciphertext);
		checkIntLess0(checkKeyID);
		checkNull(checkText);
		
		int iResult = PINPadInterface.updateUserKeyWithCheckE(masterKeyID, keyID, ciphertext, ciphertext.length, checkKeyID, checkText, checkText.length,checkValueType);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad updateUserKeyWithCheck>>>>>");	
	}

	@Override
	public byte[] encryptData(KeyInfo keyInfo, byte[] clearData, int encryptionMode, byte[] vector, int vectorLength)
			throws DeviceException {
		Debug.debug("<<<<<pinpad encryptData");
		checkNotOpened();
		checkPending();
		checkKeyInfo(keyInfo);
		checkEncrptData(clearData);
		checkMode(encryptionMode);
		checkNull(vector);
		checkIntLess0(vectorLength);
		selectUserKey(keyInfo);
		byte[] output = new byte[255];
		int iResult = PINPadInterface.encryptWithMode(clearData, output, encryptionMode, vector, vectorLength);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad encryptData>>>>>");
		return ByteConvert2.subByteArray(output, iResult);
	}
	
	private void checkMode(int mode) throws DeviceException {
		if ((mode!=0) && (mode!=1) 
				&& (mode!=2)&& (mode!=3)) {
			throw new DeviceException(-7);
		}
	}

	@Override
	public void updateUserKey(int masterKeyID, int keyID, byte[] ciphertext, int checkValueType, byte[] checkText,
			KeyInfo keyInfo) throws DeviceException {
		Debug.debug("<<<<<pinpad updateUserKey keyInfo");
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkIntLess0(keyID);
		checkNull(ciphertext);
		checkCheckType(checkValueType);
		if (checkValueType == 0) {
			selectUserKey(keyInfo);
			updateUserKey(masterKeyID, keyID, ciphertext);
		} else {
			checkNull(checkText);
			selectUserKey(keyInfo);
			int iResult = PINPadInterface.updateUserKeyWithCheck(masterKeyID, keyID, ciphertext, ciphertext.length,
					keyID, checkText, checkText.length);
			if (iResult < 0) {
				throwsExceptionByErrorResult(iResult);
			}
		}

		Debug.debug("pinpad updateUserKey keyInfo>>>>>");
	}

	@Override
	public int updateUserKeyWithTR31Format(int masterKeyID, int keyID, byte[] tr31KeyBlock) {
		Debug.debug("<<<<<pinpad updateUserKeyWithTR31Format");
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkIntLess0(keyID);
		Log.e("DEBUG","updateUserKeyWithTR31Format masterKeyID = " + masterKeyID + ", userKeyID"+ keyID);
		int iResult = PINPadInterface.updateUserKeyWithTR31Format(masterKeyID, keyID, tr31KeyBlock,
				tr31KeyBlock.length);
		Debug.debug("pinpad updateUserKeyWithTR31Format,result="+iResult+">>>>>");
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		return iResult;
	}

	@Override
	public byte[] getMasterKeyCheckValue(int keyType, int desType) {
		Debug.debug("<<<<<pinpad getMasterKeyCheckValue");
		checkNotOpened();
		checkPending();
		checkIntLess0(keyType);
		checkIntLess0(desType);
		// The whole 8-byte buffer is returned without trimming to the native result.
		byte[] output = new byte[8];
		int iResult = PINPadInterface.getMKCheckValue(keyType, desType, output, 8);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad getMasterKeyCheckValue>>>>>");
		return output;
	}

	@Override
	public byte[] getSessionKeyCheckValue(int masterKeyID, int keyType, int algType) {
		Debug.debug("<<<<<pinpad getSessionKeyCheckValue");
		checkNotOpened();
		checkPending();
		checkIntLess0(masterKeyID);
		checkIntLess0(keyType);
		checkIntLess0(algType);
		byte[] output = new byte[8];
		int iResult = PINPadInterface.getSKCheckValue(masterKeyID, keyType, algType, output, 8);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad getSessionKeyCheckValue>>>>>");
		return output;
	}

	@Override
	public boolean verifyResponseMac(KeyInfo keyInfo, byte[] message, int algorithm, byte[] mac,
			int paddingMethod)
			throws DeviceException {
		Debug.debug("<<<<<pinpad verifyResponseMac");
		checkNotOpened();
		checkPending();
		checkKeyInfo(keyInfo);
		Log.e("DEBUG","verifyResponseMac nMACFlag = " + algorithm);
		int nMACAlgorithm = checkAndConvertMacFlag(algorithm);
		Log.e("DEBUG","verifyResponseMac algorithm = " + nMACAlgorithm);
		checkNull(message);
		checkNull(mac);
		selectUserKey(keyInfo);
		int iResult = PINPadInterface.verifyResponseMac(message, message.length, nMACAlgorithm,
				mac, mac.length,paddingMethod);
		Debug.debug("pinpad verifyResponseMac,result="+iResult+">>>>>");
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}

		return (iResult == 1);
	}

	@Override
	public boolean setGUIConfiguration(int nFlag, byte[] src) {
		Debug.debug("<<<<<pinpad setGUIConfiguration");
		checkNotOpened();
		checkPending();
		checkIntLess0(nFlag);
		checkNull(src);
		Log.e("DEBUG","setGUIConfiguration nFlag = " + nFlag);
		int iResult = PINPadInterface.setGUIConfiguration(nFlag, src, src.length);
		Debug.debug("pinpad setGUIConfiguration,result="+iResult+">>>>>");
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		return iResult >= 0;
	}

	@Override
	public int getMkStatus(int mkId) {
		Debug.debug("<<<<<pinpad getMkStatus");
		checkNotOpened();
		checkPending();
		checkIntLess0(mkId);
		Log.e("DEBUG","getMkStatus mkId = " + mkId);
		int iResult = PINPadInterface.getMkStatus(mkId);
		Debug.debug("pinpad getMkStatus,result="+iResult+">>>>>");
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		return iResult;
	}

	@Override
	public int getSkStatus(int mkId, int sklID) {
		Debug.debug("<<<<<pinpad getMkStatus");
		checkNotOpened();
		checkPending();
		checkIntLess0(mkId);
		checkIntLess0(sklID);
		Log.e("DEBUG","getSkStatus mkId = " + mkId+"skID = "+sklID );
		int iResult = PINPadInterface.getSkStatus(mkId,sklID);
		Debug.debug("pinpad getSkStatus,result="+iResult+">>>>>");
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		return iResult;
	}

	@Override
	public int getDukptStatus(int algId, byte[] dukptInfo) {
		Debug.debug("<<<<<pinpad getDukptStatus");
		checkNotOpened();
		checkPending();
		checkIntLess0(algId);
		checkNull(dukptInfo);
		Debug.debug("pinpad getDukptStatus dukptID = "+algId);
		int iResult = PINPadInterface.getDukptStatus(algId,dukptInfo);
		Debug.debug("pinpad getDukptStatus,result="+iResult+">>>>>");
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		return iResult;
	}

	@Override
	public boolean setGUIConfiguration(String key, String value) throws DeviceException {
		Debug.debug("<<<<<pinpad setGUIConfiguration key= "+key+", value="+value);
		Context context = POSTerminalImpl.getAndoridContext();

		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.wizarpos.pinpadui","com.wizarpos.pinpadui.receiver.PINPadStatusReceiver"));
		intent.setAction("android.intent.action.PINPAD_STATUS_CHANGED");

		// The "sound" key (in any letter case) is sent as a boolean and all other keys as strings.
		if(key.equalsIgnoreCase("sound")){
			intent.putExtra(key,Boolean.parseBoolean(value));
		}else {
			intent.putExtra(key, value);
		}
		Random random = new Random();
		int token = Math.abs(random.nextInt());
		String managedApp = context.getPackageName();
		intent.putExtra("token",token);
		intent.putExtra("cmd","config");
		intent.putExtra("package",managedApp);
		Debug.debug("pinpad setGUIConfiguration,token="+token+",package="+managedApp);
		context.sendBroadcast(intent);

		// 解析结果
		boolean result = false;
		long startTime = System.currentTimeMillis();

		// Polls every 50 ms for about 500 ms. The property is expected to hold "token,status".
		// Status 0 ends with true, -1 keeps waiting, and -2 throws. If the time runs out, the
		// method returns false.
		while (System.currentTimeMillis() - startTime < 500) {
			//休眠 50 毫秒，避免轮询太过频繁
			SystemClock.sleep(50);
			// When the property is unset, the default "1,-2" only matches a request whose token
			// happens to be 1.
			String resultStr = SystemProperties.get("wp.pinpad.ui.config.result", "1,-2");

			String[] resultArr = resultStr.split(",");
			if (resultArr[0].equals("" + token)) {
				if (resultArr[1].equals("0")) {
					result = true;
					break;
				} else if (resultArr[1].equals("-1")) {
					Debug.debug("pinpad setGUIConfiguration setting ing...");
					//setting  ing...
				} else if (resultArr[1].equals("-2")) {
					throw new DeviceException(-2,"The version is too low and does not implement this feature");
				}
			}
		}

		Debug.debug("pinpad setGUIConfiguration :"+result+">>>>>");
		return result;
	}

	@Override
	public boolean setAllowByPass(boolean allow) {
		Debug.debug("<<<<<pinpad setAllowByPass");
		checkNotOpened();
		checkPending();
		checkNull(allow);
		Debug.debug("setAllowByPass allow = " + allow);
		// The boolean goes to the device as 1 or 0, and the method returns true whenever no
		// exception is thrown.
		int iResult = PINPadInterface.setAllowBypassPinFlag(allow?1:0);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad setAllowByPass,result="+iResult+">>>>>");
		return iResult >= 0;
	}

	@Override
	public boolean setupCallbackHandler(PinPadCallbackHandler handler) {
		Debug.debug("<<<<<pinpad setupCallbackHandler");
		checkNotOpened();
		checkPending();
		checkNull(handler);
		Debug.debug("setupCallbackHandler handler = " + handler);
		// Hands the handler object to the native layer, and returns true whenever no exception is
		// thrown.
		int iResult = PINPadInterface.setupCallbackHandler(handler);
		if (iResult < 0) {
			throwsExceptionByErrorResult(iResult);
		}
		Debug.debug("pinpad setupCallbackHandler,result="+iResult+">>>>>");
		return iResult >= 0;
	}
	
}
