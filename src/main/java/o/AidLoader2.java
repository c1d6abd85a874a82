/*
 * Builds EMV kernel application records from string-keyed tag maps and registers them through
 * EmvCore binder calls. setTerminalParams and setContactlessTerminalParams append parameter sets
 * to two static lists shared by every instance, and the builders read those lists only when an AID
 * is added, so parameters must be set first. loadAids picks a contactless builder for each AID,
 * while addContactAid registers a contact AID through buildEmvAppList. Each builder applies
 * terminal-level values first, then the AID's own tags, then serializes and sends the record,
 * reporting 0 or -1.
 */
package o;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sdk4.wangpos.libemvbinder.EmvAppList;
import sdk4.wangpos.libemvbinder.EmvCore;

import wangpos.sdk4.emv.adp.AmexAID;
import wangpos.sdk4.emv.adp.AmexTermParam;
import wangpos.sdk4.emv.adp.DPASAID;
import wangpos.sdk4.emv.adp.DPASTermParam;

import static sdk4.wangpos.libemvbinder.utils.ByteUtil.bytes2Int;
import static sdk4.wangpos.libemvbinder.utils.ByteUtil.hexString2Bytes;

/**
 * Loads terminal parameters and AIDs (contact, Visa, PayPass, Amex, Discover) into the EMV kernel.
 */
public final class AidLoader2 {
   /**
    * Contactless terminal parameter sets, read by the Visa, PayPass, Amex and Discover builders.
    * It only grows: each setContactlessTerminalParams call appends, and nothing in this class
    * removes entries.
    */
   private static List<TerminalConfig.ParamSet> clTerminalParams = new ArrayList<>();
   /**
    * Contact terminal parameter sets, read only by buildEmvAppList. Like the contactless list, it
    * grows with each call and is never cleared here.
    */
   private static List<TerminalConfig.ParamSet> terminalParams = new ArrayList<>();

   /**
    * Routes each AID by its first 10 characters, upper-cased: Visa, then Amex, then Discover or
    * DPAS, and any other prefix goes to PayPass. Contact AIDs are never added here. Every AID must
    * be at least 10 characters long, or substring throws. Every AID is tried, and this returns
    * FAIL if any of them fails to load.
    */
   public ResultCode loadAids(ArrayList<AidConfig.AidEntry> aids) {
      // Starts as OK, so an empty list returns OK without touching the kernel.
      ResultCode resultCode = ResultCode.OK;
      if (aids.size() > 0) {
         Iterator<AidConfig.AidEntry> iterator = aids.iterator();

         while (iterator.hasNext()) {
            AidConfig.AidEntry aidEntry = iterator.next();
            java.lang.String aid = aidEntry.aid;
            // The prefix is already 10 characters, so the later substring(0, 10) calls return the
            // same text; only the upper-casing matters.
            java.lang.String prefix = aid.substring(0, 10);
            boolean isVisa = prefix.substring(0, 10).toUpperCase().equals(EmvConstants.Aids.VISA_PREFIX);
            // Stays 0 unless the prefix matches the Discover or DPAS constant.
            int isDiscover = 0;
            int result;
            if (isVisa) {
               result = addVisaClAid(aidEntry);
            } else if (prefix.substring(0, 10).toUpperCase().equals(EmvConstants.Aids.AMEX_PREFIX)) {
               result = addAmexAid(aidEntry);
            } else {
               java.lang.String upperPrefix = prefix.substring(0, 10).toUpperCase();
               if (upperPrefix.equals(EmvConstants.Aids.DISCOVER_PREFIX) || upperPrefix.equals(EmvConstants.Aids.DPAS_PREFIX)) {
                  isDiscover = 1;
               }

               if (isDiscover != 0) {
                  result = addDiscoverAid(aidEntry);
               } else {
                  result = addPaypassAid(aidEntry);
               }
            }

            // A failed AID marks the whole call FAIL, but the loop still goes on to the remaining
            // AIDs.
            if (result != 0) {
               resultCode = ResultCode.FAIL;
            }
         }
      }

      return resultCode;
   }

   /**
    * Logs every key and value, then appends the sets to terminalParams instead of replacing them.
    * Because buildEmvAppList walks the list in order and calls setters for each matching key, a
    * key repeated across sets takes the value from the last set added. An empty list returns FAIL
    * and leaves the stored sets as they were.
    */
   public static ResultCode setTerminalParams(ArrayList<TerminalConfig.ParamSet> params) {
      if (params.size() > 0) {
         EmvLogger.open();
         EmvLogger.log("setTerminalParameter");
         Iterator<TerminalConfig.ParamSet> paramIterator = params.iterator();

         while (paramIterator.hasNext()) {
            Iterator<Map.Entry<java.lang.String, java.lang.String>> entryIterator = paramIterator.next().params.entrySet().iterator();

            while (entryIterator.hasNext()) {
               Map.Entry<java.lang.String, java.lang.String> entry = entryIterator.next();
               java.lang.String message = "setTerminalParameter key " + entry.getKey() + " value: " + entry.getValue();
               EmvLogger.open();
               EmvLogger.log(message);
            }
         }

         // addAll stores references to the same ParamSet objects, so later changes to their maps
         // are seen the next time a builder runs.
         terminalParams.addAll(params);
         return ResultCode.OK;
      } else {
         EmvLogger.open();
         EmvLogger.log("inTerminalParams is empty");
         return ResultCode.FAIL;
      }
   }

   /**
    * Mirrors setTerminalParams but appends to clTerminalParams, which feeds every contactless
    * builder; the log lines use the same key/value text as the contact path.
    */
   public static ResultCode setContactlessTerminalParams(ArrayList<TerminalConfig.ParamSet> params) {
      if (params.size() > 0) {
         EmvLogger.open();
         EmvLogger.log("setContactlessTerminalParameter");
         Iterator<TerminalConfig.ParamSet> paramIterator = params.iterator();

         while (paramIterator.hasNext()) {
            Iterator<Map.Entry<java.lang.String, java.lang.String>> entryIterator = paramIterator.next().params.entrySet().iterator();

            while (entryIterator.hasNext()) {
               Map.Entry<java.lang.String, java.lang.String> entry = entryIterator.next();
               java.lang.String message = "setTerminalParameter key " + entry.getKey() + " value: " + entry.getValue();
               EmvLogger.open();
               EmvLogger.log(message);
            }
         }

         clTerminalParams.addAll(params);
         return ResultCode.OK;
      } else {
         EmvLogger.open();
         EmvLogger.log("inTerminalParams is empty");
         return ResultCode.FAIL;
      }
   }

   /**
    * Returns -1 when there is no EMV core, the kernel rejects the AID, the app list cannot be
    * built or the binder call throws RemoteException. It returns 0 on success.
    */
   public static int addContactAid(AidConfig.AidEntry aidEntry) {
      // A null app list means a RemoteException was thrown while setting fields; number-parsing
      // errors are not caught there and propagate out of this method instead.
      EmvAppList appList = buildEmvAppList(aidEntry);
      if (appList == null) {
         return -1;
      }
      ConfigBuilder.Holder holder = null;
      // The EMV core is looked up only after the record is fully built.
      EmvCore emvCore = holder.build().emvCore;
      if (emvCore == null) {
         EmvLogger.logError("emv == null");
         return -1;
      }
      try {
         // The serialized bytes and their length are passed together to the kernel.
         byte[] appData = appList.toByteArray();
         int result = emvCore.addAID_EMV(appData, appData.length);
         java.lang.String message = "addAidContact is result = " + result + " " + aidEntry.aid;
         EmvLogger.open();
         EmvLogger.log(message);
         // The kernel's own result code is logged before any nonzero value is collapsed to -1.
         if (result != 0) {
            return -1;
         }
      } catch (RemoteException e) {
         return -1;
      }

      return 0;
   }

   /**
    * Fills a contact EmvAppList: terminal type and capabilities from terminalParams, then the AID
    * and its tag values. Keys not matched below are logged and otherwise ignored. Returns null
    * only on RemoteException; a non-numeric value for a numeric tag throws NumberFormatException
    * to the caller.
    */
   private static EmvAppList buildEmvAppList(AidConfig.AidEntry aidEntry) {
      ConfigBuilder.Holder holder = null;
      EmvAppList appList = new EmvAppList(holder.build().appConfig);

      try {
         if (terminalParams.size() > 0) {
            Iterator<TerminalConfig.ParamSet> paramIterator = terminalParams.iterator();

            while (paramIterator.hasNext()) {
               Iterator<Map.Entry<java.lang.String, java.lang.String>> entryIterator = paramIterator.next().params.entrySet().iterator();

               while (entryIterator.hasNext()) {
                  Map.Entry<java.lang.String, java.lang.String> entry = entryIterator.next();
                  java.lang.String message = "terminalParams  key " + entry.getKey() + " value " + entry.getValue();
                  EmvLogger.open();
                  EmvLogger.log(message);
                  // 9F35 is parsed as a decimal number here, so "22" becomes 22.
                  if (entry.getKey().equals("9F35")) {
                     appList.setTerminalType(Integer.parseInt(entry.getValue()));
                  }

                  if (entry.getKey().equals("9F40")) {
                     appList.setExTermCapab(entry.getValue());
                  }

                  // 9F33 is a hex string turned into bytes and then packed into one int.
                  if (entry.getKey().equals("9F33")) {
                     appList.setTermCapab(bytes2Int(hexString2Bytes(entry.getValue())));
                  }
               }
            }
         }

         // The AID is set after the terminal values and before the per-AID tags.
         appList.setAID(aidEntry.aid);
         Iterator<Map.Entry<java.lang.String, java.lang.String>> tagIterator = aidEntry.tags.entrySet().iterator();

         while (tagIterator.hasNext()) {
            Map.Entry<java.lang.String, java.lang.String> tag = tagIterator.next();
            java.lang.String message = "key " + tag.getKey() + " value " + tag.getValue();
            EmvLogger.open();
            EmvLogger.log(message);
            if (tag.getKey().equals("9F09")) {
               appList.setVersion(tag.getValue());
            }

            if (tag.getKey().equals("9F15")) {
               appList.setMerchCateCode(tag.getValue());
            }

            if (tag.getKey().equals("DF95")) {
               appList.setDDOL(tag.getValue());
            }

            if (tag.getKey().equals("DF94")) {
               appList.setTDOL(tag.getValue());
            }

            if (tag.getKey().equals("DF91")) {
               appList.setTACDefault(tag.getValue());
            }

            if (tag.getKey().equals("DF92")) {
               appList.setTACDenial(tag.getValue());
            }

            if (tag.getKey().equals("DF93")) {
               appList.setTACOnline(tag.getValue());
            }

            // An empty 9F1B leaves the floor limit and its checks unset. A value such as "5000"
            // sets the limit to 5000 and turns on both the contact floor-limit check and the
            // contactless floor-limit flag.
            if (tag.getKey().equals("9F1B")) {
               java.lang.String floorLimit = tag.getValue();
               if (!TextUtils.isEmpty(floorLimit)) {
                  appList.setFloorLimit(Long.parseLong(floorLimit));
                  appList.setFloorLimitCheck(1);
                  appList.setCL_bFloorLimitCheck("1");
               }
            }

            if (tag.getKey().equals("DF97")) {
               appList.setMaxTargetPer(Integer.parseInt(tag.getValue()));
            }

            if (tag.getKey().equals("DF98")) {
               appList.setTargetPer(Integer.parseInt(tag.getValue()));
            }

            if (tag.getKey().equals("DF96")) {
               appList.setThreshold(Long.parseLong(tag.getValue()));
            }

            // Only the exact value "true" leaves the selection flag alone; any other value,
            // including "false" or "TRUE", sets it to "1".
            if (tag.getKey().equals("DF90") && !tag.getValue().equals("true")) {
               appList.setSelFlag("1");
            }
         }
      } catch (RemoteException e) {
         return null;
      }

      return appList;
   }

   /**
    * Builds a Visa contactless record from clTerminalParams and the AID's tags, with the same tag
    * mapping as the contact path plus contactless transaction and CVM limits, then registers it
    * through addAID_ContactLess. Returns -1 on RemoteException, a missing EMV core or a nonzero
    * kernel result, otherwise 0.
    */
   private static int addVisaClAid(AidConfig.AidEntry aidEntry) {
      ConfigBuilder.Holder holder = null;
      EmvAppList appList = new EmvAppList(holder.build().appConfig);

      try {
         if (clTerminalParams.size() > 0) {
            Iterator<TerminalConfig.ParamSet> paramIterator = clTerminalParams.iterator();

            while (paramIterator.hasNext()) {
               Iterator<Map.Entry<java.lang.String, java.lang.String>> entryIterator = paramIterator.next().params.entrySet().iterator();

               while (entryIterator.hasNext()) {
                  Map.Entry<java.lang.String, java.lang.String> entry = entryIterator.next();
                  java.lang.String message = "clTerminalParams  key " + entry.getKey() + " value " + entry.getValue();
                  EmvLogger.open();
                  EmvLogger.log(message);
                  if (entry.getKey().equals("9F35")) {
                     appList.setTerminalType(Integer.parseInt(entry.getValue()));
                  }

                  if (entry.getKey().equals("9F40")) {
                     appList.setExTermCapab(entry.getValue());
                  }

                  if (entry.getKey().equals("9F33")) {
                     appList.setTermCapab(bytes2Int(hexString2Bytes(entry.getValue())));
                  }
               }
            }
         }

         appList.setAID(aidEntry.aid);
         Iterator<Map.Entry<java.lang.String, java.lang.String>> tagIterator = aidEntry.tags.entrySet().iterator();

         while (tagIterator.hasNext()) {
            Map.Entry<java.lang.String, java.lang.String> tag = tagIterator.next();
            java.lang.String message = "key " + tag.getKey() + " value " + tag.getValue();
            EmvLogger.open();
            EmvLogger.log(message);
            if (tag.getKey().equals("9F09")) {
               appList.setVersion(tag.getValue());
            }

            if (tag.getKey().equals("9F15")) {
               appList.setMerchCateCode(tag.getValue());
            }

            if (tag.getKey().equals("DF95")) {
               appList.setDDOL(tag.getValue());
            }

            if (tag.getKey().equals("DF94")) {
               appList.setTDOL(tag.getValue());
            }

            if (tag.getKey().equals("DF91")) {
               appList.setTACDefault(tag.getValue());
            }

            if (tag.getKey().equals("DF92")) {
               appList.setTACDenial(tag.getValue());
            }

            if (tag.getKey().equals("DF93")) {
               appList.setTACOnline(tag.getValue());
            }

            if (tag.getKey().equals("9F1B")) {
               java.lang.String floorLimit = tag.getValue();
               if (!TextUtils.isEmpty(floorLimit)) {
                  // Unlike the contact path, only the contactless floor limit and its flag are set
                  // here.
                  appList.setCL_FloorLimit(Long.parseLong(floorLimit));
                  appList.setCL_bFloorLimitCheck("1");
               }
            }

            if (tag.getKey().equals("DF97")) {
               appList.setMaxTargetPer(Integer.parseInt(tag.getValue()));
            }

            if (tag.getKey().equals("DF98")) {
               appList.setTargetPer(Integer.parseInt(tag.getValue()));
            }

            if (tag.getKey().equals("DF96")) {
               appList.setThreshold(Long.parseLong(tag.getValue()));
            }

            if (tag.getKey().equals("DF90") && !tag.getValue().equals("true")) {
               appList.setSelFlag("1");
            }

            // Each contactless limit is paired with its check flag "1"; without the flag the limit
            // value alone is set.
            if (tag.getKey().equals("DF99")) {
               appList.setCL_TransLimit(Long.parseLong(tag.getValue()));
               appList.setCL_bTransLimitCheck("1");
            }

            // Any key other than DFA0 skips to the next tag, so the CVM limit lines below run only
            // for DFA0.
            if (!tag.getKey().equals("DFA0")) {
               continue;
            }

            appList.setCL_CVMLimit(Long.parseLong(tag.getValue()));
            appList.setCL_bCVMLimitCheck("1");
         }
      } catch (RemoteException e) {
         return -1;
      }

      // A RemoteException while building has already returned -1, so the core is fetched only for
      // a complete record.
      EmvCore emvCore = holder.build().emvCore;
      if (emvCore == null) {
         EmvLogger.logError("emv == null");
         return -1;
      } else {
         try {
            byte[] appData = appList.toByteArray();
            int result = emvCore.addAID_ContactLess(appData, appData.length);
            java.lang.String message = "addVisaCLAid is result = " + result + " " + aidEntry.aid;
            EmvLogger.open();
            EmvLogger.log(message);
            if (result != 0) {
               return -1;
            }
         } catch (RemoteException e) {
            return -1;
         }

         return 0;
      }
   }

   /**
    * Builds a PayPass record from clTerminalParams and the AID's tags, registers it with
    * addAID_MC, then changes the same object into a refund record and registers it again. Both
    * registrations are always attempted; either nonzero result or any RemoteException gives -1.
    */
   private static int addPaypassAid(AidConfig.AidEntry aidEntry) {
      ConfigBuilder.Holder holder = null;
      EmvAppList appList = new EmvAppList(holder.build().appConfig);

      try {
         if (clTerminalParams.size() > 0) {
            Iterator<TerminalConfig.ParamSet> paramIterator = clTerminalParams.iterator();

            while (paramIterator.hasNext()) {
               Iterator<Map.Entry<java.lang.String, java.lang.String>> entryIterator = paramIterator.next().params.entrySet().iterator();

               while (entryIterator.hasNext()) {
                  Map.Entry<java.lang.String, java.lang.String> entry = entryIterator.next();
                  java.lang.String message = "TerminalParams key " + entry.getKey() + " value " + entry.getValue();
                  EmvLogger.open();
                  EmvLogger.log(message);
                  if (entry.getKey().equals("9F35")) {
                     appList.setTerminalType(Integer.parseInt(entry.getValue()));
                  }

                  if (entry.getKey().equals("9F40")) {
                     appList.setExTermCapab(entry.getValue());
                  }

                  if (entry.getKey().equals("9F33")) {
                     appList.setTermCapab(bytes2Int(hexString2Bytes(entry.getValue())));
                  }
               }
            }
         }

         appList.setAID(aidEntry.aid);
         Iterator<Map.Entry<java.lang.String, java.lang.String>> tagIterator = aidEntry.tags.entrySet().iterator();

         while (tagIterator.hasNext()) {
            Map.Entry<java.lang.String, java.lang.String> tag = tagIterator.next();
            java.lang.String message = "key " + tag.getKey() + " value " + tag.getValue();
            EmvLogger.open();
            EmvLogger.log(message);
            if (tag.getKey().equals("9F09")) {
               // In this path 9F09 feeds setAppName rather than setVersion.
               appList.setAppName(tag.getValue());
            }

            if (tag.getKey().equals("9F15")) {
               appList.setMerchCateCode(tag.getValue());
            }

            if (tag.getKey().equals("DF95")) {
               appList.setDDOL(tag.getValue());
            }

            if (tag.getKey().equals("DF94")) {
               appList.setTDOL(tag.getValue());
            }

            if (tag.getKey().equals("DF91")) {
               // The action codes go to the PayPass-specific setters, which the refund step below
               // overwrites.
               appList.setPPassTACDefault(tag.getValue());
            }

            if (tag.getKey().equals("DF92")) {
               appList.setPPassTACDenial(tag.getValue());
            }

            if (tag.getKey().equals("DF93")) {
               appList.setPPassTACOnline(tag.getValue());
            }

            // As in the Visa path, an empty 9F1B is skipped.
            if (tag.getKey().equals("9F1B") && !TextUtils.isEmpty(tag.getValue())) {
               appList.setCL_FloorLimit(Long.parseLong(tag.getValue()));
            }

            // Unlike the Visa path, no transaction-limit check flag is set for DF99.
            if (tag.getKey().equals("DF99")) {
               appList.setCL_TransLimit(Long.parseLong(tag.getValue()));
            }

            // The CVM limit is paired with the PayPass CVM limit flag "1".
            if (tag.getKey().equals("DFA0")) {
               appList.setCL_CVMLimit(Long.parseLong(tag.getValue()));
               appList.setPPassRdCVMLmtFlg("1");
            }

            if (tag.getKey().equals("DF97")) {
               appList.setMaxTargetPer(Integer.parseInt(tag.getValue()));
            }

            if (tag.getKey().equals("DF98")) {
               appList.setTargetPer(Integer.parseInt(tag.getValue()));
            }

            if (tag.getKey().equals("DF96")) {
               appList.setThreshold(Long.parseLong(tag.getValue()));
            }

            if (tag.getKey().equals("DF90") && !tag.getValue().equals("true")) {
               appList.setSelFlag("1");
            }

            // These four capability values sit inside the tag loop, so they are re-applied with
            // the same values for every tag and are never applied when the AID has no tags at all.
            appList.setUcCVMCap(hexString2Bytes("28"));
            appList.setUcCVMCapNoCVM(hexString2Bytes("08"));
            appList.setUcMagStrCVMCapNoCVM(hexString2Bytes("08"));
            appList.setUcMagStrCVMCapWithCVM(hexString2Bytes("01"));
         }

         // Two exact AIDs, compared case-insensitively, get the same risk management data and
         // kernel configuration; every other AID keeps the record's defaults.
         if ("A0000000043060".equalsIgnoreCase(aidEntry.aid)) {
            appList.setRiskManData("0C3A800000000000");
            appList.setUcKernelConfig(hexString2Bytes("B0"));
         } else if ("A0000000041010".equalsIgnoreCase(aidEntry.aid)) {
            appList.setRiskManData("0C3A800000000000");
            appList.setUcKernelConfig(hexString2Bytes("B0"));
         }

         // Both serializations are taken before the refund changes below, so the first
         // registration carries the configured action codes.
         byte[] appData = appList.toByteArray();
         byte[] mcData = appList.toMCByteArray();
         EmvCore emvCore = holder.build().emvCore;
         if (emvCore == null) {
            EmvLogger.logError("emv == null");
            return -1;
         }

         // Either registration failing makes this return -1.
         int result = emvCore.addAID_MC(appData, appData.length, mcData, mcData.length);
         java.lang.String message = "addPaypassCLAid is result = " + result + " " + aidEntry.aid;
         EmvLogger.open();
         EmvLogger.log(message);
         // Register the same AID a second time for refund transactions
         EmvLogger.open();
         EmvLogger.log("set refund");
         // Mutates the same appList, so the refund record keeps every other field from the first
         // record and differs only in transaction type "09" and the three action codes.
         appList.setTransType("09");
         appList.setPPassTACDefault("0000000000");
         appList.setPPassTACOnline("0000000000");
         appList.setPPassTACDenial("FFFFFFFFFF");
         byte[] refundAppData = appList.toByteArray();
         byte[] refundMcData = appList.toMCByteArray();
         // Runs even when the first registration returned nonzero, because the results are checked
         // only afterwards.
         int refundResult = emvCore.addAID_MC(refundAppData, refundAppData.length, refundMcData, refundMcData.length);
         java.lang.String refundMessage = "addPaypassCLAid is result = " + refundResult + " " + aidEntry.aid;
         EmvLogger.open();
         EmvLogger.log(refundMessage);
         if (result != 0 || refundResult != 0) {
            return -1;
         }
      } catch (RemoteException e) {
         return -1;
      }

      return 0;
   }

   /**
    * Amex limits go into both the AID and the terminal defaults. The terminal params are sent only
    * when contactless params exist. Returns -1 when there is no EMV core, without logging, or when
    * a binder call throws. Otherwise it returns 0, whatever addAID_AMEX returns.
    */
   private static int addAmexAid(AidConfig.AidEntry aidEntry) {
      // Builds Amex AID and terminal objects from contactless parameter sets and the AID's tags.
      AmexAID amexAid = new AmexAID();
      AmexTermParam termParam = new AmexTermParam();
      // The kernel id is fixed at 4 for every Amex AID.
      termParam.setKernelId((byte) 4);
      if (clTerminalParams.size() > 0) {
         Iterator<TerminalConfig.ParamSet> paramIterator = clTerminalParams.iterator();

         while (paramIterator.hasNext()) {
            TerminalConfig.ParamSet paramSet = paramIterator.next();
            Map<java.lang.String, java.lang.String> params = paramSet.params;
            // Sets whose "type" is "visa" are skipped; sets with no "type" key are still used.
            java.lang.String type = params.get("type");
            if (type != null && type.equals("visa")) {
               continue;
            }

            Iterator<Map.Entry<java.lang.String, java.lang.String>> entryIterator = params.entrySet().iterator();

            while (entryIterator.hasNext()) {
               Map.Entry<java.lang.String, java.lang.String> entry = entryIterator.next();
               if (entry.getKey().equals("9F35")) {
                  // Only the first byte of the hex value is kept: "22" becomes 0x22, which is 34.
                  termParam.setTerminalType(hexString2Bytes(entry.getValue())[0]);
               }

               if (entry.getKey().equals("9F40")) {
                  termParam.setExTermCapab(entry.getValue());
               }

               if (entry.getKey().equals("9F1A")) {
                  termParam.setCountryCode(entry.getValue());
               }

               if (entry.getKey().equals("9F33")) {
                  termParam.setTermCapab(bytes2Int(hexString2Bytes(entry.getValue())));
               }
            }
         }
      }

      amexAid.setAid(aidEntry.aid);
      Iterator<Map.Entry<java.lang.String, java.lang.String>> tagIterator = aidEntry.tags.entrySet().iterator();

      while (tagIterator.hasNext()) {
         Map.Entry<java.lang.String, java.lang.String> tag = tagIterator.next();
         if (tag.getKey().equals("9F09")) {
            amexAid.setAppVersionNum(tag.getValue());
         }

         if (tag.getKey().equals("9F15")) {
            // The category code gets a "000" prefix, so "5411" is sent as "0005411".
            amexAid.setMerCateCode("000" + tag.getValue());
         }

         if (tag.getKey().equals("DF91")) {
            amexAid.setTACDefault(tag.getValue());
         }

         if (tag.getKey().equals("DF92")) {
            amexAid.setTACDenial(tag.getValue());
         }

         if (tag.getKey().equals("DF93")) {
            amexAid.setTACOnline(tag.getValue());
         }

         if (tag.getKey().equals("9F1B")) {
            // Nothing here catches parse errors, so an empty or non-numeric 9F1B, DF99 or DFA0
            // throws NumberFormatException out of loadAids and the AIDs after it are not loaded.
            long floorLimit = Long.parseLong(tag.getValue());
            amexAid.setFloorLimit(floorLimit);
            termParam.setFloorLimitDefault(floorLimit);
         }

         if (tag.getKey().equals("DF99")) {
            long transLimit = Long.parseLong(tag.getValue());
            amexAid.setTransLimit(transLimit);
            termParam.setTransLimitDefault(transLimit);
         }

         // DFA2 is compared but not applied
         tag.getKey().equals("DFA2");
         if (tag.getKey().equals("DFA0")) {
            long cvmLimit = Long.parseLong(tag.getValue());
            amexAid.setCvmReqLimit(cvmLimit);
            termParam.setCvmReqLimitDefault(cvmLimit);
         }
      }

      EmvCore emvCore = ((ConfigBuilder.Holder) null).build().emvCore;
      if (emvCore == null) {
         return -1;
      } else {
         try {
            // The terminal object, carrying this AID's limits, is sent again for every Amex AID,
            // and only when contactless parameters exist.
            if (clTerminalParams.size() > 0) {
               emvCore.setTermParam_AMEX(termParam);
            }

            // The kernel result is only logged; it does not affect the return value.
            int result = emvCore.addAID_AMEX(amexAid);
            java.lang.String message = "addAmexCLAid result " + result + " " + aidEntry.aid;
            EmvLogger.open();
            EmvLogger.log(message);
         } catch (RemoteException e) {
            return -1;
         }

         return 0;
      }
   }

   /**
    * Builds DPAS AID and terminal objects from contactless parameter sets and the AID's tags,
    * sends the terminal object when contactless parameters exist, then adds the AID. Returns -1
    * only for a missing core or a RemoteException; the addAID_DPAS result is logged but not
    * checked.
    */
   private static int addDiscoverAid(AidConfig.AidEntry aidEntry) {
      DPASAID dpasAid = new DPASAID();
      DPASTermParam termParam = new DPASTermParam();
      // The kernel id is fixed at 6 for every DPAS AID.
      termParam.setKernelId((byte) 6);
      if (clTerminalParams.size() > 0) {
         Iterator<TerminalConfig.ParamSet> paramIterator = clTerminalParams.iterator();

         while (paramIterator.hasNext()) {
            TerminalConfig.ParamSet paramSet = paramIterator.next();
            Map<java.lang.String, java.lang.String> params = paramSet.params;
            java.lang.String type = params.get("type");
            if (type != null && type.equals("visa")) {
               continue;
            }

            Iterator<Map.Entry<java.lang.String, java.lang.String>> entryIterator = params.entrySet().iterator();

            while (entryIterator.hasNext()) {
               Map.Entry<java.lang.String, java.lang.String> entry = entryIterator.next();
               if (entry.getKey().equals("9F35")) {
                  termParam.setTerminalType(hexString2Bytes(entry.getValue())[0]);
               }

               if (entry.getKey().equals("9F1A")) {
                  // 9F1A supplies both the country code and the currency code.
                  termParam.setCountryCode(entry.getValue());
                  termParam.setCurrencyCode(entry.getValue());
               }

               if (entry.getKey().equals("9F33")) {
                  // Here 9F33 is passed as the raw string, not packed into an int as in the other
                  // paths.
                  termParam.setTerminalCapa(entry.getValue());
               }
            }
         }
      }

      // Set after the terminal loop, so this timeout is the same whatever the parameter sets
      // contain.
      termParam.setTimeOutValue((byte) 48);
      dpasAid.setAid(aidEntry.aid);
      Iterator<Map.Entry<java.lang.String, java.lang.String>> tagIterator = aidEntry.tags.entrySet().iterator();

      while (tagIterator.hasNext()) {
         Map.Entry<java.lang.String, java.lang.String> tag = tagIterator.next();
         // The transaction type comes from the AID's own 9C tag.
         if (tag.getKey().equals("9C")) {
            dpasAid.setTransType(tag.getValue());
         }

         if (tag.getKey().equals("DF91")) {
            dpasAid.setTACDefault(tag.getValue());
         }

         if (tag.getKey().equals("DF92")) {
            dpasAid.setTACDenial(tag.getValue());
         }

         if (tag.getKey().equals("DF93")) {
            dpasAid.setTACOnline(tag.getValue());
         }

         // The three limits go only into termParam, so they reach the kernel only when
         // clTerminalParams is non-empty and setTermParam_DPAS is called.
         if (tag.getKey().equals("9F1B")) {
            termParam.setFloorLimit(Long.parseLong(tag.getValue()));
         }

         if (tag.getKey().equals("DF99")) {
            termParam.setTransLimit(Long.parseLong(tag.getValue()));
         }

         if (tag.getKey().equals("DFA0")) {
            termParam.setCvmReqLimit(Long.parseLong(tag.getValue()));
         }
      }

      EmvCore emvCore = ((ConfigBuilder.Holder) null).build().emvCore;
      if (emvCore == null) {
         return -1;
      } else {
         try {
            if (clTerminalParams.size() > 0) {
               emvCore.setTermParam_DPAS(termParam);
            }

            // The log line carries only the result, not the AID, and the result does not change
            // the return value.
            int result = emvCore.addAID_DPAS(dpasAid);
            java.lang.String message = "addDiscoverCLAid result " + result;
            EmvLogger.open();
            EmvLogger.log(message);
         } catch (RemoteException e) {
            return -1;
         }

         return 0;
      }
   }
}
