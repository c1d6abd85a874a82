/*
 * Wraps one card found by RFCardReaderDeviceImpl as a CPUCard, keeping the ID arrays given at
 * construction and forwarding connect, disconnect, status and transmit to the shared reader.
 * connect turns the answer-to-reset from attach into an ATR and extracts historical bytes only for
 * two layouts of interface bytes. getProtocol is not supported.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.ATR;
import com.meltatia.card.CPUCard;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;

public class CPUCardImpl
  implements CPUCard
{
  private byte[] cardID;
  private byte[] cardIDInfo;
  private RFCardReaderDeviceImpl device;
  
  public CPUCardImpl(byte[] cardID, byte[] cardIDInfo, RFCardReaderDeviceImpl device)
  {
    this.cardID = cardID;
    this.cardIDInfo = cardIDInfo;
    this.device = device;
  }
  
  /**
   * Runs the reader's checkNotOpened first, then returns the stored array itself, not a copy.
   */
  public byte[] getID()
  {
    Debug.debug("<<<<<CPUCard getID");
    this.device.checkNotOpened();
    Debug.debug("CPUCard getID>>>>>");
    return this.cardID;
  }
  
  public byte[] getIDInfo()
  {
    Debug.debug("<<<<<CPUCard getIDInfo");
    this.device.checkNotOpened();
    Debug.debug("CPUCard getIDInfo>>>>>");
    return this.cardIDInfo;
  }
  
  public ATR connect()
    throws DeviceException
  {
    Debug.debug("<<<<<CPUCard connect");
    byte[] atr = this.device.attach();
    byte[] hist_bytes;
    try
    {
      // The first byte must be 59 or 63 (0x3B or 0x3F, the two ISO 7816 TS values); otherwise no
      // historical bytes are taken.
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
      else
      {
        hist_bytes = null;
      }
    }
    catch (Exception e)
    {
      hist_bytes = null;
    }
    ATR a = new ATR(atr, hist_bytes);
    Debug.debug("CPUCard connect>>>>>");
    return a;
  }
  
  public void disconnect()
    throws DeviceException
  {
    Debug.debug("<<<<< CPUCard disconnect");
    this.device.detach();
    Debug.debug(" CPUCard disconnect>>>>>");
  }
  
  /**
   * Always throws DeviceException with code -2; no protocol is reported.
   */
  public int getProtocol()
    throws DeviceException
  {
    throw new DeviceException(-2);
  }
  
  public int getCardStatus()
  {
    Debug.debug("<<<<< CPUCard getCardStatus");
    Debug.debug(" CPUCard getCardStatus>>>>>");
    return this.device.getCardStatus();
  }
  
  public byte[] transmit(byte[] apduBytes)
    throws DeviceException
  {
    Debug.debug("<<<<< CPUCard transmit");
    byte[] apduRetBytes = this.device.transmit(apduBytes);
    Debug.debug(" CPUCard transmit>>>>>");
    return apduRetBytes;
  }
  
  /**
   * Goes to transmit_level3 with the extra int and, unlike the one-argument transmit, declares no
   * DeviceException.
   */
  public byte[] transmit(byte[] cardSlotType_Command_AID, int i)
  {
    Debug.debug("<<<<< CPUCard transmit_level3");
    byte[] apduRetBytes = this.device.transmit_level3(cardSlotType_Command_AID, i);
    Debug.debug(" CPUCard transmit_level3>>>>>");
    return apduRetBytes;
  }
}
