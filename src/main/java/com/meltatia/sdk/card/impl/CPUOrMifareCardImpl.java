/*
 * Serves one card from RFCardReaderDeviceImpl as a CPU card, a Mifare card and a Mifare Ultralight
 * card at once, so the caller picks the view and each call goes to the same reader. The
 * constructor keeps the ID arrays; getID and getIDInfo return them after the reader's
 * checkNotOpened, and getProtocol always throws. connect parses the answer-to-reset from attach
 * into an ATR with historical bytes. Block, value and key methods pass sector and block numbers
 * straight through, while the one-number read and write and verifyKey fix sector 0 or a selector
 * constant. Every other method wraps its reader call in entry and exit debug lines.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.ATR;
import com.meltatia.card.CPUCard;
import com.meltatia.card.MifareCard;
import com.meltatia.card.MifareUltralightCard;
import com.meltatia.card.MoneyValue;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;

public class CPUOrMifareCardImpl
  implements CPUCard, MifareCard, MifareUltralightCard
{
  private byte[] cardID;
  private byte[] cardIDInfo;
  private RFCardReaderDeviceImpl device;
  
  public CPUOrMifareCardImpl(byte[] cardID, byte[] cardIDInfo, RFCardReaderDeviceImpl device)
  {
    this.cardID = cardID;
    this.cardIDInfo = cardIDInfo;
    this.device = device;
  }
  
  public ATR connect()
    throws DeviceException
  {
    Debug.debug("<<<<<CPUOrMifareCardImpl connect");
    byte[] atr = this.device.attach();
    // Starts as an empty array, so a valid TS with a high nibble other than 0x60 or 0xE0 leaves
    // empty historical bytes, not null.
    byte[] hist_bytes = new byte[0];
    try
    {
      // TS must be 59 or 63 (0x3B or 0x3F); otherwise null.
      if ((atr[0] != 59) && (atr[0] != 63)) {
        hist_bytes = null;
      } else if ((atr[1] & 0xF0) == 96)
      {
        int hist_len = atr[1] & 0xF;
        int hist_pos = atr.length - hist_len;
        if (hist_pos == 4) {
          hist_bytes = ByteConvert2.subByteArray(atr, hist_pos, hist_len);
        } else {
          hist_bytes = null;
        }
      }
      else if ((atr[1] & 0xF0) == 224)
      {
        int hist_len = atr[1] & 0xF;
        int hist_pos = atr.length - hist_len;
        if (hist_pos == 9) {
          hist_bytes = ByteConvert2.subByteArray(atr, hist_pos, hist_len);
        } else {
          hist_bytes = null;
        }
      }
    }
    catch (Exception e)
    {
      hist_bytes = null;
    }
    ATR a = new ATR(atr, hist_bytes);
    Debug.debug("CPUOrMifareCardImpl connect>>>>>");
    return a;
  }
  
  public void disconnect()
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl disconnect");
    this.device.detach();
    Debug.debug(" CPUOrMifareCardImpl disconnect>>>>>");
  }
  
  public int getCardStatus()
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl getCardStatus");
    Debug.debug(" CPUOrMifareCardImpl getCardStatus>>>>>");
    return this.device.getCardStatus();
  }
  
  public byte[] getID()
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl getID");
    this.device.checkNotOpened();
    Debug.debug(" CPUOrMifareCardImpl getID>>>>>");
    return this.cardID;
  }
  
  public byte[] getIDInfo()
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl getIDInfo");
    this.device.checkNotOpened();
    Debug.debug(" CPUOrMifareCardImpl getIDInfo>>>>>");
    return this.cardIDInfo;
  }
  
  /**
   * Always throws DeviceException with code -2.
   */
  public int getProtocol()
    throws DeviceException
  {
    throw new DeviceException(-2);
  }
  
  /**
   * Reads with sector fixed at 0 and blockNumber as the block index; read(5) becomes readBlock(0,
   * 5), with no split of a flat number into sector and block.
   */
  public byte[] read(int blockNumber)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl read");
    byte[] data = this.device.readBlock(0, blockNumber);
    Debug.debug(" CPUOrMifareCardImpl read>>>>>");
    return data;
  }
  
  /**
   * Same mapping as read: write(5, data) becomes writeBlock(0, 5, data).
   */
  public void write(int blockNumber, byte[] data)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl write");
    this.device.writeBlock(0, blockNumber, data);
    Debug.debug(" CPUOrMifareCardImpl write>>>>>");
  }
  
  /**
   * No exception is declared, so the reader's boolean is the only sign of failure; increaseValue
   * works the same way.
   */
  public boolean decreaseValue(int sectorNumber, int blockIndexNumber, int value)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl decreaseValue");
    boolean decreaseValue = this.device.decreaseValue(sectorNumber, blockIndexNumber, value);
    Debug.debug(" CPUOrMifareCardImpl decreaseValue>>>>>");
    return decreaseValue;
  }
  
  public boolean increaseValue(int sectorNumber, int blockIndexNumber, int value)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl increaseValue");
    boolean increaseValue = this.device.increaseValue(sectorNumber, blockIndexNumber, value);
    Debug.debug(" CPUOrMifareCardImpl increaseValue>>>>>");
    return increaseValue;
  }
  
  public byte[] readBlock(int sectorNumber, int blockIndexNumber)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl readBlock");
    byte[] data = this.device.readBlock(sectorNumber, blockIndexNumber);
    Debug.debug(" CPUOrMifareCardImpl readBlock>>>>>");
    return data;
  }
  
  /**
   * Returns whatever MoneyValue the reader builds for that sector and block.
   */
  public MoneyValue readValue(int sectorNumber, int blockIndexNumber)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl readValue");
    MoneyValue value = this.device.readValue(sectorNumber, blockIndexNumber);
    Debug.debug(" CPUOrMifareCardImpl readValue>>>>>");
    return value;
  }
  
  /**
   * Passes selector 0 with the sector; verifyKeyB uses 1 and verifyKey uses 2 with sector 0, so
   * the three differ only in those arguments.
   */
  public boolean verifyKeyA(int sectorNumber, byte[] key)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl verifyKeyA");
    boolean verifyKeyA = this.device.verify(0, sectorNumber, key);
    Debug.debug(" CPUOrMifareCardImpl verifyKeyA>>>>>");
    return verifyKeyA;
  }
  
  public boolean verifyKeyB(int sectorNumber, byte[] key)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl verifyKeyB");
    boolean verifyKeyB = this.device.verify(1, sectorNumber, key);
    Debug.debug(" CPUOrMifareCardImpl verifyKeyB>>>>>");
    return verifyKeyB;
  }
  
  public void writeBlock(int sectorNumber, int blockIndexNumber, byte[] data)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl writeBlock");
    this.device.writeBlock(sectorNumber, blockIndexNumber, data);
    Debug.debug(" CPUOrMifareCardImpl writeBlock>>>>>");
  }
  
  public void writeValue(int sectorNumber, int blockIndexNumber, MoneyValue value)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl writeValue");
    this.device.writeValue(sectorNumber, blockIndexNumber, value);
    Debug.debug(" CPUOrMifareCardImpl writeValue>>>>>");
  }
  
  public byte[] transmit(byte[] cardSlotType_Command_AID)
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl transmit");
    byte[] data = this.device.transmit(cardSlotType_Command_AID);
    Debug.debug(" CPUOrMifareCardImpl transmit>>>>>");
    return data;
  }
  
  /**
   * Selector 2 with sector 0, so this check is not tied to any sector the caller names.
   */
  public boolean verifyKey(byte[] key)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl verifyKey");
    boolean verify = this.device.verify(2, 0, key);
    Debug.debug(" CPUOrMifareCardImpl verifyKey>>>>>");
    return verify;
  }
  
  /**
   * Goes to transmit_level3 with the extra int and, unlike the one-argument transmit, declares no
   * DeviceException.
   */
  public byte[] transmit(byte[] cardSlotType_Command_AID, int i)
  {
    Debug.debug("<<<<< CPUOrMifareCardImpl transmit_level3");
    byte[] apduRetBytes = this.device.transmit_level3(cardSlotType_Command_AID, i);
    Debug.debug(" CPUOrMifareCardImpl transmit_level3>>>>>");
    return apduRetBytes;
  }
}
