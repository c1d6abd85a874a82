/*
 * Controls a secondary display through native calls, behind one lazily created shared instance.
 * open and close are synchronized and track isOpened. Every drawing or sound call first requires
 * the device to be open. Bitmaps are flattened to raw pixel bytes before being sent with their
 * position and size.
 */
package com.meltatia.sdk.secondarydisplay.impl;

import android.graphics.Bitmap;

import com.meltatia.DeviceException;
import com.meltatia.jniinterface.SecondaryDisplayInterface;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;
import com.meltatia.secondarydisplay.SecondaryDisplayDevice;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SecondaryDisplayDeviceImpl extends AbstractDevice
  implements SecondaryDisplayDevice
{
  private static SecondaryDisplayDevice instance;

  public static SecondaryDisplayDevice getInstance()
  {
    if (instance == null) {
      instance = new SecondaryDisplayDeviceImpl();
    }
    return instance;
  }

  public void open() {
    // The no-argument form always opens display ID 0.
    open(0);
  }

  public void close()
  {
    synchronized (this)
    {
      Debug.debug("<<<<<secondarydisplay close");

      checkNotOpened();

      int result = SecondaryDisplayInterface.close();
      // isOpened is cleared before the native result is checked, so the device counts as closed
      // even when the native close fails.
      isOpened = false;
      if (result < 0)
        throwsExceptionByErrorResult(result);
      Debug.debug("secondarydisplay close>>>>>");
    }
  }

  public void cancelRequest() throws DeviceException
  {
    // Cancelling is not supported here and always throws code -2.
    throw new DeviceException(-2);
  }

  protected SecondaryDisplayDeviceImpl() {
  }

  public void open(int currentID) {
    synchronized (this)
    {
      Debug.debug("<<<<<secondarydisplay open:" + currentID);
      checkOpened();
      checkDefaultID(currentID);
      int result = SecondaryDisplayInterface.open();
      // State is updated only when the native open returns a non-negative result, so a failed open
      // leaves the device closed.
      if (result < 0) {
        throwsExceptionByErrorResult(result);
      } else {
        isOpened = true;
        this.currentID = currentID;
      }
      Debug.debug("secondarydisplay open>>>>>");
    }
  }

  public void setBackgroundColor(int rgb)
  {
    Debug.debug("<<<<<secondarydisplay setBackgroundColor");
    checkNotOpened();

    int result = SecondaryDisplayInterface.setBackground(rgb);
    if (result < 0)
      throwsExceptionByErrorResult(result);
    Debug.debug("secondarydisplay setBackgroundColor>>>>>");
  }

  public void display(Bitmap bm, int x, int y)
  {
    Debug.debug("<<<<<secondarydisplay display");
    checkNotOpened();
    // All arguments are validated before conversion, so a negative coordinate or a null bitmap
    // fails before any pixel copy.
    checkIntLess0(y);
    checkIntLess0(x);
    checkNull(bm);

    byte[] imagePix = Bitmap2Bytes(bm);
    // The byte array length is passed along with the width and height so the native side can size
    // the transfer.
    int result = SecondaryDisplayInterface.writePicture(x, y, bm.getWidth(), bm.getHeight(), imagePix, imagePix.length);
    if (result < 0)
      throwsExceptionByErrorResult(result);
    Debug.debug("secondarydisplay display>>>>>");
  }

  public void display(Bitmap bm)
  {
    display(bm, 0, 0);
  }

  public static byte[] Bitmap2Bytes(Bitmap bm)
  {
    // Multiplication binds before the shift, so this reserves four bytes per pixel. For example, a
    // 100x50 bitmap gets (100*50)<<2 = 20000 bytes.
    ByteBuffer buffer = ByteBuffer.allocate(bm.getWidth() * bm.getHeight() << 2);
    bm.copyPixelsToBuffer(buffer);
    ((Buffer) buffer).flip();
    // array() returns the whole backing array regardless of flip, so the result is always
    // width*height*4 bytes long.
    return buffer.array();
  }

  public void beep()
  {
    Debug.debug("<<<<<secondarydisplay beep");
    checkNotOpened();
    int result = SecondaryDisplayInterface.buzzerBeep();
    if (result < 0) {
      throwsExceptionByErrorResult(result);
    }
    Debug.debug("secondarydisplay beep>>>>>");
  }

  public void resetDisplay()
  {
    Debug.debug("<<<<<secondarydisplay resetDisplay");
    checkNotOpened();
    int result = SecondaryDisplayInterface.displayDefaultScreen();
    if (result < 0) {
      throwsExceptionByErrorResult(result);
    }
    Debug.debug("secondarydisplay resetDisplay>>>>>");
  }
}
