/*
 * Declares the PIN pad contract over Device: PIN entry, key loading and key status queries, MAC
 * and data encryption, display text, random bytes and a handler from the jniinterface package. PIN
 * entry comes in pairs, one taking an OperationListener and returning nothing, the other returning
 * a PINPadOperationResult, with a trailing int in both. Keys are named either by a KeyInfo
 * argument or by plain int parameters, and the int codes below sit beside them. Many methods
 * declare DeviceException, while open, the offline PIN calls, the WithCheck variants, the status
 * getters and getSN declare none.
 */
package com.meltatia.pinpad;

import com.meltatia.Device;
import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.PinPadCallbackHandler;

public abstract interface PINPadDevice
  extends Device
{
  /**
   * Key type codes are 1, 2, 4 and 5; 3 is not among them, so a range check from 1 to 5 would let
   * an undefined value through.
   */
  public static final int KEY_TYPE_TDUKPT = 1;
  public static final int KEY_TYPE_MK_SK = 2;
  public static final int KEY_TYPE_FIX = 4;
  public static final int KEY_TYPE_TDUKPT_2009 = 5;
  /**
   * User key ids run without gaps from 0 to 2.
   */
  public static final int USER_KEY_ID_PIN = 0;
  public static final int USER_KEY_ID_MAC = 1;
  public static final int USER_KEY_ID_DATA = 2;
  /**
   * CHECK_TYPE_NONE is 0, so an int field left at its default value means no check.
   */
  public static final int CHECK_TYPE_NONE = 0;
  public static final int CHECK_TYPE_CUP = 1;
  
  public abstract void open(int paramInt);
  
  /**
   * listenForPinBlock and waitForPinBlock take the same KeyInfo, String, boolean and int
   * arguments; the listener form delivers the outcome through the OperationListener instead of a
   * return value.
   */
  public abstract void listenForPinBlock(KeyInfo paramKeyInfo, String paramString, boolean paramBoolean, OperationListener paramOperationListener, int paramInt)
    throws DeviceException;
  
  public abstract void listenForOfflinePin(boolean paramBoolean, OperationListener paramOperationListener, int paramInt);
  
  public abstract PINPadOperationResult waitForPinBlock(KeyInfo paramKeyInfo, String paramString, boolean paramBoolean, int paramInt)
    throws DeviceException;
  
  public abstract PINPadOperationResult waitForOfflinePin(boolean paramBoolean, int paramInt);
  
  public abstract void updateMasterKey(int paramInt1, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws DeviceException;
  
  /**
   * The three updateUserKey overloads grow from two ints and a key array, to an extra int and
   * second array, then a KeyInfo; only this shortest one declares no DeviceException.
   */
  public abstract void updateUserKey(int paramInt1, int paramInt2, byte[] paramArrayOfByte);
  
  public abstract void updateUserKey(int paramInt1, int paramInt2, byte[] paramArrayOfByte1, int paramInt3, byte[] paramArrayOfByte2)
    throws DeviceException;
  
  public abstract void updateUserKey(int paramInt1, int paramInt2, byte[] paramArrayOfByte1, int paramInt3, byte[] paramArrayOfByte2, KeyInfo paramKeyInfo)
    throws DeviceException;
  
  public abstract void updateMasterKeyWithCheck(int paramInt1, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt2);
  
  public abstract void updateUserKeyWithCheck(int paramInt1, int paramInt2, byte[] paramArrayOfByte1, int paramInt3, byte[] paramArrayOfByte2, int paramInt4);
  
  /**
   * updateUserKeyWithTR31Format declares no exception, so its int return is the only outcome the
   * caller sees.
   */
  public abstract int updateUserKeyWithTR31Format(int paramInt1, int paramInt2, byte[] paramArrayOfByte);
  
  public abstract int getMkStatus(int paramInt);
  
  public abstract int getSkStatus(int paramInt1, int paramInt2);
  
  public abstract byte[] getSessionKeyCheckValue(int paramInt1, int paramInt2, int paramInt3);
  
  public abstract int getDukptStatus(int paramInt, byte[] paramArrayOfByte);
  
  public abstract byte[] calculateMac(KeyInfo paramKeyInfo, int paramInt, byte[] paramArrayOfByte)
    throws DeviceException;
  
  /**
   * setAllowByPass and the int form of setGUIConfiguration report only through a boolean, so
   * callers must check it; the String form can also throw DeviceException.
   */
  public abstract boolean setAllowByPass(boolean paramBoolean);
  
  public abstract void setPINLength(int paramInt1, int paramInt2)
    throws DeviceException;
  
  public abstract byte[] encryptData(KeyInfo paramKeyInfo, byte[] paramArrayOfByte)
    throws DeviceException;
  
  public abstract byte[] encryptData(KeyInfo paramKeyInfo, byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
    throws DeviceException;
  
  public abstract boolean verifyResponseMac(KeyInfo paramKeyInfo, byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
    throws DeviceException;
  
  public abstract String getSN();
  
  public abstract void showText(int paramInt, String paramString)
    throws DeviceException;
  
  public abstract void showText(int paramInt, String paramString, boolean paramBoolean)
    throws DeviceException;
  
  public abstract void clearText()
    throws DeviceException;
  
  public abstract boolean setGUIConfiguration(String paramString1, String paramString2)
    throws DeviceException;
  
  public abstract boolean setGUIConfiguration(int paramInt, byte[] paramArrayOfByte);
  
  public abstract byte[] getRandom(int paramInt)
    throws DeviceException;
  
  public abstract boolean setupCallbackHandler(PinPadCallbackHandler paramPinPadCallbackHandler);
}
