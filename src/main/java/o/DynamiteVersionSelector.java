package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Both overloads forward their arguments unchanged to static DynamiteModule helpers and add no
 * checks or caching of their own.
 */
public final class DynamiteVersionSelector implements DynamiteModule.read.write {
    @Override // com.google.android.gms.dynamite.DynamiteModule.read.write
    public final int RemoteActionCompatParcelizer(Context context, java.lang.String str) {
        return DynamiteModule._access$001(context, str);
    }

    @Override // com.google.android.gms.dynamite.DynamiteModule.read.write
    public final int RemoteActionCompatParcelizer(Context context, java.lang.String str, boolean z) {
        return DynamiteModule.read(context, str, z);
    }
}
