package com.meltatia.sdk.printer.html;

import android.content.Context;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PrintHtmlInterface: renders and prints an HTML page.
 */
public interface PrintHtmlInterface {
  void printHTML(Context context, String html, PrinterHtmlListener listener);

  void convert2Image(Context context, String html, PrinterHtmlListener listener);
}
