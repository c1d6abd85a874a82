/*
 * A ViewListener whose methods do nothing, so subclasses override only the callbacks they need.
 */
package o;

import android.view.View;

public class ViewListenerAdapter implements ViewListener {
    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onViewDetached(View view) {
    }

    @Override
    public void onViewRecycled(View view) {
    }
}
