/*
 * Chooses between versions of a dynamic module by filling a SelectionResult from the loader's two
 * version queries.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DejavooGetCardResponse implements DynamiteModule.VersionPolicy {
    // Prefers the local module and falls back to the remote one.
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, java.lang.String moduleId,
            DynamiteModule.VersionPolicy.IVersions loader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = loader.zza(context, moduleId);
        // A non-zero local version selects local (-1). Otherwise the remote version is queried,
        // and a non-zero value selects remote (1). If both are zero, selection keeps its default.
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.remoteVersion = loader.zzb(context, moduleId, true);
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
