package com.meltatia.jniinterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * SmartCardInterface: the contact card slots (0 the user slot, 1..3 SAM slots). A test inserts a
 * card with insert(slot, atr, answers) and takes it out with removeCard(slot). A wait leaves its
 * outcome in notifyEvent (0 inserted, 1 removed, 3 cancelled; null on timeout). A powered card
 * answers APDUs from its answers (6D00 otherwise), checks a PIN against the one set with setPin and
 * keeps memory written to it.
 */
public final class SmartCardInterface {
  public static final int[] LOGICAL_ID = {0, 1, 2, 3};
  public static final int[] LOGICAL_ID_Q1 = {0, 1};
  public static volatile boolean isCardPresent;
  public static volatile NotifyEvent notifyEvent;

  private static final Object lock = new Object();
  private static final SimCard[] slots = new SimCard[4];
  private static boolean cancelled;

  private SmartCardInterface() {
  }

  /** One event of a wait. */
  public static final class NotifyEvent {
    public final int eventID;

    NotifyEvent(int eventID) {
      this.eventID = eventID;
    }
  }

  public static void insert(int slot, byte[] atr, Map<String, byte[]> answers) {
    synchronized (lock) {
      slots[slot] = new SimCard(atr, answers);
      lock.notifyAll();
    }
  }

  public static void removeCard(int slot) {
    synchronized (lock) {
      slots[slot] = null;
      lock.notifyAll();
    }
  }

  public static void setPin(int slot, byte[] pin) {
    synchronized (lock) {
      slots[slot].pin = pin;
    }
  }

  /** The handle of a slot is its number. */
  public static int open(int logicalID) {
    return logicalID >= 0 && logicalID < slots.length ? logicalID : -22;
  }

  public static int close(int handle) {
    return 0;
  }

  public static void clear() {
    synchronized (lock) {
      notifyEvent = null;
      cancelled = false;
    }
  }

  public static void notifyCancel() {
    synchronized (lock) {
      cancelled = true;
      lock.notifyAll();
    }
  }

  public static int queryPresence(int logicalID) {
    synchronized (lock) {
      isCardPresent = slots[logicalID] != null;
      return isCardPresent ? 1 : 0;
    }
  }

  public static void waitForCardPresent(int timeout) {
    waitFor(true, timeout);
  }

  public static void waitForCardAbsent(int timeout) {
    waitFor(false, timeout);
  }

  private static void waitFor(boolean present, int timeout) {
    synchronized (lock) {
      notifyEvent = null;
      long end = System.currentTimeMillis() + timeout;
      try {
        while (!cancelled && (slots[0] != null) != present) {
          long left = end - System.currentTimeMillis();
          if (left <= 0) {
            return;
          }
          lock.wait(left);
        }
      } catch (InterruptedException e) {
        return;
      }
      if (cancelled) {
        cancelled = false;
        notifyEvent = new NotifyEvent(3);
      } else {
        isCardPresent = present;
        notifyEvent = new NotifyEvent(present ? 0 : 1);
      }
    }
  }

  public static int powerOn(int handle, byte[] atr, SmartCardSlotInfo info) {
    synchronized (lock) {
      SimCard card = slots[handle];
      if (card == null) {
        return -19;
      }
      card.powered = true;
      info.protocol = 0;
      return copy(card.atr, atr);
    }
  }

  public static int powerOff(int handle) {
    synchronized (lock) {
      SimCard card = slots[handle];
      if (card == null) {
        return -19;
      }
      card.powered = false;
      return 0;
    }
  }

  public static int verify(int handle, byte[] pin) {
    synchronized (lock) {
      SimCard card = powered(handle);
      if (card == null) {
        return -19;
      }
      return card.pin == null || Arrays.equals(card.pin, pin) ? 0 : -13;
    }
  }

  public static int read(int handle, int addressMode, byte[] data, int offset) {
    synchronized (lock) {
      SimCard card = powered(handle);
      if (card == null) {
        return -19;
      }
      for (int i = 0; i < data.length; i++) {
        Byte b = card.memory.get(offset + i);
        data[i] = b == null ? (byte) 0xFF : b;
      }
      return data.length;
    }
  }

  public static int write(int handle, int addressMode, byte[] data, int offset) {
    synchronized (lock) {
      SimCard card = powered(handle);
      if (card == null) {
        return -19;
      }
      for (int i = 0; i < data.length; i++) {
        card.memory.put(offset + i, data[i]);
      }
      return data.length;
    }
  }

  public static int transmit(int handle, byte[] apdu, byte[] resp) {
    synchronized (lock) {
      SimCard card = powered(handle);
      if (card == null) {
        return -19;
      }
      StringBuilder hex = new StringBuilder();
      for (byte b : apdu) {
        hex.append(String.format("%02X", b));
      }
      byte[] r = card.answers.get(hex.toString());
      return copy(r != null ? r : new byte[] {0x6D, 0x00}, resp);
    }
  }

  /** T=0 unless the ATR's TD1 names T=1. */
  public static int getCardProtocol(int handle, byte[] atr) {
    if (atr != null && atr.length > 1 && (atr[1] & 0x80) != 0) {
      int i = 2;
      for (int bit = 0x10; bit <= 0x40; bit <<= 1) {
        if ((atr[1] & bit) != 0) {
          i++;
        }
      }
      if (i < atr.length) {
        return atr[i] & 0x0F;
      }
    }
    return 0;
  }

  private static SimCard powered(int handle) {
    SimCard card = slots[handle];
    return card != null && card.powered ? card : null;
  }

  private static int copy(byte[] from, byte[] to) {
    int n = Math.min(from.length, to.length);
    System.arraycopy(from, 0, to, 0, n);
    return n;
  }

  private static final class SimCard {
    final byte[] atr;
    final Map<String, byte[]> answers;
    final Map<Integer, Byte> memory = new HashMap<>();
    byte[] pin;
    boolean powered;

    SimCard(byte[] atr, Map<String, byte[]> answers) {
      this.atr = atr;
      this.answers = answers == null ? new HashMap<>() : answers;
    }
  }
}
