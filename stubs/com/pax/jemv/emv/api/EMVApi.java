package com.pax.jemv.emv.api;

import com.pax.jemv.clcommon.ACType;
import com.pax.jemv.clcommon.ByteArray;
import com.pax.jemv.clcommon.CardData;
import com.pax.jemv.clcommon.EMV_APPLIST;
import com.pax.jemv.clcommon.EMV_CAPK;
import com.pax.jemv.clcommon.RetCode;
import com.pax.jemv.emv.model.EmvParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the PAX contact EMV kernel (no PAX terminal here). It keeps the applications and CA
 * keys it is given; application selection picks the first application whose AID starts the card's
 * application (tag 4F); the first cryptogram is a TC when the amount is within the selected
 * application's floor limit, else an ARQC (online); completing after an approval gives a TC.
 */
public final class EMVApi {
    public static final List<EMV_APPLIST> apps = new ArrayList<>();
    public static final List<EMV_CAPK> capks = new ArrayList<>();
    private static EMV_APPLIST selected;

    private EMVApi() {
    }

    public static synchronized int EMVAddApp(EMV_APPLIST app) {
        if (app.aidLen <= 0) {
            return RetCode.EMV_DATA_ERR;
        }
        apps.add(app);
        return RetCode.EMV_OK;
    }

    public static void EMVSetParameter(EmvParam param) {
    }

    public static synchronized int EMVAppSelect(byte slot, int transNo) {
        selected = null;
        ByteArray cardAid = new ByteArray();
        if (CardData.get((short) 0x4F, cardAid) != RetCode.EMV_OK) {
            return RetCode.EMV_NO_APP;
        }
        String card = CardData.hex(cardAid.data, cardAid.length);
        for (EMV_APPLIST app : apps) {
            if (card.startsWith(CardData.hex(app.aid, app.aidLen))) {
                selected = app;
                return RetCode.EMV_OK;
            }
        }
        return RetCode.EMV_NO_APP;
    }

    public static int EMVReadAppData() {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static int EMVCardAuth() {
        return CardData.present() ? RetCode.EMV_OK : RetCode.EMV_DATA_ERR;
    }

    public static synchronized int EMVStartTrans(long amount, long otherAmount, ACType out) {
        if (selected == null || !CardData.present()) {
            return RetCode.EMV_DATA_ERR;
        }
        out.type = (byte) (amount <= selected.floorLimit ? 0x03 : 0x02);
        return RetCode.EMV_OK;
    }

    public static int EMVCompleteTrans(int result, byte[] script, int scriptLength, ACType out) {
        out.type = (byte) (result == 0 ? 0x03 : 0x01);
        return RetCode.EMV_OK;
    }

    public static int EMVGetDebugInfo(int index, byte[] out) {
        return RetCode.EMV_OK;
    }

    public static int EMVGetTLVData(short tag, ByteArray out) {
        return CardData.get(tag, out);
    }

    public static synchronized int EMVGetCAPK(int index, EMV_CAPK out) {
        if (index < 0 || index >= capks.size()) {
            return RetCode.EMV_NO_DATA;
        }
        EMV_CAPK key = capks.get(index);
        out.keyID = key.keyID;
        out.rID = key.rID.clone();
        out.modul = key.modul.clone();
        out.exponent = key.exponent.clone();
        return RetCode.EMV_OK;
    }

    public static synchronized int EMVDelCAPK(byte keyID, byte[] rID) {
        for (int i = 0; i < capks.size(); i++) {
            if (capks.get(i).keyID == keyID && Arrays.equals(capks.get(i).rID, rID)) {
                capks.remove(i);
                return RetCode.EMV_OK;
            }
        }
        return RetCode.EMV_NO_DATA;
    }

    public static synchronized int EMVAddCAPK(EMV_CAPK capk) {
        capks.add(capk);
        return RetCode.EMV_OK;
    }
}
