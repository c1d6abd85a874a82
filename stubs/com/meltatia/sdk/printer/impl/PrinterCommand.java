package com.meltatia.sdk.printer.impl;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PrinterCommand: the ESC/POS command bytes that PrinterDeviceImpl sends.
 */
final class PrinterCommand {
  private PrinterCommand() {
  }

  static byte[] getCmdLf() {
    return new byte[] {0x0A};
  }

  static byte[] getCmdCutPaper() {
    return new byte[] {0x1D, 0x56, 0x01};
  }

  static byte[] getCmdClear() {
    return new byte[] {0x1B, 0x40};
  }

  static byte[] getCmdBold(int on) {
    return new byte[] {0x1B, 0x45, (byte) on};
  }

  static byte[] getCmdReverse(int on) {
    return new byte[] {0x1B, 0x7B, (byte) on};
  }

  static byte[] getCmdInversion(int on) {
    return new byte[] {0x1D, 0x42, (byte) on};
  }

  static byte[] getCmdFontSize(int size) {
    return new byte[] {0x1D, 0x21, (byte) size};
  }

  static byte[] getCmdSmallFontCN(int on) {
    return new byte[] {0x1C, 0x21, (byte) on};
  }

  static byte[] getCmdSmallFontEN(int on) {
    return new byte[] {0x1B, 0x4D, (byte) on};
  }

  static byte[] getCmdBoldFontSmall() {
    return new byte[] {0x1B, 0x21, 0x09};
  }

  static byte[] getCmdBoldFontMedium() {
    return new byte[] {0x1B, 0x21, 0x08};
  }

  static byte[] getCmdAlignType(int align) {
    return new byte[] {0x1B, 0x61, (byte) align};
  }

  static byte[] getBarcodeHRILocation(int location) {
    return new byte[] {0x1D, 0x48, (byte) location};
  }

  /** GS k m: print the barcode of system m. */
  static byte[] getBarcode(int type) {
    return new byte[] {0x1D, 0x6B, (byte) type};
  }
}
