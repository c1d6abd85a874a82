/*
 * Reports fixed capabilities for a single printer. Printer ID 0 allows density setting, has a base
 * font height of 24, a width of 384 and nine barcode formats. Any other ID gets false, 0 or null
 * instead. Paper cutting is reported as unsupported for every ID.
 */
package com.meltatia.sdk.printer.impl;

import com.meltatia.printer.PrinterDeviceSpec;
import com.meltatia.sdk.util.Debug;

public class PrinterDeviceSpecImpl
  implements PrinterDeviceSpec
{
  private static final int PRINT_WIDTH = 384;
  private static final int PRINT_HEIGHT = 24;
  
  /**
   * The count is a constant 1, which matches the single ID, 0, that the other methods recognise.
   */
  public int getCounts()
  {
    return 1;
  }

  /**
   * The two debug calls bracket the check, so each query shows up as an entry and exit pair in the
   * log.
   */
  public boolean canSetDensity(int printerID) {
    Debug.debug("<<<<< PrinterDeviceSpecImpl canSetDensity ,printerID" + printerID);
    boolean result = false;
    if (printerID == 0) {
      result = true;
    }
    Debug.debug(" PrinterDeviceSpecImpl canSetDensity>>>>>");
    return result;
  }

  
  public boolean canCutPaper(int printerID)
  {
    return false;
  }

  
  public int getBaseFontHeight(int printerID)
  {
    Debug.debug("<<<<< PrinterDeviceSpecImpl getBaseFontHeight ,printerID" + printerID);
    int result = 0;
    if (printerID == 0) {
      result = 24;
    }
    Debug.debug(" PrinterDeviceSpecImpl getBaseFontHeight>>>>>");
    return result;
  }

  
  public int getWidth(int printerID) {
    Debug.debug("<<<<< PrinterDeviceSpecImpl getWidth ,printerID" + printerID);
    int result = 0;
    if (printerID == 0) {
      result = 384;
    }
    Debug.debug(" PrinterDeviceSpecImpl getWidth>>>>>");
    return result;
  }

  
  /**
   * A new array is built on each call for ID 0, so a caller that changes it does not alter what
   * later calls return.
   */
  public String[] getBarCodeFormat(int printerID)
  {
    Debug.debug("<<<<< PrinterDeviceSpecImpl getBarCodeFormat ,printerID" + printerID);
    String[] result = null;
    if (printerID == 0) {
      result = new String[] { "UPC-A", "UPC-E", "JAN13", "JAN8", "CODE39", "ITF", "CODABAR", "CODE93", "CODE128" };
    }
    Debug.debug(" PrinterDeviceSpecImpl getBarCodeFormat>>>>>");
    return result;
  }
}
