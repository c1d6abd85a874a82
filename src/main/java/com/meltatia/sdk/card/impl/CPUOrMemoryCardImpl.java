/*
 * Presents a card in SmartCardReaderDeviceImpl as both a CPUCard and an SLE4442Card, forwarding
 * each operation to that reader. connect powers the card on, parses the returned ATR and keeps it
 * in cardAtr, which getProtocol later passes back to the reader, so connect must come first for
 * getProtocol to get a non-null ATR. disconnect powers the card off. getID and getIDInfo both
 * return the array given to the constructor, not the one read by connect.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.ATR;
import com.meltatia.card.CPUCard;
import com.meltatia.card.SLE4442Card;
import com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;

public class CPUOrMemoryCardImpl
  implements CPUCard, SLE4442Card
{
  private byte[] atr;
  private SmartCardReaderDeviceImpl device;
  /**
   * Null until connect stores the parsed ATR; each connect replaces it.
   */
  private ATR cardAtr;
  
  public CPUOrMemoryCardImpl(byte[] atr, SmartCardReaderDeviceImpl device)
  {
    this.atr = atr;
    this.device = device;
  }
  
  public void disconnect()
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMemoryCard disconnect");
    this.device.powerOff();
    Debug.debug("CPUOrMemoryCard disconnect >>>>>");
  }
  
  public void write(int addr, int len, byte[] data)
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMemoryCard write");
    this.device.write(addr, len, data);
    Debug.debug("CPUOrMemoryCard write >>>>>");
  }
  
  public byte[] transmit(byte[] cardSlotType_Command_AID)
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMemoryCard transmit");
    byte[] apduRetBytes = this.device.transmit(cardSlotType_Command_AID);
    Debug.debug("CPUOrMemoryCard transmit >>>>>");
    return apduRetBytes;
  }
  
  public boolean verify(byte[] pass)
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMemoryCard verify");
    boolean result = this.device.verify(pass);
    Debug.debug("CPUOrMemoryCard verify >>>>>");
    return result;
  }
  
  /**
   * read takes a zone as well as address and length, while write takes no zone.
   */
  public byte[] read(int zone, int addr, int len)
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMemoryCard read");
    byte[] data = this.device.read(zone, addr, len);
    Debug.debug("CPUOrMemoryCard read >>>>>");
    return data;
  }
  
  public byte[] getID()
  {
    this.device.checkNotOpened();
    return this.atr;
  }
  
  public int getProtocol()
    throws DeviceException
  {
    Debug.debug("<<<<< CPUOrMemoryCard getProtocol");
    // Passes the ATR saved by the last connect, or null if connect has not run.
    int protocol = this.device.getProtocol(this.cardAtr);
    Debug.debug("CPUOrMemoryCard getProtocol >>>>>");
    return protocol;
  }
  
  public int getCardStatus()
  {
    Debug.debug("<<<<< CPUOrMemoryCard getCardStatus");
    return this.device.getCardStatus();
  }
  
  public ATR connect()
    throws DeviceException
  {
    Debug.debug("<<<<<CPUOrMemoryCard connect");
    byte[] atr = this.device.powerOn();
    // Starts as an empty array: when TS is valid but the high nibble is neither 0x60 nor 0xE0 no
    // branch assigns it, so the ATR gets empty historical bytes rather than the null used in the
    // other rejected cases.
    byte[] hist_bytes = new byte[0];
    try
    {
      // TS must be 59 or 63 (0x3B or 0x3F); any other first byte gives null.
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
    this.cardAtr = new ATR(atr, hist_bytes);
    Debug.debug("CPUOrMemoryCard connect>>>>>");
    return this.cardAtr;
  }
  
  public byte[] getIDInfo()
  {
    this.device.checkNotOpened();
    return this.atr;
  }
  
  /**
   * Always throws DeviceException with code -2; only the one-argument transmit reaches the reader.
   */
  public byte[] transmit(byte[] cardSlotType_Command_AID, int i)
    throws DeviceException
  {
    throw new DeviceException(-2);
  }
}
