/*
 * A version policy that reads the local and remote versions of a named module from the given
 * versions source and sets a selection code from how they compare.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteModuleSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, java.lang.String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, moduleName);
        result.remoteVersion = versions.zzb(context, moduleName, true);
        // Both versions 0 gives 0. Local at least remote gives -1, so ties go to -1. Otherwise the
        // result is 1: local 3 and remote 5 give 1, while 4 and 4 give -1.
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if (result.localVersion >= result.remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
