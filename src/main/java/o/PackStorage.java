package o;

import android.content.Context;
import java.io.File;

/** The folders of the asset packs: files/assetpacks/<pack>/<version>/<version tag>. */
final class PackStorage {
    final Context context;

    PackStorage(Context context) {
        this.context = context;
    }

    File getPackDir(String packName, int version, long versionTag) {
        File pack = new File(new File(context.getFilesDir(), "assetpacks"), packName);
        return new File(new File(pack, String.valueOf(version)), String.valueOf(versionTag));
    }

    /** Deletes the file or folder with all it holds; true when it is gone. */
    static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
