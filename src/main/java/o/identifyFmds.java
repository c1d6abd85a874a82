/*
 * Declares one lookup producing an IFPHelper.Default from a ViewGroup.
 */
package o;

import com.meltatia.fingerprint.aidl.IFPHelper;

import android.view.ViewGroup;

interface identifyFmds {
    IFPHelper.Default RemoteActionCompatParcelizer(ViewGroup viewGroup);
}
