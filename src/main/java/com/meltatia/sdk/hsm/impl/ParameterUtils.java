/*
 * Static argument checks that either return true or throw a DeviceException with code -7, plus one
 * method that pulls the CN value out of an X500Principal. The checks keep no state and can be
 * called in any order. A caller learns of failure only through the exception, so a check that
 * returns always returns true.
 */
package com.meltatia.sdk.hsm.impl;

import com.meltatia.DeviceException;
import com.meltatia.sdk.util.Debug;

import javax.security.auth.x500.X500Principal;

/**
 * 参数检查类
 */
public class ParameterUtils {
	/**
	 * 检查长度参数
	 * @param Length 长度
	 * @return 长度检查是否通过
	 * @throws DeviceException 
	 */
	public static boolean checkLengthByInt(int Length) throws DeviceException {
		// Zero counts as invalid along with negatives, so a length of 0 throws.
		if (Length <= 0) {
			throw new DeviceException(-7);
		}
		return true;
	}

	/**
	 * 检查算法参数
	 * @param algorithm 算法
	 * @return 算法检查是否通过
	 * @throws DeviceException 
	 */
	public static boolean checkAlgorithm(int algorithm) throws DeviceException {
		// Only the value 1 is accepted; every other value throws.
		if (algorithm != 1) {
			throw new DeviceException(-7);
		}
		return true;
	}
	
	public static boolean checkAlgorithmKeySize(int keysize)
			throws DeviceException {
		// Only exactly 2048 passes, so 1024 or 4096 both throw.
		if (keysize != 2048) {
			throw new DeviceException(-7);
		}
		return true;
	}

	/**
	 * 检查密钥别名参数
	 * @param alias 密钥别名
	 * @return 别名检查是否通过
	 * @throws DeviceException 
	 */
	public static boolean checkAlias(String alias) throws DeviceException {
		// Null and "" are rejected, but a whitespace-only alias such as " " passes.
		if (alias == null || alias.equals("")) {
			throw new DeviceException(-7);
		}
		return true;
	}

	/**
	 * 检查byte[]数据是否为null
	 */
	public static boolean checkBuff(byte[] buff) throws DeviceException {
		// Only null is rejected; a zero-length array passes.
		if (buff == null) {
			throw new DeviceException(-7);
		}
		return true;
	}

	/**
	 * 检查证书格式
	 */
	public static boolean checkCertFormat(int format) throws DeviceException {
		if (format != 0) {
			throw new DeviceException(-7);
		}
		return true;
	}

	/**
	 * 检查根证书类型
	 */
	public static boolean checkRootCertType(int type) throws DeviceException {
		// The accepted values are 1, 3, 4 and 5; value 2 is rejected here, although checkCertType
		// accepts it.
		if (type != 3
				&& type != 4
				&& type != 1
				&& type != 5) {
			throw new DeviceException(-7);
		}
		return true;
	}

	/**
	 * 检查证书类型
	 */
	public static boolean checkCertType(int type) throws DeviceException {
		if (type != 3
				&& type != 2
				&& type != 4
				&& type != 1
				&& type != 5) {
			throw new DeviceException(-7);
		}
		return true;
	}

	/**
	 * 从X500Principal中提取CN
	 */
	public static String checkX500PrincipalForCN(X500Principal x500Principal)
			throws DeviceException {
		Debug.debug("<<<<< ParameterUtils checkX500PrincipalForCN");

		String x500Str = new String(x500Principal.getName());
		// For example, "CN=abc,O=x" splits into "CN=abc" and "O=x", and the method returns "abc".
		// An entry whose value itself contains '=' splits into more than two parts and is skipped.
		String[] x500Arr = x500Str.split(",");
		if (x500Arr.length > 0) {
			for (String entry : x500Arr) {
				String[] entryStr = entry.split("=");

				if (2 == entryStr.length) {
					String key = entryStr[0];
					String value = entryStr[1];
					// The key match ignores case, so "cn=abc" also yields "abc".
					if (key.toUpperCase().equals("CN")) {
						return value;
					}
				}
			}
		}
		// This is reached only when no entry gave a CN key with exactly one value.
		Debug.debug(" ParameterUtils checkX500PrincipalForCN>>>>>");
		throw new DeviceException(-7,
				"no common name!");
	}
}
