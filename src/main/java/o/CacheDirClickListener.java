/*
 * Forwards each click to the static CacheDirScreen.onCacheDirClick handler, passing the screen
 * stored at construction.
 */
package o;

import android.view.View;

public final class CacheDirClickListener implements View.OnClickListener {
    private CacheDirScreen mTarget;

    public CacheDirClickListener(CacheDirScreen target) {
        mTarget = target;
    }

    @Override
    public final void onClick(View v) {
        CacheDirScreen.onCacheDirClick(mTarget);
    }
}
