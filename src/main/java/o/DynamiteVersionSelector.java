/*
 * Supplies module versions to the Dynamite version policy: zza reports the local version through
 * DynamiteModule.getLocalVersion, and zzb passes its arguments unchanged to DynamiteModule.zza and
 * returns that result.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionSelector implements DynamiteModule.VersionPolicy.IVersions {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
    public final int zza(Context context, java.lang.String str) {
        return DynamiteModule.getLocalVersion(context, str);
    }

    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
    public final int zzb(Context context, java.lang.String str, boolean z) {
        return DynamiteModule.zza(context, str, z);
    }
}
