/*
 * Wraps a Mifare Ultralight card found by the RF reader, keeping its ID and ID info and passing
 * page reads, page writes, key checks and raw transmits to RFCardReaderDeviceImpl. Pages are
 * addressed through the reader's sector/block calls with a fixed sector index of 0. Key checks use
 * key type 2 with sector 0. Protocol and status queries always throw code -2.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.MifareUltralightCard;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.Debug;

public class MifareUltralightCardImpl implements MifareUltralightCard {
	@Override
	public byte[] getID() {
		Debug.debug("<<<<< MifareUltralightCardImpl getID");
		// The reader's open-state guard runs before the stored ID is returned.
		device.checkNotOpened();
		Debug.debug(" MifareUltralightCardImpl getID>>>>>");
		return this.cardID;
	}

	@Override
	public byte[] getIDInfo() {
		Debug.debug("<<<<< MifareUltralightCardImpl getIDInfo");
		device.checkNotOpened();
		Debug.debug(" MifareUltralightCardImpl getIDInfo>>>>>");
		return this.cardIDInfo;
	}

	@Override
	public int getProtocol() throws DeviceException {
		// Unsupported, like getCardStatus: always throws DeviceException with code -2.
		throw new DeviceException(-2);
	}

	@Override
	public int getCardStatus() throws DeviceException {
		throw new DeviceException(-2);
	}

	@Override
	public byte[] read(int pageIndex) {
		Debug.debug("<<<<< MifareUltralightCardImpl read");
		// The page index sits in the block-number slot of readUCBlock, with sectorIndex fixed at
		// 0.
		byte[] rs = device.readUCBlock(sectorIndex, pageIndex);
		Debug.debug(" MifareUltralightCardImpl read>>>>>");
		return rs;
	}

	@Override
	public void write(int pageIndex, byte[] data) {
		Debug.debug("<<<<< MifareUltralightCardImpl write");
		// Writes reuse the generic writeBlock with sector 0, while reads go through readUCBlock.
		device.writeBlock(sectorIndex, pageIndex, data);
		Debug.debug(" MifareUltralightCardImpl write>>>>>");
	}

	@Override
	public boolean verifyKey(byte[] key) {
		Debug.debug("<<<<< CPUOrMifareCardImpl verifyKey");
		// key type 2 is used for Ultralight key verification
		boolean rs = device.verify(2, 0, key);
		Debug.debug(" CPUOrMifareCardImpl verifyKey>>>>>");
		return rs;
	}

	@Override
	public byte[] transmit(byte[] apdu, int apdu_len) {
		Debug.debug("<<<<< MifareUltralightCardImpl transmit");
		byte[] recive = device.transmit_level3(apdu, apdu_len);
		Debug.debug(" MifareUltralightCardImpl transmit>>>>>");
		return recive;
	}

	// ~ Static fields/initializers
	// =============================================

	public static final int BLOCK_NUMBER = 16;

	// ~ Instance fields
	// ========================================================

	private byte[] cardID;
	private byte[] cardIDInfo;
	private RFCardReaderDeviceImpl device;
	/**
	 * Always 0 and never changed; it fills the sector argument of the reader's sector-based calls
	 * for page access.
	 */
	private int sectorIndex = 0;

	// ~ Constructors
	// ===========================================================

	public MifareUltralightCardImpl(byte[] cardID, byte[] cardIDInfo,
			RFCardReaderDeviceImpl device) {
		this.cardID = cardID;
		this.cardIDInfo = cardIDInfo;
		this.device = device;
	}
}
