/*
 * Configures a card terminal's EMV kernels from parsed parameter lists. Contact applications,
 * contactless applications for each card scheme, terminal capabilities and CA public keys are each
 * turned into the key-value tables or TLV strings that EmvApi (contact) and PayPassApi
 * (contactless) accept. attachBaseContext must run first: it creates both SDK objects in static
 * fields, creates the shared TransactionState and registers a local broadcast receiver. Every load
 * method returns FAIL for an empty list, and the two AID loaders also stop with FAIL at the first
 * entry that has an oversized tag or that the SDK rejects. The receiver lets other components
 * cancel card reading or choose an application by local broadcast.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.urovo.i9000s.api.emv.CAPK;
import com.urovo.i9000s.api.emv.EmvApi;
import com.urovo.i9000s.api.emv.EmvListener;
import com.urovo.i9000s.api.emv.Funs;
import com.urovo.i9000s.api.emv.PayPassApi;
import com.urovo.i9000s.api.emv.TermParaData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * The class is both the configurator and the EmvApi listener: attachBaseContext passes this object
 * to the EmvApi constructor. The load methods override inherited hooks and all report their
 * outcome through ResultCode.
 */
public final class EmvConfigurator extends EmvBase implements EmvListener {

    /**
     * Built in the constructor but registered only in attachBaseContext, so it sees no broadcasts
     * sent before that call.
     */
    private BroadcastReceiver eventReceiver;
    public static EmvConfigurator instance;
    /**
     * Static, so every instance and the receiver share one handle per kernel. Both are null until
     * attachBaseContext runs, so calling a load method earlier throws NullPointerException. Each
     * later attach replaces the handles for all instances.
     */
    public static EmvApi emvApi;
    public static PayPassApi payPassApi;
    /**
     * Volatile, so a reset written by the receiver is visible to other threads that read it. The
     * event action sets it back to "00", its starting value.
     */
    public static volatile String pendingStatus = "00";
    /**
     * Assigned only in attachBaseContext, before the receiver is registered, so the receiver's
     * flag reset always finds it set.
     */
    public TransactionState state;

    // Builds a TLV string: tag, one-byte hex length, value
    private static String encodeTlv(String value, String tag) {

        // Parameters come value first, then tag. An empty value gives just the tag and a zero
        // length. Otherwise the length counts hex characters in pairs: tag "9F33" with value
        // "A1B2C3" (6 characters) gives 6 / 2 = 3, padded to "03", so the result is
        // "9F3303A1B2C3".
        if (value.isEmpty()) {
            return tag + "00";
        } else {
            String length = Integer.toHexString(value.length() / 2);
            // Integer.toHexString drops leading zeros, so lengths of 15 bytes or less need this
            // pad to keep the length field two characters wide.
            if (length.length() < 2) {
                length = "0" + length;
            }
            return tag + length + value;
        }
    }

    /**
     * Only builds the receiver. Nothing is registered and no SDK object exists until
     * attachBaseContext runs.
     */
    public EmvConfigurator() {
        // Captured so the receiver reads this instance's state field each time a broadcast
        // arrives, not when the receiver is built.
        EmvConfigurator self = this;
        eventReceiver  = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                // Only the two actions added to the filter are delivered here; any other action
                // would fall through the switch with no effect.
                switch (action) {
                    case "il.co.elvevia.spi.event":
                        // The event action stops any card read in progress on both kernels, resets
                        // pendingStatus, waits, and then clears the readiness flags.
                        pendingStatus = "00";
                        emvApi.cancelCheckCard();
                        payPassApi.abortPayPass();
                        try {
                            // The fixed 200 ms pause blocks the thread delivering the broadcast
                            // before the flags are cleared. An interrupt only cuts the wait short.
                            Thread.sleep(200);
                        } catch (InterruptedException ignored) {
                        }
                        ReaderStatus readerStatus = ReaderStatus.IDLE;
                        ProcessState processState = ProcessState.IDLE;
                        ErrorCode errorCode = ErrorCode.MP3ERROR_NONE;
                        CardStatus cardStatus = CardStatus.NONE;
                        TransactionState state = self.state;
                        // These three flags are the only state the reset changes; all other
                        // TransactionState fields keep their values.
                        state.readReady = false;
                        state.writeReady = false;
                        state.payPassReady = false;
                        break;
                    case "il.co.elvevia.spi.applicationSelected":
                        // A missing "selection" extra is passed on as index 0.
                        int selectionIndex = intent.getIntExtra("selection", 0);
                        emvApi.selectApplication(selectionIndex);
                        break;
                }
            }
        };
    }


    @Override
    public final void attachBaseContext(Context baseContext) {
        // The base class call runs first. The receiver below is registered with the inherited
        // context field, not with the baseContext parameter.
        super.attachBaseContext(baseContext);

        // Reader type 1 goes to the PayPassApi constructor and to both logging switches.
        int mReaderType = 1;
        Hashtable<String, String> objectEmv;
        objectEmv = new Hashtable<>();
        // EmvApi receives this object as its listener. Both handles land in static fields, so a
        // second attach replaces the kernels used by every instance.
        emvApi = new EmvApi(this);
        payPassApi = new PayPassApi(mReaderType);
        emvApi.LogOutEnable(mReaderType);
        payPassApi.LogOutEnable(mReaderType);
        ProcessState processState = ProcessState.IDLE;
        ReaderStatus readerStatus = ReaderStatus.IDLE;
        PayStatus payStatus = PayStatus.IDLE;
        Mp3PinStatus pinStatus = Mp3PinStatus.MP3PINSTATUS_NONE;
        CardStatus cardStatus = CardStatus.NONE;
        ErrorCode errorCode = ErrorCode.MP3ERROR_NONE;
        ReaderMode readerMode = ReaderMode.IDLE;
        // State must exist before the receiver is registered below, because the event action
        // writes to it.
        state = new TransactionState();

        final IntentFilter filter = new IntentFilter();
        filter.addAction("il.co.elvevia.spi.event");
        filter.addAction("il.co.elvevia.spi.applicationSelected");
        // Registered through LocalBroadcastManager, so only broadcasts sent through the same
        // manager in this process reach the receiver.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(eventReceiver, filter);
    }

    /**
     * Loads contact AIDs into EmvApi one entry at a time. Each entry is sent as soon as its table
     * is built. If entry three fails, entries one and two are already loaded and the rest are
     * never sent.
     */
    @Override
    public final ResultCode loadContactAids(ArrayList<EmvParameters.AidEntry> aidArrayList) {
        ResultCode resultCode;
        boolean retval;
        if (aidArrayList.size() > 0) {
            for (EmvParameters.AidEntry entry : aidArrayList) {
                Map<String, String> aidTags = entry.tags;
                Hashtable<String, String> parameters = new Hashtable<>();
                // These puts are defaults; each optional tag below replaces its own key.
                parameters.put("aid",entry.aid);
                parameters.put("appVersion", "0096");
                // Every branch of the 9F1B check below overwrites this value, so the floor limit
                // sent is either the tag value or eight zeros.
                parameters.put("terminalFloorLimit", "00100000");
                parameters.put("contactTACDefault", "DC4000A800");
                parameters.put("contactTACDenial", "0010000000");
                parameters.put("contactTACOnline", "DC4004F800");
                Log.e("applog"," = " + entry.aid);
                // A DF90 equal to "true" gives indicator "00", any other text gives "01", and a
                // missing DF90 also gives "00". The comparison is case-sensitive, so "True" gives
                // "01".
                if (aidTags.containsKey("DF90")) {
                    if ( aidTags.get("DF90").equals("true")) {
                        parameters.put("AppSelIndicator", "00");
                    } else {
                        parameters.put("AppSelIndicator", "01");
                    }
                } else {
                    parameters.put("AppSelIndicator", "00");
                }

                // Length is counted in characters. More than 8 fails the whole load, exactly 8 is
                // used as is, and shorter values go through Funs.FormatvalueByLeft with an
                // eight-zero template. For example, "1000" goes to the formatter, while a
                // 9-character value returns FAIL.
                if (aidTags.containsKey("9F1B")) {
                    String value = aidTags.get("9F1B");
                    if ( value.length() > 8) {
                        Log.e("applog","TAG_PARTIALSELECTION too long"+ aidTags.get("DF90"));
                        return ResultCode.FAIL;
                    } else if (value.length() == 8) {
                        parameters.put("terminalFloorLimit", value);
                    } else {
                            String forted= Funs.FormatvalueByLeft(value, "00000000");
                            parameters.put("terminalFloorLimit",forted);
                    }
                } else {
                    parameters.put("terminalFloorLimit", "00000000");
                }
                // DF96 follows the same eight-character rule into ThresholdValue and defaults to
                // eight zeros.
                if (aidTags.containsKey("DF96")) {
                    String value = aidTags.get("DF96");
                    if ( value.length() > 8) {
                        Log.e("applog","ThresholdValue too long" + value);
                        return ResultCode.FAIL;
                    } else if (value.length() == 8) {
                        parameters.put("ThresholdValue", value);
                    } else {
                        String forted = Funs.FormatvalueByLeft(value, "00000000");
                        parameters.put("ThresholdValue",forted );
                    }
                } else {
                    parameters.put("ThresholdValue", "00000000");
                }
                // DF97 and DF98 allow at most two characters, and shorter values use a two-zero
                // template. When absent, both percentages default to "99".
                if (aidTags.containsKey("DF97")) {
                    String value = aidTags.get("DF97");
                    if ( value.length() > 2) {
                        Log.e("applog","MaximumTargetPercentage too long" + value);
                        return ResultCode.FAIL;
                    } else if (value.length() == 2) {
                        parameters.put("MaxTargetPercentage", value);
                    } else {
                        String forted = Funs.FormatvalueByLeft(value, "00");
                        parameters.put("MaxTargetPercentage",forted);
                    }
                } else {
                    parameters.put("MaxTargetPercentage", "99");
                }
                if (aidTags.containsKey("DF98")) {
                    String value = aidTags.get("DF98");
                    if ( value.length() > 2) {
                        Log.e("applog","TargetpPercentage too long" + value);
                        return ResultCode.FAIL;
                    } else if (value.length() == 2) {
                        parameters.put("TargetPercentage", value);
                    } else {
                            String forted= Funs.FormatvalueByLeft(value, "00");
                            parameters.put("TargetPercentage",forted);
                    }
                } else {
                    parameters.put("TargetPercentage", "99");
                }

                // DF91, DF92 and DF93 replace the default, denial and online action codes exactly
                // as given, with no length check.
                if (aidTags.containsKey("DF91")) {
                    String value = aidTags.get("DF91");
                    parameters.put("contactTACDefault", aidTags.get( "DF91"));
                    value = aidTags.get("DF91");
                }
                if (aidTags.containsKey("DF92")) {
                    String value = aidTags.get("DF92");
                    parameters.put("contactTACDenial",aidTags.get( "DF92"));
                    value = aidTags.get("DF92");

                }
                if (aidTags.containsKey("DF93")) {
                    String value = aidTags.get("DF93");
                    parameters.put("contactTACOnline", aidTags.get( "DF93"));
                    value = aidTags.get("DF93");

                }
                // defaultDDOL has no default; the key is sent only when DF95 is present.
                if (aidTags.containsKey("DF95")) {
                    String value = aidTags.get("DF95");
                    parameters.put("defaultDDOL", aidTags.get("DF95"));
                    value = aidTags.get("DF95");
                }
                if (aidTags.containsKey("9F09")) {
                    String value = aidTags.get("9F09");
                    parameters.put("appVersion", aidTags.get("9F09"));
                    value = aidTags.get("9F09");
                }
                // An empty DF94 is skipped, so defaultTDOL is left out of the table instead of
                // being sent as an empty string.
                if (aidTags.containsKey("DF94")) {
                    String value = aidTags.get("DF94");
                    if (!value.equals("")) {
                        parameters.put("defaultTDOL", aidTags.get("DF94"));
                    }
                    value = aidTags.get("DF94");
                }

                // A false result from updateAID stops the loop with FAIL, and later entries are
                // not attempted.
                retval = emvApi.updateAID(parameters);
                if (retval == false) {
                    Log.e("applog", "emvApi.updateAID, retval = " + retval);
                    resultCode = ResultCode.FAIL;
                    return resultCode;
                }
            }
        } else {
            Log.e("applog", "aidArrayList is empty");
            return ResultCode.FAIL;
        }
        resultCode = ResultCode.OK;
        return resultCode;
    }

    /**
     * Loads contactless AIDs into PayPassApi, choosing a scheme table from the text in tag 9F12 of
     * each entry. An entry without 9F12, or whose 9F12 text names no handled scheme, fails the
     * whole load, while entries before it stay loaded.
     */
    @Override
    public final ResultCode loadContactlessAids(ArrayList<EmvParameters.AidEntry> aidArrayList) {
        boolean retval;
        ResultCode resultCode;

        // An empty list fails before any table is built.
        if (aidArrayList.size() > 0) {
            for (EmvParameters.AidEntry entry : aidArrayList) {
                Map<String, String> aidTags = entry.tags;
                String aid = entry.aid;
                String value;
                if (aidTags.containsKey("9F12")) {
                    value = aidTags.get("9F12");
                } else {
                    // Without 9F12 no scheme can be chosen, so the load stops here.
                    return ResultCode.FAIL;
                }
                Hashtable<String, String> bern = new Hashtable<>();

                // Matching is a case-sensitive substring search, checked in order: Visa, then
                // MasterCard or Maestro, then Amex. "Visa Electron" picks the Visa table and
                // "Maestro" the MasterCard one. "visa" matches none and fails.
                if (value.indexOf("Visa") != -1) {
                    for (Map.Entry <String, String> entryParams : aidTags.entrySet()) {
                        String key = entryParams.getKey();
                        String val = entryParams.getValue();
                    }
                    // The Visa table starts from a fixed qualifier, limit switch and EMV floor
                    // limit. Only the transaction type and the three limits below come from tags.
                    bern.clear();
                    bern.put("nfcCardType", "VisaCard");
                    bern.put("ApplicationIdentifier", aid);
                    bern.put("TerminalTransactionQualifiers", "32004000");
                    bern.put("LimitSwitch", "FE00");
                    bern.put("EmvTerminalFloorLimit", "00002710");

                    // 9C is copied as the transaction type with no check; without it, the key is
                    // left out.
                    if (aidTags.containsKey("9C")) {
                        value = aidTags.get("9C");
                        bern.put("TransactionType", aidTags.get("9C"));
                    }
                    // Contactless limits are twelve characters: longer fails, exactly twelve is
                    // kept, and shorter goes through the twelve-zero template. Without DF99, the
                    // limit defaults to "000099999999".
                    if (aidTags.containsKey("DF99")) {
                        value = aidTags.get("DF99");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("TransactionLimit", value);
                        } else {
                            bern.put("TransactionLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("TransactionLimit", "000099999999");
                    }
                    // Here 9F1B may be up to twelve characters, unlike the eight-character cap the
                    // contact loader applies to it.
                    if (aidTags.containsKey("9F1B")) {
                        value = aidTags.get("9F1B");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("FloorLimit", value);
                        } else {
                            bern.put("FloorLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("FloorLimit", "000000000000");
                    }
                    if (aidTags.containsKey("DFA0")) {
                        value = aidTags.get("DFA0");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("CvmRequiredLimit", value);
                        } else {
                            bern.put("CvmRequiredLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("CvmRequiredLimit", "000000000000");
                    }
                    // The Visa table is sent once per entry, and a false result stops the load
                    // with FAIL.
                    retval = payPassApi.updateAID(bern);
                    if (retval == false) {
                        Log.e("applog", "mUrovoEmv.updateContactlessAID visa, retval = " + retval);
                        return ResultCode.FAIL;

                    }
                } else if (value.indexOf("MasterCard") != -1 || value.indexOf("Maestro") != -1) {
                    for (Map.Entry <String, String> entryParams : aidTags.entrySet()) {
                        String key = entryParams.getKey();
                        String val = entryParams.getValue();
                    }
                    // The MasterCard table starts with a full set of defaults. The floor limit,
                    // both device CVM limits and the reader CVM limit are always replaced by the
                    // chained checks below. Action codes, risk management and capabilities keep
                    // their defaults unless a tag overrides them.
                    bern.put("ApplicationIdentifier", aid);
                    bern.put("nfcCardType", "MasterCard");
                    bern.put("ApplicationVersionNumber", "0002");
                    bern.put("DefaultUDOL", "9F6A04");
                    bern.put("FloorLimit", "000000000000");
                    bern.put("NoOnDeviceCVM", "000000200000");
                    bern.put("OnDeviceCVM", "000000200000");
                    bern.put("ReaderCVMRequiredLimit", "000000030000");
                    bern.put("TerminalActionCodesOnLine", "FFFFFFFFFF");
                    bern.put("TerminalActionCodesDenial", "0000000000");
                    bern.put("TerminalActionCodesDefault", "F45084800C");
                    bern.put("TerminalRiskManagement", "2C7A000000000000");
                    bern.put("KernelConfiguration", "30");
                    bern.put("CardDataInputCapability", "20");
                    bern.put("CVMCapabilityPerCVMRequired", "20");
                    bern.put("CVMCapabilityNoCVMRequired", "08");
                    bern.put("MagStripeCVMCapabilityCVMRequired", "10");
                    bern.put("SecurityCapability", "08");
                    bern.put("MagStripeCVMCapabilityPerNoCVMRequired", "00");

                    if (aidTags.containsKey("9C")) {
                        value = aidTags.get("9C");
                        bern.put("TransactionType", aidTags.get("9C"));
                    }
                    // Tags 9F1D, DF811F, DF811B, DF8118 and DF8119 replace risk management,
                    // security capability, kernel configuration and the two CVM capabilities
                    // exactly as given.
                    if (aidTags.containsKey("9F1D")) {
                        bern.put("TerminalRiskManagement", aidTags.get("9F1D"));
                    }
                    if (aidTags.containsKey("DF811F")) {
                        bern.put("SecurityCapability", aidTags.get("DF811F"));
                    }
                    if (aidTags.containsKey("DF811B")) {
                        bern.put("KernelConfiguration", aidTags.get("DF811B"));
                    }
                    if (aidTags.containsKey("DF8118")) {
                        bern.put("CVMCapabilityPerCVMRequired", aidTags.get("DF8118"));
                    }
                    if (aidTags.containsKey("DF8119")) {
                        bern.put("CVMCapabilityNoCVMRequired", aidTags.get("DF8119"));
                    }

                    // 9F1B feeds EmvTerminalFloorLimit under the eight-character rule. It is read
                    // again below as the fallback for FloorLimit.
                    if (aidTags.containsKey("9F1B")) {
                        value = aidTags.get("9F1B");
                        if ( value.length() > 8) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 8) {
                            bern.put("EmvTerminalFloorLimit", value);
                        } else {
                            bern.put("EmvTerminalFloorLimit", Funs.FormatvalueByLeft(value, "00000000"));
                        }
                    } else {
                        bern.put("EmvTerminalFloorLimit", "00000000");
                    }

                    // The scheme-specific DF8124 wins over DF99. With neither, the limit becomes
                    // "000099999999", not the "000000200000" set above. Tags holding only DF99
                    // "50000" send that value through the twelve-zero formatter.
                    if (aidTags.containsKey("DF8124")) {
                        value = aidTags.get("DF8124");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("NoOnDeviceCVM", value);
                        } else {
                            bern.put("NoOnDeviceCVM", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else if (aidTags.containsKey("DF99")) {
                        value = aidTags.get("DF99");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("NoOnDeviceCVM", value);
                        } else {
                            bern.put("NoOnDeviceCVM", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("NoOnDeviceCVM", "000099999999");
                    }

                    // Three-level fallback: DF8125, then DFA2, then DF99, each under the
                    // twelve-character rule.
                    if (aidTags.containsKey("DF8125")) {
                        value = aidTags.get("DF8125");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("OnDeviceCVM", value);
                        } else {
                            bern.put("OnDeviceCVM", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else if (aidTags.containsKey("DFA2")) {
                        value = aidTags.get("DFA2");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("OnDeviceCVM", value);
                        } else {
                            bern.put("OnDeviceCVM", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else if (aidTags.containsKey("DF99")) {
                        value = aidTags.get("DF99");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("OnDeviceCVM", value);
                        } else {
                            bern.put("OnDeviceCVM", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("OnDeviceCVM", "000099999999");
                    }

                    // DF8123 may be up to twelve characters. The 9F1B fallback is capped at eight
                    // and always goes through the twelve-zero formatter, even when it is exactly
                    // eight long.
                    if (aidTags.containsKey("DF8123")) {
                        value = aidTags.get("DF8123");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("FloorLimit", value);
                        } else {
                            bern.put("FloorLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else if (aidTags.containsKey("9F1B")) {
                        value = aidTags.get("9F1B");
                        if ( value.length() > 8) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 8) {
                            bern.put("FloorLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        } else {
                            bern.put("FloorLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("FloorLimit", "000000000000");
                    }

                    // DF8126 comes first, then DFA0; with neither, the limit is twelve zeros.
                    if (aidTags.containsKey("DF8126")) {
                        value = aidTags.get("DF8126");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("ReaderCVMRequiredLimit", value);
                        } else {
                            bern.put("ReaderCVMRequiredLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else if (aidTags.containsKey("DFA0")) {
                        value =  aidTags.get("DFA0");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("ReaderCVMRequiredLimit", value);
                        } else {
                            bern.put("ReaderCVMRequiredLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("ReaderCVMRequiredLimit", "000000000000");
                    }

                    // Each action code prefers its DF812x tag, then the matching DF91, DF92 or
                    // DF93 tag, and otherwise keeps the default set above.
                    if (aidTags.containsKey("DF8120")) {
                        bern.put("TerminalActionCodesDefault", aidTags.get("DF8120"));
                    } else if (aidTags.containsKey("DF91")) {
                        bern.put("TerminalActionCodesDefault", aidTags.get("DF91"));
                    }

                    if (aidTags.containsKey("DF8121")) {
                        bern.put("TerminalActionCodesDenial", aidTags.get("DF8121"));
                    } else if (aidTags.containsKey("DF92")) {
                        bern.put("TerminalActionCodesDenial",aidTags.get("DF92"));
                    }

                    if (aidTags.containsKey("DF8122")) {
                        bern.put("TerminalActionCodesOnLine",aidTags.get("DF8122"));
                    } else if (aidTags.containsKey("DF93")) {
                        bern.put("TerminalActionCodesOnLine",aidTags.get("DF93"));
                    }

                    if (aidTags.containsKey("9F09")) {
                        value = aidTags.get("9F09");
                        bern.put("ApplicationVersionNumber", aidTags.get("9F09"));
                    }

                    // The MasterCard table is sent once per entry, and a false result stops the
                    // load.
                    retval = payPassApi.updateAID(bern);
                    if (retval == false) {
                        Log.e("applog", "nfcApi.updateContactlessAID master, retval = " + retval);
                        return ResultCode.FAIL;
                    }
                } else if (value.indexOf("Amex") != -1) {
                    for (Map.Entry <String, String> entryParams : aidTags.entrySet()) {
                        String key = entryParams.getKey();
                        String val = entryParams.getValue();
                    }
                    // Amex starts from its own defaults, including the key "Transactionlimit", the
                    // same key the DF99 check below writes.
                    bern.put("ApplicationIdentifier", aid);
                    bern.put("nfcCardType", "AmexCard");
                    bern.put("TerminalTransactionQualifiers", "D8A00000");
                    bern.put("Transactionlimit", "000090000000");
                    bern.put("FloorLimit", "000000000000");
                    bern.put("CvmRequiredLimit", "000000100000");
                    bern.put("LimitSwitch", "FE00");
                    bern.put("EmvTerminalFloorLimit","00004E20");
                    bern.put("ApplicationVersion", "0001");
                    bern.put("TerminalActionCodesOnLine","DE00FC9800");
                    bern.put("TerminalActionCodesDenial", "0010000000");
                    bern.put("TerminalActionCodesDefault", "DC50FC9800");

                    if (aidTags.containsKey("9C")) {
                        value = aidTags.get("9C");
                        bern.put("TransactionType", aidTags.get("9C"));
                    }
                    // When present, 9F6E replaces the default terminal transaction qualifiers.
                    if (aidTags.containsKey("9F6E")) {
                        value = aidTags.get("9F6E");
                        bern.put("TerminalTransactionQualifiers", aidTags.get("9F6E"));
                    }
                    // 9F1B is checked twice in this branch: first against eight characters for
                    // EmvTerminalFloorLimit, then against twelve for FloorLimit. A ten-character
                    // value therefore returns FAIL here and never reaches the second check.
                    if (aidTags.containsKey("9F1B")) { //TERMINAL_FLOOR_LIMIT
                        value = aidTags.get("9F1B");
                        if ( value.length() > 8) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 8) {
                            bern.put("EmvTerminalFloorLimit", value);
                        } else {
                            bern.put("EmvTerminalFloorLimit", Funs.FormatvalueByLeft(value, "00000000"));
                        }
                    } else {
                        bern.put("EmvTerminalFloorLimit", "00000000");
                    }
                    if (aidTags.containsKey("DF99")) { //CTransLimitNoOnDevCVM
                        value = aidTags.get("DF99");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("Transactionlimit", value);
                        } else {
                            bern.put("Transactionlimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("Transactionlimit", "000090000000");
                    }
                    if (aidTags.containsKey("9F1B")) { //TERMINAL_FLOOR_LIMIT
                        value = aidTags.get("9F1B");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("FloorLimit", value);
                        } else {
                            bern.put("FloorLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("FloorLimit", "000000000000");
                    }
                    if (aidTags.containsKey("DFA0")) {
                        value = aidTags.get("DFA0");
                        if ( value.length() > 12) {
                            return ResultCode.FAIL;
                        } else if (value.length() == 12) {
                            bern.put("CvmRequiredLimit", value);
                        } else {
                            bern.put("CvmRequiredLimit", Funs.FormatvalueByLeft(value, "000000000000"));
                        }
                    } else {
                        bern.put("CvmRequiredLimit", "000000000000");
                    }
                    if (aidTags.containsKey("9F09")) {
                        value = aidTags.get("9F09");
                        bern.put("ApplicationVersion", aidTags.get("9F09"));
                    }
                    // Amex takes action codes only from DF91, DF92 and DF93, with no
                    // scheme-specific tags.
                    if (aidTags.containsKey("DF91")) {
                        value = aidTags.get("DF91");
                        bern.put("TerminalActionCodesDefault",aidTags.get( "DF91"));
                    }
                    if (aidTags.containsKey("DF92")) {
                        value = aidTags.get("DF92");
                        bern.put("TerminalActionCodesDenial",aidTags.get( "DF92"));

                    }
                    if (aidTags.containsKey("DF93")) {
                        value = aidTags.get("DF93");
                        bern.put("TerminalActionCodesOnLine", aidTags.get( "DF93"));

                    }
                    // A rejected table fails the load, and earlier entries stay in the kernel.
                    retval = payPassApi.updateAID(bern);
                    if (retval == false) {
                        Log.e("applog", "mUrovoEmv.updateContactlessAID Amex, retval = " + retval);
                        return ResultCode.FAIL;

                    }
                } else {
                    // An entry whose 9F12 names no handled scheme fails the whole load instead of
                    // being skipped.
                    return ResultCode.FAIL;
                }
            }
        } else {
            return ResultCode.FAIL;
        }
        resultCode = ResultCode.OK;
        return resultCode;
    }

    /**
     * Builds one TLV string from tags 9F1A, 9F33, 9F40 and 9F35 across all entries and hands it to
     * EmvApi.updateTerminalSetting; other keys are ignored. Tags are appended in each map's
     * iteration order, and a tag found in two entries is appended twice. Any non-empty list
     * returns OK whatever the SDK does with the string.
     */
    @Override
    public final ResultCode loadTerminalSettings(ArrayList<TerminalParameters.TlvEntry> array) {
        ResultCode resultCode;
        if (array.size() > 0) {
            String dataEmvTermIc = "";
            boolean hasCountryCode = false;
            for (TerminalParameters.TlvEntry entry : array) {
                for (Map.Entry<String, String> entryParams : entry.tlvs.entrySet()) {
                    String key = entryParams.getKey();
                    if (key.equals("9F1A")) {
                        // 9F1A goes through the four-zero template before encoding. The flag
                        // records that a country code was supplied.
                        dataEmvTermIc = dataEmvTermIc + encodeTlv(Funs.FormatvalueByLeft(entryParams.getValue(), "0000"), "9F1A");
                        String value = entryParams.getValue();
                        hasCountryCode = true;
                    }
                    if (key.equals("9F33")) {
                        dataEmvTermIc = dataEmvTermIc + encodeTlv(entryParams.getValue(), "9F33");
                        String value = entryParams.getValue();
                    }
                    if (key.equals("9F40")) {
                        dataEmvTermIc = dataEmvTermIc + encodeTlv(entryParams.getValue(), "9F40");
                        String value = entryParams.getValue();
                    }
                    if (key.equals("9F35")) {
                        dataEmvTermIc = dataEmvTermIc + encodeTlv(entryParams.getValue(), "9F35");
                        String value = entryParams.getValue();
                    }
                }
            }

            // When other tags were collected but no 9F1A was found, "0376" is appended as 9F1A.
            // encodeTlv computes a length of 4 / 2 = 2, so "9F1A020376" ends the string.
            if (!hasCountryCode && !dataEmvTermIc.equals("")) {
                dataEmvTermIc = dataEmvTermIc + encodeTlv("0376", "9F1A");
            }
            // If no entry held any of the four tags, this fixed preset string is sent instead;
            // this is the only path that uses it.
            if (dataEmvTermIc.equals("")) {
                emvApi.updateTerminalSetting("9F1A0203769f3303E0B8C89F350122");
            } else
                emvApi.updateTerminalSetting(dataEmvTermIc);
                // Both branches reach this same OK return, whichever string was sent.
                resultCode = ResultCode.OK;
                return resultCode;

        } else {
            return ResultCode.FAIL;
        }
    }

    /**
     * Copies the same four tags into a TermParaData for the contactless kernel instead of a TLV
     * string. When a tag appears in more than one entry, the last one read wins because each
     * setter overwrites. Missing tags are simply not set, and no fallback like the contact
     * method's is applied.
     */
    @Override
    public final ResultCode loadContactlessTerminalParams(ArrayList<TerminalParameters.TlvEntry> array) {
        ResultCode resultCode;
        TermParaData data = new TermParaData();
        if (array.size() > 0) {
            for (TerminalParameters.TlvEntry entry : array) {
                for (Map.Entry<String, String> entryParams : entry.tlvs.entrySet()) {
                    String key = entryParams.getKey();
                    if (key.equals("9F1A")) {
                        data.setTermCode_9F1A(Funs.FormatvalueByLeft(entryParams.getValue(),"0000"));
                        String value = entryParams.getValue();
                    }
                    if (key.equals("9F33")) {
                        data.setTermCap_9F33(entryParams.getValue());
                        String value = entryParams.getValue();
                    }
                    if (key.equals("9F40")) {
                        data.setTermAddCap_9F40(entryParams.getValue());
                        String value = entryParams.getValue();
                    }
                    if (key.equals("9F35")) {
                        data.setTermTpye_9F35(entryParams.getValue());
                        String value = entryParams.getValue();
                    }
                }
            }
            // Called once, after all entries are read, so the kernel gets the combined data. An
            // empty list has already returned FAIL.
            payPassApi.setTermPara(data);
        } else {
            return ResultCode.FAIL;
        }
        return ResultCode.OK;
    }

    /**
     * Sends each entry's CA public key to both kernels: a CAPK object to EmvApi and a string table
     * marked "NfcCard" to PayPassApi. Tags 9F22, 92 and 9F32 fill the index, modulus and exponent
     * in both, while DFB2 goes only to the contactless table. Any non-empty list returns OK, since
     * neither update result is inspected.
     */
    @Override
    public final ResultCode loadCapks(ArrayList<EmvParameters.AidEntry> aidArrayList) {
        if (aidArrayList.size() > 0) {
            for (EmvParameters.AidEntry entry : aidArrayList) {
                CAPK capkInfo = new CAPK();
                Hashtable<String, String> nfcAPi = new Hashtable<>();
                String rid = entry.rid;
                capkInfo.rid = rid;
                nfcAPi.put("CardType", "NfcCard");
                nfcAPi.put("Rid", entry.rid);
                // A key missing from capkTags leaves the matching CAPK field and table entry
                // unset.
                for (Map.Entry <String, String> capkTags : entry.capkTags.entrySet()) {
                    if (capkTags.getKey().equals("9F22")) {
                        capkInfo.index = capkTags.getValue();
                        nfcAPi.put("Index", capkTags.getValue());
                    }
                    if (capkTags.getKey().equals("92")) {
                        capkInfo.modulus = capkTags.getValue();
                        nfcAPi.put("Modulus", capkTags.getValue());
                    }
                    if (capkTags.getKey().equals("9F32")) {
                        capkInfo.exponent = capkTags.getValue();
                        nfcAPi.put("Exponent", capkTags.getValue());
                    }
                    if (capkTags.getKey().equals("DFB1")) {
                        capkInfo.checksum = capkTags.getValue();
                    }
                    if (capkTags.getKey().equals("DFB2")) {
                        nfcAPi.put("ExpirationDate", capkTags.getValue());
                    }

                }
                // This fixed checksum string replaces any DFB1 value read in the loop before the
                // key goes to EmvApi.
                capkInfo.checksum = "00000000000000000000000000000000000000";
                emvApi.updateCAPK(capkInfo);
                payPassApi.updateCAPK(nfcAPi);

            }
        } else {
                return ResultCode.FAIL;
        }
        ResultCode  resultCode = ResultCode.OK;
        return resultCode;
    }

    /** The plug-in contract as a payment host drives it: applications, terminal parameters and CA keys in. */
    public interface Listener {
        /**
         * Listener is declared inside this class but not implemented by it. Its methods take
         * AidConfig and TerminalConfig lists, not the EmvParameters and TerminalParameters lists
         * the load methods use.
         */
        ResultCode addAids(ArrayList<AidConfig.AidEntry> aids);

        ResultCode write(ArrayList<TerminalConfig.ParamSet> params);

        ResultCode read(ArrayList<AidConfig.AidEntry> aids);

        ResultCode updateParams(ArrayList<TerminalConfig.ParamSet> params);

        ResultCode installCapks(ArrayList<AidConfig.AidEntry> capks);

        /**
         * A no-argument overload of write, alongside the list form above.
         */
        ResultCode write();
    }
}
