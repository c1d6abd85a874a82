package o;

import android.content.Context;
import android.content.Intent;

/** Asks the cloud job for the store's news (command 60) and notes when. */
public final class NewsRefreshTask {
    private Boolean flag = Boolean.FALSE;

    /** True forces the request even when the news was fetched lately. */
    public final void setFlag(Boolean value) {
        flag = value;
    }

    public final void run(Context context) {
        if (!flag.booleanValue() && !NewsSettings.isRefreshNeeded()) {
            return;
        }
        Intent intent = new Intent(context, onGenericMotionEvent.class);
        intent.putExtra(onGenericMotionEvent.EXTRA_COMMAND, onGenericMotionEvent.NEWS);
        onGenericMotionEvent.enqueue(context, intent);
        PreferenceStore.getPreferences(context).edit()
                .putLong(NewsSettings.PREF_NEWS_REFRESHED, System.currentTimeMillis()).apply();
    }
}
