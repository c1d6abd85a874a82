package com.meltatia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltatia.jniinterface.MSRInterface;
import com.meltatia.jniinterface.SerialPortInterface;
import com.meltatia.msr.MSRDevice;
import com.meltatia.msr.MSROperationResult;
import com.meltatia.sdk.serialport.impl.SerialPortDeviceImpl;
import com.meltatia.serialport.SerialPortOperationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The terminal SDK hands out the card reader, and a swipe comes back as its tracks. */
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
}
