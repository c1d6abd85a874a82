package com.meltatia.sdk.idcardreader.impl;

import device.IDCard;
import device.IDCardReaderOperationResult;

/**
 * 身份证操作结果实现类
 * 
 */
public class IDCardReaderOperationResultImpl implements IDCardReaderOperationResult {
	/** 结果 */
	private int resultCode = 0;
	/** 身份证 */
	private IDCard card = null;

	/**
	 * 设置操作结果
	 * @param code 
	 */
	public void setResultCode(int code) {
		// Set to 1 on success or to a mapped failure code; it stays 0 until set.
		resultCode = code;
	}
	/**
	 * 设置身份证
	 * @param iDCard 
	 */
	public void setIDCard(IDCard iDCard) {
		card = iDCard;
	}

	/**
	 * 取resultCode
	 * @return resultCode
	 */
	public int getResultCode() {
		return resultCode;
	}

	/**
	 * 取身份证
	 * @return 身份证
	 */
	public IDCard getIDCard() {
		// Stays null unless a card was read.
		return card;
	}
}
