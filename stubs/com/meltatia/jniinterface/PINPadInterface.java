package com.meltatia.jniinterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * PINPadInterface: the PIN pad and its key store. Master keys are loaded in clear, user keys come
 * encrypted under their master key and are checked against their check value (the key encrypting
 * eight zero bytes). The selected key encrypts data (DES or triple DES by its length), makes
 * CBC-MACs and ISO 9564 format 0 PIN blocks. The cardholder's PIN is typed with enterPin(digits)
 * (null is the cancel key); a PIN entry waits for it up to its timeout.
 */
public final class PINPadInterface {
  private static final int NOT_OPENED = -255;
  private static final int NO_KEY = -2;
  private static final int BAD_CHECK = -22;
  private static final int NOT_IMPLEMENTED = -253;
  private static final int TIMEOUT = -110;
  private static final int CANCEL = -(1 << 16);

  private static final Object lock = new Object();
  private static final Map<Integer, byte[]> masterKeys = new HashMap<>();
  private static final Map<Integer, byte[]> userKeys = new HashMap<>();
  private static final String[] lines = new String[2];
  private static final Map<Integer, byte[]> guiConfig = new HashMap<>();
  public static String serialNumber = "PP0000000001";
  private static boolean opened;
  private static byte[] selected;
  private static int minLength = 4;
  private static int maxLength = 12;
  private static boolean bypass;
  private static PinPadCallbackHandler handler;
  private static String typed;
  private static boolean typedSet;

  private PINPadInterface() {
  }

  /** The cardholder types a PIN and presses enter; null presses cancel. */
  public static void enterPin(String digits) {
    synchronized (lock) {
      typed = digits;
      typedSet = true;
      lock.notifyAll();
    }
  }

  /** What the pad shows on a line. */
  public static String line(int lineNumber) {
    synchronized (lock) {
      return lines[lineNumber];
    }
  }

  public static int open() {
    synchronized (lock) {
      opened = true;
      return 0;
    }
  }

  public static int close() {
    synchronized (lock) {
      opened = false;
      selected = null;
      return 0;
    }
  }

  public static int showText(int lineNumber, byte[] text, int length, int voice) {
    synchronized (lock) {
      if (!opened) {
        return NOT_OPENED;
      }
      lines[lineNumber] = text == null ? null : new String(text, 0, length);
      return 0;
    }
  }

  public static int getSerialNo(byte[] out) {
    byte[] sn = serialNumber.getBytes();
    int n = Math.min(sn.length, out.length);
    System.arraycopy(sn, 0, out, 0, n);
    return n;
  }

  public static int setPinLength(int length, int flag) {
    synchronized (lock) {
      if (flag == 0) {
        minLength = length;
      } else {
        maxLength = length;
      }
      return 0;
    }
  }

  public static int setAllowBypassPinFlag(int allow) {
    synchronized (lock) {
      bypass = allow != 0;
      return 0;
    }
  }

  public static int setGUIConfiguration(int flag, byte[] data, int length) {
    synchronized (lock) {
      guiConfig.put(flag, Arrays.copyOf(data, length));
      return 0;
    }
  }

  public static int setupCallbackHandler(PinPadCallbackHandler callbackHandler) {
    synchronized (lock) {
      handler = callbackHandler;
      return 0;
    }
  }

  public static int updateMasterKey(int masterKeyID, byte[] key, int length, byte[] check, int checkLength) {
    synchronized (lock) {
      if (!opened) {
        return NOT_OPENED;
      }
      masterKeys.put(masterKeyID, Arrays.copyOf(key, length));
      return 0;
    }
  }

  /** A new master key, encrypted under the one it replaces. */
  public static int updateCipherMasterKeyE(int masterKeyID, byte[] cipher, int length, byte[] check, int checkLength,
      int checkType) {
    synchronized (lock) {
      byte[] old = masterKeys.get(masterKeyID);
      if (old == null) {
        return NO_KEY;
      }
      byte[] key = crypt(Cipher.DECRYPT_MODE, old, Arrays.copyOf(cipher, length), null);
      if (!checks(key, check, checkLength)) {
        return BAD_CHECK;
      }
      masterKeys.put(masterKeyID, key);
      return 0;
    }
  }

  public static int updateUserKey(int masterKeyID, int keyID, byte[] cipher, int length) {
    return updateUserKeyWithCheck(masterKeyID, keyID, cipher, length, keyID, null, 0);
  }

  public static int updateUserKeyWithCheck(int masterKeyID, int keyID, byte[] cipher, int length, int checkKeyID,
      byte[] check, int checkLength) {
    synchronized (lock) {
      byte[] master = masterKeys.get(masterKeyID);
      if (master == null) {
        return NO_KEY;
      }
      byte[] key = crypt(Cipher.DECRYPT_MODE, master, Arrays.copyOf(cipher, length), null);
      if (check != null && !checks(key, check, checkLength)) {
        return BAD_CHECK;
      }
      userKeys.put(masterKeyID * 1000 + keyID, key);
      return 0;
    }
  }

  public static int updateUserKeyWithCheckE(int masterKeyID, int keyID, byte[] cipher, int length, int checkKeyID,
      byte[] check, int checkLength, int checkType) {
    return updateUserKeyWithCheck(masterKeyID, keyID, cipher, length, checkKeyID, check, checkLength);
  }

  /** TR-31 key blocks are not read by this pad. */
  public static int updateUserKeyWithTR31Format(int masterKeyID, int keyID, byte[] block, int length) {
    return NOT_IMPLEMENTED;
  }

  /** Types 1 and 5 pick a master key by id; the others a user key under a master key. */
  public static int selectKey(int keyType, int masterKeyID, int keyID, int algorithm) {
    synchronized (lock) {
      if (!opened) {
        return NOT_OPENED;
      }
      byte[] key = (keyType == 1 || keyType == 5) ? masterKeys.get(masterKeyID)
          : userKeys.get(masterKeyID * 1000 + keyID);
      if (key == null) {
        return NO_KEY;
      }
      selected = key;
      return 0;
    }
  }

  public static int getMkStatus(int masterKeyID) {
    synchronized (lock) {
      return masterKeys.containsKey(masterKeyID) ? 1 : 0;
    }
  }

  public static int getSkStatus(int masterKeyID, int keyID) {
    synchronized (lock) {
      return userKeys.containsKey(masterKeyID * 1000 + keyID) ? 1 : 0;
    }
  }

  /** This pad holds no DUKPT keys. */
  public static int getDukptStatus(int algorithm, byte[] info) {
    return NOT_IMPLEMENTED;
  }

  public static int getMKCheckValue(int masterKeyID, int desType, byte[] out, int length) {
    synchronized (lock) {
      return checkValue(masterKeys.get(masterKeyID), out);
    }
  }

  public static int getSKCheckValue(int masterKeyID, int keyID, int algorithm, byte[] out, int length) {
    synchronized (lock) {
      return checkValue(userKeys.get(masterKeyID * 1000 + keyID), out);
    }
  }

  public static int encrypt(byte[] data, int length, byte[] out) {
    synchronized (lock) {
      if (selected == null) {
        return NO_KEY;
      }
      return copy(crypt(Cipher.ENCRYPT_MODE, selected, pad(Arrays.copyOf(data, length)), null), out);
    }
  }

  /** mode 0 ECB, otherwise CBC with the vector. */
  public static int encryptWithMode(byte[] data, byte[] out, int mode, byte[] vector, int vectorLength) {
    synchronized (lock) {
      if (selected == null) {
        return NO_KEY;
      }
      byte[] iv = mode == 0 || vector == null ? null : Arrays.copyOf(vector, 8);
      return copy(crypt(Cipher.ENCRYPT_MODE, selected, pad(data), iv), out);
    }
  }

  public static int calculateMac(byte[] message, int length, int algorithm, byte[] out) {
    synchronized (lock) {
      if (selected == null) {
        return NO_KEY;
      }
      return copy(mac(Arrays.copyOf(message, length)), out);
    }
  }

  /** 1 when the MAC matches, 0 when it does not. */
  public static int verifyResponseMac(byte[] message, int length, int algorithm, byte[] mac, int macLength,
      int padding) {
    synchronized (lock) {
      if (selected == null) {
        return NO_KEY;
      }
      byte[] expected = Arrays.copyOf(mac(Arrays.copyOf(message, length)), macLength);
      return Arrays.equals(expected, Arrays.copyOf(mac, macLength)) ? 1 : 0;
    }
  }

  /** Waits for the cardholder's PIN and gives its ISO 9564 format 0 block under the selected key. */
  public static int calculatePINBlock(byte[] pan, int panLength, byte[] out, int timeout, int display) {
    String pin;
    PinPadCallbackHandler listener;
    byte[] key;
    synchronized (lock) {
      if (selected == null) {
        return NO_KEY;
      }
      key = selected;
      typedSet = false;
      long end = System.currentTimeMillis() + timeout;
      try {
        while (!typedSet) {
          long left = end - System.currentTimeMillis();
          if (left <= 0) {
            return TIMEOUT;
          }
          lock.wait(left);
        }
      } catch (InterruptedException e) {
        return -4;
      }
      pin = typed;
      typedSet = false;
      listener = handler;
    }
    if (pin == null) {
      return CANCEL;
    }
    if (listener != null) {
      listener.processCallback(new byte[] {(byte) pin.length()});
    }
    if (pin.isEmpty() && bypass) {
      return 0;
    }
    if (pin.length() < minLength || pin.length() > maxLength) {
      return BAD_CHECK;
    }
    String panDigits = new String(pan, 0, panLength);
    String field = String.format("%02d", pin.length()) + pin + "FFFFFFFFFFFFFF";
    byte[] pinField = hex(field.substring(0, 16));
    String acct = panDigits.length() > 1 ? panDigits.substring(0, panDigits.length() - 1) : panDigits;
    acct = "000000000000" + acct;
    byte[] panField = hex("0000" + acct.substring(acct.length() - 12));
    byte[] block = new byte[8];
    for (int i = 0; i < 8; i++) {
      block[i] = (byte) (pinField[i] ^ panField[i]);
    }
    return copy(crypt(Cipher.ENCRYPT_MODE, key, block, null), out);
  }

  private static int checkValue(byte[] key, byte[] out) {
    if (key == null) {
      return NO_KEY;
    }
    return copy(Arrays.copyOf(crypt(Cipher.ENCRYPT_MODE, key, new byte[8], null), 4), out);
  }

  private static boolean checks(byte[] key, byte[] check, int checkLength) {
    byte[] kcv = crypt(Cipher.ENCRYPT_MODE, key, new byte[8], null);
    int n = Math.min(checkLength, 8);
    return Arrays.equals(Arrays.copyOf(kcv, n), Arrays.copyOf(check, n));
  }

  private static byte[] mac(byte[] message) {
    byte[] padded = pad(message);
    byte[] state = new byte[8];
    for (int i = 0; i < padded.length; i += 8) {
      for (int j = 0; j < 8; j++) {
        state[j] ^= padded[i + j];
      }
      state = crypt(Cipher.ENCRYPT_MODE, selected, state, null);
    }
    return state;
  }

  private static byte[] pad(byte[] data) {
    return Arrays.copyOf(data, (data.length + 7) / 8 * 8);
  }

  private static byte[] crypt(int mode, byte[] key, byte[] data, byte[] iv) {
    try {
      String alg = key.length == 8 ? "DES" : "DESede";
      byte[] k = key.length == 16 ? Arrays.copyOf(key, 24) : key;
      if (key.length == 16) {
        System.arraycopy(key, 0, k, 16, 8);
      }
      Cipher c = Cipher.getInstance(alg + (iv == null ? "/ECB/NoPadding" : "/CBC/NoPadding"));
      SecretKeySpec spec = new SecretKeySpec(k, alg);
      if (iv == null) {
        c.init(mode, spec);
      } else {
        c.init(mode, spec, new IvParameterSpec(iv));
      }
      return c.doFinal(pad(data));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] hex(String s) {
    byte[] out = new byte[s.length() / 2];
    for (int i = 0; i < out.length; i++) {
      out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    }
    return out;
  }

  private static int copy(byte[] from, byte[] to) {
    int n = Math.min(from.length, to.length);
    System.arraycopy(from, 0, to, 0, n);
    return n;
  }
}
