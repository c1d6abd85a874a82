package com.meltatia.sdk.printer.html;

import android.graphics.Bitmap;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PrinterHtmlListener: told when an HTML page has been rendered (onGet) or printed (onFinishPrinting).
 */
public interface PrinterHtmlListener {
  void onGet(Bitmap bitmap, int error);

  void onFinishPrinting(int error);
}
