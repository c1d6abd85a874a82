package com.meltatia.card;

/** MifareUltralightCard interface is used to manipulate the Mifare card.
  *
  */
public interface MifareUltralightCard extends MemoryCard {
	/** Reads one block from the Mifare card.
	 *
	 * @param blockNumber	The index of the block to read
	 * @return				The 4-byte block data.
	 */
	public byte[] read(int blockNumber);

	/** Writes one block to the mifare card. The length of a block is fixed to 4 bytes.
	 *
	 * @param blockNumber	The index of the block to write.
	 * @param block			The 4-byte block data.
	 */
	public void write(int blockNumber, byte[] block);

	/** Verifies a key in the reader enedded in the EMV card.
	 *
	 * @param key		The key to be verified.
	 * @return			true if the key verification is successful or false.
	 */
	public boolean verifyKey(byte[] key) ;
	
	/** Send an APDU command to the CPU Card
     * 
     * @param sendApdu a command APDU send to the ICC
     * @param timeout APDU execution timeout, expressed in milliseconds. Negative values are mapped to a system default.
     * @return the response APDU or null if the other end did not send any response (within the timeout period)
     */
	public byte[] transmit(byte[] sendApdu, int timeout);
}
