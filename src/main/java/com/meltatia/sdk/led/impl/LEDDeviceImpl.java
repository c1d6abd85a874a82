/*
 * Drives four indicator LEDs, ids 0 to 3, through the native LEDInterface, with one instance built
 * in advance for each id. All instances share the static openedDevice map, so the native device is
 * opened by the first LED opened and closed when the last one closes. Blinking runs either on the
 * caller's thread (blink) or on a BlinkThread (startBlink). Both set isRun while the LED is
 * toggling and clear it under the object monitor with notifyAll, which is what close waits for
 * before turning the LED off.
 */
package com.meltatia.sdk.led.impl;

import com.meltatia.DeviceException;
import com.meltatia.jniinterface.LEDInterface;
import com.meltatia.led.LEDDevice;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;

import java.util.HashMap;
import java.util.Map;

public class LEDDeviceImpl
  extends AbstractDevice
  implements LEDDevice
{
  public static final int LED_INDEX_0 = 0;
  public static final int LED_INDEX_1 = 1;
  public static final int LED_INDEX_2 = 2;
  public static final int LED_INDEX_3 = 3;
  private static LEDDevice instance0 = new LEDDeviceImpl(0);
  private static LEDDevice instance1 = new LEDDeviceImpl(1);
  private static LEDDevice instance2 = new LEDDeviceImpl(2);
  private static LEDDevice instance3 = new LEDDeviceImpl(3);
  
  public static LEDDevice getInstance()
  {
    return getInstance(0);
  }
  
  private static LEDDevice[] instanceArr = { instance0, instance1, instance2, instance3 };
  /**
   * Shared by all four instances and guarded by the LEDDeviceImpl class lock; its keys are the ids
   * currently open, and its size decides when the native open and close happen.
   */
  public static Map<Integer, Integer> openedDevice = new HashMap();
  
  public static LEDDevice getInstance(int id)
  {
    // The id indexes instanceArr directly, so an id outside 0 to 3 fails with
    // ArrayIndexOutOfBoundsException rather than a DeviceException.
    return instanceArr[id];
  }
  
  protected LEDDeviceImpl(int id)
  {
    currentID = id;
  }
  
  public void open()
  {
    open(currentID);
  }
  
  public void close()
  {
    try
    {
      synchronized (this)
      {
        Debug.debug("<<<<<led close");
        checkNotOpened();
        // A pending asynchronous blink has isWaiting cleared through cancelBlink, which the blink
        // loop checks before each on and off step; without this the wait below could last for all
        // remaining cycles.
        if (isWaiting) {
          cancelBlink();
        }
        if (isRun) {
          synchronized (object)
          {
            try
            {
              // Waits until the blinking side clears isRun and notifies object; the loop keeps
              // waiting through any wakeup that comes while isRun is still true.
              while (isRun) {
                object.wait();
              }
            }
            catch (InterruptedException e)
            {
              throw new DeviceException("opertation(wait) is interrupted!");
            }
          }
        }
        // The LED is turned off only after blinking has stopped, so the blink loop cannot switch
        // it back on.
        turnOffIfOn();
        isOpened = false;
        isRun = false;
        isWaiting = false;
        synchronized (LEDDeviceImpl.class)
        {
          openedDevice.remove(Integer.valueOf(currentID));
          // With ids 0 and 2 open, closing 2 leaves size 1 and the native device stays open;
          // closing 0 then empties the map and calls LEDInterface.close.
          if (openedDevice.size() <= 0)
          {
            int ret = LEDInterface.close();
            if (ret < 0) {
              throwsExceptionByErrorResult(ret);
            }
          }
        }
        Debug.debug("led close>>>>>");
      }
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  
  public void cancelRequest()
  {
    cancelBlink();
  }
  
  public void open(int id)
  {
    try
    {
      Debug.debug("<<<<<led open :" + id);
      // Matches the four LED_INDEX constants; any other id is rejected with code -7, the same code
      // checkColor uses.
      if ((id != 0) && (id != 1) && (id != 2) && (id != 3)) {
        throw new DeviceException(-7);
      }
      checkOpened();
      synchronized (LEDDeviceImpl.class)
      {
        // The native open happens only for the first LED opened; the duplicate check comes after
        // it, so an id already open through any instance is refused with -1.
        if (openedDevice.size() == 0)
        {
          int ret = LEDInterface.open();
          if (ret < 0) {
            throwsExceptionByErrorResult(ret);
          }
        }
        if (openedDevice.get(id) != null) {
          throw new DeviceException(-1);
        }
        isOpened = true;
        // currentID is overwritten with the requested id, so opening instance 0 with id 2 makes it
        // drive LED 2.
        currentID = id;
        openedDevice.put(id, id);
      }
      Debug.debug("led open>>>>>");
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  
  class BlinkThread
    extends Thread
  {
    private byte color;
    private long delayTurnOn;
    private long delayTurnOff;
    private int counts;
    
    public BlinkThread(byte color, long delayTurnOn, long delayTurnOff, int count)
    {
      this.color = color;
      counts = count;
      this.delayTurnOn = delayTurnOn;
      this.delayTurnOff = delayTurnOff;
    }
    
    public void run()
    {
      LEDDeviceImpl.this.blinkForAsynBody(color, delayTurnOn, delayTurnOff, counts);
      // Holding object's monitor here means close cannot leave its wait until both flags are
      // cleared, even though notifyAll runs first.
      synchronized (object)
      {
        object.notifyAll();
        isWaiting = false;
        isRun = false;
      }
    }
  }
  
  public int getLogicalID()
  {
    Debug.debug("<<<<<led getLogicalID");
    checkNotOpened();
    checkPending();
    Debug.debug("led getLogicalID>>>>>");
    return currentID;
  }
  
  public synchronized void startBlink(byte color, long delayTurnOn, long delayTurnOff, int counts)
    throws DeviceException
  {
    Debug.debug("<<<<<led startBlink");
    checkNotOpened();
    checkPending();
    checkColor(color);
    checkLongLessFrom0(delayTurnOn);
    checkLongLessFrom0(delayTurnOff);
    checkLongLessFrom0(counts);
    // isRun marks the LED as busy and isWaiting marks the blink as cancellable; both stay set
    // until BlinkThread finishes.
    isRun = true;
    isWaiting = true;
    new BlinkThread(color, delayTurnOn, delayTurnOff, counts).start();
    Debug.debug("led startBlink>>>>>");
  }
  
  public void startBlink(long delayTurnOn, long delayTurnOff, int counts)
    throws DeviceException
  {
    synchronized (this)
    {
      startBlink((byte) 16, delayTurnOn, delayTurnOff, counts);
    }
  }
  
  public void startBlink(long delayTurnOn, long delayTurnOff)
    throws DeviceException
  {
    // Integer.MAX_VALUE cycles with color 16 keeps blinking until cancelled in practice; with 100
    // ms on and 200 ms off, one cycle takes about 300 ms.
    startBlink((byte) 16, delayTurnOn, delayTurnOff, Integer.MAX_VALUE);
  }
  
  public void cancelBlink()
  {
    Debug.debug("<<<<<led cancelBlink");
    checkNotOpened();
    checkNotRun();
    checkNotWaiting();
    // Clearing isWaiting is the whole cancel; the blink thread checks it only before each on and
    // off step, so it takes effect at the next step, not during a sleep.
    isWaiting = false;
    Debug.debug("led cancelBlink>>>>>");
  }
  
  public void blink(long delayTurnOn, long delayTurnOff, int counts)
    throws DeviceException
  {
    blink((byte) 16, delayTurnOn, delayTurnOff, counts);
  }
  
  public void blink(byte color, long delayTurnOn, long delayTurnOff, int counts)
    throws DeviceException
  {
    Debug.debug("<<<<<led blink");
    synchronized (this)
    {
      checkNotOpened();
      checkPending();
      checkColor(color);
      checkLongLessFrom0(delayTurnOn);
      checkLongLessFrom0(delayTurnOff);
      checkLongLessFrom0(counts);
      // isWaiting is not set for a synchronous blink, so the caller's thread runs the whole loop;
      // the finally block below clears isRun and wakes a waiting close even if a native call
      // fails.
      isRun = true;
    }
    try
    {
      blinkForSynBody(color, delayTurnOn, delayTurnOff, counts);
    }
    finally
    {
      synchronized (object)
      {
        object.notifyAll();
        isRun = false;
      }
    }
    Debug.debug("led blink>>>>>");
  }
  
  public int getStatus()
  {
    Debug.debug("<<<<<led getStatus");
    checkNotOpened();
    checkPending();
    int status = LEDInterface.getStatus(currentID);
    int ret;
    // A negative status is passed to throwsExceptionByErrorResult; otherwise 0 maps to 0 and any
    // positive status maps to 1, which turnOffIfOn treats as lit.
    if (status < 0)
    {
      ret = 1;
      throwsExceptionByErrorResult(status);
    }
    else if (status == 0)
    {
      ret = 0;
    }
    else
    {
      ret = 1;
    }
    Debug.debug("led getStatus>>>>>");
    return ret;
  }
  
  public void turnOn()
  {
    Debug.debug("<<<<<led turnOn");
    checkNotOpened();
    checkPending();
    turnOnWithoutCheck();
    Debug.debug("led turnOn>>>>>");
  }
  
  public void turnOff()
  {
    Debug.debug("<<<<<led turnOff");
    checkNotOpened();
    checkPending();
    turnOffWithoutCheck();
    Debug.debug("led turnOff>>>>>");
  }
  
  private void blinkForAsynBody(byte color, long delayTurnOn, long delayTurnOff, int counts)
  {
    Debug.debug("<<<<<led blinkForAsynBody");
    try
    {
      // Any exception in the loop, including one from checkNotWaiting or a native error, is caught
      // below and ends the blinking quietly; the thread then still runs its notify step.
      for (int blinkCount = 0; blinkCount < counts; blinkCount++)
      {
        checkNotWaiting();
        turnOnWithoutCheck();
        sleep(delayTurnOn);
        checkNotWaiting();
        turnOffWithoutCheck();
        sleep(delayTurnOff);
      }
    }
    catch (Exception localException) {}
    Debug.debug("led blinkForAsynBody>>>>>");
  }
  
  private void blinkForSynBody(byte color, long delayTurnOn, long delayTurnOff, int counts)
  {
    Debug.debug("<<<<<led blinkForSynBody");
    try
    {
      // Unlike the asynchronous body, this loop has no cancel check, and failures are rethrown to
      // the caller of blink.
      for (int blinkCount = 0; blinkCount < counts; blinkCount++)
      {
        turnOnWithoutCheck();
        sleep(delayTurnOn);
        turnOffWithoutCheck();
        sleep(delayTurnOff);
      }
    }
    catch (Exception localException)
    {
      throw sneakyThrow(localException);
    }
    Debug.debug("led blinkForSynBody>>>>>");
  }
  
  private void turnOffIfOn()
  {
    // getStatus and turnOff both run their open and pending checks; close calls this only after
    // its wait has seen isRun false.
    if (getStatus() == 1) {
      turnOff();
    }
  }
  
  private void turnOnWithoutCheck()
  {
    int ret = LEDInterface.turnOn(currentID);
    if (ret < 0) {
      throwsExceptionByErrorResult(ret);
    }
  }
  
  private void turnOffWithoutCheck()
  {
    int ret = LEDInterface.turnOff(currentID);
    if (ret < 0) {
      throwsExceptionByErrorResult(ret);
    }
  }
  
  private void checkColor(byte color)
    throws DeviceException
  {
    // Only the five colors 1, 2, 4, 8 and 16 pass; 16 is the one the overloads without a color
    // use.
    if ((color != 8) && (color != 4) && (color != 1) && (color != 16) && (color != 2)) {
      throw new DeviceException(-7);
    }
  }
  
  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
    throws T
  {
    throw (T) t;
  }
}
