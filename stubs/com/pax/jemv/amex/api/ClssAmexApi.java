package com.pax.jemv.amex.api;

import com.pax.jemv.amex.model.CLSS_AEAIDPARAM;
import com.pax.jemv.amex.model.Clss_AddReaderParam_AE;
import com.pax.jemv.amex.model.Clss_ReaderParam_AE;
import com.pax.jemv.amex.model.TransactionMode;
import com.pax.jemv.clcommon.ByteArray;
import com.pax.jemv.clcommon.CardData;
import com.pax.jemv.clcommon.Clss_PreProcInterInfo;
import com.pax.jemv.clcommon.Clss_TransParam;
import com.pax.jemv.clcommon.EMV_CAPK;
import com.pax.jemv.clcommon.RetCode;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the PAX ExpressPay (Amex contactless) kernel: keys and parameters kept, card data read from the tapped card. */
public final class ClssAmexApi {
    public static final List<EMV_CAPK> capks = new ArrayList<>();
    private static Clss_ReaderParam_AE readerParam = new Clss_ReaderParam_AE();
    private static Clss_AddReaderParam_AE addReaderParam;

    private ClssAmexApi() {
    }

    public static int Clss_CoreInit_AE() {
        return RetCode.EMV_OK;
    }

    public static int Clss_SetFinalSelectData_AE(byte[] data, int length) {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static int Clss_GetReaderParam_AE(Clss_ReaderParam_AE out) {
        out.stReaderParam = readerParam.stReaderParam;
        out.ucTmSupOptTrans = readerParam.ucTmSupOptTrans;
        out.aucUNRange = readerParam.aucUNRange;
        return RetCode.EMV_OK;
    }

    public static int Clss_SetReaderParam_AE(Clss_ReaderParam_AE param) {
        readerParam = param;
        return RetCode.EMV_OK;
    }

    public static int Clss_GetAddReaderParam_AE(Clss_AddReaderParam_AE out) {
        if (addReaderParam != null) {
            out.aucTmTransCapa = addReaderParam.aucTmTransCapa;
            out.ucDelayAuthFlag = addReaderParam.ucDelayAuthFlag;
        }
        return RetCode.EMV_OK;
    }

    public static int Clss_SetAddReaderParam_AE(Clss_AddReaderParam_AE param) {
        addReaderParam = param;
        return RetCode.EMV_OK;
    }

    /**
     * The AID parameters are ignored in this stub, while the real kernel keeps them for the
     * transaction.
     */
    public static int Clss_SetAEAidParam_AE(CLSS_AEAIDPARAM param) {
        return RetCode.EMV_OK;
    }

    /**
     * Both arguments are ignored here, whereas the real kernel stores them for the transaction.
     */
    public static int Clss_SetTransData_AE(Clss_TransParam param, Clss_PreProcInterInfo info) {
        return RetCode.EMV_OK;
    }

    public static int Clss_Proctrans_AE(TransactionMode mode) {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static int Clss_ReadRecord_AE(ByteArray out) {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    /**
     * Always EMV_OK in this stub; the real kernel authenticates the card and can report a failure.
     */
    public static int Clss_CardAuth_AE() {
        return RetCode.EMV_OK;
    }

    public static int Clss_StartTrans_AE(byte flag, ByteArray adviceData, ByteArray onlineData) {
        return RetCode.EMV_OK;
    }

    public static int Clss_GetTLVData_AE(short tag, ByteArray out) {
        return CardData.get(tag, out);
    }

    public static int Clss_GetDebugInfo_AE() {
        return 0;
    }

    public static synchronized int Clss_DelAllCAPK_AE() {
        capks.clear();
        return RetCode.EMV_OK;
    }

    public static synchronized int Clss_AddCAPK_AE(EMV_CAPK capk) {
        capks.add(capk);
        return RetCode.EMV_OK;
    }
}
