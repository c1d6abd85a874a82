/*
 * Exposes a hardware security module through the native HSMInterface as one shared device object:
 * open sets the isOpened flag and currentID, close clears the flag, and other operations call
 * checkNotOpened before using the device. Most operations validate their arguments with
 * ParameterUtils, call one native function and turn a negative native result into a
 * DeviceException; native code -13 is reported as DeviceException(-5). Calls that return data pass
 * a fixed-size buffer to native code, treat the returned int as the number of bytes filled, and
 * copy only that prefix out. getEncryptedUniqueCode chains a content-provider lookup, a
 * key-existence check and two rounds of calculateSM4 to derive a short code.
 */
package com.meltatia.sdk.hsm.impl;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.meltatia.DeviceException;
import com.meltatia.hsm.HSMDevice;
import com.meltatia.jniinterface.HSMInterface;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.ByteConvertStringUtil;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.ErrorCode;
import com.meltatia.sdk.util.SystemUtil;

import javax.security.auth.x500.X500Principal;

import extension.HSMDeviceExtension;

public class HSMDeviceImpl extends AbstractDevice implements HSMDeviceExtension {
	public static final String APP_TAG = "HSMDeviceImpl";
	private static final String TAG = "HSMDeviceImpl";
	/**
	 * Single shared device object created lazily by getInstance; the constructor is protected, so
	 * other callers go through getInstance.
	 */
	private static HSMDevice instance;

	protected HSMDeviceImpl() {
	}

	/**
	 * Synchronized so that two threads calling at the same time cannot each create a separate
	 * HSMDeviceImpl.
	 */
	public static synchronized HSMDevice getInstance() {
		if (instance == null) {
			instance = new HSMDeviceImpl();
		}
		return instance;
	}

	@Override
	public void open() {
		open(0);
	}

	@Override
	synchronized public void close() {
		Debug.debug("<<<<<hsm close");
		checkNotOpened();
		int result = HSMInterface.close();
		// The flag is cleared before the native result is checked, so a failed native close still
		// leaves this object marked as closed and the error is then raised.
		isOpened = false;
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		Debug.debug("hsm close>>>>>");
	}

	@Override
	public void cancelRequest() throws DeviceException {
		checkNotOpened();
		// After the open-state check, this always throws DeviceException(-4); no request is
		// cancelled.
		throw new DeviceException(-4);
	}

	@Override
	public void open(int id) {
		Debug.debug("<<<<<hsm open");
		checkOpened();
		checkDefaultID(id);
		int result = HSMInterface.open();
		if (result < 0) {
			// The raw native code is converted first, and only the converted code is compared.
			// Converted -13, or -200 on a Wizarpos model, becomes DeviceException(-5); any other
			// failure puts the raw native code in the message.
			int errorCode = ErrorCode.transfer2SoftWareErrorCode(result);
			boolean isWIZARPOS1 = SystemUtil.isModelWizarpos();
			if (errorCode == -13
					|| (isWIZARPOS1 && errorCode == -200)) {
				throw new DeviceException(-5);
			} else {
				throw new DeviceException("open error! Error code = " + result);
			}
		} else {
			// The state and id change only on success, so a failed open leaves the device closed.
			isOpened = true;
			this.currentID = id;
		}
		Debug.debug("hsm open>>>>>");
	}

	@Override
	public boolean isTampered() {
		Debug.debug("<<<<<hsm isTampered");
		checkNotOpened();
		int result = HSMInterface.isTampered();
		String model = SystemUtil.getSystemModel();
		boolean isTampered = false;
		// The meaning of the native value depends on the model. On WIZARPOS_1 or "WIZARPOS 1", any
		// nonzero value counts as tampered. On other models only values above 32768 count, so
		// 32768 gives false and 32769 gives true.
		if (model.equals("WIZARPOS_1")
				|| model.equals("WIZARPOS 1")) {
			Debug.debug("hsm isTampered>>>>>");
			// WIZARPOS 1単目では IsTampered=true(result!=0)
			if (result != 0) {
				isTampered = true;
			}
		} else {
			Debug.debug("hsm isTampered>>>>>");
			if (result > 32768) {
				isTampered = true;
			}
		}
		return isTampered;
	}

	/**
	 * Returns the raw native tamper value without applying the model-specific threshold that
	 * isTampered uses.
	 */
	public int getIsTampered() {
		checkNotOpened();
		return HSMInterface.isTampered();
	}

	@Override
	public byte[] generateRandom(int length) throws DeviceException {
		Debug.debug("<<<<<hsm generateRandom");
		checkNotOpened();
		ParameterUtils.checkLengthByInt(length);
		// The native call fills this caller-sized array in place. A non-negative result returns it
		// whole, with no trimming to the result.
		byte[] rBytes = new byte[length];
		int result = HSMInterface.getRandom(rBytes, length);
		if (result < 0) {
			throw new DeviceException(-6,
					"generateRandom error! Error code = " + result);
		}
		Debug.debug("hsm generateRandom>>>>>");
		return rBytes;
	}

	@Override
	public void generateKeyPair(String alias, int algorithm, int keyIndex)
			throws DeviceException {
		Debug.debug("<<<<<hsm generateKeyPair");
		checkNotOpened();
		ParameterUtils.checkAlgorithm(algorithm);
		ParameterUtils.checkAlgorithmKeySize(keyIndex);
		ParameterUtils.checkAlias(alias);
		int result = HSMInterface.generateKeyPair(alias, 1, keyIndex);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(-5);
			} else {
				throw new DeviceException(-6,
						"generateKeyPair error! Error code = " + result);
			}
		}
		Debug.debug("hsm generateKeyPair>>>>>");
	}

	@Override
	public boolean injectPublicKeyCertificate(String alias, String inType,
			byte[] certificateData, int certificateFormat)
			throws DeviceException {
		Debug.debug("<<<<<hsm injectPublicKeyCertificate");
		checkNotOpened();
		ParameterUtils.checkAlias(alias);
		ParameterUtils.checkAlias(inType);
		ParameterUtils.checkBuff(certificateData);
		ParameterUtils.checkCertFormat(certificateFormat);
		int result = HSMInterface.injectPublicKeyCertificate(alias, inType,
				certificateData, certificateData.length, certificateFormat);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(-5);
			} else {
				throw new DeviceException(-6,
						"injectPublicKeyCertificate error! Error code = "
								+ result);
			}
		}
		Debug.debug("hsm injectPublicKeyCertificate>>>>>");
		return true;
	}

	@Override
	public boolean injectRootCertificate(int rootCert, String inType,
			byte[] certificateData, int certificateFormat)
			throws DeviceException {
		Debug.debug("<<<<<hsm injectRootCertificate");
		checkNotOpened();
		ParameterUtils.checkRootCertType(rootCert);
		ParameterUtils.checkAlias(inType);
		ParameterUtils.checkBuff(certificateData);
		ParameterUtils.checkCertFormat(certificateFormat);
		int result = HSMInterface.injectRootCertificate(rootCert, inType,
				certificateData, certificateData.length, certificateFormat);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(-5);
			} else {
				throw new DeviceException(-6,
						"injectRootCertificate error! Error code = " + result);
			}
		}
		Debug.debug("hsm injectRootCertificate>>>>>");
		return true;
	}

	@Override
	public byte[] getCertificate(int certificateType, String alias,
			int certificateFormat) throws DeviceException {
		Debug.debug("<<<<<hsm getCertificate");
		checkNotOpened();
		ParameterUtils.checkCertType(certificateType);
		ParameterUtils.checkAlias(alias);
		ParameterUtils.checkCertFormat(certificateFormat);
		final int MAX_BUFF_SIZE = 8196;
		byte[] buff = new byte[MAX_BUFF_SIZE];
		int result = HSMInterface.getCertificate(certificateType, alias, buff,
				MAX_BUFF_SIZE, certificateFormat);
		// A result of 0 is also treated as failure, because the result is used as the certificate
		// length; a positive value n returns the first n bytes of the 8196-byte buffer.
		if (result <= 0) {
			throw new DeviceException(-6,
					"getCertificate error! Error code = " + result);
		} else {
			byte[] newBuff = new byte[result];
			System.arraycopy(buff, 0, newBuff, 0, result);
			Debug.debug("hsm getCertificate>>>>>");
			return newBuff;
		}
	}

	@Override
	public boolean deleteCertificate(int certificateType, String alias)
			throws DeviceException {
		Debug.debug("<<<<<hsm deleteCertificate");
		checkNotOpened();
		ParameterUtils.checkCertType(certificateType);
		ParameterUtils.checkAlias(alias);
		int result = HSMInterface.deleteCertificate(certificateType, alias);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(-5);
			} else {
				throw new DeviceException(-6,
						"deleteCertificate error! Error code = " + result);
			}
		}
		Debug.debug("hsm deleteCertificate>>>>>");
		return true;
	}

	@Override
	public String[] queryCertificates(int certificateType)
			throws DeviceException {
		Debug.debug("<<<<<hsm queryCertificates");
		checkNotOpened();
		ParameterUtils.checkCertType(certificateType);
		final int MAX_BUFF_SIZE = 256;
		byte[] buff = new byte[MAX_BUFF_SIZE];
		int result = HSMInterface.queryCertLabels(certificateType, buff,
				MAX_BUFF_SIZE);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(-5);
			} else {
				throw new DeviceException(-6,
						"deleteCertificate error! Error code = " + result);
			}
		}
		// The native result is taken as the length of the label text. Labels are colon-separated,
		// so "a:b" yields {"a","b"}, and a zero result gives an empty string, which returns null
		// instead of an empty array.
		String certList = (new String(buff)).substring(0, result);
		if (certList.equals("")) {
			return null;
		} else {
			String[] certs = certList.split(":");
			Debug.debug("hsm queryCertificates>>>>>");
			return certs;
		}
	}

	@Override
	public boolean deleteKeyPair(String keyLabel) throws DeviceException {
		Debug.debug("<<<<<hsm deleteKeyPair");
		checkNotOpened();
		ParameterUtils.checkAlias(keyLabel);
		// 银联机型特殊处理
		if (SystemUtil.isLogoCUP() && keyLabel.equals("pk2048")) {
			return HSMInterface.deleteUnionPayPrivateKey() >= 0;
		}
		int result = HSMInterface.deleteKeyPair(keyLabel);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(-5);
			} else {
				throw new DeviceException(-6,
						"deleteCertificate error! Error code = " + result);
			}
		}
		Debug.debug("hsm deleteKeyPair>>>>>");
		return true;
	}

	@Override
	public byte[] generateCSR(String keyLabel, X500Principal x500Principal)
			throws DeviceException {
		Debug.debug("<<<<<hsm generateCSR");
		checkNotOpened();
		ParameterUtils.checkAlias(keyLabel);
		// The principal is checked and its CN extracted even on the PIN-pad path below, which does
		// not use it.
		String x500Cn = ParameterUtils.checkX500PrincipalForCN(x500Principal);
		final int MAX_BUFF_SIZE = 8192;
		int result;
		byte[] dataBuffer = new byte[MAX_BUFF_SIZE];
		// 对于PinPad模块的公钥证书请求
		if ("wp_injectkey".equalsIgnoreCase(keyLabel)) {
			result = HSMInterface.generatePINPadCSR(dataBuffer, MAX_BUFF_SIZE);
		} else {
			result = HSMInterface.generateCSR(keyLabel, x500Cn, dataBuffer,
					MAX_BUFF_SIZE);
		}
		// As with getCertificate, zero is an error, and a positive result is the CSR length copied
		// out of the 8192-byte buffer.
		if (result <= 0) {
			throw new DeviceException(-6,
					"deleteCertificate error! Error code = " + result);
		} else {
			byte[] newBuff = new byte[result];
			System.arraycopy(dataBuffer, 0, newBuff, 0, result);
			Debug.debug("hsm generateCSR>>>>>");
			return newBuff;
		}
	}

	@Override
	public byte[] encrypt(int encryptionOption, String keyLabel,
			byte[] inDataBuffer) throws DeviceException {
		Debug.debug("<<<<<hsm encrypt");
		checkNotOpened();
		ParameterUtils.checkAlias(keyLabel);
		ParameterUtils.checkAlgorithm(encryptionOption);
		ParameterUtils.checkBuff(inDataBuffer);
		final int MAX_BUFF_SIZE = 256;
		// Ciphertext is limited to 256 bytes by this buffer, and the result is trimmed to the
		// length native code reports.
		byte[] cipherText = new byte[MAX_BUFF_SIZE];
		int result = HSMInterface.doRSAEncrypt(keyLabel, inDataBuffer,
				cipherText, MAX_BUFF_SIZE);
		if (result <= 0) {
			throw new DeviceException(-6,
					"encrypt error! Error code = " + result);
		} else {
			byte[] newBuff = new byte[result];
			System.arraycopy(cipherText, 0, newBuff, 0, result);
			Debug.debug("hsm encrypt>>>>>");
			return newBuff;
		}
	}

	@Override
	public byte[] decrypt(int decryptionOption, String keyLabel,
			byte[] encryptedDataBuffer) throws DeviceException {
		Debug.debug("<<<<<hsm decrypt");
		checkNotOpened();
		ParameterUtils.checkAlias(keyLabel);
		ParameterUtils.checkAlgorithm(decryptionOption);
		ParameterUtils.checkBuff(encryptedDataBuffer);
		final int MAX_BUFF_SIZE = 256;
		// Plaintext likewise must fit in 256 bytes; zero or a negative result raises
		// DeviceException(-6).
		byte[] clearText = new byte[MAX_BUFF_SIZE];
		int result = HSMInterface.doRSADecrypt(keyLabel, encryptedDataBuffer,
				clearText, MAX_BUFF_SIZE);
		if (result <= 0) {
			throw new DeviceException(-6,
					"encrypt error! Error code = " + result);
		} else {
			byte[] newBuff = new byte[result];
			System.arraycopy(clearText, 0, newBuff, 0, result);
			Debug.debug("hsm decrypt>>>>>");
			return newBuff;
		}
	}

	@Override
	public long getFreeSpace() throws DeviceException {
		checkNotOpened();
		Log.e(APP_TAG,
				"Programmer no implement  this method . The programmer has been on the keyboard to write code. ");
		// After the open-state check this always throws DeviceException(-2).
		throw new DeviceException(-2);
	}

	public boolean injectPrivateKey(byte[] data, int format)
			throws DeviceException {
		Debug.debug("<<<<<hsm injectPrivateKey");
		boolean result = false;
		checkNotOpened();
		ParameterUtils.checkCertFormat(format);
		ParameterUtils.checkBuff(data);
		// Only CUP-logo models store the key, through the dedicated native call, returning true
		// when the native result is non-negative. Every other model logs and returns false without
		// throwing.
		if (SystemUtil.isLogoCUP()) {
			int res = HSMInterface.saveUnionPayPrivateKey(data, data.length);
			Log.e(APP_TAG, "invoke injectPrivateKey method finished:result "
					+ res);
			result = res >= 0;
			return result;
		} else {
			Log.e(APP_TAG,
					"invoke injectPrivateKey method failed: moudle not cup.");
		}
		Debug.debug("hsm injectPrivateKey>>>>>");
		return result;
	}

	@Override
	public String getEncryptedUniqueCode(String ucrn, String amt)
			throws DeviceException {

		Debug.debug("<<<<<hsm getEncryptedUniqueCode");
		// 从终端的ContentProvider查询本应用对应的密钥ID
		int keyID = 0;
		Cursor allRowsCs = null;
		try {
			Uri uri = Uri
					.parse("content://com.com.meltatia.terminal.provider/query");
			allRowsCs = POSTerminalImpl.getAndoridContext()
					.getContentResolver()
					.query(uri,
							new String[] { "keyID" },
							"packageName=?",
							new String[] { POSTerminalImpl.getAndoridContext()
									.getPackageName() }, null);
			// Only the first matching row's keyID column is read, and the cursor is always closed
			// in the finally block.
			if (allRowsCs != null && allRowsCs.moveToNext()) {
				keyID = allRowsCs.getInt(0);
			}
		} catch (Exception e) {
			keyID = 0;
			Log.e(TAG, "find sn failed:" + e.getMessage());
		} finally {
			if (allRowsCs != null) {
				allRowsCs.close();
			}
		}

		// 判断是否注入
		checkNotOpened();
		try {
			// A missing key returns null instead of throwing. A driver without the isKeyExist
			// method surfaces as NoSuchMethodException and is mapped to DeviceException(-2).
			if (!HSMInterface.isKeyExist(keyID, 0)) {
				Log.e(APP_TAG, "未注入银联统一密钥:" + keyID);
				return null;
			}
		} catch (NoSuchMethodException e) {
			Log.e(TAG, "驱动不支持该操作.");
			throw new DeviceException(-2);
		}

		// The concatenated text is padded with zero bytes up to a multiple of 16. For example, 20
		// bytes gives comp 4, so 12 zeros are appended for 32 bytes; exactly 16 or 32 bytes are
		// left unpadded.
		byte[] bTemp = (ucrn + amt).getBytes();
		byte[] bTemp2;
		if (bTemp.length % 16 != 0) {
			int comp = bTemp.length % 16;
			byte[] com = new byte[16 - comp];
			bTemp2 = contactBuff(bTemp, com);
		} else {
			bTemp2 = bTemp;
		}

		String strData = ByteConvertStringUtil.bytesToHexString(bTemp2, true);

		byte[] input = new byte[16];

		// XOR-folds every 16-byte block into input, which starts as all zeros. Padding guarantees
		// the inner loop never reads past the end; the 32-byte example gives block0 XOR block1.
		for (int i = 0; i < bTemp2.length;) {
			for (int m = 0; m < 16; m++) {
				input[m] ^= bTemp2[i];
				i++;
			}
		}

		strData = ByteConvertStringUtil.bytesToHexString(input, true);
		// The left and right parts of the folded block's hex string are used as character bytes,
		// not decoded back to binary.
		String subLeft = strData.substring(0, 16);
		String subRight = strData.substring(16);
		// 调sm4加密接口
		byte[] subLeftOut = calculateSM4(subLeft.getBytes(), keyID);

		if (subLeftOut != null) {
			byte[] subRightOut = subRight.getBytes();

			for (int i = 0; i < 16; i++) {
				input[i] = ((byte) (subLeftOut[i] ^ subRightOut[i]));
			}

			// 调sm4加密接口
			byte[] output = calculateSM4(input, keyID);
			if (output == null) {
				Debug.debug("hsm getEncryptedUniqueCode>>>>>");
				return null;
			}
			// bytes2hex
			String output16 = ByteConvertStringUtil
					.bytesToHexString(output, true);
			Debug.debug("hsm getEncryptedUniqueCode>>>>>");
			// Only the first 8 hex characters of the second output are returned, in upper case.
			return output16.substring(0, 8).toUpperCase();
		}
		Debug.debug("hsm getEncryptedUniqueCode>>>>>");
		return null;
	}

	/**
	 * Calls native keyEncrypt with mode 0, arithmetic mode 0 and an empty check value. On a
	 * positive result it returns the same array it was given, so the caller sees whatever native
	 * code left in that array. Zero or a negative result gives null, and a missing native method
	 * becomes DeviceException(-2).
	 */
	private byte[] calculateSM4(byte[] input, int keyIndex)
			throws DeviceException {
		Debug.debug("<<<<<hsm calculateSM4");
		byte[] outData = null;
		try {
			int result = HSMInterface.keyEncrypt(keyIndex, 0, 0, input,
					new byte[0]);
			if (result > 0) {
				outData = input;
				Debug.debug("hsm calculateSM4>>>>>");
				return outData;
			}
		} catch (NoSuchMethodException e) {
			Log.e(TAG, "calculateSM4 failed! reason : not found keyEncrypt method.");
			throw new DeviceException(-2);
		}
		Debug.debug("hsm calculateSM4>>>>> null");
		return null;
	}

	/**
	 * 传入n个数组，合并成一个byte[]
	 * 
	 * @param srcArrays
	 * @return byte[]
	 */
	private byte[] contactBuff(byte[]... srcArrays) {
		// Arrays are joined in argument order. No arguments or a null varargs array gives an empty
		// array; a null element inside the list is not checked.
		if (srcArrays != null && srcArrays.length > 0) {
			int totalLength = 0;
			for (byte[] b : srcArrays) {
				totalLength += b.length;
			}

			byte[] result = new byte[totalLength];
			int pos = 0;
			for (byte[] nextSource : srcArrays) {
				System.arraycopy(nextSource, 0, result, pos, nextSource.length);
				pos += nextSource.length;

			}

			return result;
		} else {
			return new byte[0];
		}

	}

	@Override
	public boolean resetSensorStatus() {
		Debug.debug("<<<<<hsm resetSensorStatus");
		checkNotOpened();
		int result = HSMInterface.resetSensorStatus();
		Debug.debug("hsm resetSensorStatus>>>>>");
		// Any non-negative native result counts as success; negative results give false and are
		// never thrown.
		return result >= 0 ? true : false;
	}

	@Override
	public int updateKey(int keyID, int mode, byte[] keyValue)
			throws DeviceException {
		Debug.debug("<<<<<pinpad updateKey");
		checkNotOpened();
		int result;
		// keyID goes through checkIntLess0 before the driver is called, and a driver without
		// updateKey raises DeviceException(-2).
		checkIntLess0(keyID);
		Log.e("DEBUG", "updateKey keyID = " + keyID);
		try {
			result = HSMInterface.updateKey(keyID, mode, keyValue);
		} catch (NoSuchMethodException e) {
			throw new DeviceException(-2);
		}
		Debug.debug("pinpad updateKey,result=" + result + ">>>>>");
		// Only negative results become exceptions through throwsExceptionByErrorResult;
		// non-negative native values are returned to the caller as they are.
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}

	@Override
	public int keyEncrypt(int keyID, int mode, int arithmeticMode,
			byte[] hexData, byte[] checkValue) throws DeviceException {
		Debug.debug("<<<<<pinpad keyEncrypt");
		checkNotOpened();
		int result;
		checkIntLess0(keyID);
		Log.e("DEBUG", "keyEncrypt keyID = " + keyID);
		try {
			// The caller's hexData and checkValue arrays are handed straight to native code. The
			// same flow is used here as in updateKey: a missing method maps to -2, a negative
			// result is thrown, and other values are returned.
			result = HSMInterface.keyEncrypt(keyID, mode, arithmeticMode,
					hexData, checkValue);
		} catch (NoSuchMethodException e) {
			throw new DeviceException(-2);
		}
		Debug.debug("pinpad keyEncrypt,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}

	@Override
	public int keyDecrypt(int keyID, int mode, int arithmeticMode,
			byte[] hexData, byte[] checkValue) throws DeviceException {
		Debug.debug("<<<<<pinpad keyDecrypt");
		checkNotOpened();
		int result;
		checkIntLess0(keyID);
		Log.e("DEBUG", "keyDecrypt keyID = " + keyID);
		try {
			// This mirrors keyEncrypt with the native decrypt call: the same keyID check,
			// missing-method mapping and negative-result handling.
			result = HSMInterface.keyDecrypt(keyID, mode, arithmeticMode,
					hexData, checkValue);
		} catch (NoSuchMethodException e) {
			throw new DeviceException(-2);
		}
		Debug.debug("pinpad keyDecrypt,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}

	@Override
	public boolean isKeyExist(int keyID, int mode) throws DeviceException {
		Debug.debug("<<<<<pinpad isKeyExist");
		checkNotOpened();
		boolean result;
		checkIntLess0(keyID);
		Log.e("DEBUG", "isKeyExist keyID = " + keyID);
		try {
			result = HSMInterface.isKeyExist(keyID, mode);
		} catch (NoSuchMethodException e) {
			throw new DeviceException(-2);
		}
		Debug.debug("pinpad isKeyExist,result=" + result + ">>>>>");
		// A false answer is not returned as false. It is passed to throwsExceptionByErrorResult as
		// error -1, which differs from getEncryptedUniqueCode, where a missing key simply yields
		// null.
		if (!result) {
			throwsExceptionByErrorResult(-1);
		}
		return result;
	}

	@Override
	public int updateSM4Key(int mode, byte[] keyValue, byte[] checkValue)
			throws DeviceException {
		Debug.debug("<<<<<pinpad updateSM4Key");
		checkNotOpened();
		int result;
		// The mode argument is what checkIntLess0 validates and what the log prints as the key id.
		// keyValue and checkValue go to the driver without further checks here.
		checkIntLess0(mode);
		Log.e("DEBUG", "updateSM4Key keyID = " + mode);
		try {
			result = HSMInterface.updateSM4Key(mode, keyValue, checkValue);
		} catch (NoSuchMethodException e) {
			throw new DeviceException(-2);
		}
		Debug.debug("pinpad updateSM4Key,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}
}
