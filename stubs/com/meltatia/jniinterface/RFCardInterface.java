package com.meltatia.jniinterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * RFCardInterface: the contactless reader. A test puts a card in the field with tap(...) and takes
 * it away with remove(). A search (searchBegin) posts its outcome as notifyEvent under
 * rfcardinterfaceLock: 0 a card is found (eventData = 3 header bytes + the card id), 1 the search
 * timed out or was ended, 3 it was cancelled. A found card answers APDUs from the answers it was
 * tapped with (6D00 otherwise) and keeps Mifare blocks, keys and values.
 */
public final class RFCardInterface {
  public static final Object rfcardinterfaceLock = new Object();
  public static volatile NotifyEvent notifyEvent;
  public static volatile boolean isCallBackCalled;

  private static SimCard card;
  private static boolean opened;
  private static volatile boolean searching;
  private static volatile boolean cancelled;
  private static boolean attached;

  private RFCardInterface() {
  }

  /** One event of a search. */
  public static final class NotifyEvent {
    public final int eventID;
    public final byte[] eventData;

    NotifyEvent(int eventID, byte[] eventData) {
      this.eventID = eventID;
      this.eventData = eventData;
    }
  }

  /**
   * Puts a card in the field. type: 0 CPU, 1 Mifare Classic, 4 Mifare Ultralight, 0x200 FeliCa;
   * answers: hex APDU to its response.
   */
  public static synchronized void tap(int type, byte[] id, byte[] atr, Map<String, byte[]> answers) {
    card = new SimCard(type, id, atr, answers);
  }

  public static synchronized void remove() {
    card = null;
    attached = false;
    isCallBackCalled = false;
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    opened = false;
    searching = false;
    return 0;
  }

  public static void clear() {
    notifyEvent = null;
    cancelled = false;
  }

  public static int searchBegin(int mode, int count, final int timeout) {
    if (!opened) {
      return -255;
    }
    searching = true;
    cancelled = false;
    final long end = System.currentTimeMillis() + timeout;
    Thread search = new Thread(() -> {
      while (true) {
        synchronized (rfcardinterfaceLock) {
          if (!searching) {
            return;
          }
          SimCard c = current();
          if (cancelled) {
            post(3, null);
            return;
          } else if (c != null) {
            isCallBackCalled = true;
            byte[] data = new byte[3 + c.id.length];
            data[0] = (byte) c.type;
            data[1] = (byte) (c.type >> 8);
            data[2] = (byte) c.id.length;
            System.arraycopy(c.id, 0, data, 3, c.id.length);
            post(0, data);
            return;
          } else if (System.currentTimeMillis() >= end) {
            isCallBackCalled = false;
            post(1, null);
            return;
          }
        }
        try {
          Thread.sleep(10);
        } catch (InterruptedException e) {
          return;
        }
      }
    }, "RFCardSearch");
    search.start();
    return 0;
  }

  /** Ends a running search; the reader then reports the end (event 1) to whoever waits. */
  public static int searchEnd() {
    if (!searching) {
      return 0;
    }
    searching = false;
    new Thread(() -> {
      synchronized (rfcardinterfaceLock) {
        post(1, null);
      }
    }, "RFCardSearchEnd").start();
    return 0;
  }

  public static void notifyCancel() {
    cancelled = true;
  }

  private static void post(int id, byte[] data) {
    searching = false;
    notifyEvent = new NotifyEvent(id, data);
    rfcardinterfaceLock.notifyAll();
  }

  private static synchronized SimCard current() {
    return card;
  }

  public static synchronized int queryInfo(int[] moreCard, int[] type) {
    if (card == null) {
      return -61;
    }
    moreCard[0] = 0;
    type[0] = card.type;
    return 0;
  }

  public static synchronized int attach(byte[] info) {
    if (card == null) {
      return -19;
    }
    attached = true;
    return copy(card.atr, info);
  }

  public static synchronized int detach() {
    attached = false;
    return card == null ? -19 : 0;
  }

  public static synchronized int transmit(byte[] data, int length, byte[] resp) {
    if (card == null) {
      return -19;
    }
    return copy(card.answer(Arrays.copyOf(data, length)), resp);
  }

  public static synchronized int transmit_level3(byte[] data, int length, byte[] resp, int type) {
    return transmit(data, length, resp);
  }

  public static synchronized int verify(int keyType, int sector, byte[] key, int length) {
    if (card == null) {
      return -19;
    }
    byte[] stored = card.keys.get(keyType * 1000 + sector);
    if (stored == null) {
      stored = new byte[] {-1, -1, -1, -1, -1, -1};
    }
    if (!Arrays.equals(stored, Arrays.copyOf(key, length))) {
      return -13;
    }
    card.authenticated = sector;
    return 0;
  }

  public static synchronized int read(int sector, int block, byte[] resp, int length) {
    int err = check(sector);
    if (err < 0) {
      return err;
    }
    byte[] data = card.blocks.get(sector * 4 + block);
    return copy(data == null ? new byte[16] : data, resp);
  }

  public static synchronized int write(int sector, int block, byte[] data, int length) {
    int err = check(sector);
    if (err < 0) {
      return err;
    }
    card.blocks.put(sector * 4 + block, Arrays.copyOf(data, length));
    return 0;
  }

  public static synchronized int writeValue(int sector, int block, int money, int length, byte userData) {
    int err = check(sector);
    if (err < 0) {
      return err;
    }
    card.values.put(sector * 4 + block, new int[] {money, userData});
    return 0;
  }

  public static synchronized int readValue(int sector, int block, byte[] resp, int length, byte[] userData) {
    int err = check(sector);
    if (err < 0) {
      return err;
    }
    int[] v = card.values.get(sector * 4 + block);
    if (v == null) {
      return -5;
    }
    for (int i = 0; i < Math.min(length, 4); i++) {
      resp[i] = (byte) (v[0] >> (8 * i));
    }
    userData[0] = (byte) v[1];
    return 0;
  }

  public static synchronized int increment(int sector, int block, int value) {
    return step(sector, block, value);
  }

  public static synchronized int decrement(int sector, int block, int value) {
    return step(sector, block, -value);
  }

  public static synchronized int transfer(int sector, int block) {
    int err = check(sector);
    if (err < 0) {
      return err;
    }
    int[] v = card.values.get(sector * 4 + block);
    card.values.put(sector * 4 + block, new int[] {card.buffer, v == null ? 0 : v[1]});
    return 0;
  }

  public static synchronized int restore(int sector, int block) {
    int err = check(sector);
    if (err < 0) {
      return err;
    }
    int[] v = card.values.get(sector * 4 + block);
    card.buffer = v == null ? 0 : v[0];
    return 0;
  }

  private static int step(int sector, int block, int delta) {
    int err = check(sector);
    if (err < 0) {
      return err;
    }
    int[] v = card.values.get(sector * 4 + block);
    if (v == null) {
      return -5;
    }
    card.buffer = v[0] + delta;
    return 0;
  }

  private static int check(int sector) {
    if (card == null) {
      return -19;
    }
    if (card.type != 4 && card.authenticated != sector) {
      return -13;
    }
    return 0;
  }

  private static int copy(byte[] from, byte[] to) {
    int n = Math.min(from.length, to.length);
    System.arraycopy(from, 0, to, 0, n);
    return n;
  }

  private static final class SimCard {
    final int type;
    final byte[] id;
    final byte[] atr;
    final Map<String, byte[]> answers;
    final Map<Integer, byte[]> blocks = new HashMap<>();
    final Map<Integer, byte[]> keys = new HashMap<>();
    final Map<Integer, int[]> values = new HashMap<>();
    int authenticated = -1;
    int buffer;

    SimCard(int type, byte[] id, byte[] atr, Map<String, byte[]> answers) {
      this.type = type;
      this.id = id;
      this.atr = atr == null ? new byte[0] : atr;
      this.answers = answers == null ? new HashMap<>() : answers;
    }

    byte[] answer(byte[] apdu) {
      StringBuilder hex = new StringBuilder();
      for (byte b : apdu) {
        hex.append(String.format("%02X", b));
      }
      byte[] r = answers.get(hex.toString());
      return r != null ? r : new byte[] {0x6D, 0x00};
    }
  }
}
