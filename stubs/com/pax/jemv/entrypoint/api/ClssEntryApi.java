package com.pax.jemv.entrypoint.api;

import com.pax.jemv.clcommon.ByteArray;
import com.pax.jemv.clcommon.CardData;
import com.pax.jemv.clcommon.Clss_PreProcInterInfo;
import com.pax.jemv.clcommon.Clss_TransParam;
import com.pax.jemv.clcommon.KernType;
import com.pax.jemv.clcommon.RetCode;

/**
 * Stand-in for the PAX contactless entry point (no PAX terminal here): final selection takes the
 * tapped card's application (tag 4F) and names its kernel by scheme: Mastercard (A000000004) 2,
 * Visa (A000000003) 3, Amex (A000000025) 5.
 */
public final class ClssEntryApi {
    private ClssEntryApi() {
    }

    public static int Clss_PreTransProc_Entry(Clss_TransParam param) {
        return RetCode.EMV_OK;
    }

    public static void Clss_SetExtendFunction_Entry(byte[] functions) {
    }

    public static int Clss_AppSlt_Entry(int slot, int readLogFlag) {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_NO_APP;
    }

    public static int Clss_DelCurCandApp_Entry() {
        return RetCode.EMV_OK;
    }

    public static int Clss_FinalSelect_Entry(KernType kernType, ByteArray selectData) {
        int ret = CardData.get((short) 0x4F, selectData);
        if (ret != RetCode.EMV_OK) {
            return RetCode.EMV_NO_APP;
        }
        String aid = CardData.hex(selectData.data, selectData.length);
        kernType.kernType = (byte) (aid.startsWith("A000000004") ? 2 : aid.startsWith("A000000003") ? 3 : aid.startsWith("A000000025") ? 5 : 0);
        return RetCode.EMV_OK;
    }

    public static int Clss_GetPreProcInterFlg_Entry(Clss_PreProcInterInfo info) {
        return RetCode.EMV_OK;
    }

    public static int Clss_GetFinalSelectData_Entry(ByteArray selectData) {
        return CardData.get((short) 0x4F, selectData);
    }
}
