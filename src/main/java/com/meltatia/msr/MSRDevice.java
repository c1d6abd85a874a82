/*
 * Declares the swipe-reader contract over Device and TimeConstants: open, listenForSwipe, which
 * reports through an OperationListener, and waitForSwipe, which returns an MSROperationResult.
 */
package com.meltatia.msr;

import com.meltatia.Device;
import com.meltatia.OperationListener;
import com.meltatia.TimeConstants;

public abstract interface MSRDevice
  extends Device, TimeConstants
{
  public abstract void open(int paramInt);
  
  public abstract void listenForSwipe(OperationListener paramOperationListener, int paramInt);
  
  public abstract MSROperationResult waitForSwipe(int paramInt);
}
