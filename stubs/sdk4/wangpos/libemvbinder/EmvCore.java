package sdk4.wangpos.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import wangpos.sdk4.emv.adp.AmexAID;
import wangpos.sdk4.emv.adp.AmexCAPK;
import wangpos.sdk4.emv.adp.AmexTermParam;
import wangpos.sdk4.emv.adp.DPASAID;
import wangpos.sdk4.emv.adp.DPASTermParam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * EmvCore: the terminal's EMV kernel service. It keeps what it is loaded with: contact,
 * contactless and Mastercard applications (each an EmvAppList's fields), Amex and Discover
 * applications and terminal parameters, and CA public keys. An application is refused (-1) without
 * an AID.
 */
public class EmvCore {
  private final List<Map<String, String>> contactAids = new ArrayList<>();
  private final List<Map<String, String>> contactlessAids = new ArrayList<>();
  private final List<Object> schemeAids = new ArrayList<>();
  private final List<Object> schemeParams = new ArrayList<>();
  private final List<Object> capks = new ArrayList<>();

  public EmvCore(Context context) {
  }

  static String hex(byte[] b) {
    StringBuilder sb = new StringBuilder();
    for (byte x : b) {
      sb.append(String.format("%02X", x));
    }
    return sb.toString();
  }

  static Map<String, String> parse(byte[] data, int length) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : new String(data, 0, length).split("\n")) {
      int eq = line.indexOf('=');
      if (eq > 0) {
        m.put(line.substring(0, eq), line.substring(eq + 1));
      }
    }
    return m;
  }

  private static int add(List<Map<String, String>> list, byte[] data, int length) {
    Map<String, String> app = parse(data, length);
    if (app.get("AID") == null || app.get("AID").isEmpty()) {
      return -1;
    }
    list.add(app);
    return 0;
  }

  public synchronized int addAID_EMV(byte[] data, int length) throws RemoteException {
    return add(contactAids, data, length);
  }

  public synchronized int addAID_ContactLess(byte[] data, int length) throws RemoteException {
    return add(contactlessAids, data, length);
  }

  /** A Mastercard application: its common fields and its PayPass fields. */
  public synchronized int addAID_MC(byte[] data, int length, byte[] mcData, int mcLength) throws RemoteException {
    Map<String, String> app = parse(data, length);
    app.putAll(parse(mcData, mcLength));
    if (app.get("AID") == null || app.get("AID").isEmpty()) {
      return -1;
    }
    contactlessAids.add(app);
    return 0;
  }

  public synchronized int addCAPK(byte[] data) throws RemoteException {
    capks.add(parse(data, data.length));
    return 0;
  }

  public synchronized List<Map<String, String>> getContactAids() {
    return new ArrayList<>(contactAids);
  }

  public synchronized List<Map<String, String>> getContactlessAids() {
    return new ArrayList<>(contactlessAids);
  }

  public synchronized List<Object> getSchemeAids() {
    return new ArrayList<>(schemeAids);
  }

  public synchronized List<Object> getCapks() {
    return new ArrayList<>(capks);
  }

  synchronized int addScheme(Object aid) {
    schemeAids.add(aid);
    return 0;
  }

  synchronized int setScheme(Object param) {
    schemeParams.add(param);
    return 0;
  }

  public synchronized int addAID_AMEX(AmexAID aid) throws RemoteException {
    return addScheme(aid);
  }

  public synchronized int addAID_DPAS(DPASAID aid) throws RemoteException {
    return addScheme(aid);
  }

  public synchronized int setTermParam_AMEX(AmexTermParam param) throws RemoteException {
    return setScheme(param);
  }

  public synchronized int setTermParam_DPAS(DPASTermParam param) throws RemoteException {
    return setScheme(param);
  }

  /** An Amex or Discover key also goes to its scheme kernel; refused (-1) without a RID. */
  public synchronized int addCAPK_AMEX(AmexCAPK capk) throws RemoteException {
    return capk.fields.get("Rid") == null ? -1 : addScheme(capk);
  }

  public synchronized int addCAPK_DPAS(DPASCapk capk) throws RemoteException {
    return capk.fields.get("Rid") == null ? -1 : addScheme(capk);
  }
}
