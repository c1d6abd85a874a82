/*
 * Defers attaching a page's fragment until the fragment manager can take transactions. As a
 * lifecycle observer, it acts on the first state change that comes while the manager is neither
 * state-saved nor stopped, removes itself, and then places the fragment's view in the holder's
 * FrameLayout. Depending on whether the fragment is added and has a view, it moves the view
 * directly, registers PageAdapter's callback for later, or adds the fragment and lets Resumer
 * settle the lifecycle caps.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

public class ViewAttachObserver implements StateChangeObserver
{
    final PageAdapter adapter;
    final PageViewHolder holder;
    
    private ViewAttachObserver(final PageAdapter adapter, final PageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final void onStateChanged(final LifecycleSource source, final ComponentLifecycle.Event event) {
        final ScreenFragmentManager fragmentManager = this.adapter.fragmentManager;
        // Returning here keeps the observer registered, so it is tried again on the next event.
        if ((fragmentManager.stateSaved || fragmentManager.stopped ? 1 : 0) != 0x0) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        // Nothing happens if the item view is detached, since the observer has already been
        // removed at this point.
        if (androidx.core.view.ViewCompat.isAttachedToWindow((FrameLayout)this.holder.itemView)) {
            final FrameLayout frameLayout = (FrameLayout)this.holder.itemView;
            final ScreenFragment fragment = this.adapter.fragments.get(this.holder.getItemId(), null);
            if (fragment == null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            final View view = fragment.getView();
            if (!fragment.isAdded() && view != null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            // The fragment is added but its view is not created yet, so the callback places the
            // view when it appears.
            if (fragment.isAdded() && view == null) {
                this.adapter.registerCallback(fragment, frameLayout);
                return;
            }
            if (fragment.isAdded() && view.getParent() != null) {
                if (view.getParent() != frameLayout) {
                    PageAdapter.moveViewToContainer(view, frameLayout);
                }
                return;
            }
            if (fragment.isAdded()) {
                PageAdapter.moveViewToContainer(view, frameLayout);
                return;
            }
            final ScreenFragmentManager fragmentManager2 = this.adapter.fragmentManager;
            if ((fragmentManager2.stateSaved || fragmentManager2.stopped ? 1 : 0) == 0x0) {
                this.adapter.registerCallback(fragment, frameLayout);
                final ScreenFragmentManager fragmentManager3 = this.adapter.fragmentManager;
                final PageTransaction transaction = new ManagerTransaction(fragmentManager3);
                // The tag is "f" plus the holder's item id, so id 7 gives "f7". The callback is
                // registered first so that it catches the view created by this commit.
                transaction.add(0, fragment, new StringBuilder("f").append(this.holder.getItemId()).toString(), 1);
                transaction.setMaxState(fragment, ComponentLifecycle.State.STARTED).commit();
                // Resumer then decides whether this new fragment becomes RESUMED.
                this.adapter.resumer.resume();
                return;
            }
            // State already saved: retry once the lifecycle moves on
            if (!this.adapter.fragmentManager.destroyed) {
                this.adapter.lifecycle.addObserver(new ViewAttachObserver(this.adapter, this.holder));
            }
        }
    }
}
