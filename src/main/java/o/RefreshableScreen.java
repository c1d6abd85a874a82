package o;

import android.content.Context;
import android.view.View;

/**
 * A list screen with a refresh button: RefreshClickListener asks the cloud job for a document sync
 * (command 11) unless launching is blocked; RegistryClickListener forwards to handleClick.
 */
public abstract class RefreshableScreen {
    public View refreshButton;
    public boolean launchBlocked;

    public abstract Context getHostContext();

    public abstract void handleClick(boolean refresh);

    public abstract void onRefreshStarted();

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeLogTag(char[] encoded, int key) {
        return "";
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeExtraKey(char[] encoded, int key) {
        return "";
    }
}
