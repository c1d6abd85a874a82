/*
 * Keeps all of the module's state in static fields, and each public method locks on the class: RSA
 * key pairs by label, certificates under "type:label" keys in insertion order, AES keys by id, and
 * a tamper status word. Only the flash id, random, tamper and key-existence calls check the opened
 * flag; the other calls work whether or not open() was called. Most results are copied into the
 * caller's buffer, cut to that buffer's length, and the call returns the copied count or a
 * negative code on failure.
 */
package com.meltatia.jniinterface;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * HSMInterface: the hardware security module. It makes and keeps RSA key pairs by label (RSA
 * encrypt/decrypt, PKCS#10 requests for a CN), keeps certificates by type and label, gives random
 * bytes, keeps symmetric keys by id (AES, used by keyEncrypt/keyDecrypt in place), and reports the
 * tamper sensor (tamper() trips it, resetSensorStatus clears it).
 */
public final class HSMInterface {
  private static final int NOT_OPENED = -255;
  private static final int NO_ENTRY = -2;
  private static boolean opened;
  public static byte[] flashId = {0x0D, 0x0E, 0x0A, 0x0D, 0x0B, 0x0E, 0x0E, 0x0F};
  private static final Map<String, KeyPair> keyPairs = new HashMap<>();
  private static final Map<String, byte[]> certificates = new LinkedHashMap<>();
  private static final Map<Integer, byte[]> keys = new HashMap<>();
  private static byte[] unionPayKey;
  private static int tamper;
  private static final SecureRandom random = new SecureRandom();

  private HSMInterface() {
  }

  /** Trips the tamper sensor. */
  public static synchronized void tamper() {
    tamper = 0x8001;
  }

  public static synchronized boolean isOpened() {
    return opened;
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    opened = false;
    return 0;
  }

  public static synchronized int isTampered() {
    return opened ? tamper : NOT_OPENED;
  }

  public static synchronized int resetSensorStatus() {
    tamper = 0;
    return 0;
  }

  public static synchronized int getFlashID(byte[] buffer) throws NoSuchMethodException {
    if (!opened) {
      return NOT_OPENED;
    }
    return copy(flashId, buffer);
  }

  public static synchronized int getRandom(byte[] buffer, int length) {
    if (!opened) {
      return NOT_OPENED;
    }
    byte[] r = new byte[length];
    random.nextBytes(r);
    return copy(r, buffer);
  }

  public static synchronized int generateKeyPair(String alias, int algorithm, int bits) {
    try {
      KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
      g.initialize(bits);
      keyPairs.put(alias, g.generateKeyPair());
      return 0;
    } catch (Exception e) {
      return -22;
    }
  }

  public static synchronized int deleteKeyPair(String alias) {
    return keyPairs.remove(alias) == null ? NO_ENTRY : 0;
  }

  public static synchronized int injectPublicKeyCertificate(String alias, String inType, byte[] data, int length,
      int format) {
    certificates.put(2 + ":" + alias, Arrays.copyOf(data, length));
    return 0;
  }

  public static synchronized int injectRootCertificate(int type, String inType, byte[] data, int length, int format) {
    certificates.put(type + ":" + inType, Arrays.copyOf(data, length));
    return 0;
  }

  public static synchronized int getCertificate(int type, String alias, byte[] buffer, int length, int format) {
    byte[] cert = certificates.get(type + ":" + alias);
    return cert == null ? NO_ENTRY : copy(cert, buffer);
  }

  public static synchronized int deleteCertificate(int type, String alias) {
    return certificates.remove(type + ":" + alias) == null ? NO_ENTRY : 0;
  }

  /** The labels of one type, joined by ':'. */
  public static synchronized int queryCertLabels(int type, byte[] buffer, int length) {
    StringBuilder sb = new StringBuilder();
    for (String k : certificates.keySet()) {
      if (k.startsWith(type + ":")) {
        if (sb.length() > 0) {
          sb.append(':');
        }
        sb.append(k.substring(k.indexOf(':') + 1));
      }
    }
    return copy(sb.toString().getBytes(), buffer);
  }

  public static synchronized int doRSAEncrypt(String alias, byte[] in, byte[] out, int length) {
    KeyPair kp = keyPairs.get(alias);
    if (kp == null) {
      return NO_ENTRY;
    }
    try {
      Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      c.init(Cipher.ENCRYPT_MODE, kp.getPublic());
      return copy(c.doFinal(in), out);
    } catch (Exception e) {
      return -22;
    }
  }

  public static synchronized int doRSADecrypt(String alias, byte[] in, byte[] out, int length) {
    KeyPair kp = keyPairs.get(alias);
    if (kp == null) {
      return NO_ENTRY;
    }
    try {
      Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      c.init(Cipher.DECRYPT_MODE, kp.getPrivate());
      return copy(c.doFinal(in), out);
    } catch (Exception e) {
      return -22;
    }
  }

  /** A PKCS#10 request for the key pair, with subject CN=cn, signed SHA256withRSA. */
  public static synchronized int generateCSR(String alias, String cn, byte[] buffer, int length) {
    KeyPair kp = keyPairs.get(alias);
    if (kp == null) {
      return NO_ENTRY;
    }
    try {
      byte[] cnOid = {0x06, 0x03, 0x55, 0x04, 0x03};
      byte[] name = der(0x30, der(0x31, der(0x30, cnOid, der(0x0C, cn.getBytes("UTF-8")))));
      byte[] info = der(0x30, new byte[] {0x02, 0x01, 0x00}, name, kp.getPublic().getEncoded(), new byte[] {(byte) 0xA0, 0x00});
      Signature s = Signature.getInstance("SHA256withRSA");
      s.initSign(kp.getPrivate());
      s.update(info);
      byte[] algorithm = der(0x30, new byte[] {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B},
          new byte[] {0x05, 0x00});
      byte[] sig = s.sign();
      byte[] bits = new byte[sig.length + 1];
      System.arraycopy(sig, 0, bits, 1, sig.length);
      return copy(der(0x30, info, algorithm, der(0x03, bits)), buffer);
    } catch (Exception e) {
      return -22;
    }
  }

  /** The module's own PIN pad key pair ("wp_injectkey"), made on first use. */
  public static synchronized int generatePINPadCSR(byte[] buffer, int length) {
    if (!keyPairs.containsKey("wp_injectkey")) {
      generateKeyPair("wp_injectkey", 1, 2048);
    }
    return generateCSR("wp_injectkey", "wp_injectkey", buffer, length);
  }

  public static synchronized int saveUnionPayPrivateKey(byte[] data, int length) {
    unionPayKey = Arrays.copyOf(data, length);
    return 0;
  }

  public static synchronized int deleteUnionPayPrivateKey() {
    if (unionPayKey == null) {
      return NO_ENTRY;
    }
    unionPayKey = null;
    return 0;
  }

  public static synchronized boolean isKeyExist(int keyID, int mode) throws NoSuchMethodException {
    return opened && keys.containsKey(keyID);
  }

  public static synchronized int updateKey(int keyID, int mode, byte[] value) throws NoSuchMethodException {
    keys.put(keyID, value.clone());
    return 0;
  }

  public static synchronized int updateSM4Key(int mode, byte[] value, byte[] check) throws NoSuchMethodException {
    keys.put(mode, value.clone());
    return 0;
  }

  /** Encrypts data in place (AES/ECB, whole blocks) with key keyID; gives the byte count. */
  public static synchronized int keyEncrypt(int keyID, int mode, int arithmeticMode, byte[] data, byte[] check)
      throws NoSuchMethodException {
    return aes(Cipher.ENCRYPT_MODE, keyID, data);
  }

  public static synchronized int keyDecrypt(int keyID, int mode, int arithmeticMode, byte[] data, byte[] check)
      throws NoSuchMethodException {
    return aes(Cipher.DECRYPT_MODE, keyID, data);
  }

  private static int aes(int op, int keyID, byte[] data) {
    byte[] key = keys.get(keyID);
    if (key == null) {
      return NO_ENTRY;
    }
    if (data.length == 0 || data.length % 16 != 0) {
      return -22;
    }
    try {
      Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
      c.init(op, new SecretKeySpec(Arrays.copyOf(key, key.length >= 32 ? 32 : key.length >= 24 ? 24 : 16), "AES"));
      byte[] out = c.doFinal(data);
      System.arraycopy(out, 0, data, 0, out.length);
      return out.length;
    } catch (Exception e) {
      return -22;
    }
  }

  private static byte[] der(int tag, byte[]... parts) {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    for (byte[] p : parts) {
      body.write(p, 0, p.length);
    }
    int n = body.size();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(tag);
    if (n < 128) {
      out.write(n);
    } else if (n < 256) {
      out.write(0x81);
      out.write(n);
    } else {
      out.write(0x82);
      out.write(n >> 8);
      out.write(n & 0xFF);
    }
    byte[] b = body.toByteArray();
    out.write(b, 0, b.length);
    return out.toByteArray();
  }

  private static int copy(byte[] from, byte[] to) {
    int n = Math.min(from.length, to.length);
    System.arraycopy(from, 0, to, 0, n);
    return n;
  }
}
