package com.meltatia.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.meltatia.Device;
import com.meltatia.DeviceException;
import com.meltatia.sdk.printer.html.PrinterHtmlListener;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PrinterDevice: the receipt printer that PrinterDeviceImpl drives.
 */
public interface PrinterDevice extends Device {
  void open(int logicalID);

  void printText(Format format, String text) throws DeviceException;

  void printText(String text) throws DeviceException;

  void printlnText(String text) throws DeviceException;

  void printlnText(Format format, String text) throws DeviceException;

  int sendESCCommand(byte[] command);

  int queryStatus();

  void cutPaper();

  void printBitmap(Format format, Bitmap bitmap);

  void printBitmap(Bitmap bitmap);

  void printBarcode(Format format, int type, String text) throws DeviceException;

  Format getDefaultParameters();

  byte[] queryESC(byte[] command, int returnLength, int timeout);

  void printHTML(Context context, String html, PrinterHtmlListener listener);

  void convertHTML2image(Context context, String html, PrinterHtmlListener listener);

  void printHTML(String html, PrinterHtmlListener listener);

  void convertHTML2image(String html, PrinterHtmlListener listener);

  int queryVoltage(int[] queryVoltageTime, int[] queryVoltageTotalTime) throws DeviceException;
}
