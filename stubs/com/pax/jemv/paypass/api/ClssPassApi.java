package com.pax.jemv.paypass.api;

import com.pax.jemv.clcommon.ACType;
import com.pax.jemv.clcommon.ByteArray;
import com.pax.jemv.clcommon.CardData;
import com.pax.jemv.clcommon.EMV_CAPK;
import com.pax.jemv.clcommon.RetCode;
import com.pax.jemv.clcommon.TransactionPath;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the PAX PayPass (Mastercard contactless) kernel: keys kept, card data read from the tapped card. */
public final class ClssPassApi {
    public static final List<EMV_CAPK> capks = new ArrayList<>();

    private ClssPassApi() {
    }

    public static int Clss_CoreInit_MC(byte flag) {
        return RetCode.EMV_OK;
    }

    public static int Clss_SetFinalSelectData_MC(byte[] data, int length) {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static int Clss_SetTLVDataList_MC(byte[] data, int length) {
        return RetCode.EMV_OK;
    }

    public static int Clss_GetTLVDataList_MC(byte[] tags, byte count, int size, ByteArray out) {
        return tags.length < 1 ? RetCode.EMV_NO_DATA : CardData.get((short) (tags[0] & 0xFF), out);
    }

    public static int Clss_InitiateApp_MC() {
        return RetCode.EMV_OK;
    }

    public static int Clss_ReadData_MC(TransactionPath path) {
        path.path = 2;
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static int Clss_TransProc_MC_MChip(ACType out) {
        out.type = 0x02;
        return RetCode.EMV_OK;
    }

    public static int Clss_TransProc_MC_Mag(ACType out) {
        out.type = 0x02;
        return RetCode.EMV_OK;
    }

    public static synchronized void Clss_DelAllCAPK_MC_MChip() {
        capks.clear();
    }

    public static synchronized int Clss_AddCAPK_MC_MChip(EMV_CAPK capk) {
        capks.add(capk);
        return RetCode.EMV_OK;
    }
}
