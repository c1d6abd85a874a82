/*
 * Background intent service that drives a networked pin pad through the Api class, choosing one
 * job per intent action: connect, pay, sync deposits, read a magnetic card, get device info,
 * cancel or close. Long jobs run on new threads behind the static busy flag, and every job shares
 * the static api handle, which handleStart creates and handleEnd clears. After each native call,
 * readReply polls for a reply, maps failure codes to ERR_ strings broadcast through errorReporter,
 * and passes JSON replies to getResponseData. The context of an unfinished payment is kept in
 * default shared preferences, so a later payment with the same context can be restored through
 * compress instead of being sent again. When the given address cannot be opened, startRecovery
 * scans the local subnet for a device that accepts the pin code.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.fenvarel.pinpad.Api;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class WisePinPadService extends WorkIntentService {
  /**
   * Created on the first handleWork call with this service as its argument. Because the field is
   * static, every later instance reuses it for all error and result broadcasts.
   */
  private static BroadcastSender errorReporter;
  /**
   * Filled by initStringKey in the static initializer. decrypt clones it on each call, so the
   * stored words are never changed by decoding.
   */
  private static int[] stringKey;
  /**
   * Set while a recovery scan thread is running, so startRecovery starts at most one scan. The
   * scan thread clears it on every exit path.
   */
  private static volatile boolean num2;
  // Counters feeding the opaque branch predicates spread through this class.
  private static int predicateSeed = 1;
  /**
   * Set before a worker thread starts and cleared when its job ends; an intent that arrives while
   * it is set is dropped, not queued. It is volatile so that writes made on worker threads are
   * seen by the intent thread.
   */
  private static volatile boolean busy;
  /**
   * Pin pad handle shared by the intent thread and all worker threads. It is null until
   * handleStart creates it and null again after handleEnd closes it, so every user copies it to a
   * local variable and checks it for null.
   */
  private static Api api;
  public static final Companion Companion;
  private static int predicateState;
  /**
   * Tag passed to every Util.sendStatus call from this service.
   */
  private final String tag;

  static {
    // Must run before anything can call decrypt, because decrypt clones stringKey.
    initStringKey();
    Companion = new Companion((byte) 0);
    int i = predicateSeed + 35;
    predicateState = i % 128;
  }

  public WisePinPadService() {
    tag = "WisePinPadService";
  }

  @Override
  public final void handleWork(Intent intent) {
    Util.checkState();
    // Lazy creation; handlers reached through this method can rely on errorReporter being set.
    if (errorReporter == null) {
      errorReporter = new BroadcastSender(this);
    }

    String intentAction = intent.getAction();
    if (Util.isNullOrEmpty(intentAction)) {
      return;
    }
    if (intentAction != null) {
      switch (intentAction.hashCode()) {
      case 1355661476:
        if (intentAction.equals("com.cydeno.fenvarel.action.ACTION_END")) {
          handleEnd();
        }
        break;
      case 1355671665:
        if (intentAction.equals("com.cydeno.fenvarel.action.ACTION_PAY")) {
          Util.checkState();
          // A PAY intent that arrives while another job holds busy is ignored, not retried.
          if (!busy) {
            busy = true;
            Thread th = new Thread(() -> handlePay(intent, this));
            th.start();
          }
          return;
        }
        break;
      case 1428695531:
        if (intentAction.equals("com.cydeno.fenvarel.action.ACTION_START")) {
          // A missing extra becomes an empty string. handleStart then refuses an empty address or
          // pin code with ERR_03 instead of opening a connection.
          String ipAdr = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM1");
          if (ipAdr == null) {
            ipAdr = "";
          }
          String pinCode = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM2");
          if (pinCode == null) {
            pinCode = "";
          }
          String lang = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM3");
          if (lang == null) {
            lang = "";
          }
          startPinPad(ipAdr, pinCode, lang);
          return;
        }
        break;
      case -923739182:
        if (intentAction.equals("com.cydeno.fenvarel.action.ACTION_SYNC")) {
          String ipAdr = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM1");
          if (ipAdr == null) {
            ipAdr = "";
          }
          String pinCode = "";
          String pinExtra = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM2");
          if (pinExtra != null) {
            int i = predicateSeed + 71;
            predicateState = i % 128;
            if (i % 2 != 0) {
              int guard = 61 / 0;
            }
            pinCode = pinExtra;
          }
          // If no connection exists, handleSync opens one instead of syncing, and the sync itself
          // is not performed for this intent.
          handleSync(ipAdr, pinCode);
          return;
        }
        break;
      case 1111521239:
        if (intentAction.equals("com.cydeno.fenvarel.action.ACTION_GET_DEVICE_INFO")) {
          handleGetDeviceInfo();
          return;
        }
        break;
      case 938200056: {
        if (!intentAction.equals("com.cydeno.fenvarel.action.ACTION_ESCAPE")) {
          break;
        }
        int i = predicateState + 61;
        predicateSeed = i % 128;
        if (i % 2 == 0) {
          handleEscape();
          int guard = 48 / 0;
          return;
        }
        handleEscape();
        return;
      }
      case 410221132:
        if (intentAction.equals("com.cydeno.fenvarel.action.ACTION_GET_MSR")) {
          // PARAM1 is passed to nativeReadCard as its message; a missing value becomes an empty
          // string.
          String msgExtra = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM1");
          String notif = "";
          if (msgExtra != null) {
            notif = msgExtra;
          }

          Util.checkState();
          if (!busy) {
            busy = true;
            String msg = notif;
            Thread th3 = new Thread(() -> {
              int i2 = predicateState + 89;
              predicateSeed = i2 % 128;
              try {
                // The missing handle is only reported; the thread goes on, and result stays -10,
                // so no polling happens.
                if (api == null) {
                  Util.sendStatus(true, tag, "handleGetMSR empty fenvarel");
                }
                busy = true;
                Api reader = api;
                // -10 is kept when there is no reader or the call returns null. Any nonzero result
                // skips the read and is only logged.
                int result = -10;
                if (reader != null) {
                  Number number = reader.nativeReadCard(msg, "getMSR");
                  if (number != null) {
                    result = number.intValue();
                  }
                }
                if (result != 0) {
                  Intrinsics.stringPlus("handleGetMSR returned : ", Integer.valueOf(result));
                  Util.checkState();
                } else {
                  int i4 = predicateState + 95;
                  predicateSeed = i4 % 128;
                  // Poll the reader until a response is ready or the retries run out.
                  int retries = 120;
                  int size = 0;
                  while (size == 0) {
                    int i8 = predicateState + 1;
                    predicateSeed = i8 % 128;
                    if (retries <= 0) {
                      break;
                    }
                    retries--;
                    Api poller = api;
                    if (poller == null) {
                      continue;
                    }
                    Number ready = poller.nativeIsResponseReady(500);
                    if (ready == null) {
                      continue;
                    }
                    int i10 = predicateState + 77;
                    predicateSeed = i10 % 128;
                    size = ready.intValue();
                  }
                  if (size > 0) {
                    byte[] buffer = new byte[size];
                    Api responder = api;
                    if (responder != null) {
                      responder.nativeGetResponse(buffer, size);
                    }
                    // The text is built from all but the last of the size bytes, so a reported
                    // size of 1 gives an empty string and nothing is parsed.
                    String response = new String(buffer, 0, size - 1, StandardCharsets.UTF_8);
                    if (!Util.isNullOrEmpty(response)) {
                      JSONObject object = new JSONObject(response);
                      int code = object.getInt("code");
                      JSONObject data;
                      if (object.has("data")) {
                        data = object.getJSONObject("data");
                      } else {
                        data = null;
                      }
                      // Only code 60000 with a data object sends its track2 field as
                      // EMV_RESPOND_INFO; every other code is dropped without a broadcast.
                      if (code == 60000) {
                        int i8 = predicateSeed + 69;
                        predicateState = i8 % 128;
                        if (data != null) {
                          String track2 = data.getString("track2");
                          errorReporter.sendMessage("EMV_RESPOND_INFO", track2, null);
                        }
                      }
                    }
                  }
                }
              } catch (Exception exception) {
                // JSON errors such as a missing code or track2 key land here too; busy is cleared
                // after the catch in every case.
                Util.sendStatus(true, tag, Intrinsics.stringPlus("handleGetMSR exception: ", exception.getMessage()));
              }
              busy = false;
            });
            th3.start();
          }
          return;
        }
        break;
      default:
        return;
      }
    }
  }

  /**
   * Starts handleStart on a new thread unless a job holds busy. busy is cleared when handleStart
   * returns, even when it has only started a recovery scan, because that scan runs on its own
   * thread under num2.
   */
  private final void startPinPad(String ipAdr, String pinCode, String lang) {
    int i = predicateSeed + 29;
    predicateState = i % 128;
    Util.checkState();
    if (busy) {
      int i2 = predicateSeed + 115;
      predicateState = i2 % 128;
      return;
    }

    busy = true;
    Thread th4 = new Thread(() -> {
      int i4 = predicateState + 117;
      predicateSeed = i4 % 128;
      handleStart(ipAdr, pinCode, lang);
      busy = false;
      int i6 = predicateState + 13;
      predicateSeed = i6 % 128;
      if (i6 % 2 == 0) {
        int guard = 83 / 0;
      }
    });
    th4.start();
  }

  /**
   * Opens the connection, creating api first if absent. nativeOpen2 returns a status where any
   * value of zero or more is success, and a null result counts as -8. Success sets the locale.
   * Failure is retried three more times, then startRecovery takes over. An empty address or pin
   * code sends ERR_03 without any native call. An exception sends ERR_03 and closes the connection
   * through handleEnd.
   */
  private final void handleStart(String ipAdr, String pinCode, String lang) {
    Util.checkState();
    if (!Util.isNullOrEmpty(ipAdr)) {
      int i = predicateSeed + 85;
      predicateState = i % 128;
      if (!Util.isNullOrEmpty(pinCode)) {
        try {
          if (api == null) {
            api = new Api();
          }
          Api fenvarel = api;
          int status;
          if (fenvarel == null) {
            status = -8;
          } else {
            Number number = fenvarel.nativeOpen2(ipAdr, pinCode);
            if (number == null) {
              status = -8;
            } else {
              int i5 = predicateSeed + 53;
              predicateState = i5 % 128;
              status = number.intValue();
              if (i5 % 2 != 0) {
                int length = ((Object[]) null).length;
              }
            }
          }

          Intrinsics.stringPlus("handleStart result: ", Integer.valueOf(status));
          Util.checkState();
          if (status >= 0) {
            setLanguage(lang);
            return;
          }

          // Retry with a growing delay before falling back to a network search.
          for (long attempt = 1L; attempt < 4L; attempt++) {
            Thread.sleep(1000L * attempt);
            fenvarel = api;
            if (fenvarel == null) {
              status = -8;
            } else {
              Number number = fenvarel.nativeOpen2(ipAdr, pinCode);
              if (number == null) {
                status = -8;
              } else {
                int i4 = predicateState + 35;
                predicateSeed = i4 % 128;
                status = number.intValue();
              }
            }
            if (status >= 0) {
              break;
            }
          }

          // Recovery runs asynchronously, so this method returns at once; on success the recovery
          // thread sets the language itself.
          if (status < 0) {
            startRecovery(pinCode, lang);
            return;
          }
          setLanguage(lang);
          return;
        } catch (Exception e) {
          Util.sendStatus(true, tag, Intrinsics.stringPlus("handleStart exception: ", e.getMessage()));
          errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_03", null);
          handleEnd();
          return;
        }
      }
    }
    // Reached only when the address or the pin code is empty.
    errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_03", null);
  }

  /**
   * "en" selects LOCALE_EN_US, and any other value selects LOCALE_HE, including the empty string
   * passed by handleSync and handlePay. Without a handle nothing is set, and exceptions are only
   * logged.
   */
  private final void setLanguage(String str2) {
    Util.checkState();
    try {
      if (!Intrinsics.areEqual(str2, "en")) {
        Api fenvarel = api;
        if (fenvarel != null) {
          fenvarel.nativeSetLocale("LOCALE_HE");
          return;
        }
      } else {
        Api fenvarel = api;
        if (fenvarel != null) {
          fenvarel.nativeSetLocale("LOCALE_EN_US");
          int i = predicateSeed + 115;
          predicateState = i % 128;
          return;
        }
      }
    } catch (Exception e) {
      Intrinsics.stringPlus("PinPad Language exception  ", e.getMessage());
      Util.checkState();
    }
    int i = predicateState + 93;
    predicateSeed = i % 128;
  }

  /**
   * Cancels the ongoing transaction when a handle exists, then clears busy so new intents are
   * accepted. If the cancel throws, busy keeps its value and the failure is only reported.
   */
  private final void handleEscape() {
    Util.checkState();
    try {
      Api fenvarel = api;
      if (fenvarel != null) {
        int i = predicateSeed + 75;
        predicateState = i % 128;
        fenvarel.nativeCancelOngoingTxn();
        int i2 = predicateSeed + 33;
        predicateState = i2 % 128;
      }
      busy = false;
    } catch (Exception e) {
      Util.sendStatus(true, tag, Intrinsics.stringPlus("handleEscape exception: ", e.getMessage()));
      return;
    }
    int i = predicateState + 25;
    predicateSeed = i % 128;
  }

  /**
   * Runs a deposit report (REPORT_TYPE_N) on the calling thread. Without a handle it only starts a
   * connection. While busy it does nothing. Otherwise it holds busy for the call and passes the
   * result to readReply with key1 true, so the reply is drained but not parsed. An exception sends
   * ERR_01, and busy is cleared afterwards.
   */
  private final void handleSync(String data, String notesText) {
    int i = predicateSeed + 89;
    predicateState = i % 128;
    Util.checkState();
    try {
      boolean connected;
      if (i % 2 != 0) {
        Api fenvarel = api;
        int length = ((Object[]) null).length;
        connected = fenvarel != null;
      } else {
        connected = api != null;
      }
      if (!connected) {
        startPinPad(data, notesText, "");
        return;
      }
      // Returns before the final reset, because this call did not set busy.
      if (busy) {
        return;
      }

      busy = true;
      Api fenvarel = api;
      int result = -8;
      if (fenvarel != null) {
        int i2 = predicateSeed + 5;
        predicateState = i2 % 128;
        Number number = fenvarel.nativeDepositTxns2("REPORT_TYPE_N", false, "com.cydeno.fenvarel.action.ACTION_SYNC");
        if (number != null) {
          result = number.intValue();
          int i4 = predicateSeed + 95;
          predicateState = i4 % 128;
        }
      }
      // An empty tex means a failure removes the stored last document instead of saving one.
      readReply(result, true, "", false);
      Intrinsics.stringPlus("handleSync result: ", Integer.valueOf(result));
      Util.checkState();
    } catch (Exception e) {
      Util.sendStatus(true, tag, Intrinsics.stringPlus("handleSync exception: ", e.getMessage()));
      errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_01", null);
    }

    busy = false;
  }

  /**
   * Closes the device, then drops the handle and clears busy, so the next handleStart builds a new
   * Api. If nativeClose throws, api keeps the old handle.
   */
  private final void handleEnd() {
    int i = predicateState + 73;
    predicateSeed = i % 128;
    Util.checkState();
    try {
      Api fenvarel = api;
      if (fenvarel != null) {
        int i3 = predicateState + 113;
        predicateSeed = i3 % 128;
        fenvarel.nativeClose();
        int i5 = predicateState + 53;
        predicateSeed = i5 % 128;
      }
      api = null;
      busy = false;
    } catch (Exception e) {
      Util.sendStatus(true, tag, Intrinsics.stringPlus("handleEnd exception: ", e.getMessage()));
    }
  }

  /**
   * Asks the device for info with nativeGetInfo and passes the code to readReply with key1 true.
   * The reply is read but never parsed, and a failure code broadcasts an error and closes the
   * connection. Without a handle, readReply sends ERR_10 whatever the code.
   */
  private final void handleGetDeviceInfo() {
    int i = predicateSeed + 101;
    predicateState = i % 128;
    Util.checkState();
    try {
      Api fenvarel = api;
      int result = i % 2 == 0 ? -8 : 8;
      if (fenvarel != null) {
        int i2 = predicateSeed + 121;
        predicateState = i2 % 128;
        Number number = fenvarel.nativeGetInfo("MCR information request");
        if (number != null) {
          int i4 = predicateSeed + 31;
          predicateState = i4 % 128;
          result = number.intValue();
        }
      }
      readReply(result, true, "", false);
    } catch (Exception e) {
      Util.sendStatus(true, tag, Intrinsics.stringPlus("handler get Pin Pad info exception: ", e.getMessage()));
    }
  }

  /**
   * Runs the fallback search on a new thread. It finds a local IPv4 address, probes its subnet,
   * then tries the pin code on each reachable host. The first host that opens is stored under
   * prefUpdateEMVPinPadAddress and the locale is set; if none opens, ERR_98 is sent.
   * connectToDevice needs the api that handleStart created before calling this method.
   */
  private final void startRecovery(String pinCode, String lang) {
    int i = predicateState + 29;
    predicateSeed = i % 128;
    Util.checkState();
    if (num2) {
      return;
    }
    num2 = true;
    Thread th2 = new Thread(() -> {
      try {
        Util.checkState();
        Util.checkState();
        String localIp = localIpAddress();
        String find = "";
        if (!Util.isNullOrEmpty(localIp)) {
          List<String> list = scanSubnet(localIp);
          if (!list.isEmpty()) {
            find = connectToDevice(list, pinCode);
          }
        } else {
          int i4 = predicateSeed + 55;
          predicateState = i4 % 128;
          if (i4 % 2 != 0) {
            int guard = 17 / 0;
          }
        }

        // Empty when there is no local address, no reachable host, or no host that accepted the
        // pin code.
        if (Util.isNullOrEmpty(find)) {
          BroadcastSender reporter = errorReporter;
          if (reporter != null) {
            reporter.sendMessage("EMV_CREDIT_ERROR", "ERR_98", null);
            int i3 = predicateSeed + 113;
            predicateState = i3 % 128;
          }
        } else {
          int i3 = predicateState + 37;
          predicateSeed = i3 % 128;
          Intrinsics.stringPlus("handleStart recovery find successfully completed: ", find);
          Util.checkState();
          // The found address is written to default shared preferences so it can be read back from
          // there.
          SharedPreferences from = PreferenceManager.getDefaultSharedPreferences(this);
          boolean isNullOrEmpty = Util.isNullOrEmpty(find);
          if (i3 % 2 == 0) {
            int guard = 17 / 0;
          }
          if (isNullOrEmpty) {
            from.edit().remove("prefUpdateEMVPinPadAddress").apply();
          } else {
            from.edit().putString("prefUpdateEMVPinPadAddress", find).apply();
          }
          setLanguage(lang);
          num2 = false;
          return;
        }
      } catch (Exception th) {
        Util.sendStatus(true, tag, Intrinsics.stringPlus("find EMV exception ", th.getMessage()));
      }
      num2 = false;
      int i3 = predicateSeed + 69;
      predicateState = i3 % 128;
    });
    th2.start();
    int i2 = predicateSeed + 109;
    predicateState = i2 % 128;
    if (i2 % 2 != 0) {
      ((WisePinPadService) null).superHashCode();
    }
  }

  /**
   * Walks every network interface and each of its addresses, and returns the text of the first
   * non-loopback address that passes the filter. Returns "" when nothing qualifies or when listing
   * the interfaces throws.
   */
  private final String localIpAddress() {
    int i = predicateState + 39;
    predicateSeed = i % 128;
    Util.checkState();
    Iterator<NetworkInterface> interfaces;
    try {
      ArrayList<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
      interfaces = list.iterator();
      if (i % 2 == 0) {
        int guard = 85 / 0;
      }
    } catch (Exception e) {
      return "";
    }
    int i1 = predicateState + 63;
    predicateSeed = i1 % 128;
    try {
      while (interfaces.hasNext()) {
        ArrayList<InetAddress> list = Collections.list(interfaces.next().getInetAddresses());
        Iterator<InetAddress> addresses = list.iterator();
        int i3 = predicateState + 45;
        predicateSeed = i3 % 128;
        while (addresses.hasNext()) {
          InetAddress address = addresses.next();
          if (address.isLoopbackAddress()) {
            continue;
          }
          int i5 = predicateSeed + 57;
          predicateState = i5 % 128;
          if (i5 % 2 == 0) {
            // IPv6 text forms such as fe80::1 contain a colon, so only dotted IPv4 text gets
            // through.
            String hostAddress = address.getHostAddress();
            // Skip IPv6 addresses.
            if (hostAddress.indexOf(':') >= 0) {
              continue;
            }
          } else {
            String hostAddress = address.getHostAddress();
            if (StringsKt.indexOf(hostAddress, '!', 1, true) >= 0) {
              continue;
            }
          }
          return address.getHostAddress();
        }
      }
    } catch (Exception e) {
      return "";
    }
    return "";
  }

  private final List<String> scanSubnet(String localIpAddress) {
    Util.checkState();
    List<String> arrayList = new ArrayList<>();
    try {
      int lastDot = localIpAddress.lastIndexOf(".");
      String prefix;
      if (lastDot != -1) {
        prefix = localIpAddress.substring(0, lastDot);
      } else {
        prefix = localIpAddress;
      }

      String ownHost = localIpAddress;
      int hostDot = localIpAddress.lastIndexOf(".");
      if (hostDot != -1) {
        int i1 = predicateState + 123;
        predicateSeed = i1 % 128;
        if (i1 % 2 == 0) {
          ownHost = localIpAddress.substring(hostDot * 1, localIpAddress.length());
        } else {
          ownHost = localIpAddress.substring(hostDot + 1, localIpAddress.length());
        }
      }

      // ERR_99 is sent when the scan starts and again at hosts 100 and 200, as progress notices.
      errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_99", null);
      for (int i = 1; i < 256; i++) {
        if (!Intrinsics.areEqual(String.valueOf(i), ownHost)) {
          InetAddress byName = InetAddress.getByName(prefix + '.' + i);
          if (byName.isReachable(250)) {
            int i1 = predicateState + 59;
            predicateSeed = i1 % 128;
            // A host is kept when its address or name is empty, or when its name equals its
            // address text, that is, when reverse lookup gave no name. Hosts that resolve to a
            // real name are skipped.
            if (Util.isNullOrEmpty(byName.getHostAddress()) || Util.isNullOrEmpty(byName.getHostName())) {
              arrayList.add(prefix + '.' + i);
            } else if (Intrinsics.areEqual(byName.getHostAddress(), byName.getHostName())) {
              arrayList.add(prefix + '.' + i);
            }
          }
        }
        // Progress notices while the scan runs.
        if (i == 100 || i == 200) {
          errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_99", null);
        }
      }
    } catch (Exception th) {
      // Any exception ends the scan early, and the hosts found so far are still returned.
      Util.sendStatus(true, tag, Intrinsics.stringPlus("List of reachable devices exception: ", th.getMessage()));
    }
    return arrayList;
  }

  /**
   * Tries nativeOpen2 with the pin code on each address in list order. The first result of zero or
   * more wins and leaves that connection open; each failed attempt is closed before the next.
   * Returns "" for an empty list, a null handle, or no success. A null result throws on intValue,
   * and the catch ends the loop.
   */
  private final String connectToDevice(List<String> hashCode2, String str) {
    int i = predicateSeed + 125;
    predicateState = i % 128;
    Util.checkState();
    if (hashCode2.isEmpty()) {
      return "";
    }
    if (api != null) {
      String found = null;
      try {
        for (String address : hashCode2) {
          Intrinsics.stringPlus("tryToConnectToDevice  address: ", address);
          Util.checkState();
          Integer result = api.nativeOpen2(address, str);
          if (result.intValue() >= 0) {
            Intrinsics.stringPlus("tryToConnectToDevice success: ", address);
            Util.checkState();
            found = address;
            break;
          }
          Util.checkState();
          api.nativeClose();
        }
      } catch (Exception th) {
        Util.sendStatus(true, tag, Intrinsics.stringPlus("try to connect exception ", th.getMessage()));
      }
      if (found != null) {
        int i3 = predicateSeed + 47;
        predicateState = i3 % 128;
        if (i3 % 2 != 0) {
          int length = ((Object[]) null).length;
        }
        return found;
      }
      Util.checkState();
      return "";
    }
    int i3 = predicateState + 43;
    predicateSeed = i3 % 128;
    if (i3 % 2 == 0) {
      ((WisePinPadService) null).superHashCode();
    }
    return "";
  }

  /**
   * Handles the outcome of a native call. A nonzero errCode is mapped to an ERR_ code and
   * broadcast, then the transaction is cancelled, the connection closed and tex saved as the last
   * document. Zero starts polling for the reply. When key1 is false, the reply goes to
   * getResponseData and its result is returned. Every other path returns true.
   */
  private final boolean readReply(int errCode, boolean key1, String tex, boolean method) {
    Intrinsics.stringPlus("readReply ", Integer.valueOf(errCode));
    Util.checkState();
    // Without a handle, ERR_10 is sent whatever errCode is.
    if (api == null) {
      errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_10", null);
      saveLastDocument(tex);
      return true;
    }

    boolean handled = true;
    if (errCode != 0) {
      // Mapping: -7 gives ERR_09, -6 gives ERR_08, -5 keeps ERR_07, -2 gives ERR_05 and -1 gives
      // ERR_04. The code tested just before -2 gives ERR_06, and any other nonzero value gives
      // ERR_00.
      String error = "ERR_07";
      if (errCode == -7) {
        error = "ERR_09";
      } else if (errCode == -6) {
        error = "ERR_08";
      } else if (errCode != -5) {
        int i2 = predicateState + 11;
        predicateSeed = i2 % 128;
        boolean other = i2 % 2 == 0 ? errCode != 123 : errCode != -3;
        if (other) {
          if (errCode != -2) {
            if (errCode != -1) {
              error = "ERR_00";
            } else {
              error = "ERR_04";
            }
          } else {
            error = "ERR_05";
          }
        } else {
          int i3 = predicateSeed + 69;
          predicateState = i3 % 128;
          error = "ERR_06";
        }
      }
      Util.sendStatus(true, tag, "FenvaRel error " + error + ", (" + errCode + ')');
      errorReporter.sendMessage("EMV_CREDIT_ERROR", error, null);
      // Escape clears busy and end drops the handle, so the next job has to reconnect.
      handleEscape();
      handleEnd();
      // Saving tex (or removing the entry when it is empty) lets a later payment with the same
      // context try to restore it.
      saveLastDocument(tex);
      return handled;
    }

    // Poll the pin pad until a response is ready or the retries run out.
    int retries = 300;
    int size = 0;
    while (size == 0 && retries > 0) {
      retries--;
      Api poller = api;
      if (poller == null) {
        continue;
      }
      Number ready = poller.nativeIsResponseReady(500);
      if (ready == null) {
        continue;
      }
      int i4 = predicateState + 11;
      predicateSeed = i4 % 128;
      size = ready.intValue();
      if (i4 % 2 == 0) {
        int length = ((Object[]) null).length;
      }
    }

    if (size > 0) {
      byte[] buffer = new byte[size];
      Api responder = api;
      if (responder != null) {
        int i4 = predicateState + 67;
        predicateSeed = i4 % 128;
        responder.nativeGetResponse(buffer, size);
      }
      // Leaves out the last of the size bytes, as the card-read path does.
      String response = new String(buffer, 0, size - 1, StandardCharsets.UTF_8);
      if (!key1) {
        int i4 = predicateSeed + 125;
        predicateState = i4 % 128;
        // Only replies to payments and restores are parsed; sync and device-info replies return
        // true unparsed.
        handled = getResponseData(response, tex, method);
      }
      return handled;
    }
    Util.checkState();
    // No reply within the retries is handled like code -5: ERR_07, cancel, close and save.
    errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_07", null);
    handleEscape();
    handleEnd();
    saveLastDocument(tex);
    return handled;
  }

  /**
   * Parses a reply shaped as {code, msg, data}. With checkContext set, the reply counts only when
   * data.txnDetails.ppContext equals documentId. Code 60000 is success. For other codes, data's
   * own msg and code take over. 3313 and 3314 lead to compress; any other code is shown to the
   * user as ERR_USER_MSG.
   */
  private final boolean getResponseData(String response, String documentId, boolean checkContext) {
    try {
      Intrinsics.stringPlus("getResponseData ", response);
      Util.checkState();
      // An empty reply sends ERR_10 and saves documentId for a later restore.
      if (Util.isNullOrEmpty(response)) {
        int i1 = predicateState + 49;
        predicateSeed = i1 % 128;
        boolean handled = false;
        if (i1 % 2 != 0) {
          Util.sendStatus(true, tag, "empty response");
          errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_10", null);
          saveLastDocument(documentId);
          handled = true;
        } else {
          Util.sendStatus(false, tag, "empty response");
          errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_10", null);
          saveLastDocument(documentId);
        }
        return handled;
      }

      JSONObject object = new JSONObject(response);
      int code = object.getInt("code");
      String message = object.getString("msg");
      JSONObject data;
      if (object.has("data")) {
        int i2 = predicateState + 27;
        predicateSeed = i2 % 128;
        data = object.getJSONObject("data");
      } else {
        data = null;
      }

      if (checkContext) {
        // Returning false tells compress, and through it handlePay, that the stored transaction is
        // not this context's.
        if (data == null || !data.has("txnDetails")) {
          return false;
        }
        int i2 = predicateSeed + 53;
        predicateState = i2 % 128;
        if (i2 % 2 == 0) {
          if (!Intrinsics.areEqual(data.getJSONObject("txnDetails").getString("ppContext"), documentId)) {
            return false;
          }
        } else {
          boolean sameContext = Intrinsics.areEqual(data.getJSONObject("txnDetails").getString("ppContext"), documentId);
          ((WisePinPadService) null).superHashCode();
          if (!sameContext) {
            return false;
          }
        }
      }

      if (code == 60000) {
        // String.valueOf sends the text "null" when the reply has no data object.
        errorReporter.sendMessage("WISECREDIT_Respond_Data", String.valueOf(data), null);
        // Clearing the last document stops later payments from trying to restore this one.
        saveLastDocument("");
        return true;
      }

      // getString and getInt throw when data lacks msg or code, and that JSONException leaves
      // through rethrow.
      if (data != null) {
        message = data.getString("msg");
        code = data.getInt("code");
      }
      Util.sendStatus(true, tag, "FenvaRel response error: " + message + " (" + code + ')');
      // Codes 3313 and 3314 start a restore through compress, whose result is ignored. That
      // restore can reach this method again, so the chain repeats while the device keeps sending
      // these codes.
      if (code != 3313 && code != 3314) {
        errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_USER_MSG", message + " (" + code + ')');
        saveLastDocument(documentId);
      } else {
        compress(documentId);
      }
      return true;
    } catch (JSONException e) {
      // Rethrows the JSONException without declaring it; the callers' catch (Exception) blocks
      // handle it.
      throw rethrow(e);
    }
  }

  /**
   * Tries to restore the transaction for a context. nativeQueryByppContext runs first, with "prev"
   * plus the context as second argument. Only a result of 0 is read, through readReply with
   * context checking on; any other result returns false. If that query throws,
   * nativeLastTxnDetails is tried the same way with "prev1" plus the context. Returns true only
   * when a reply was read and accepted.
   */
  private final boolean compress(String notesText) {
    Util.checkState();
    int result = -8;
    try {
      Api fenvarel = api;
      int queryResult;
      if (fenvarel != null) {
        queryResult = fenvarel.nativeQueryByppContext(notesText, Intrinsics.stringPlus("prev", notesText));
        int i1 = predicateSeed + 31;
        predicateState = i1 % 128;
      } else {
        int i1 = predicateState + 45;
        predicateSeed = i1 % 128;
        queryResult = i1 % 2 == 0 ? 72 : -8;
      }
      if (queryResult != 0) {
        return false;
      }
      return readReply(queryResult, false, notesText, true);
    } catch (Exception e) {
      // Fall back to the details of the last transaction.
    }

    boolean restored;
    try {
      Util.checkState();
      Api fenvarel = api;
      if (fenvarel != null) {
        Number number = fenvarel.nativeLastTxnDetails(false, Intrinsics.stringPlus("prev1", notesText));
        if (number != null) {
          result = number.intValue();
        } else {
          int i1 = predicateState + 51;
          predicateSeed = i1 % 128;
        }
      }
      // A null result keeps -8, so the fallback also fails without a handle.
      if (result != 0) {
        int i1 = predicateState + 113;
        predicateSeed = i1 % 128;
        return false;
      }
      restored = readReply(result, false, notesText, true);
    } catch (Exception th) {
      Util.sendStatus(true, tag, Intrinsics.stringPlus("restorePreviousTxn exception ", th.getMessage()));
      return false;
    }
    int i1 = predicateSeed + 15;
    predicateState = i1 % 128;
    if (i1 % 2 != 0) {
      ((WisePinPadService) null).superHashCode();
    }
    return restored;
  }

  /**
   * Stores a non-empty id under LAST_DOC_EMV_PREF and removes the entry for an empty one. apply
   * updates the in-memory preferences at once and writes to disk in the background.
   */
  private final void saveLastDocument(String notesText) {
    int i = predicateSeed + 93;
    predicateState = i % 128;
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    if (!Util.isNullOrEmpty(notesText)) {
      preferences.edit().putString("LAST_DOC_EMV_PREF", notesText).apply();
      return;
    }
    int i2 = predicateSeed + 79;
    predicateState = i2 % 128;
    preferences.edit().remove("LAST_DOC_EMV_PREF").apply();
    if (i2 % 2 != 0) {
      ((WisePinPadService) null).superHashCode();
    }
  }

  /**
   * Returns the stored id, or "" when none is stored.
   */
  private final String loadLastDocument() {
    int i = predicateSeed + 79;
    predicateState = i % 128;
    String lastDocument = "";
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    String saved = preferences.getString("LAST_DOC_EMV_PREF", "");
    if (i % 2 != 0) {
      int guard = 0 / 0;
    }
    if (saved != null) {
      lastDocument = saved;
    }
    int i3 = predicateSeed + 121;
    predicateState = i3 % 128;
    if (i3 % 2 != 0) {
      ((WisePinPadService) null).superHashCode();
    }
    return lastDocument;
  }

  /**
   * Trims the text and treats a marker at its start or end as a minus sign; the marker texts come
   * from decrypt. The marker is removed before parseDouble. Empty input, or text parseDouble
   * rejects such as "12,50", gives 0.0, and the rejection is reported.
   */
  private double parseAmount(String value) {
    double amount = 0.0;
    if (!Util.isNullOrEmpty(value)) {
      try {
        String trimmed = StringsKt.trim(value).toString();
        // A marker at either end of the value makes the amount negative.
        boolean negative = trimmed.startsWith(
            decrypt(new int[]{1084909380, 161213588}, getPackageName().codePointAt(2) - 108).intern());
        if (!negative) {
          int i1 = predicateSeed + 109;
          predicateState = i1 % 128;
          String suffix = decrypt(new int[]{1084909380, 161213588},
              getResources().getString(2131821345).substring(0, 2).codePointAt(1) - 31).intern();
          negative = trimmed.endsWith(suffix);
        }
        if (negative) {
          trimmed = trimmed.replace(
              decrypt(new int[]{1084909380, 161213588},
                  getResources().getString(2131821847).substring(15, 16).length()).intern(), "");
        }
        amount = Double.parseDouble(trimmed);
        if (!negative) {
          return amount;
        }
        int i1 = predicateSeed + 37;
        predicateState = i1 % 128;
        return -amount;
      } catch (Exception e) {
        Util.sendStatus(true, tag, Intrinsics.stringPlus("util parseDouble exception ", e.getMessage()));
      }
    }
    return amount;
  }

  /**
   * Runs one payment on a worker thread; it is static, so the service is passed in. Extras fill
   * TransactionParams with defaults: amount "0.0", payments "1", the rest "". The connection is
   * opened synchronously if absent, a zero amount ends the job, and the payment terms are derived.
   * A stored transaction for the same context is restored instead of sent again. Otherwise
   * nativeTxn is called in ILS and readReply handles its result.
   */
  public static void handlePay(Intent intent, WisePinPadService service) {
    try {
      Companion.TransactionParams params = new Companion.TransactionParams();
      String amountText = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM1");
      if (amountText == null) {
        int i = predicateSeed + 63;
        predicateState = i % 128;
        if (i % 2 != 0) {
          int length = ((Object[]) null).length;
        }
        amountText = "0.0";
      }
      params.amount = amountText;

      String paymentsText = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM2");
      if (paymentsText == null) {
        paymentsText = "1";
      }
      params.payments = paymentsText;

      String firstPaymentText = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM3");
      if (firstPaymentText == null) {
        int i = predicateSeed + 77;
        predicateState = i % 128;
        if (i % 2 != 0) {
          int guard = 45 / 0;
        }
        firstPaymentText = "";
      }
      params.firstPayment = firstPaymentText;

      String param4 = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM4");
      params.param4 = param4 == null ? "" : param4;
      params.refund = intent.getBooleanExtra("com.cydeno.fenvarel.extra.PARAM5", false);
      params.credit = intent.getBooleanExtra("com.cydeno.fenvarel.extra.PARAM6", false);
      // PARAM7 true selects mode 1 (MOTO); otherwise a positive PARAM11 selects mode 2 (wallet
      // pay); otherwise mode 0 sends no entry mode.
      if (intent.getBooleanExtra("com.cydeno.fenvarel.extra.PARAM7", false)) {
        params.panEntryMode = 1;
      } else if (intent.getIntExtra("com.cydeno.fenvarel.extra.PARAM11", 0) > 0) {
        params.panEntryMode = 2;
      } else {
        params.panEntryMode = 0;
      }
      String ppContext = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM8");
      if (ppContext == null) {
        ppContext = "";
      }
      params.ppContext = ppContext;
      String ipAddress = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM9");
      if (ipAddress == null) {
        ipAddress = "";
      }
      params.ipAddress = ipAddress;
      String pinCode = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM10");
      if (pinCode == null) {
        pinCode = "";
      }
      params.pinCode = pinCode;

      // handleStart runs here on this thread. If it falls into recovery, api exists but may not
      // yet be open when the transaction is sent.
      if (api == null) {
        service.handleStart(params.ipAddress, params.pinCode, "");
      }
      double total = service.parseAmount(params.amount);
      // An unparseable amount also reaches this exit, because parseAmount returns 0.0.
      if (total == 0.0) {
        int i = predicateSeed + 115;
        predicateState = i % 128;
        int i2 = predicateState + 123;
        predicateSeed = i2 % 128;
        if (i2 % 2 == 0) {
          busy = true;
        } else {
          busy = false;
        }
        return;
      }

      String transactionType = params.refund ? "TRANSACTION_TYPE_REFUND" : "TRANSACTION_TYPE_DEBIT";
      // The amount in hundredths, rounded: 12.345 gives 1234.5, which rounds to 1235.
      int totalAmount = MathKt.roundToInt(total * 100.0);
      int payments;
      try {
        // Unparseable text such as "abc" falls back to 1, which gives regular terms.
        payments = Integer.parseInt(params.payments);
      } catch (Exception e) {
        Intrinsics.stringPlus("handlePay exception ", e.getMessage());
        Util.checkState();
        payments = 1;
      }

      String creditTerms;
      int paymentCount;
      int firstAmount;
      int otherAmount;
      // One payment gives regular terms with zero split values. More than one with the credit flag
      // gives credit terms with zero split values, while payments keeps its parsed count.
      // Otherwise the total is split into a first payment and equal further payments, and payments
      // is sent as 0.
      if (payments != 1) {
        if (!params.credit) {
          // Split the total into a first payment and equal further payments.
          double firstPayment = service.parseAmount(params.firstPayment);
          paymentCount = payments - 1;
          boolean equalSplit;
          if (firstPayment == 0.0) {
            int i7 = predicateState + 29;
            predicateSeed = i7 % 128;
            equalSplit = true;
          } else {
            equalSplit = false;
          }
          // Example with total 100.00 and 3 payments. With no first amount, other = round((100 -
          // 33.33) / 2 * 100) = 3333, and first = 10000 - 2 * 3333 = 3334. With a first amount of
          // 40, other = round(60 / 2 * 100) = 3000, and first = 10000 - 6000 = 4000. The rounding
          // remainder always goes to the first payment.
          otherAmount = MathKt.roundToInt(
              (total - (equalSplit ? total / payments : firstPayment)) / paymentCount * 100.0);
          firstAmount = totalAmount - otherAmount * paymentCount;
          creditTerms = "CREDIT_TERMS_PAYMENTS";
          payments = 0;
        } else {
          creditTerms = "CREDIT_TERMS_CREDIT";
          firstAmount = 0;
          paymentCount = 0;
          otherAmount = 0;
        }
      } else {
        creditTerms = "CREDIT_TERMS_REGULAR";
        payments = 0;
        firstAmount = 0;
        paymentCount = 0;
        otherAmount = 0;
      }

      String panEntryMode;
      if (params.panEntryMode == 1) {
        panEntryMode = "PAN_ENTRY_MODE_MOTO";
      } else if (params.panEntryMode == 2) {
        panEntryMode = "PAN_ENTRY_MODE_WALLET_PAY";
      } else {
        panEntryMode = null;
      }
      String extraValue = Util.isNullOrEmpty(params.param4) ? null : params.param4;
      String context = Util.isNullOrEmpty(params.ppContext) ? null : params.ppContext;

      // A transaction left over for the same context is restored instead of starting a new one.
      if (!Util.isNullOrEmpty(service.loadLastDocument())) {
        int i6 = predicateState + 123;
        predicateSeed = i6 % 128;
        boolean noContext;
        if (i6 % 2 != 0) {
          noContext = Util.isNullOrEmpty(params.ppContext);
        } else {
          noContext = Util.isNullOrEmpty(params.ppContext);
          int length = ((Object[]) null).length;
        }
        if (!noContext && Intrinsics.areEqual(service.loadLastDocument(), params.ppContext)
            && service.compress(params.ppContext)) {
          busy = false;
          return;
        }
      }

      int result = -8;
      Api fenvarel = api;
      if (fenvarel != null) {
        Number number = fenvarel.nativeTxn(transactionType, totalAmount, "ILS", creditTerms, paymentCount,
            firstAmount, otherAmount, payments, null, 0, extraValue, panEntryMode, false, context, context);
        if (number != null) {
          result = number.intValue();
        }
      }
      String documentId = "";
      if (context != null) {
        documentId = context;
      } else {
        int i7 = predicateState + 33;
        predicateSeed = i7 % 128;
        if (i7 % 2 == 0) {
          int length = ((Object[]) null).length;
        }
      }
      // Passing the context as documentId means a failure saves it, so the next payment with that
      // context tries a restore first.
      service.readReply(result, false, documentId, false);
    } catch (Exception e) {
      Util.sendStatus(true, service.tag, Intrinsics.stringPlus("job exception ", e.getMessage()));
      errorReporter.sendMessage("EMV_CREDIT_ERROR", "ERR_02", null);
      String document = intent.getStringExtra("com.cydeno.fenvarel.extra.PARAM8");
      // On an exception the raw PARAM8 is saved, or the fixed text "????" when it is absent.
      service.saveLastDocument(document == null ? "????" : document);
    }
    busy = false;
  }

  /**
   * Decodes pairs of ints into four chars per pair through a 16-round Feistel network. Each round
   * XORs the left half with a key word, feeds it to CipherState.feistel and XORs the result into
   * the right half. The halves are swapped after every round, and the last swap is undone. Key
   * words 16 and 17 are mixed in at the end, and the result is cut to length chars. data must hold
   * an even number of ints, and length may not exceed twice its size.
   */
  private static String decrypt(int[] data, int length) {
    String result;
    // The work fields live in CipherState and are shared, so all decodes are serialized on
    // CipherState.lock.
    synchronized (CipherState.lock) {
      char[] block = new char[4];
      char[] output = new char[data.length << 1];
      int[] key = stringKey.clone();
      CipherState.index = 0;
      while (CipherState.index < data.length) {
        block[0] = (char) (data[CipherState.index] >> 16);
        block[1] = (char) data[CipherState.index];
        block[2] = (char) (data[CipherState.index + 1] >> 16);
        block[3] = (char) data[CipherState.index + 1];
        CipherState.left = (block[0] << 16) + block[1];
        CipherState.right = (block[2] << 16) + block[3];
        // The key copy is rotated by CipherState.rotateKey before and after every block, so each
        // block is decoded with a different key order.
        CipherState.rotateKey(key);
        for (int round = 0; round < 16; round++) {
          CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
          int swap = CipherState.left;
          CipherState.left = CipherState.right;
          CipherState.right = swap;
        }
        int swap = CipherState.left;
        CipherState.left = CipherState.right;
        CipherState.right = swap;
        CipherState.right = swap ^ key[16];
        CipherState.left ^= key[17];
        block[0] = (char) (CipherState.left >>> 16);
        block[1] = (char) CipherState.left;
        block[2] = (char) (CipherState.right >>> 16);
        block[3] = (char) CipherState.right;
        CipherState.rotateKey(key);
        output[CipherState.index << 1] = block[0];
        output[(CipherState.index << 1) + 1] = block[1];
        output[(CipherState.index << 1) + 2] = block[2];
        output[(CipherState.index << 1) + 3] = block[3];
        CipherState.index += 2;
      }
      result = new String(output, 0, length);
    }
    return result;
  }

  // Key schedule used by decrypt().
  static void initStringKey() {
    // Eighteen words, matching the indices 0 to 17 that decrypt reads.
    stringKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  }

  @Override
  public final void attachBaseContext(Context context) {
    int i1 = predicateState + 99;
    predicateSeed = i1 % 128;
    boolean even = i1 % 2 == 0;
    super.attachBaseContext(context);
    if (even) {
      ((WisePinPadService) null).superHashCode();
    }
  }

  @Override
  public final Context getApplicationContext() {
    int i = predicateState + 103;
    predicateSeed = i % 128;
    Context applicationContext = super.getApplicationContext();
    int i3 = predicateSeed + 85;
    predicateState = i3 % 128;
    if (i3 % 2 != 0) {
      int guard = 82 / 0;
    }
    return applicationContext;
  }

  @Override
  public final Context getBaseContext() {
    int i = predicateSeed + 117;
    predicateState = i % 128;
    Context baseContext = super.getBaseContext();
    if (i % 2 != 0) {
      ((WisePinPadService) null).superHashCode();
    }
    int i1 = predicateState + 95;
    predicateSeed = i1 % 128;
    return baseContext;
  }

  @Override
  public final Resources getResources() {
    int i = predicateSeed + 33;
    predicateState = i % 128;
    Resources resources = super.getResources();
    if (i % 2 != 0) {
      int guard = 12 / 0;
    }
    int i1 = predicateSeed + 73;
    predicateState = i1 % 128;
    return resources;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holder for the nested parameter type; the byte argument of the public constructor is unused.
   */
  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }

    /**
     * Parsed PAY extras. Field defaults match the fallbacks in handlePay, and panEntryMode holds 0
     * for none, 1 for MOTO and 2 for wallet pay.
     */
    public static final class TransactionParams {
      boolean credit;
      int panEntryMode;
      boolean refund;
      String param4;
      String ipAddress = "";
      String pinCode = "";
      String amount = "";
      String payments = "1";
      String firstPayment = "";
      String ppContext = "";
    }
  }

  /**
   * Gives access to the identity hash from the base class.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
