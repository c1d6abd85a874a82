package com.meltatia.sdk.idcardreader.impl;

import device.IDCardReaderDeviceSpec;

/**
 * 身份证规范实现类
 * 
 */
public class IDCardReaderDeviceSpecImpl implements IDCardReaderDeviceSpec {
	/**
	 * 设备规范
	 */
	public IDCardReaderDeviceSpecImpl() {
	}
}
