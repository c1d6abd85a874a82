/*
 * Wraps a Mifare card found by an RF card reader. It keeps the ID bytes and ID info given at
 * construction and passes every key check, block read or write, value operation and raw transmit
 * to the shared RFCardReaderDeviceImpl, logging an entry and exit line around each call. Sector
 * index and block number go to the reader unchanged, and results come back unchanged. Protocol and
 * status queries are not served and always throw DeviceException with code -2.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.MifareCard;
import com.meltatia.card.MoneyValue;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.Debug;

/**
 * Mifare 卡实例
 */
public class MifareCardImpl implements MifareCard {

	/**
	 * Card identity set at construction; getID returns this same array, not a copy, so callers
	 * share it with this object.
	 */
	private byte[] cardID;
	private byte[] cardIDInfo;
	/**
	 * Reader that owns the RF session; every operation except the two unsupported queries goes
	 * through it.
	 */
	private RFCardReaderDeviceImpl device;

	public MifareCardImpl(byte[] cardID, byte[] cardIDInfo,
			RFCardReaderDeviceImpl device) {
		this.cardID = cardID;
		this.cardIDInfo = cardIDInfo;
		this.device = device;
	}

	@Override
	public byte[] getID() {
		Debug.debug("<<<<< MifareCardImpl getID");
		// The reader's open-state guard runs first, so a reader-state failure surfaces here even
		// though returning the ID needs no card access.
		device.checkNotOpened();
		Debug.debug("MifareCardImpl getID " + cardID + " >>>>>");
		return cardID;
	}

	@Override
	public byte[] getIDInfo() {
		Debug.debug("<<<<< MifareCardImpl getIDInfo");
		device.checkNotOpened();
		Debug.debug("MifareCardImpl getIDInfo " + cardIDInfo + " >>>>>");
		return cardIDInfo;
	}

	@Override
	public int getProtocol() throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl getProtocol");
		// Not supported for this card type: always throws DeviceException with code -2, as
		// getCardStatus does.
		throw new DeviceException(-2);
	}

	@Override
	public int getCardStatus() throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl getCardStatus");
		throw new DeviceException(-2);
	}

	@Override
	public boolean verifyKeyA(int sectorIndex, byte[] key) {
		Debug.debug("<<<<< MifareCardImpl verifyKeyA");
		// key type 0: key A
		boolean rs = device.verify(0, sectorIndex,
				key);
		Debug.debug("MifareCardImpl verifyKeyA >>>>>");
		return rs;
	}

	@Override
	public boolean verifyKeyB(int sectorIndex, byte[] key) {
		Debug.debug("<<<<< MifareCardImpl verifyKeyB");
		// key type 1: key B
		boolean rs = device.verify(1, sectorIndex,
				key);
		Debug.debug("MifareCardImpl verifyKeyB >>>>>");
		return rs;
	}

	@Override
	public byte[] readBlock(int sectorIndex, int blockOfSector) {
		Debug.debug("<<<<< MifareCardImpl readBlock,sectorIndex:" + sectorIndex
				+ "blockOfSector:" + blockOfSector);
		// No range check is made here, so bounds on sectorIndex and blockOfSector are left to the
		// reader.
		byte[] rs = device.readBlock(sectorIndex, blockOfSector);
		Debug.debug("MifareCardImpl readBlock >>>>>");
		return rs;
	}

	@Override
	public void writeBlock(int sectorIndex, int blockOfSector,
			byte[] blockValue) {
		Debug.debug("<<<<< MifareCardImpl writeBlock,sectorIndex:" + sectorIndex
				+ "blockOfSector:" + blockOfSector);
		device.writeBlock(sectorIndex, blockOfSector, blockValue);
		Debug.debug("MifareCardImpl writeBlock >>>>>");
	}

	@Override
	public void writeValue(int sectorIndex, int blockOfSector,
			MoneyValue blockValue) {
		Debug.debug("<<<<< MifareCardImpl writeValue,sectorIndex:"
				+ sectorIndex + "blockOfSector:" + blockOfSector);
		// The MoneyValue is handed to the reader as it is; this class does no encoding of the
		// value block itself.
		device.writeValue(sectorIndex, blockOfSector, blockValue);
		Debug.debug("MifareCardImpl writeValue >>>>>");
	}

	@Override
	public MoneyValue readValue(int sectorIndex, int blockOfSector) {
		Debug.debug("<<<<< MifareCardImpl readValue,sectorIndex:" + sectorIndex
				+ "blockOfSector:" + blockOfSector);
		MoneyValue rs = device.readValue(sectorIndex, blockOfSector);
		Debug.debug("MifareCardImpl readValue >>>>>");
		return rs;
	}

	@Override
	public boolean increaseValue(int sectorIndex, int blockOfSector, int value) {
		Debug.debug("<<<<< MifareCardImpl increaseValue,sectorIndex:"
				+ sectorIndex + "blockOfSector:" + blockOfSector);
		// The reader's success flag is returned unchanged; a false result is not turned into an
		// exception, so callers must check it.
		boolean rs = device.increaseValue(sectorIndex, blockOfSector, value);
		Debug.debug("MifareCardImpl increaseValue >>>>>");
		return rs;
	}

	@Override
	public boolean decreaseValue(int sectorIndex, int blockOfSector, int value) {
		Debug.debug("<<<<< MifareCardImpl decreaseValue,sectorIndex:"
				+ sectorIndex + "blockOfSector:" + blockOfSector);
		// Same contract as increaseValue: a false return from the reader is passed back, not
		// thrown.
		boolean rs = device.decreaseValue(sectorIndex, blockOfSector, value);
		Debug.debug("MifareCardImpl decreaseValue >>>>>");
		return rs;
	}

	@Override
	public byte[] transmit(byte[] apdu, int apdu_len) {
		Debug.debug("<<<<< MifareCardImpl transmit");
		// Both the APDU buffer and its length go to the reader's level-3 transmit, and the reply
		// array is returned as received.
		byte[] recive = device.transmit_level3(apdu, apdu_len);
		Debug.debug(" MifareCardImpl transmit>>>>>");
		return recive;
	}
}
