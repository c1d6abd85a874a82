package o;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

public final class RefreshClickListener implements View.OnClickListener {
    private RefreshableScreen activity;

    @Override
    public final void onClick(View view) {
        try {
            UiHelper.log(true, RefreshableScreen.decodeLogTag(new char[]{}, 44 - Process.getGidForName("")).intern(), "refreshList");

            if (AppState.isReady() && activity.getHostContext() != null) {
                activity.refreshButton.setEnabled(false);
                UiHelper.showToast(activity.getHostContext(), 2131820792);
                activity.onRefreshStarted();

                if (!activity.launchBlocked) {
                    Intent gallery = new Intent(activity.getHostContext(),
                            Class.forName("o.onGenericMotionEvent"));
                    gallery.putExtra(RefreshableScreen.decodeExtraKey(new char[]{}, Process.getGidForName("") + 30342).intern(), 11);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    gallery.putExtra(RefreshableScreen.decodeExtraKey(new char[]{}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 46470).intern(), true);
                    onGenericMotionEvent.enqueue(activity.getHostContext(), gallery);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public RefreshClickListener(RefreshableScreen screen) {
        this.activity = screen;
    }

    // Rethrows checked exceptions (e.g. from Class.forName) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
