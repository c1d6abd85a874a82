package app;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.read {
    @Override // com.google.android.gms.dynamite.DynamiteModule.read
    public final DynamiteModule.read.read_2 read(Context context, java.lang.String str, DynamiteModule.read.write versions) {
        DynamiteModule.read.read_2 result = new DynamiteModule.read.read_2();
        result.IconCompatParcelizer = versions.RemoteActionCompatParcelizer(context, str, false);
        if (result.IconCompatParcelizer == 0) {
            result.access$001 = 0;
        } else {
            result.access$001 = 1;
        }
        return result;
    }
}
