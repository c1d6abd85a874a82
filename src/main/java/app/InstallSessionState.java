package app;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

/** The state of one install session of split modules (Play Core's SplitInstallSessionState). */
public abstract class InstallSessionState {
    public abstract int sessionId();

    public abstract int status();

    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    abstract List<String> moduleNamesNullable();

    abstract List<String> languagesNullable();

    public abstract PendingIntent resolutionIntent();

    abstract List<Intent> splitFileIntents();
}
