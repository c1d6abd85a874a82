package com.meltatia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.WebView;

import com.meltatia.jniinterface.MSRInterface;
import com.meltatia.jniinterface.SerialPortInterface;
import com.meltatia.msr.MSRDevice;
import com.meltatia.msr.MSROperationResult;
import com.meltatia.apiadapter.aidl.IApiAdapterService;
import com.meltatia.printer.PrinterDevice;
import com.meltatia.sdk.printer.html.PrinterHtmlListener;
import com.meltatia.sdk.printer.html.PrinterHtmlUtil;
import com.meltatia.sdk.printer.impl.PrinterDeviceImpl;
import com.meltatia.sdk.serialport.impl.SerialPortDeviceImpl;
import com.meltatia.serialport.SerialPortOperationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The terminal SDK hands out its devices: a swipe comes back as its tracks, a page or a picture goes to the printer. */
@RunWith(RobolectricTestRunner.class)
public class POSTerminalTest {

  @Test
  public void swipeIsReadThroughTheMsrDevice() {
    POSTerminal terminal = POSTerminal.getInstance(RuntimeEnvironment.getApplication());
    MSRDevice msr = (MSRDevice) terminal.getDevice("meltatia.device.msr");
    msr.open();
    try {
      byte[] track2 = "4580123412341234=2512".getBytes();
      new Thread(() -> {
        try {
          Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
        MSRInterface.swipe(null, track2, null);
      }).start();

      MSROperationResult result = msr.waitForSwipe(5000);

      assertEquals(OperationResult.SUCCESS, result.getResultCode());
      assertArrayEquals(track2, result.getMSRTrackData().getTrackData(1));
      assertNull(result.getMSRTrackData().getTrackData(0));
    } finally {
      msr.close();
    }
  }

  @Test
  public void readAfterACancelledReadIsNotReportedCancelled() throws Exception {
    POSTerminal.getInstance(RuntimeEnvironment.getApplication());
    SerialPortDeviceImpl serial = (SerialPortDeviceImpl) SerialPortDeviceImpl.getInstance();
    serial.open();
    try {
      BlockingQueue<OperationResult> first = new ArrayBlockingQueue<>(1);
      serial.listenForRead(4, first::add, 2000);
      serial.cancelRequest();
      SerialPortInterface.receive("x".getBytes());
      assertEquals(OperationResult.CANCEL, first.poll(5, TimeUnit.SECONDS).getResultCode());

      SerialPortInterface.receive("OK".getBytes());
      SerialPortOperationResult second = serial.waitForRead(2, 2000);

      assertEquals(OperationResult.SUCCESS, second.getResultCode());
      assertArrayEquals("OK".getBytes(), second.getData());
    } finally {
      serial.close();
    }
  }

  /** On an adapter model (D3) a bitmap goes to the adapter service as 72-byte rows, whatever its pixel format and width. */
  @Test
  public void anRgb565BitmapIsPrintedAsItsRows() {
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    PrinterDevice printer = adapterPrinter(written);
    try {
      Bitmap bitmap = Bitmap.createBitmap(16, 2, Bitmap.Config.RGB_565);
      bitmap.eraseColor(Color.BLACK);
      printer.printBitmap(bitmap);

      byte[] out = written.toByteArray();
      assertEquals(8 + 2 * 72, out.length);
      assertArrayEquals(new byte[] {0x1D, 0x76, 0x30, 0, 72, 0, 2, 0}, Arrays.copyOfRange(out, 0, 8));
    } finally {
      ReflectionHelpers.setStaticField(PrinterDeviceImpl.class, "instance", null);
    }
  }

  /** On an adapter model an ESC query, which its service can't answer, is refused as not supported, and nothing is sent. */
  @Test
  public void anAdapterModelRefusesAnEscQuery() {
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    PrinterDevice printer = adapterPrinter(written);
    try {
      printer.queryESC(new byte[] {0x10, 0x04, 0x01}, 1, 1000);
      fail("a reply was given");
    } catch (DeviceException e) {
      assertEquals(DeviceException.NO_IMPLEMENT, e.getCode());
      assertEquals(0, written.size());
    } finally {
      ReflectionHelpers.setStaticField(PrinterDeviceImpl.class, "instance", null);
    }
  }

  /** The printer of an adapter model (D3), opened through its adapter service, which keeps what it is written. */
  private static PrinterDevice adapterPrinter(ByteArrayOutputStream written) {
    ShadowBuild.setModel("D3");
    ReflectionHelpers.setStaticField(PrinterDeviceImpl.class, "instance", null);
    IApiAdapterService.Stub adapter = new IApiAdapterService.Stub() {
      public int open(IBinder token) { return 0; }
      public int write(byte[] data, int length) { written.write(data, 0, length); return 0; }
      public int queryStatus() { return 0; }
      public int close() { return 0; }
      public int kickOut() { return 0; }
    };
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName("com.wizarpos.apiadapter", "com.wizarpos.apiadapter.service.MainService"), adapter);
    PrinterDevice printer = (PrinterDevice) POSTerminal.getInstance(RuntimeEnvironment.getApplication()).getDevice("meltatia.device.printer");
    printer.open(0);
    shadowOf(Looper.getMainLooper()).idle();
    return printer;
  }

  /** An HTML page is drawn, and its listener told, on the main thread once its second picture has settled; its timer's thread ends. */
  @Test
  @Config(shadows = PictureWebView.class)
  public void anHtmlPageIsDrawnOnTheMainThread() throws Exception {
    ShadowSettings.setCanDrawOverlays(true);
    Set<Thread> before = timerThreads();
    List<Thread> drawnOn = Collections.synchronizedList(new ArrayList<>());
    new PrinterHtmlUtil().convert2Image(RuntimeEnvironment.getApplication(), "<p>Total 12.00</p>", new PrinterHtmlListener() {
      public void onGet(Bitmap bitmap, int error) { drawnOn.add(Thread.currentThread()); }
      public void onFinishPrinting(int error) { }
    });
    WebView page = PictureWebView.page;
    page.setRight(384); // the host's web view leaves its frame to the page engine, which is not here
    page.setMinimumHeight(200);
    PictureWebView.listener.onNewPicture(page, new Picture());
    PictureWebView.listener.onNewPicture(page, new Picture());
    Thread.sleep(1500);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(Thread.currentThread()), drawnOn);
    Set<Thread> left = timerThreads();
    left.removeAll(before);
    for (Thread timer : left) {
      timer.join(2000);
    }
    left.removeIf(thread -> !thread.isAlive());
    assertEquals(Set.of(), left);
  }

  private static Set<Thread> timerThreads() {
    Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
    timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
    return timers;
  }

  /** A web view that keeps the picture listener it is given. */
  @Implements(WebView.class)
  public static class PictureWebView extends ShadowWebView {
    static WebView page;
    static WebView.PictureListener listener;

    @Implementation
    protected void setPictureListener(WebView.PictureListener pictureListener) {
      page = (WebView) realView;
      listener = pictureListener;
    }
  }
}
