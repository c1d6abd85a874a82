/*
 * Maps device name strings to implementation class names and builds device and spec objects from
 * them by reflection. getDevice looks the name up in devicesMap and calls a public static
 * getInstance on that class, either with no arguments or with an int logical id. getDeviceSpec
 * looks the name up in deviceSpecsMap and creates the class with its no-argument constructor. Both
 * maps are filled once in the static initializer and are only read afterwards. A name that is not
 * in a map, or a reflective call that fails, gives null instead of an exception. listDevices and
 * isDeviceExist use fixed name arrays, not the maps, so their answers can differ from what
 * getDevice can build.
 */
package com.meltatia.sdk.impl;

import android.content.Context;

import com.meltatia.Device;
import com.meltatia.DeviceSpec;
import com.meltatia.POSTerminal;
import com.meltatia.TerminalSpec;
import com.meltatia.sdk.util.Debug;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class POSTerminalImpl
  extends POSTerminal
{
  private static final String TAG = "POSTerminal";
  private static final int DEVICES_MAP_DEFALUT_SIZE = 12;
  /**
   * After the static initializer this map holds 23 distinct keys: 12 plain names, 10 "com."
   * aliases and "com.meltatia.device.signature". The HashMap grows past its starting capacity of
   * 12 as needed.
   */
  private static final Map<String, String> devicesMap = new HashMap(12);
  /**
   * Holds 21 distinct keys once filled. It has no signature entry, so getDeviceSpec returns null
   * for either signature name.
   */
  private static final Map<String, String> deviceSpecsMap = new HashMap(12);

  public TerminalSpec getTerminalSpec()
  {
    Debug.debug("<<<<< POSTerminalImpl getTerminalSpec");
    // A new TerminalSpecImpl is built on every call from the inherited static androidContext, so
    // callers never share a spec object.
    TerminalSpec ts = new TerminalSpecImpl(androidContext);
    Debug.debug(" POSTerminalImpl getTerminalSpec>>>>>");
    return ts;
  }

  /**
   * A new array is built on every call, so callers may change it freely. The list is fixed and not
   * taken from devicesMap: "meltatia.device.idcardreader" is listed but has no class there, and
   * "meltatia.device.signature" has a class but is not listed.
   */
  public String[] listDevices()
  {
    Debug.debug("<<<<< POSTerminalImpl listDevices");
    String[] list = { "meltatia.device.cashdrawer", "meltatia.device.hsm", 
      "meltatia.device.idcardreader", "meltatia.device.led", 
      "meltatia.device.msr", "meltatia.device.pinpad", 
      "meltatia.device.printer", "meltatia.device.rfcardreader", 
      "meltatia.device.secondarydisplay", "meltatia.device.serialport", 
      "meltatia.device.smartcardreader", "meltatia.device.fingerprint" };

    Debug.debug(" POSTerminalImpl listDevices>>>>>");
    return list;
  }

  /**
   * Only the fixed name arrays are checked, not the maps or the hardware. For example,
   * "meltatia.device.idcardreader" returns true here even though getDevice returns null for it. A
   * null deviceName throws NullPointerException at the first equals call.
   */
  public boolean isDeviceExist(String deviceName)
  {
    Debug.debug("<<<<< POSTerminalImpl isDeviceExist");
    String[] list = listDevices();
    for (int i = 0; i < list.length; i++) {
      if (deviceName.equals(list[i])) {
        Debug.debug(" POSTerminalImpl isDeviceExist>>>>>");
        return true;
      }
    }

    // These are the names with the "com." prefix. The fingerprint entry has no prefix, so
    // "com.meltatia.device.fingerprint" is not accepted by either loop.
    String[] list_old = { "com.meltatia.device.cashdrawer", 
      "com.meltatia.device.hsm", "com.meltatia.device.idcardreader", 
      "com.meltatia.device.led", "com.meltatia.device.msr", 
      "com.meltatia.device.pinpad", "com.meltatia.device.printer", 
      "com.meltatia.device.rfcardreader", 
      "com.meltatia.device.secondarydisplay", 
      "com.meltatia.device.serialport", 
      "com.meltatia.device.smartcardreader", 
      "meltatia.device.fingerprint" };

    // The bound 12 is written out and matches the length of list_old. Both arrays must stay the
    // same size if entries change.
    for (int i = 0; i < 12; i++) {
      if (deviceName.equals(list_old[i])) {
        Debug.debug(" POSTerminalImpl isDeviceExist>>>>>");
        return true;
      }
    }

    Debug.debug(" POSTerminalImpl isDeviceExist>>>>>");
    return false;
  }

  public Device getDevice(String deviceName)
  {
    Debug.debug("MeltaTia SDK release version is cloudpossdkV1.5.3.080");
    Debug.debug("<<<<< POSTerminalImpl getDevice" + deviceName);

    Device dev = null;
    // HashMap accepts a null key, so a null deviceName just misses here and the method returns
    // null.
    String className = (String)devicesMap.get(deviceName);

    if (className != null) {
      try {
        // getMethod only finds public methods, and invoke is given a null receiver, so the class
        // must declare a public static no-argument getInstance.
        Method method = Class.forName(className)
          .getMethod("getInstance", new Class[0]);
        // Any failure is caught below and leaves dev null: the class cannot be loaded, the method
        // is missing, getInstance throws, or the cast to Device fails.
        Object devObj = method.invoke(null, new Object[0]);
        if (devObj != null)
          dev = (Device)devObj;
      }
      catch (Exception e) {
      }
    }

    Debug.debug(" POSTerminalImpl getDevice>>>>>");
    return dev;
  }

  public Device getDevice(String deviceName, int logicalId)
  {
    Debug.debug("MeltaTia SDK release version is cloudpossdkV1.5.3.080");
    Debug.debug("<<<<< POSTerminalImpl getDevice = " + deviceName + 
      ",  logicalID = " + logicalId);
    Object dev = null;
    // Uses the same devicesMap as the one-argument getDevice, so both overloads accept the same
    // names.
    String className = (String)devicesMap.get(deviceName);

    if (className != null) {
      try {
        Method method = Class.forName(className)
          .getMethod("getInstance", new Class[] { Integer.TYPE });

        dev = method.invoke(null, new Object[] { Integer.valueOf(logicalId) });
      } catch (Exception e) {
      }
    }
    Debug.debug("POSTerminalImpl getDevice >>>>>");
    // This cast is outside the try. If getInstance returns an object that is not a Device, a
    // ClassCastException reaches the caller instead of null.
    return ((Device)dev);
  }

  public DeviceSpec getDeviceSpec(String deviceName)
  {
    Debug.debug("<<<<<POSTerminalImpl getDeviceSpec");
    DeviceSpec ds = null;
    String specName = (String)deviceSpecsMap.get(deviceName);

    if (specName != null) {
      try {
        // Class.newInstance needs an accessible no-argument constructor. A missing class, a
        // failing constructor, or a result that is not a DeviceSpec is swallowed and gives null.
        ds = (DeviceSpec)Class.forName(specName).newInstance();
      }
      catch (Exception e)
      {
      }
    }
    Debug.debug(" POSTerminalImpl getDeviceSpec>>>>>");
    return ds;
  }

  /**
   * Returns the same static context that getTerminalSpec passes to TerminalSpecImpl.
   */
  public static Context getAndoridContext() {
    return androidContext;
  }

  static
  {
    // Plain names come first. Each device is also registered under a "com." alias that points to
    // the same implementation class, so both spellings resolve.
    devicesMap.put("meltatia.device.cashdrawer", "com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceImpl");
    devicesMap.put("meltatia.device.hsm", "com.meltatia.sdk.hsm.impl.HSMDeviceImpl");
    devicesMap.put("meltatia.device.led", "com.meltatia.sdk.led.impl.LEDDeviceImpl");
    devicesMap.put("meltatia.device.msr", "com.meltatia.sdk.msr.impl.MSRDeviceImpl");
    devicesMap.put("meltatia.device.pinpad", "com.meltatia.sdk.pinpad.impl.PINPadDeviceImpl");
    devicesMap.put("meltatia.device.printer", "com.meltatia.sdk.printer.impl.PrinterDeviceImpl");
    devicesMap.put("meltatia.device.rfcardreader", "com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl");
    devicesMap.put("meltatia.device.secondarydisplay", "com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceImpl");
    devicesMap.put("meltatia.device.serialport", "com.meltatia.sdk.serialport.impl.SerialPortDeviceImpl");
    devicesMap.put("meltatia.device.smartcardreader", "com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceImpl");
    devicesMap.put("meltatia.device.fingerprint", "com.meltatia.sdk.fingerprint.impl.FingerprintDeviceImpl");
    devicesMap.put("meltatia.device.signature", "com.meltatia.sdk.signature.impl.SignatureDeviceImpl");

    devicesMap.put("com.meltatia.device.cashdrawer", "com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceImpl");
    devicesMap.put("com.meltatia.device.hsm", "com.meltatia.sdk.hsm.impl.HSMDeviceImpl");
    devicesMap.put("com.meltatia.device.led", "com.meltatia.sdk.led.impl.LEDDeviceImpl");
    devicesMap.put("com.meltatia.device.msr", "com.meltatia.sdk.msr.impl.MSRDeviceImpl");
    devicesMap.put("com.meltatia.device.pinpad", "com.meltatia.sdk.pinpad.impl.PINPadDeviceImpl");
    devicesMap.put("com.meltatia.device.printer", "com.meltatia.sdk.printer.impl.PrinterDeviceImpl");
    devicesMap.put("com.meltatia.device.rfcardreader", "com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl");
    devicesMap.put("com.meltatia.device.secondarydisplay", "com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceImpl");
    devicesMap.put("com.meltatia.device.serialport", "com.meltatia.sdk.serialport.impl.SerialPortDeviceImpl");
    devicesMap.put("com.meltatia.device.smartcardreader", "com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceImpl");

    // Puts the same key and value as the earlier fingerprint entry, so the map does not change.
    // There is no "com.meltatia.device.fingerprint" alias.
    devicesMap.put("meltatia.device.fingerprint", "com.meltatia.sdk.fingerprint.impl.FingerprintDeviceImpl");
    // The signature device resolves under both names in getDevice, although listDevices does not
    // list either one.
    devicesMap.put("com.meltatia.device.signature", "com.meltatia.sdk.signature.impl.SignatureDeviceImpl");

    // Spec class names follow the device class names with "Spec" before "Impl", in the same
    // package.
    deviceSpecsMap.put("meltatia.device.cashdrawer", "com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.hsm", "com.meltatia.sdk.hsm.impl.HSMDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.led", "com.meltatia.sdk.led.impl.LEDDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.msr", "com.meltatia.sdk.msr.impl.MSRDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.pinpad", "com.meltatia.sdk.pinpad.impl.PINPadDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.printer", "com.meltatia.sdk.printer.impl.PrinterDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.rfcardreader", "com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.secondarydisplay", "com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.serialport", "com.meltatia.sdk.serialport.impl.SerialPortDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.smartcardreader", "com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceSpecImpl");
    deviceSpecsMap.put("meltatia.device.fingerprint", "com.meltatia.sdk.fingerprint.impl.FingerprintDeviceSpecImpl");

    deviceSpecsMap.put("com.meltatia.device.cashdrawer", "com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.hsm", "com.meltatia.sdk.hsm.impl.HSMDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.led", "com.meltatia.sdk.led.impl.LEDDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.msr", "com.meltatia.sdk.msr.impl.MSRDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.pinpad", "com.meltatia.sdk.pinpad.impl.PINPadDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.printer", "com.meltatia.sdk.printer.impl.PrinterDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.rfcardreader", "com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.secondarydisplay", "com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.serialport", "com.meltatia.sdk.serialport.impl.SerialPortDeviceSpecImpl");
    deviceSpecsMap.put("com.meltatia.device.smartcardreader", "com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceSpecImpl");
    // Repeats the fingerprint spec entry with the same value. As in devicesMap, no "com."
    // fingerprint alias is added.
    deviceSpecsMap.put("meltatia.device.fingerprint", "com.meltatia.sdk.fingerprint.impl.FingerprintDeviceSpecImpl");
  }
}
