/*
 * Installs one certification authority public key into the EMV core held by ConfigBuilder.Holder.
 * The uppercased first ten characters of the RID decide whether an Amex or DPAS copy is added
 * first. The key is then added to the generic CAPK list as well. Each service result is logged,
 * with EmvLog.read called before each EmvLog.write.
 */
package o;

import android.os.RemoteException;

import sdk4.wangpos.libemvbinder.CAPK;
import sdk4.wangpos.libemvbinder.DPASCapk;

import wangpos.sdk4.emv.adp.AmexCAPK;

public final class CapkInstaller
{
    // Registers the key with the brand-specific store first (if any), then with the generic CAPK list
    public final int install(final String item, final String s, final String modul, final String exponent, final String checkSum, final String expDate) {
        // Without an emvCore nothing is added and -1 is returned; later steps read emvCore again
        // through ConfigBuilder.Holder.build().
        if (ConfigBuilder.Holder.build().emvCore == null) {
            return -1;
        }
        int addCAPKDiscover = -1;
        // item must hold at least ten characters, or substring throws
        // StringIndexOutOfBoundsException before any key is added.
        if (item.substring(0, 10).toUpperCase().equals(CancelTask.TimeoutWatchdog.AMEX_RID)) {
            final AmexCAPK amexCAPK = new AmexCAPK();
            amexCAPK.setCheckSum(checkSum);
            amexCAPK.setExponent(exponent);
            amexCAPK.setKeyID(s);
            amexCAPK.setModul(modul);
            // The length is the character count of the modul string, so a 256-character modulus
            // gives 256.
            amexCAPK.setModulusLen(modul.length());
            amexCAPK.setRid(item);
            addCAPKDiscover = addCAPKAmex(amexCAPK);
            final StringBuilder sb = new StringBuilder();
            sb.append("addCAPK_AMEX is result = ");
            sb.append(addCAPKDiscover);
            final String string = sb.toString();
            EmvLog.read();
            EmvLog.write(string);
        }
        else {
            final String uppercase = item.substring(0, 10).toUpperCase();
            boolean b;
            // Two RIDs route to the DPAS store; any other RID skips the brand step, leaving
            // addCAPKDiscover at -1.
            if (uppercase.equals(CancelTask.TimeoutWatchdog.DPAS_RID_1) || uppercase.equals(CancelTask.TimeoutWatchdog.DPAS_RID_2)) {
                b = true;
            }
            else {
                b = false;
            }
            if (b) {
                final DPASCapk dpasCapk = new DPASCapk();
                dpasCapk.setCheckSum(checkSum);
                dpasCapk.setExponent(exponent);
                dpasCapk.setKeyID(s);
                dpasCapk.setModul(modul);
                dpasCapk.setModulusLen(modul.length());
                dpasCapk.setRid(item);
                addCAPKDiscover = addCAPKDiscover(dpasCapk);
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("addCAPKDiscover is result = ");
                sb2.append(addCAPKDiscover);
                final String string2 = sb2.toString();
                EmvLog.read();
                EmvLog.write(string2);
            }
        }
        final CAPK capk = new CAPK(ConfigBuilder.Holder.build().context);
        try {
            capk.setRID(item);
            capk.setKeyID(s);
            // Hash and algorithm indicators are fixed at "1" for every key, whatever the brand.
            capk.setHashInd("1");
            capk.setArithInd("1");
            capk.setModul(modul);
            capk.setExponent(exponent);
            capk.setExpDate(expDate);
            capk.setCheckSum(checkSum);
            // The generic result overwrites the brand result, so the brand outcome is returned
            // only if this call throws.
            addCAPKDiscover = ConfigBuilder.Holder.build().emvCore.addCAPK(capk.toByteArray());
            final StringBuilder sb3 = new StringBuilder();
            sb3.append("addCAPK is result = ");
            sb3.append(addCAPKDiscover);
            final String string3 = sb3.toString();
            EmvLog.read();
            EmvLog.write(string3);
            return addCAPKDiscover;
        }
        catch (RemoteException ex) {
            // Returns the brand-specific result here, or -1 when no brand step ran.
            return addCAPKDiscover;
        }
    }
    
    private static int addCAPKAmex(final AmexCAPK amexCAPK) {
        try {
            // emvCore is not checked for null here; install checks it just before calling this.
            final int addCAPK_AMEX = ConfigBuilder.Holder.build().emvCore.addCAPK_AMEX(amexCAPK);
            final StringBuilder sb = new StringBuilder();
            sb.append("addCAPK_AMEX| result:");
            sb.append(addCAPK_AMEX);
            final String string = sb.toString();
            EmvLog.read();
            EmvLog.write(string);
            // Any non-zero service code maps to -1, and so does a RemoteException.
            if (addCAPK_AMEX != 0) {
                return -1;
            }
        }
        catch (RemoteException ex) { return -1; }
        return 0;
    }
    
    private static int addCAPKDiscover(final DPASCapk dpasCapk) {
        try {
            final int addCAPK_DPAS = ConfigBuilder.Holder.build().emvCore.addCAPK_DPAS(dpasCapk);
            final StringBuilder sb = new StringBuilder();
            sb.append("addCAPKDiscover| result:");
            sb.append(addCAPK_DPAS);
            final String string = sb.toString();
            EmvLog.read();
            EmvLog.write(string);
            // Same mapping as for Amex: non-zero and a RemoteException become -1.
            if (addCAPK_DPAS != 0) {
                return -1;
            }
        }
        catch (RemoteException ex) { return -1; }
        return 0;
    }
}
