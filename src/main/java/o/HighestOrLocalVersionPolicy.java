package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Picks between local and remote module versions and prefers the local version on a tie.
 */
public final class HighestOrLocalVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, str);
        // The boolean passed to zzb depends only on whether a local version exists.
        if (result.localVersion != 0) {
            result.remoteVersion = versions.zzb(context, str, false);
        } else {
            result.remoteVersion = versions.zzb(context, str, true);
        }
        // Neither version present gives selection 0.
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
