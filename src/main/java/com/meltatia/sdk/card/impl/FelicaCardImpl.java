/*
 * Wraps one card from RFCardReaderDeviceImpl as a FelicaCard: it keeps the ID arrays given at
 * construction and forwards status and transmit to the shared reader.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.FelicaCard;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.Debug;

public class FelicaCardImpl
  implements FelicaCard
{
  private byte[] cardID;
  private byte[] cardIDInfo;
  private RFCardReaderDeviceImpl device;
  
  public FelicaCardImpl(byte[] cardID, byte[] cardIDInfo, RFCardReaderDeviceImpl device)
  {
    this.cardID = cardID;
    this.cardIDInfo = cardIDInfo;
    this.device = device;
  }
  
  /**
   * Runs the reader's checkNotOpened first; the stored array itself is returned, so a caller's
   * changes show in later calls.
   */
  public byte[] getID()
  {
    Debug.debug("<<<<< FelicaCardImpl getID");
    this.device.checkNotOpened();
    Debug.debug(" FelicaCardImpl getID>>>>>");
    return this.cardID;
  }
  
  public byte[] getIDInfo()
  {
    Debug.debug("<<<<< FelicaCardImpl getIDInfo");
    this.device.checkNotOpened();
    Debug.debug(" FelicaCardImpl getIDInfo>>>>>");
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
  
  public int getCardStatus()
  {
    Debug.debug("<<<<< FelicaCard getCardStatus");
    Debug.debug(" FelicaCard getCardStatus>>>>>");
    return this.device.getCardStatus();
  }
  
  /**
   * This class defines no connect, so transmit goes to the reader without calling attach first.
   */
  public byte[] transmit(byte[] apduBytes)
    throws DeviceException
  {
    Debug.debug("<<<<< FelicaCard transmit");
    byte[] apduRetBytes = this.device.transmit(apduBytes);
    Debug.debug(" FelicaCard transmit>>>>>");
    return apduRetBytes;
  }
}
