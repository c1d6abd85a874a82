/*
 * Reports terminal identity: fixed API, hardware and vendor strings, values from system properties
 * and android.os.Build, and two identifiers that need the hardware security module. getUniqueCode
 * and getFLashID open that module only when it is not already open, and close it in finally only
 * in that case. A session opened elsewhere therefore stays open. The Context passed to the
 * constructor is used only by getUniqueCode, to query a content provider.
 */
package com.meltatia.sdk.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.meltatia.TerminalSpec;
import com.meltatia.jniinterface.HSMInterface;
import com.meltatia.sdk.common.SystemProperties;
import com.meltatia.sdk.util.ByteConvertStringUtil;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;

public class TerminalSpecImpl
  implements TerminalSpec
{
  private static final String TAG = "TerminalSpec";
  /**
   * May be null. getUniqueCode then skips the provider query and, outside the custom-serial
   * branch, returns null.
   */
  private Context mContext;

  public TerminalSpecImpl(Context context)
  {
    this.mContext = context;
  }

  public String getAPILevel()
  {
    return "1.0";
  }

  public String getHardwareVersion() {
    return "1.0";
  }

  public String getManufacturer() {
    return "ExampleVendor";
  }

  /**
   * Turns the ro.product.model property into an upper-case token with underscores for spaces; trim
   * runs first, so " ab 12 " becomes "AB_12". A null property value throws NullPointerException.
   */
  public String getModel() {
    Debug.debug("<<<<< TerminalSpecImpl getModel");

    String cpu = SystemProperties.getSystemPropertie("ro.product.model");
    String model = cpu.trim().replace(" ", "_").toUpperCase();
    Debug.debug(" TerminalSpecImpl getModel >>>>>");
    return model;
  }

  public String getModuleVersion() {
    return null;
  }

  public String getOSVersion() {
    return Build.VERSION.RELEASE;
  }

  /**
   * When the SystemUtil check passes, the custom serial is returned early, skipping the closing
   * debug line; otherwise Build.SERIAL is returned.
   */
  public String getSerialNumber() {
    Debug.debug("<<<<< TerminalSpecImpl getSerialNumber");
    if (SystemUtil.isLogoAisino()) {
      return SystemUtil.getCustomSN();
    }

    Debug.debug("TerminalSpecImpl getSerialNumber >>>>>");
    return Build.SERIAL;
  }

  /**
   * Returns null if key slot (0, 0) is missing or the native method is absent. Otherwise the
   * result is an eight-digit fixed prefix, which differs by branch, followed by a serial. In the
   * custom-serial branch that is SystemUtil.getCustomSN(). Otherwise it is the "sn" value the
   * provider returns for this package, or Build.SERIAL if the query fails or finds nothing; a
   * fallback serial "X123" gives "00001604X123".
   */
  public String getUniqueCode() {
    Debug.debug("<<<<<TerminalSpecImpl getUniqueCode");
    String uniqueCode = null;
    boolean hsmOpen = HSMInterface.isOpened();
    try {
      if (!hsmOpen) {
        HSMInterface.open();
      }
      // no unique code without key 0/0 in the security module
      if (!HSMInterface.isKeyExist(0, 0)) {
        return null;
      }
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      return null;
    } finally {
      // only close the module if it was opened here
      if (!hsmOpen) {
        HSMInterface.close();
      }
    }
    if (SystemUtil.isLogoAisino()) {
      uniqueCode = "00001404" + SystemUtil.getCustomSN();
    } else if (mContext != null) {
      Cursor c = null;
      try {
        Uri uri = Uri.parse("content://com.com.meltatia.terminal.provider/query");
        c = mContext.getContentResolver().query(uri, new String[] { "sn" }, "packageName=?", new String[] { mContext.getPackageName() }, null);

        // Only the first matching row is read. An empty or null cursor leaves uniqueCode null for
        // the Build.SERIAL fallback below.
        if ((c != null) && (c.moveToNext()))
          uniqueCode = c.getString(0);
      }
      catch (Exception e) {
        Log.e(TAG, "find sn failed:" + e.getMessage());
      } finally {
        if (c != null) {
          c.close();
        }
      }
      if (null == uniqueCode) {
        uniqueCode = Build.SERIAL;
      }
      uniqueCode = "00001604" + uniqueCode;
    }

    Debug.debug(" TerminalSpecImpl getUniqueCode>>>>>");
    return uniqueCode;
  }

  /**
   * Reads up to 32 bytes of flash ID from the module and returns them as a hex string. It returns
   * null if open() gives a negative result, if the reported length is not positive, or if the
   * native method is missing. rec stays 0 when the module is already open, so the read still runs.
   */
  public String getFLashID()
  {
    Debug.debug("<<<<<TerminalSpecImpl getFLashID");
    String flashID = null;
    byte[] sFlashID = new byte[32];
    int rec = 0;

    boolean hsmOpen = false;
    try {
      if (!HSMInterface.isOpened()) {
        rec = HSMInterface.open();
        hsmOpen = true;
      }
      if (rec >= 0) {
        int len = HSMInterface.getFlashID(sFlashID);
        if (len > 0) {
          // Copies only the len bytes reported, so unused buffer bytes do not appear in the hex
          // string.
          byte[] temp = new byte[len];
          System.arraycopy(sFlashID, 0, temp, 0, len);
          flashID = ByteConvertStringUtil.bytesToHexString(temp, true);
        }
      }
      else {
        Log.e(TAG, "Open Hardware Security Moudle failed!");
      }
    }
    catch (NoSuchMethodException n) {
      Log.e(TAG, "getFlashID method that does not exist in system!");
    }
    finally {
      if (hsmOpen) {
        HSMInterface.close();
      }
    }
    Debug.debug(" TerminalSpecImpl getFLashID>>>>>");
    return flashID;
  }
}
