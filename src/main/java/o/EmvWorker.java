/*
 * Drives a payment terminal's card reader on a background thread and runs an EMV transaction for
 * whichever card interface the reader detects. run waits on the shared lock monitor, polls the
 * reader, and then takes one of several paths. For a contact (ICC) card it uses EMVApi and pauses
 * twice more on the same lock. For a contactless (PICC) card it uses the entry-point API and then
 * one of three kernel processors chosen by the kernel type that selectCard produced. Progress and
 * failures go back through listener callbacks. The aborted flag, the lock monitor, and fields set
 * by the caller (configuration lists, transaction and reader parameters) are shared between run
 * and other threads.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.pax.dal.ICardReaderHelper;
import com.pax.dal.IDAL;
import com.pax.dal.entity.EReaderType;
import com.pax.dal.exceptions.IccDevException;
import com.pax.dal.exceptions.MagDevException;
import com.pax.dal.exceptions.PiccDevException;
import com.pax.jemv.amex.api.ClssAmexApi;
import com.pax.jemv.amex.model.CLSS_AEAIDPARAM;
import com.pax.jemv.amex.model.Clss_AddReaderParam_AE;
import com.pax.jemv.amex.model.Clss_ReaderParam_AE;
import com.pax.jemv.amex.model.TransactionMode;
import com.pax.jemv.clcommon.ACType;
import com.pax.jemv.clcommon.ByteArray;
import com.pax.jemv.clcommon.Clss_PreProcInterInfo;
import com.pax.jemv.clcommon.Clss_ProgramID;
import com.pax.jemv.clcommon.Clss_ReaderParam;
import com.pax.jemv.clcommon.Clss_SchemeID_Info;
import com.pax.jemv.clcommon.Clss_TransParam;
import com.pax.jemv.clcommon.Clss_VisaAidParam;
import com.pax.jemv.clcommon.DDAFlag;
import com.pax.jemv.clcommon.EMV_APPLIST;
import com.pax.jemv.clcommon.EMV_CAPK;
import com.pax.jemv.clcommon.KernType;
import com.pax.jemv.clcommon.RetCode;
import com.pax.jemv.clcommon.TransactionPath;
import com.pax.jemv.emv.api.EMVApi;
import com.pax.jemv.emv.model.EmvParam;
import com.pax.jemv.entrypoint.api.ClssEntryApi;
import com.pax.jemv.paypass.api.ClssPassApi;
import com.pax.jemv.paywave.api.ClssWaveApi;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Runs as a Runnable whose run never returns. Each pass of its loop handles at most one card
 * session, and then the loop goes back to waiting on lock.
 */
final public class EmvWorker implements Runnable{

    private static final String TAG = "EMVWorker";

    /**
     * Cancellation flag checked at several checkpoints in run. When it is true at a checkpoint,
     * the session is dropped without a listener callback and run goes back to waiting. run clears
     * it before each idle wait and whenever it acts on it.
     */
    boolean aborted;
    /**
     * Obtained once in the constructor from the DAL. It is used only for polling, which blocks the
     * worker thread.
     */
    ICardReaderHelper cardReaderHelper;
    private IDAL dal;
    /**
     * Receives every progress and error callback, always on the worker thread that executes run.
     */
    private EmvListener2 listener;
    private Context context;


    /**
     * Terminal reader parameters. processVisa passes them to the Wave kernel, processMastercard
     * reads capability, type, country and currency from them, and processAmex changes them in
     * place. They must be assigned before a contactless card is processed.
     */
    Clss_ReaderParam readerParam;

    /**
     * Passed to EMVApi.EMVSetParameter before each contact application selection, so it must be
     * non-null by the time an ICC card is read.
     */
    EmvParam emvParam;

    /**
     * Optional Amex transaction capability. It stays null until setTransCapability is called, in
     * which case processAmex sends an empty array instead.
     */
    private byte[] transCapability;

    //constructor
    public EmvWorker(Context context, EmvListener2 listener) {


        // The DAL comes from the NeptuneLiteUser singleton. An exception from getDal is swallowed
        // here, so the reader helper lookup on the next lines depends on getDal having succeeded.
        NeptuneLiteUser rd = NeptuneLiteUser.getInstance();

        try {
            dal = rd.getDal(context);
        } catch (Exception e) {
        }
        cardReaderHelper = dal.getCardReaderHelper();

        this.listener = listener;
        this.context = context;
        this.aborted = false;
        this.transCapability = null;
    }

    /**
     * Stores a copy so that later changes to the caller's array do not reach the next Amex
     * transaction. tc must be non-null.
     */
    public final void setTransCapability(byte [] tc) {
        transCapability = tc.clone();
    }


    /**
     * Pre-processing flags from the entry point. selectCard replaces this object on every
     * selection. processVisa then edits its TTQ bytes and flags in place before handing it to the
     * Wave kernel, and processAmex passes it on unchanged.
     */
    private Clss_PreProcInterInfo preProcInfo;
    /**
     * Kernel type chosen by the last final selection. run switches on it to pick a processor, and
     * loadCapks switches on it to pick which kernel's key store to fill.
     */
    private KernType kernType;
    /**
     * Response of the last final selection. selectCard fills it first from Clss_FinalSelect_Entry
     * and then again from Clss_GetFinalSelectData_Entry.
     */
    private ByteArray finalSelectData;

    private String finalSelectHex;

    /**
     * appConfigs supplies the application list registered for contact cards. aidConfigs is
     * searched by AID prefix by the three contactless processors. Both must be non-null when the
     * matching card type is presented.
     */
    ArrayList<AidConfig.AidEntry> appConfigs,aidConfigs;
    /**
     * Pool of CA public keys, filtered by RID and key index. For a contact card every match is
     * added. For a contactless card only the first match is added. When it is null, contactless
     * loading adds nothing.
     */
    ArrayList<EMV_CAPK> capkList;

    /**
     * One instance reused across Amex transactions. processAmex reloads it from the kernel each
     * time and then overwrites its capability and delay flag.
     */
    private Clss_AddReaderParam_AE addReaderParam =
            new Clss_AddReaderParam_AE(new byte[4],
                (byte) 0, new byte[27]);

    /**
     * Transaction type, amounts, date and time. These are sent to the entry point, the Wave and
     * Amex kernels, and the Mastercard TLV list, and the Visa path also reads them to set TTQ
     * bits.
     */
    private  Clss_TransParam transParam = new Clss_TransParam();
    /**
     * Dynamic reader limit data handed to Clss_SetDRLParam_Wave. Its terminal floor limit is
     * copied into the Visa AID parameters.
     */
    private  Clss_ProgramID programId = new Clss_ProgramID();
    /**
     * Compared with TC after EMVStartTrans. When the contact card returned type 1 and this equals
     * TC, EMVCompleteTrans is skipped.
     */
    private CryptogramType cryptogramType;

    /**
     * Monitor shared with the controlling thread. run waits on it once before polling and, for
     * contact cards, twice more: after onCardRead and after onTransactionStarted. A notify
     * releases each stage.
     */
    final  Object lock = new Object();

    /**
     * Issuer response data for EMVCompleteTrans. When null, an empty array of length 0 is sent.
     */
    private byte[] completeData;

    /**
     * Hex strings decoded into the Amex reader parameters. The first decoded byte of
     * currencyExponent becomes the exponent, so it must decode to at least one byte.
     */
    private String currencyCode;
    private String currencyExponent;

    /**
     * Kept in a field so that loadCapks can tell whether the contact or contactless key store is
     * being loaded.
     */
    com.pax.dal.entity.PollingResult pollingResult;

    @Override
    public final void run() {

        // Every branch ends with continue or falls to the end of the loop body, so the thread
        // never leaves this loop. Device exceptions are caught inside one pass.
        while (true) {

            try {
                // Cleared before the idle wait, so an abort raised between sessions does not
                // cancel the next card.
                aborted = false;
                synchronized (lock) {
                    // An interrupt is treated like a notify, and polling starts anyway unless
                    // aborted is set.
                    lock.wait();
                }

            } catch (InterruptedException ie) {
                // alow fall
            }

            // A notify that comes with aborted set means cancel, not start. The flag is reset and
            // run waits again without polling.
            if (aborted) {

                aborted = false;
                continue;
            }

            {
                int retVal;

                // poll with the first reader type whose code is 0, DEFAULT if there is none
                EReaderType pollType = EReaderType.DEFAULT;
                // Uses the first enum constant whose reader code is 0. If no constant has code 0,
                // DEFAULT is used.
                for (EReaderType candidate : EReaderType.values()) {
                    if (candidate.getEReaderType() == 0) {
                        pollType = candidate;
                        break;
                    }
                }

                try {
                    // Blocks the worker thread until a card is presented or the poll ends. A
                    // DEFAULT result means no card.
                    pollingResult = cardReaderHelper.polling(pollType, 0);

                    // With no card detected, nothing is reported. The loop waits again, and the
                    // abort check only clears the flag first.
                    if (pollingResult.getReaderType() == EReaderType.DEFAULT) {

                        if (aborted) {

                            aborted = false;
                            continue;
                        }
                    } else if (pollingResult.getReaderType() == EReaderType.MAG) {

                        // A magnetic swipe only triggers onCardDetected. No track processing is
                        // done in this loop.
                        listener.onCardDetected();

                    } else if (pollingResult.getReaderType() == EReaderType.ICC) {

                        listener.onCardDetected();

                        EMV_APPLIST tag;

                        // Registers each configured contact application with EMVApi before
                        // selection. Velocity check and random selection are always enabled. Each
                        // matching config entry overwrites one field of the entry.
                        for (AidConfig.AidEntry appConfig : appConfigs) {
                            Map<String, String> map = appConfig.tags;
                            tag = new EMV_APPLIST();

                            tag.velocityCheck = 1;
                            tag.randTransSel = 1;

                            // Add application
                            tag.aid = hexStringToByteArray(appConfig.aid);
                            // aidLen is half the hex length of the configured AID, so
                            // "A0000000031010" gives 7.
                            tag.aidLen = (byte) (appConfig.aid.length() / 2);
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                if (entry.getKey().equals("")) {
                                    tag.appName = entry.getValue().getBytes();
                                }
                                if (entry.getKey().equals("")) {
                                    if (entry.getValue().equals("true")) {
                                        // The string "true" gives selection flag 0. Any other
                                        // value gives 1.
                                        tag.selFlag = 00;
                                    } else {
                                        tag.selFlag = 01;
                                    }
                                }
                                if (entry.getKey().equals("")) {
                                    // A numeric floor limit also turns on the floor limit check
                                    // for this application. A value that is not an integer throws
                                    // NumberFormatException, and no handler in run catches it.
                                    tag.floorLimit = Integer.parseInt(entry.getValue());
                                    tag.floorLimitCheck = 1;
                                }
                                if (entry.getKey().equals("")) {
                                    tag.version = hexStringToByteArray(entry.getValue());
                                }
                                if (entry.getKey().equals("")) {
                                    tag.tacDefault = hexStringToByteArray(entry.getValue());
                                }
                                if (entry.getKey().equals("")) {
                                    tag.tacDenial = hexStringToByteArray(entry.getValue());
                                }
                                if (entry.getKey().equals("")) {
                                    tag.tacOnline = hexStringToByteArray(entry.getValue());
                                }
                                if (entry.getKey().equals("")) {
                                    byte[] bTDOL = hexStringToByteArray(entry.getValue());
                                    if (bTDOL != null) {
                                        // DOL buffers are length-prefixed. A 6-character hex value
                                        // puts 3 in byte 0 and the 3 decoded bytes in bytes 1 to
                                        // 3. An odd-length value decodes to null and leaves the
                                        // DOL unchanged.
                                        tag.tDOL[0] = (byte) (entry.getValue().length() / 2);
                                        System.arraycopy(bTDOL, 0, tag.tDOL, 1, entry.getValue().length() / 2);
                                    }
                                }
                                if (entry.getKey().equals("")) {
                                    byte[] bDDOL = hexStringToByteArray(entry.getValue());
                                    if (bDDOL != null) {
                                        tag.dDOL[0] = (byte) (entry.getValue().length() / 2);
                                        System.arraycopy(bDDOL, 0, tag.dDOL, 1, entry.getValue().length() / 2);
                                    }
                                }
                                if (entry.getKey().equals("")) {
                                    tag.threshold = Integer.parseInt(entry.getValue());
                                }
                                if (entry.getKey().equals("")) {
                                    tag.maxTargetPer = (byte) Integer.parseInt(entry.getValue());
                                }
                                if (entry.getKey().equals("")) {
                                    tag.targetPer = (byte) Integer.parseInt(entry.getValue());
                                }
                            }
                            // A failed EMVAddApp is only logged. Selection still runs with
                            // whichever applications were accepted.
                            retVal = EMVApi.EMVAddApp(tag);
                            if (retVal != RetCode.EMV_OK) {
                                Log.e(TAG, "EMVAddApp failed, retval = " + retVal);
                            }
                        }

                        // Terminal parameters must be set before EMVAppSelect, because selection
                        // and the later steps read them.
                        EMVApi.EMVSetParameter(emvParam);
                        // Application Selection
                        retVal = EMVApi.EMVAppSelect((byte) 0x00, 0x01);
                        if (retVal != RetCode.EMV_OK) {
                            Log.e(TAG, "EMVAppSelect failed, retVal = " + retVal);
                            listener.onError(retVal);
                            continue;
                        }

                        // Read Application Data
                        retVal = EMVApi.EMVReadAppData();
                        if (retVal != RetCode.EMV_OK) {
                            Log.e(TAG, "EMVReadAppData failed, retVal = " + retVal);
                            listener.onError(retVal);
                            continue;
                        }


                        // Clears the contact key store and then loads only keys matching this
                        // card's RID and key index. This must happen after EMVReadAppData, which
                        // supplies those two values.
                        deleteAllCapks();
                        loadCapks(null);

                        // Card authentication uses the keys just loaded. If none matched, the
                        // kernel runs without any.
                        retVal = EMVApi.EMVCardAuth();
                        if (retVal != RetCode.EMV_OK) {
                            Log.e(TAG, "EMVCardAuth failed, retVal = " + retVal);
                            listener.onError(retVal);
                            continue;
                        }

                        if (aborted) {
                            aborted = false;
                            continue;
                        }

                        // Hands control to the controlling thread, which is expected to notify
                        // lock (or set aborted and notify) once it is ready to start the
                        // transaction.
                        listener.onCardRead();

                        try {
                            synchronized (lock) {
                                lock.wait();
                            }
                        } catch (InterruptedException ie) {
                            // alow fall
                        }

                        if (aborted) {
                            aborted = false;
                            continue;
                        }

                        ACType outType = new ACType();
                        // Starts the contact transaction with both amount arguments at 0. The
                        // cryptogram type the kernel chose comes back in outType.
                        retVal = EMVApi.EMVStartTrans(0L, 0L, outType);

                        // isAAC is true when outType.type is 1. Together with cryptogramType, it
                        // decides whether completion runs below.
                        boolean isAAC = outType.type == 0x01;
                        // For -11 and -10 the kernel debug info is only logged and the session
                        // continues. Because retVal is not OK, completion is skipped later, but
                        // onTransactionStarted and onTransactionCompleted are still sent.
                        if (retVal == -11 ||
                                retVal == -10) {
                            byte[] transCfgVal = new byte[128];
                            int ret = EMVApi.EMVGetDebugInfo(0, transCfgVal);
                            Log.e(TAG, "run: EMVStartTrans = " + retVal + " EMVGetDebugInfo=" + ret);
                        } else if (retVal != RetCode.EMV_OK) {
                            Log.e(TAG, "EMVStartTrans failed, retVal = " + retVal);
                            // For -7, a CANCEL progress event is broadcast through BroadcastSender
                            // in addition to onError.
                            if (retVal == -7) {
                                Intent intent = new Intent("il.co.elvevia.spi.progressPIN");
                                intent.putExtra("event", (Parcelable) ProgressEvent.CANCEL);
                                BroadcastSender.getInstance(context).sendBroadcast(intent);
                            }
                            listener.onError(retVal);
                            continue;
                        }

                        if (aborted) {
                            aborted = false;
                            continue;
                        }

                        // Pauses a third time. The controlling thread must notify lock before
                        // completion runs. An abort set during this wait is not checked.
                        listener.onTransactionStarted();

                        try {
                            synchronized (lock) {
                                lock.wait();
                            }
                        } catch (InterruptedException ie) {
                            // alow fall
                        }

                        // Completion runs only after a successful start. When outType.type is 1 it
                        // also requires cryptogramType to differ from TC, and any other outType
                        // always completes.
                        if (retVal == RetCode.EMV_OK
                                && (!isAAC || cryptogramType != CryptogramType.TC)) {

                            ACType outType1 = new ACType();
                            if (completeData == null) {
                                completeData = new byte[0];
                            }
                            EMVApi.EMVCompleteTrans(0, completeData, completeData.length, outType1);
                        }

                        // Sent on every path that reaches this point, including start codes -11
                        // and -10 where completion was skipped.
                        listener.onTransactionCompleted();
                        continue;

                    } else if (pollingResult.getReaderType() == EReaderType.PICC) {

                        listener.onCardDetected();

                        // Entry-point pre-processing uses transParam. Its failure is only logged,
                        // and both core kernels are still initialised.
                        int retVal1 = ClssEntryApi.Clss_PreTransProc_Entry(transParam);

                        if (retVal1 != RetCode.EMV_OK) {
                            Log.e(TAG, "Clss_PreTransProc_Entry failed, retval = " + retVal1);
                        }

                        // The Amex and Wave kernels are initialised for every contactless tap
                        // before selection, whichever kernel ends up selected. Either failure ends
                        // the session.
                        retVal1 = ClssAmexApi.Clss_CoreInit_AE();
                        if (retVal1 != RetCode.EMV_OK) {
                            Log.e(TAG, "Clss_CoreInit_AE failed, retVal = " + retVal1);
                            listener.onError(retVal1);
                            continue;
                        }

                        retVal1 = ClssWaveApi.Clss_CoreInit_Wave();
                        if (retVal1 != RetCode.EMV_OK) {
                            Log.e(TAG, "Clss_CoreInit_Wave failed, retVal = " + retVal1);
                            listener.onError(retVal1);
                            continue;
                        }

                        // Sets a one-byte extended-function option of 0 on the entry point. The
                        // return value is ignored.
                        ClssEntryApi.Clss_SetExtendFunction_Entry(new byte[]{0x00});

                        // A failed application selection is reported with the fixed code
                        // -21344321, not the kernel's own return value.
                        retVal1 = ClssEntryApi.Clss_AppSlt_Entry(0, 0);
                        if (retVal1 != RetCode.EMV_OK) {
                            Log.e(TAG, "Clss_AppSlt_Entry failed, retVal = " + retVal1);
                            listener.onError(-21344321);
                            continue;
                        }

                        // Fills kernType, finalSelectData, finalSelectHex and preProcInfo, which
                        // the kernel processors read below.
                        retVal = selectCard(false);
                        if (retVal != RetCode.EMV_OK) {
                            listener.onError(retVal);
                            continue;
                        }

                        // Kernel type 2 goes to processMastercard, 3 to processVisa and 5 to
                        // processAmex. Any other type skips processing and goes straight to
                        // onCardRead.
                        switch (kernType.kernType) {
                            case 2:
                                // -35 from a processor means the next candidate is selected and
                                // the same processor runs again. The loop ends on success, on
                                // another error, or when reselection fails. In those failure cases
                                // retVal1 stays non-OK, so the session ends.
                                do {
                                    retVal1 = processMastercard(finalSelectData, finalSelectHex);
                                    if (retVal1 == -35) {
                                        Log.e(TAG, "processMC RESELECT");
                                        retVal = selectCard(true);
                                        if (retVal != RetCode.EMV_OK) {
                                            listener.onError(retVal);
                                            break;
                                        }
                                    } else if (retVal1 != RetCode.EMV_OK) {
                                        Log.e(TAG, "processMC failed, retVal = " + retVal1);
                                        listener.onError(retVal1);
                                        break;
                                    } else
                                        break;
                                } while (true);
                                // A failed kernel run ends the session without onCardRead. onError
                                // has already been sent inside the loop.
                                if (retVal1 != RetCode.EMV_OK) {
                                    continue;
                                }
                                break;
                            case 3:

                                do {
                                    retVal1 = processVisa(finalSelectData, finalSelectHex, preProcInfo);
                                    if (retVal1 == -35) {
                                        Log.e(TAG, "processVis RESELECT");

                                        retVal = selectCard(true);
                                        if (retVal != RetCode.EMV_OK) {
                                            listener.onError(retVal);
                                            break;
                                        }
                                    } else if (retVal1 != RetCode.EMV_OK) {
                                        Log.e(TAG, "processVis failed, retVal = " + retVal1);

                                        // For -25, three Wave TLV reads are made into one buffer
                                        // and only their return codes are compared. The pattern
                                        // -17, OK, OK is reported as -23, and anything else as
                                        // -25.
                                        if (retVal1 == -25) {
                                            ByteArray value = new ByteArray();

                                            int firstResult = ClssWaveApi.Clss_GetTLVData_Wave((short) Integer.parseInt("", 16), value);
                                            int secondResult = ClssWaveApi.Clss_GetTLVData_Wave((short) Integer.parseInt("", 16), value);
                                            int thirdResult = ClssWaveApi.Clss_GetTLVData_Wave((short) Integer.parseInt("", 16), value);

                                            if (firstResult == -17 && secondResult == RetCode.EMV_OK
                                                    && thirdResult == RetCode.EMV_OK) {
                                                listener.onError(-23);
                                            } else {
                                                listener.onError(retVal1);
                                            }
                                            break;
                                        } else {
                                            listener.onError(retVal1);
                                            break;
                                        }
                                    } else
                                        break;
                                } while (true);
                                if (retVal1 != RetCode.EMV_OK) {
                                    continue;
                                }
                                break;
                            case 5:
                                do {
                                    retVal1 = processAmex(finalSelectData, finalSelectHex, preProcInfo);
                                    if (retVal1 == -35) {
                                        Log.e(TAG, "processAE RESELECT");

                                        retVal = selectCard(true);
                                        if (retVal != RetCode.EMV_OK) {
                                            listener.onError(retVal);
                                            break;
                                        }
                                    } else if (retVal1 != RetCode.EMV_OK) {
                                        Log.e(TAG, "processAE failed, retVal = " + retVal1);
                                        listener.onError(retVal1);
                                        break;
                                    } else
                                        break;
                                } while (true);
                                if (retVal1 != RetCode.EMV_OK) {
                                    continue;
                                }
                                break;
                        }

                        // Reached only after the selected kernel returned OK, or when the kernel
                        // type matched no case.
                        listener.onCardRead();

                        continue;
                    } else {
                        // Any other reader type is ignored and run waits for the next notify.
                        continue;
                    }

                } catch (MagDevException ex) {

                    // Magnetic and contact device errors are only logged. No listener callback is
                    // sent, and run waits for the next notify.
                    Log.e(TAG, ex.getMessage());

                } catch (IccDevException ex) {

                    // Same handling as the magnetic case: the message is logged and the session
                    // ends quietly.
                    Log.e(TAG, ex.getMessage());

                } catch (PiccDevException ex) {

                    Log.e(TAG, ex.getMessage());

                    // Two contactless device error messages are mapped to codes by matching
                    // substrings: one to -43212143 and the other to -9. Any other message is only
                    // logged.
                    if (ex instanceof PiccDevException) {
                        if (ex.getErrMsg().contains("too many card error or not auth")) {
                            listener.onError(-43212143);
                        } else if (ex.getErrMsg().contains("Communication transmission error")) {
                            listener.onError(-9);
                        }
                    }


                }

            }
        }
    }


    /**
     * Runs the ClssPassApi kernel on the final-select response. It returns EMV_OK, a kernel error,
     * -6 when no AID config matches, or 12 when the first byte of the final TLV list is 0x20. run
     * treats 12 as a failure because it is not EMV_OK.
     */
    private int processMastercard(ByteArray selectResponseData, String aid)  {
        int emvResult;

        // Process MC
        emvResult = ClssPassApi.Clss_CoreInit_MC((byte) 0x01);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_CoreInit_MC failed, retVal = " + emvResult);
            return emvResult;
        }

        emvResult = ClssPassApi.Clss_SetFinalSelectData_MC(selectResponseData.data, selectResponseData.length);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetFinalSelectData_MC failed, retVal = " + emvResult);
            return emvResult;
        }

        // set parameters related to transaction
        StringBuilder params = new StringBuilder();
        // Builds one hex string of tag, length and value triples. Transaction fields go through
        // formatTlv, config values are appended directly, and the whole string is decoded and sent
        // in one Clss_SetTLVDataList_MC call.
        params.append(formatTlv("", "", transParam.ucTransType));
        params.append(formatTlv("", null, transParam.aucTransDate));
        params.append(formatTlv("", null, transParam.aucTransTime));
        params.append(formatTlv("", "", transParam.ulAmntAuth));
        params.append(formatTlv("", "", transParam.ulAmntOther));

        AidConfig.AidEntry appConfig = null;

        // The first config whose AID is a prefix of the selected AID wins, so order in aidConfigs
        // matters when prefixes overlap.
        for ( AidConfig.AidEntry config : aidConfigs) {
            if(aid.startsWith(config.aid)) {
                appConfig = config;
                break;
            }
        }

        if(appConfig == null) {
            // No matching config returns -6 before any TLV data is sent to the kernel.
            return -6;
        }

                // Config values are appended as hex text, with a length equal to half their
                // character count. A value of odd length would make the combined string fail to
                // decode.
                for (Map.Entry<String, String> entry : appConfig.tags.entrySet()) {
                    if (entry.getKey().equals("")) {
                        String lengthHex = String.format("", entry.getValue().length() / 2);
                        params.append("");
                        params.append(lengthHex);
                        params.append(entry.getValue());
                    }
                    if (entry.getKey().equals("")) {
                        String lengthHex = String.format("", entry.getValue().length() / 2);
                        params.append("");
                        params.append(lengthHex);
                        params.append(entry.getValue());
                    }
                    if (entry.getKey().equals("")) {
                        // For transaction type 0x20, the top bit of the fourth byte of a
                        // configured value is set before it is appended. The value must decode to
                        // at least four bytes.
                        if (transParam.ucTransType == 0x20) {
                            byte[] tmpBytes = HexUtil.decode(appConfig.tags.get(""));
                            tmpBytes[3] |= (byte) 0x80;
                            String value = HexUtil.encode(tmpBytes);
                            String lengthHex = String.format("", value.length() / 2);
                            params.append("");
                            params.append(lengthHex);
                            params.append(value);

                        } else {
                            String lengthHex = String.format("", entry.getValue().length() / 2);
                            params.append("");
                            params.append(lengthHex);
                            params.append(entry.getValue());
                        }
                    }

                    if (entry.getKey().equals("")) {
                        String lengthHex = String.format("", entry.getValue().length() / 2);
                        params.append("");
                        params.append(lengthHex);
                        params.append(entry.getValue());
                    }
                    if (entry.getKey().equals("")) {
                        String value;
                        if (transParam.ucTransType == 0x20) {
                            // For transaction type 0x20, this limit is sent as six zero bytes
                            // instead of the configured value.
                            value = "000000000000";
                        } else {
                            // Limits are left-padded to 12 hex characters (6 bytes), so "1000"
                            // becomes "000000001000" with length 6.
                            value = HexUtil.padLeft(entry.getValue(), 12);
                        }
                        String lengthHex = String.format("", value.length() / 2);
                        params.append("");
                        params.append(lengthHex);
                        params.append(value);
                    }
                    if (entry.getKey().equals("")) {
                        String value = HexUtil.padLeft(entry.getValue(), 12);
                        String lengthHex = String.format("", value.length() / 2);
                        params.append("");
                        params.append(lengthHex);
                        params.append(value);
                    }
                    if (entry.getKey().equals("")) {
                        String value = HexUtil.padLeft(entry.getValue(), 12);
                        String lengthHex = String.format("", value.length() / 2);
                        params.append("");
                        params.append(lengthHex);
                        params.append(value);
                    }
                    if (entry.getKey().equals("")) {
                        String value = HexUtil.padLeft(entry.getValue(), 12);
                        String lengthHex = String.format("", value.length() / 2);
                        params.append("");
                        params.append(lengthHex);
                        params.append(value);
                    }

                }
        params.append(formatTlv("", null, new byte[] {}));
        params.append(formatTlv("", "", (byte) 0xB0));
        params.append(formatTlv("", "", readerParam.aucTmCap[2]));
        byte capability = readerParam.aucTmCap[1];
        // When the authorised amount is above the config floor limit, bit 0x08 of capability byte
        // 1 is cleared. For example, 0x68 becomes 0x60. At or below the limit the byte is sent as
        // configured. floorLimit must parse as an int.
        params.append(formatTlv("", "", transParam.ulAmntAuth > Integer.parseInt(appConfig.floorLimit)
                ? (byte) (capability & 0xF7) : capability));
        params.append(formatTlv("", "", (byte) 0x20));
        params.append(formatTlv("", "", (byte)0x08));
        params.append(formatTlv("", "", (byte)0x08));
        params.append(formatTlv("", "", readerParam.ucTmType));
        params.append(formatTlv("", null, readerParam.aucTmCap));
        params.append(formatTlv("", null, readerParam.aucTmCapAd));
        params.append(formatTlv("", "", readerParam.aucTmCntrCode));
        params.append(formatTlv("", "", readerParam.aucTmTransCur));


        // The hex text must have even length and valid digits to decode. If the kernel rejects the
        // list, its error is returned before InitiateApp.
        byte[] tlvData = HexUtil.decode(params.toString());
        emvResult = ClssPassApi.Clss_SetTLVDataList_MC(tlvData, tlvData.length);
        if (emvResult !=  RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetTLVDataList_MC failed, retVal = " + emvResult);
            return emvResult;
        }

        emvResult = ClssPassApi.Clss_InitiateApp_MC();
        if (emvResult !=  RetCode.EMV_OK) {
            Log.e(TAG, "Clss_InitiateApp_MC failed, retVal = " + emvResult);
            return emvResult;
        }

        TransactionPath outPath = new TransactionPath();
        emvResult = (int) ClssPassApi.Clss_ReadData_MC(outPath);
        if (emvResult !=  RetCode.EMV_OK) {
            Log.e(TAG, "Clss_ReadData_MC failed, retVal = " + emvResult);
            return emvResult;
        }

        ACType outType = new ACType();
        // Path 5 runs the magnetic-stripe profile and path 6 runs the chip profile. Any other path
        // skips transaction processing and goes directly to the TLV check below.
        switch (outPath.path) {
            case 5:
                emvResult = (int) ClssPassApi.Clss_TransProc_MC_Mag(outType);
                // -9 from the magnetic-stripe profile is accepted as success here.
                if (emvResult !=  RetCode.EMV_OK && emvResult != -9) {
                    Log.e(TAG, "Clss_TransProc_MC_Mag failed, retVal = " + emvResult);
                    return emvResult;
                }
                break;
            case 6:
                // Keys are loaded only for the chip profile, after ReadData, because loadCapks
                // reads the card's key index from the kernel.
                loadCapks(appConfig);

                emvResult = ClssPassApi.Clss_TransProc_MC_MChip(outType);
                if (emvResult !=  RetCode.EMV_OK) {
                    Log.e(TAG, "Clss_TransProc_MC_MChip failed, retVal = " + emvResult);
                    return emvResult;
                }
                break;

            default:
                break;
        }

        ByteArray tlvList = new ByteArray();
        // Requests a TLV list with an empty tag list into a new ByteArray, then tests the first
        // returned byte for 0x20.
        ClssPassApi.Clss_GetTLVDataList_MC(new byte[] {}, (byte) 3, tlvList.length, tlvList);
        if (tlvList.data[0] == 0x20) {
            return 12;
        }

        return RetCode.EMV_OK;
    }


    /**
     * Runs the ClssWaveApi kernel. -35 is returned for kernel reselect requests and for a
     * PAN/track mismatch, and run answers it by selecting the next candidate. -6 means no AID
     * config matched. Other non-OK codes are kernel errors.
     */
    private int processVisa(ByteArray selectResponseData, String aid, Clss_PreProcInterInfo preProcInfo) {
        int emvResult;

        emvResult = ClssWaveApi.Clss_SetReaderParam_Wave(readerParam);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_GetReaderParam_Wave failed, retVal = " + emvResult);
            return emvResult;
        }

        // Registers two reader scheme IDs, 0x17 and 0x18, each with flag 1 and two zero bytes. The
        // return value is ignored.
        Clss_SchemeID_Info[] schemeInfos = new Clss_SchemeID_Info[2];
        schemeInfos[0] = new Clss_SchemeID_Info((byte) 0x17, (byte)0x01, new byte[] { 0x00, 0x00});
        schemeInfos[1] = new Clss_SchemeID_Info((byte) 0x18, (byte)0x01, new byte[] { 0x00, 0x00});
        ClssWaveApi.Clss_SetRdSchemeInfo_Wave((byte) schemeInfos.length, schemeInfos);

        // Transaction types 1 and 9, and any nonzero other amount, set bits 0x80 and 0x40 of TTQ
        // byte 1. Other bits are kept.
        if ( transParam.ucTransType == 1 || transParam.ucTransType == 9 ||
                transParam.ulAmntOther > 0) {
            preProcInfo.aucReaderTTQ[1] |= 0x80;
            preProcInfo.aucReaderTTQ[1] |= 0x40;
        }

        // Type 0x20 replaces TTQ byte 1 with 0x80, dropping any bits set above, and clears the
        // CVM-limit-exceeded flag.
        if(transParam.ucTransType == 0x20) {
           preProcInfo.aucReaderTTQ[1] = (byte)(0x80 & 0xFF);
           preProcInfo.ucRdCVMLmtExceed = 0x00;
        }
        // These three flags are forced for every Visa attempt, overriding what the entry point
        // supplied.
        preProcInfo.ucCrypto17Flg = 1;
        preProcInfo.ucZeroAmtFlg = 0;
        preProcInfo.ucStatusCheckFlg = 0;

        emvResult = ClssWaveApi.Clss_SetFinalSelectData_Wave(selectResponseData.data, selectResponseData.length);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetFinalSelectData_Wave failed, retVal = " + emvResult);
            return emvResult;
        }

                AidConfig.AidEntry appConfig = null;
                for ( AidConfig.AidEntry config : aidConfigs) {
                    if(aid.startsWith(config.aid)) {
                        appConfig = config;
                        break;
                    }
                }

        if(appConfig == null) {
            return -6;
        }

        // Both the DRL parameters and the AID floor limit come from programId, not from the
        // matched AID config. The config is used only for key loading.
        emvResult = ClssWaveApi.Clss_SetDRLParam_Wave(programId);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetDRLParam_Wave failed, retVal = " + emvResult);
            return emvResult;
        }

        Clss_VisaAidParam aidParam = new Clss_VisaAidParam();
        aidParam.ulTermFLmt = programId.ulTermFLmt;
        emvResult = ClssWaveApi.Clss_SetVisaAidParam_Wave(aidParam);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetVisaAidParam_Wave failed, retVal = " + emvResult);
            return emvResult;
        }

        emvResult = ClssWaveApi.Clss_SetTransData_Wave(transParam, preProcInfo);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetTransData_Wave failed, retVal = " + emvResult);
            return emvResult;
        }

        TransactionPath outPath = new TransactionPath();
        ACType outType = new ACType();

        // The transaction path and cryptogram type returned here drive the restriction,
        // authentication and TLV steps below.
        emvResult = ClssWaveApi.Clss_Proctrans_Wave(outPath, outType);
        // -40 is returned without logging when TTQ byte 0 has bit 0x20 set. Otherwise -40 falls to
        // the generic error return.
        if(emvResult == -40 &&
                ((preProcInfo.aucReaderTTQ[0] & 0x20) == 0x20))
        {
            return emvResult;
        }

        // -35 is passed straight back so that run reselects.
        if (emvResult ==  -35) {
            return emvResult;
        } else if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetTransData_Wave failed, retVal = " + emvResult);
            return emvResult;
        }


        ByteArray pan1 = new ByteArray();

        // When the card returned a PAN (tag 0x5A) and track 2 data (tag 0x57), the PAN must equal
        // the start of track 2. If either tag is missing, the check is skipped.
        emvResult = ClssWaveApi.Clss_GetTLVData_Wave((short) 0x005A, pan1);
        if (emvResult == RetCode.EMV_OK) {
            //there is PAN
            ByteArray track2 = new ByteArray();
            emvResult = ClssWaveApi.Clss_GetTLVData_Wave((short)0x0057, track2);
            if (emvResult == RetCode.EMV_OK) {
                boolean isMatch;
                // A PAN whose last byte has low nibble F is shortened by one whole byte. For
                // example, an 8-byte PAN ending 0x3F is compared on its first 7 bytes.
                if((pan1.data[pan1.length-1] & 0x0F) == 0x0F) {
                    pan1.length--;
                }

                // copyOf pads with zeros if track 2 is shorter than the PAN, so a short track 2
                // fails the comparison.
                isMatch = Arrays.equals(Arrays.copyOf(pan1.data, pan1.length), Arrays.copyOf(track2.data, pan1.length));

                if(!isMatch) {
                    Log.e(TAG, "processVis: PAN Missmatch!");
                    return -35;
                }
            }

        }


        // Records the cryptogram outcome in a TLV: 0x80 for type 2 and 0x00 for type 0. Other
        // types leave it untouched.
        if(outType.type == 2) {
            ClssWaveApi.Clss_SetTLVData_Wave((short)Integer.parseInt("", 16), new byte[]{(byte) 0x80}, 1);
        }

        if(outType.type == 0) {
            ClssWaveApi.Clss_SetTLVData_Wave((short)Integer.parseInt("", 16), new byte[]{0x00}, 1);
        }

        // Only paths 2 and 7 run restrictions, key loading, card authentication and the CVM check.
        // Other paths return OK right after the TLV update.
        if (outPath.path == 2 ||
             outPath.path == 7) {
            // process restrict
            emvResult = ClssWaveApi.Clss_ProcRestric_Wave();
            // A restriction result of -27 or -23 is tolerated only when TTQ byte 1 has its top bit
            // set and the cryptogram type is 2. For example, with TTQ byte 1 at 0x80 and type 2, a
            // -27 continues to authentication.
            if (!((emvResult == -27 || emvResult == -23) &&
                    (((preProcInfo.aucReaderTTQ[1] & 0xFF) & ~0x7F) == (0x80 & 0xFF)) &&
                    outType.type == 2) && emvResult != RetCode.EMV_OK) {
                Log.e(TAG, "Clss_ProcRestric_Wave failed, retVal = " + emvResult);
                return emvResult;
            }

            // Keys are loaded after Proctrans and restrictions, once the card's key index is
            // available from the kernel.
            loadCapks(appConfig);

            emvResult = ClssWaveApi.Clss_CardAuth_Wave(outType, new DDAFlag());
            if(emvResult != RetCode.EMV_OK) {
                Log.e(TAG, "Clss_CardAuth_Wave failed, retVal = " + emvResult);
                return emvResult;
            }

            // Card authentication can change outType, so the cryptogram TLV is written again from
            // the new value.
            if(outType.type == 2) {
                ClssWaveApi.Clss_SetTLVData_Wave((short)Integer.parseInt("", 16), new byte[]{(byte) 0x80}, 1);
            }

            if(outType.type == 0) {
                ClssWaveApi.Clss_SetTLVData_Wave((short)Integer.parseInt("", 16), new byte[]{0x00}, 1);
            }

            int cvmRet;

            // When the CVM query returns -27, a one-byte TLV is set to 0x00. The result is
            // otherwise unused and the method returns OK.
            cvmRet = ClssWaveApi.Clss_GetCvmType_Wave();
            if(cvmRet == -27) {
                ClssWaveApi.Clss_SetTLVData_Wave((short)Integer.parseInt("", 16), new byte[]{0x00}, 1);
            }


        }

        return RetCode.EMV_OK;
    }


    /**
     * Runs the ClssAmexApi kernel: reader parameters, additional parameters, AID parameters from
     * the matched config, final select, transaction data, processing, record reading, key loading,
     * card authentication and transaction start. It stops at the first non-OK step.
     */
    private int processAmex(ByteArray selectResponseData, String aid, Clss_PreProcInterInfo preProcInfo) {
        int emvResult;

        Clss_ReaderParam_AE readerParamAe = new Clss_ReaderParam_AE();
        ClssAmexApi.Clss_GetReaderParam_AE(readerParamAe);
        readerParamAe.ucTmSupOptTrans = 1;
        // stReaderParam refers to the readerParam field itself, so the currency and exponent
        // changes below persist in readerParam and are seen by later Visa and Mastercard
        // transactions.
        readerParamAe.stReaderParam = readerParam;
        readerParamAe.stReaderParam.aucTmTransCur = HexUtil.decode(currencyCode);
        readerParamAe.stReaderParam.aucTmRefCurCode = HexUtil.decode(currencyCode);
        // Transaction and reference currency share currencyCode and currencyExponent, and the
        // conversion rate is set to 0.
        readerParamAe.stReaderParam.ucTmTransCurExp = HexUtil.decode(currencyExponent)[0];
        readerParamAe.stReaderParam.ucTmRefCurExp = HexUtil.decode(currencyExponent)[0];
        readerParamAe.stReaderParam.ulReferCurrCon = 0L;
        readerParamAe.aucUNRange = new byte[]{0x00, 0x60};
        emvResult = ClssAmexApi.Clss_SetReaderParam_AE(readerParamAe);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetReaderParam_AE failed, retVal = " + emvResult);
            return emvResult;
        }

        ClssAmexApi.Clss_GetAddReaderParam_AE(addReaderParam);
        // Without setTransCapability, an empty array is sent as the transaction capability.
        if (transCapability != null) {
            addReaderParam.aucTmTransCapa = transCapability.clone();
        } else {
            addReaderParam.aucTmTransCapa = new byte[]{};
        }
        addReaderParam.ucDelayAuthFlag = 0;
        emvResult = ClssAmexApi.Clss_SetAddReaderParam_AE(addReaderParam);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetAddReaderParam_AE failed, retVal = " + emvResult);
            return emvResult;
        }

        AidConfig.AidEntry appConfig = null;
        for (AidConfig.AidEntry config : aidConfigs) {
            if (aid.startsWith(config.aid)) {
                appConfig = config;
                break;
            }
        }

        if (appConfig == null) {
            return -6;
        }

        // 0xC8 is the default terminal capability, used unless the config supplies one. The config
        // floor limit must parse as an int.
        CLSS_AEAIDPARAM aidParam = new CLSS_AEAIDPARAM();
        aidParam.ucAETermCap = (byte) 0xC8;
        for (Map.Entry<String, String> entry : appConfig.tags.entrySet()) {
            if (entry.getKey().equals("")) {
                aidParam.Version = HexUtil.decode(entry.getValue());
            }
            if (entry.getKey().equals("")) {
                aidParam.TACDefault = HexUtil.decode(entry.getValue());
            }
            if (entry.getKey().equals("")) {
                aidParam.TACDenial = HexUtil.decode(entry.getValue());
            }
            if (entry.getKey().equals("")) {
                aidParam.TACOnline = HexUtil.decode(entry.getValue());
            }
            if (entry.getKey().equals("")) {
                aidParam.tDOL = HexUtil.decode(entry.getValue());
            }
            if (entry.getKey().equals("")) {
                aidParam.dDOL = HexUtil.decode(entry.getValue());
            }
            if (entry.getKey().equals("")) {
                aidParam.ucAETermCap = HexUtil.decode(entry.getValue())[0];
            }
            if (entry.getKey().equals("")) {
                aidParam.FloorLimit = Integer.parseInt(entry.getValue());
            }
        }

        emvResult = ClssAmexApi.Clss_SetAEAidParam_AE(aidParam);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "" + emvResult);
            return emvResult;
        }

        emvResult = ClssAmexApi.Clss_SetFinalSelectData_AE(selectResponseData.data, selectResponseData.length);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetFinalSelectData_AE failed, retVal = " + emvResult);
            return emvResult;
        }

        emvResult = ClssAmexApi.Clss_SetTransData_AE(transParam, preProcInfo);
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_SetTransData_AE failed, retVal = " + emvResult);
            return emvResult;
        }

        // Processing, record reading and card authentication each return immediately on failure,
        // so keys are loaded only after records were read successfully.
        emvResult = ClssAmexApi.Clss_Proctrans_AE(new TransactionMode());
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_Proctrans_AE failed, retVal = " + emvResult);
            return emvResult;
        }

        emvResult = (int) ClssAmexApi.Clss_ReadRecord_AE(new ByteArray());
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_ReadRecord_AE failed, retVal = " + emvResult);
            return emvResult;
        }

        loadCapks(appConfig);

        emvResult = ClssAmexApi.Clss_CardAuth_AE();
        if (emvResult != RetCode.EMV_OK) {
            Log.e(TAG, "Clss_CardAuth_AE failed, retVal = " + emvResult);
            return emvResult;
        }

        // -11 from transaction start is logged with kernel debug info and treated as success.
        // Every other non-OK code is returned.
        emvResult = ClssAmexApi.Clss_StartTrans_AE((byte) 0, new ByteArray(), new ByteArray());
        if (emvResult != RetCode.EMV_OK) {
            if (emvResult != -11) {
                Log.e(TAG, "Clss_StartTrans_AE failed, retVal = " + emvResult);
                return emvResult;
            }
            if (emvResult == -40) {
                return emvResult;
            }
            int debugInfo = ClssAmexApi.Clss_GetDebugInfo_AE();
            Log.e(TAG, "Clss_GetDebugInfo_AE = " + debugInfo);
        }

        return RetCode.EMV_OK;
    }


    /**
     * Walks the contact key store by index from 0, stopping at 63 or at the first index the store
     * cannot return. A failed delete is logged and the walk still moves on.
     */
    private static void deleteAllCapks() {
        EMV_CAPK pCAPK = new EMV_CAPK();

        int index = 0;
        while (index < 64) {
            int ret = EMVApi.EMVGetCAPK(index, pCAPK);
            if (ret != RetCode.EMV_OK) {
                break;
            }
            ret = EMVApi.EMVDelCAPK(pCAPK.keyID, pCAPK.rID);
            if (ret != RetCode.EMV_OK) {
                Log.e(TAG, "EMVDelCAPK failed, retval = " + ret);
            }
            index++;
        }
    }


    /**
     * Replaces the keys in whichever store matches the polled card type with the ones from
     * capkList that fit this card. The contact branch does not read appConfig, so the null passed
     * by run is never dereferenced there.
     */
    private void loadCapks(AidConfig.AidEntry appConfig) {


        int ret;
        ByteArray outData = new ByteArray();

        if (pollingResult.getReaderType() == EReaderType.ICC) {
            byte[] apRid = new byte[] { 0x00, 0x00 };
            // Clears contact key store slots 0 to 6 before adding. A failed read for a slot is
            // skipped.
            for (int index = 0; index < 7; index++) {
                EMV_CAPK pCAPK = new EMV_CAPK();
                ret = EMVApi.EMVGetCAPK(index, pCAPK);

                if (ret == RetCode.EMV_OK)
                {
                    EMVApi.EMVDelCAPK(pCAPK.keyID, pCAPK.rID);
                }
            }


            ByteArray ba = new ByteArray();
            ByteArray aid = new ByteArray();
            boolean fail = false;

            // Both the card's key index and the terminal AID must be readable. Otherwise no key is
            // added.
            ret = EMVApi.EMVGetTLVData((short) Integer.parseInt("", 16), ba);
            if (ret != RetCode.EMV_OK) {
                Log.e(TAG, "setCAPK: EMVApi.EMVGetTLVData(TAG_CA_KEY_INDEX_ICC) != RetCode.EMV_OK");
                fail = true;
            }
            ret = EMVApi.EMVGetTLVData((short) Integer.parseInt("", 16), aid);
            if (ret != RetCode.EMV_OK) {
                Log.e(TAG, "setCAPK: EMVApi.EMVGetTLVData(TAG_APPLICATION_IDENTIFIER_TERMINAL) != RetCode.EMV_OK");
                fail = true;
            }
            if (fail == true) {
                return;
            }

            // The last two RID bytes are derived from AID bytes 3 and 4. Byte 4 values 0x03, 0x04
            // and 0x25 set the last byte. 0x52 sets both bytes only when byte 3 is 0x01. Any other
            // AID keeps {0x00, 0x00}.
            if (aid.data[4] == (byte) 0x03) {
                apRid[1] = (byte) 0x03;
            } else if (aid.data[4] == (byte) 0x04) {
                apRid[1] = (byte) 0x04;
            } else if (aid.data[4] == (byte) 0x25) {
                apRid[1] = (byte) 0x25;
            } else if (aid.data[4] == (byte) 0x52) {
                if (aid.data[3] == (byte) 0x01) {
                    apRid[0] = (byte) 0x01;
                    apRid[1] = (byte) 0x52;
                }
            }
            // Every key whose RID bytes 3 and 4 and key ID match is added, not just the first.
            // capkList must be non-null on this path.
            for (EMV_CAPK index : capkList) {
                if (index.rID[3] == apRid[0] && index.rID[4] == apRid[1] && index.keyID == ba.data[0])
                {
                    ret = EMVApi.EMVAddCAPK(index);
                    Log.e(TAG, "setCAPK: EMVAddCAPK=" + ret);
                }
            }

        }
        // Each contactless kernel clears its own store, reads the card's key index, and adds the
        // first key whose RID hex is a prefix of the AID and whose ID matches. A kernel type other
        // than 2, 3 or 5 loads nothing.
        if(pollingResult.getReaderType() == EReaderType.PICC) {

            // only the first key matching the AID and the card's key index is loaded
            switch (kernType.kernType) {
                case 2:

                    byte[] tagBytes = HexUtil.decode("");
                    byte[] tagList = {tagBytes[0]};

                    // The store is cleared before the key index is read, so a failed read leaves
                    // it empty.
                    ClssPassApi.Clss_DelAllCAPK_MC_MChip();
                    ret = ClssPassApi.Clss_GetTLVDataList_MC(tagList, (byte) 1, outData.length, outData);
                    if (ret != RetCode.EMV_OK) {
                        Log.e(TAG, "Clss_GetTLVDataList_MC failed, retVal = " + ret);

                        return;
                    }

                    // A null capkList leaves the kernel without keys. appConfig must be non-null
                    // here because its AID is read.
                    if(capkList != null) {

                        for (EMV_CAPK capk : capkList) {
                            String capkRIDhex = HexUtil.encode(capk.rID);

                            // The RID hex is compared as a prefix of the config AID, so a 5-byte
                            // RID matches every AID that begins with those 10 characters.
                            if (appConfig.aid.startsWith(capkRIDhex)) {
                                if(capk.keyID == outData.data[0]) {
                                    ret = ClssPassApi.Clss_AddCAPK_MC_MChip(capk);
                                    if (ret != RetCode.EMV_OK) {
                                        Log.e(TAG, "Clss_AddCAPK_MC_MChip failed, retVal = " + ret);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    break;

                case 3:
                    ClssWaveApi.Clss_DelAllCAPK_Wave();
                    tagBytes = HexUtil.decode("");
                    ret = ClssWaveApi.Clss_GetTLVData_Wave((short) (tagBytes[0] & 0xFF), outData);
                    if (ret != RetCode.EMV_OK) {
                        Log.e(TAG, "Clss_GetTLVData_Wave failed, retVal = " + ret);
                        return;
                    }

                    if(capkList != null) {

                        for (EMV_CAPK capk : capkList) {

                            String capkRIDhex = HexUtil.encode(capk.rID);

                            if (appConfig.aid.startsWith(capkRIDhex)) {
                                if(capk.keyID == outData.data[0]) {
                                    ret = ClssWaveApi.Clss_AddCAPK_Wave(capk);
                                    if (ret != RetCode.EMV_OK) {
                                        Log.e(TAG, "Clss_AddCAPK_Wave failed, retVal = " + ret);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    break;
                case 5:

                    tagBytes = HexUtil.decode("");

                    ClssAmexApi.Clss_DelAllCAPK_AE();

                    ret = ClssAmexApi.Clss_GetTLVData_AE((short) (tagBytes[0] & 0xFF), outData);
                    if (ret != RetCode.EMV_OK) {
                        Log.e(TAG, "" + ret);
                        return;
                    }

                    if (capkList != null) {

                        for (EMV_CAPK capk : capkList) {

                            String capkRIDhex = HexUtil.encode(capk.rID);

                            if (appConfig.aid.startsWith(capkRIDhex)) {
                                if (capk.keyID == outData.data[0]) {
                                    ret = ClssAmexApi.Clss_AddCAPK_AE(capk);
                                    if (ret != RetCode.EMV_OK) {
                                        Log.e(TAG, "Clss_AddCAPK_AE failed, retVal = " + ret);
                                    }
                                    return;
                                }
                            }

                        }
                    }
            }
        }
     }

    /**
     * Encodes one TLV as hex text: tag, then the value length in bytes (hex characters divided by
     * 2), then the value. Byte and Long values go through formatStr, a byte array is hex-encoded,
     * and any other type gives an empty value of length 0.
     */
    private static String formatTlv(String tag, String formatStr, Object value) {
        String v = "";

        // A boxed byte such as (byte) 0xB0 arrives as Byte, so it uses formatStr. int arguments
        // box to Integer and match none of the branches.
        if (value.getClass() == Byte.class) {
            v = String.format(formatStr, value);
        }
        if (value.getClass() == Long.class) {
            v = String.format(formatStr, value);
        }
        if (value.getClass().isArray() && value instanceof byte[]) {
            v = HexUtil.encode((byte[]) value);
        }

        // An empty byte array gives an empty value with length 0, so only the tag and length are
        // emitted.
        return tag + String.format("", v.length() / 2) + v;
    }


    /**
     * Performs entry-point final selection and prepares the state the kernel processors need. With
     * reselect true, the current candidate is dropped first. It returns EMV_OK or the first
     * failing code.
     */
    private int selectCard(boolean reselect) {

        // New holders on each call, so a failed selection never leaves data from the previous card
        // in kernType or finalSelectData.
        kernType = new KernType();
        finalSelectData = new ByteArray();

        int retVal = RetCode.EMV_OK;
        // On reselection the candidate that just failed is removed, so final select moves to the
        // next one.
        if(reselect) {
            retVal = ClssEntryApi.Clss_DelCurCandApp_Entry();
            if (retVal !=  RetCode.EMV_OK) {
                Log.e(TAG, "Clss_DelCurCandApp_Entry failed, retVal = " + retVal);
                return retVal;
            }
        }

        do {
            retVal = ClssEntryApi.Clss_FinalSelect_Entry(kernType, finalSelectData);
            // For -4, -5, -3 and -35, the candidate is dropped and final select is retried. The
            // loop ends only on another code or when the drop fails, which ends selection once no
            // candidate is left to remove.
            if (retVal == -4 || retVal == -5 || retVal == -3 || retVal == -35)
            {
                // drop the current candidate and select the next one
                retVal = ClssEntryApi.Clss_DelCurCandApp_Entry();
                if (retVal !=  RetCode.EMV_OK) {
                    Log.e(TAG, "Clss_DelCurCandApp_Entry failed, retVal = " + retVal);
                    return retVal;
                }
                continue;
            } else if (retVal == -23) {
                // For -23, the ReaderHolder singleton is created if absent, and -23 is returned
                // without logging.
                if (ReaderHolder.instance == null)
                    ReaderHolder.instance = new ReaderHolder();
                return retVal;
            } else {
                break;
            }

        }while (true);

        if (retVal !=  RetCode.EMV_OK) {
            Log.e(TAG, "Clss_FinalSelect_Entry failed, retVal = " + retVal);
            return retVal;
        }

        // The hex form comes from the FinalSelect output, before the buffer is refilled below.
        // Processors match AID configs against it by prefix.
        finalSelectHex = HexUtil.encode(finalSelectData.data, finalSelectData.length);

        preProcInfo = new Clss_PreProcInterInfo();
        // Pre-processing flags are read only after a successful final select. The processors later
        // modify this object.
        retVal = ClssEntryApi.Clss_GetPreProcInterFlg_Entry(preProcInfo);
        if (retVal !=  RetCode.EMV_OK) {
            Log.e(TAG, "Clss_GetPreProcInterFlg_Entry failed, retVal = " + retVal);
            return retVal;
        }

        // A failure here is returned to run, which reports it. finalSelectData then holds whatever
        // this call left.
        retVal = ClssEntryApi.Clss_GetFinalSelectData_Entry(finalSelectData);
        if (retVal !=  RetCode.EMV_OK) {
            Log.e(TAG, "Clss_GetFinalSelectData_Entry failed, retVal = " + retVal);
        }

        return retVal;
    }

    /**
     * Converts hex text to bytes two characters at a time: "0A1F" gives {0x0A, 0x1F}. Upper- and
     * lower-case digits are both accepted.
     */
    private static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        // Odd-length input returns null instead of throwing. Callers that store the result may
        // therefore store null.
        if (len % 2 != 0) {
            Log.e(TAG, "hexStringToByteArray len is odd");
            return null;
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

}
