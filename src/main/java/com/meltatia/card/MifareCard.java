package com.meltatia.card;

/** MifareCard interface is used to manipulate the Mifare card.
  *
  */
public interface MifareCard extends MemoryCard {
	/** Reads one block from the Mifare card. The length of a block is fixed to 16 bytes.
	 *
	 * @param blockNumber	The index of the block to read
	 * @param keyNumber		The index of the key used for verification. If the value is 0xFF, then work with no key.
	 * @return				The 16-byte block data.
	 */
	public byte[] readBlock(int blockNumber, int keyNumber);

	/** Writes one block to the mifare card. The length of a block is fixed to 16 bytes.
	 *
	 * @param blockNumber	The index of the block to write.
	 * @param keyNumber		The index of the key used for verification. If the value is 0xFF, then work with no key.
	 * @param block			The 16-byte block data.
	 */
	public void writeBlock(int blockNumber, int keyNumber, byte[] block);

	/** Verifies a key in the reader enedded in the EMV card.
	 *
	 * @param keyNumber	The index of the key, ranging from 0 to 31.
	 * @param key		The 6-byte key to be verified.
	 * @return			true if the key verification is successful or false.
	 */
	public boolean verifyKeyA(int keyNumber, byte[] key);
	
	/**
	 * Counterpart of verifyKeyA with the same arguments: keyNumber in the range 0 to 31 and a
	 * 6-byte key. Mifare Classic sectors carry two keys, A and B, and a sector's access bits can
	 * grant each key different rights. A block that key A may only read might need key B to be
	 * written or to have its value changed. Choose which verify call to make from how the target
	 * sector was set up.
	 */
	public boolean verifyKeyB(int keyNumber, byte[] key);

	/** Reads a value block from the Mifare card.
	 *
	 * @param blockNumber	The number of block, ranging from 0 to 63.
	 * @param keyNumber		The index of the key used for verification. If the value is 0xFF, then work with no key.
	 * @return				A MoneyValue object returned from the data.
	 */
	public MoneyValue readValue(int blockNumber, int keyNumber);

	/** Writes a value block to the mifare card.
	 *
	 * @param blockNumber	The index of the block to write.
	 * @param keyNumber		The index of the key used for verification. If the value is 0xFF, then work with no key.
	 * @param moneyValue	The value to write.
	 */
	public void writeValue(int blockNumber, int keyNumber, MoneyValue moneyValue);
	
	/**
	 * Increases a value to the value block on the Mifare card.
	 *
	 * @param blockNumber	The number of block, ranging from 0 to 63.
	 * @param keyNumber		The index of the key used for verification. If the value is 0xFF, then work with no keyNumber.
	 * @param value			The value of the increment
	 * @return				true if the operation is successful or false.
	 */
	public boolean increaseValue(int blockNumber, int keyNumber, int value);
	/**
	 * Decreases a value from the value block on the Mifare card.
	 *
	 * @param blockNumber	The number of block, ranging from 0 to 63.
	 * @param keyNumber		The index of the key used for verification. If the value is 0xFF, then work with no keyNumber.
	 * @param value			The value of the decrement
	 * @return				true if the operation is successful or false.
	 */
	public boolean decreaseValue(int blockNumber, int keyNumber, int value);
	
	/** Send an APDU command to the CPU Card
     * 
     * @param sendApdu a command APDU send to the ICC
     * @param timeout APDU execution timeout, expressed in milliseconds. Negative values are mapped to a system default.
     * @return the response APDU or null if the other end did not send any response (within the timeout period)
     */
	public byte[] transmit(byte[] sendApdu, int timeout);
}
