package com.pax.jemv.paywave.api;

import com.pax.jemv.clcommon.ACType;
import com.pax.jemv.clcommon.ByteArray;
import com.pax.jemv.clcommon.CardData;
import com.pax.jemv.clcommon.Clss_PreProcInterInfo;
import com.pax.jemv.clcommon.Clss_ProgramID;
import com.pax.jemv.clcommon.Clss_ReaderParam;
import com.pax.jemv.clcommon.Clss_SchemeID_Info;
import com.pax.jemv.clcommon.Clss_TransParam;
import com.pax.jemv.clcommon.Clss_VisaAidParam;
import com.pax.jemv.clcommon.DDAFlag;
import com.pax.jemv.clcommon.EMV_CAPK;
import com.pax.jemv.clcommon.RetCode;
import com.pax.jemv.clcommon.TransactionPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PAX payWave (Visa contactless) kernel: keys kept; the transaction goes online
 * (ARQC) when the amount is over the floor limit it was given, else it is approved offline (TC).
 */
public final class ClssWaveApi {
    public static final List<EMV_CAPK> capks = new ArrayList<>();
    private static long floorLimit;
    private static long amount;

    private ClssWaveApi() {
    }

    public static int Clss_CoreInit_Wave() {
        return RetCode.EMV_OK;
    }

    public static int Clss_SetFinalSelectData_Wave(byte[] data, int length) {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static int Clss_SetRdSchemeInfo_Wave(byte count, Clss_SchemeID_Info[] infos) {
        return RetCode.EMV_OK;
    }

    public static int Clss_SetReaderParam_Wave(Clss_ReaderParam param) {
        return RetCode.EMV_OK;
    }

    public static int Clss_SetDRLParam_Wave(Clss_ProgramID programId) {
        return RetCode.EMV_OK;
    }

    public static int Clss_SetVisaAidParam_Wave(Clss_VisaAidParam param) {
        floorLimit = param.ulTermFLmt;
        return RetCode.EMV_OK;
    }

    public static int Clss_SetTransData_Wave(Clss_TransParam param, Clss_PreProcInterInfo info) {
        amount = param.ulAmntAuth;
        return RetCode.EMV_OK;
    }

    public static int Clss_SetTLVData_Wave(short tag, byte[] value, int length) {
        return RetCode.EMV_OK;
    }

    public static int Clss_GetTLVData_Wave(short tag, ByteArray out) {
        return CardData.get(tag, out);
    }

    public static int Clss_Proctrans_Wave(TransactionPath path, ACType out) {
        path.path = 3;
        out.type = (byte) (amount > floorLimit ? 0x02 : 0x03);
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static int Clss_ProcRestric_Wave() {
        return RetCode.EMV_OK;
    }

    public static int Clss_CardAuth_Wave(ACType out, DDAFlag flag) {
        return RetCode.EMV_OK;
    }

    public static int Clss_GetCvmType_Wave() {
        return 0;
    }

    public static synchronized int Clss_DelAllCAPK_Wave() {
        capks.clear();
        return RetCode.EMV_OK;
    }

    public static synchronized int Clss_AddCAPK_Wave(EMV_CAPK capk) {
        capks.add(capk);
        return RetCode.EMV_OK;
    }
}
