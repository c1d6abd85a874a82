/*
 * Hosts page fragments in a RecyclerView adapter, keeping them in a map keyed by long id and
 * placing each fragment's view inside a page's FrameLayout. When a fragment has no view yet,
 * registerCallback adds a one-shot listener to the fragment manager's listener set, and that
 * listener moves the view into the container through moveViewToContainer once the view is
 * reported. Resumer walks the fragment map after the pager settles and builds one transaction that
 * lets only the current page's fragment reach RESUMED while capping the others at STARTED.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PageAdapter extends RecyclerView.Adapter<PageViewHolder> implements androidx.viewpager2.adapter.StatefulAdapter {
    public Resumer resumer;
    public LongSparseMap<ScreenFragment> fragments;
    public ComponentLifecycle lifecycle;
    public ScreenFragmentManager fragmentManager;
    
    /**
     * Register this before the fragment's view is created: the callback acts only when the manager
     * reports a view for this exact fragment instance, and reports for other fragments leave the
     * listener in place.
     */
    public final void registerCallback(final ScreenFragment fragment, final FrameLayout frameLayout) {
        final ScreenFragmentManager fragmentManager = this.fragmentManager;
        final ScreenFragmentManager.RemoteActionCompatParcelizer callback = new ScreenFragmentManager.RemoteActionCompatParcelizer() {
            @Override
            public final void IconCompatParcelizer(final ScreenFragmentManager manager, final ScreenFragment pageFragment, final View view) {
                if (pageFragment == fragment) {
                    // one-shot: unregister this callback before placing the view
                    final ListenerSet dispatcher = manager.getLastCustomNonConfigurationInstance;
                    // Removal holds the listener list's lock and drops only the first holder
                    // wrapping this callback, so later reports no longer reach it.
                    synchronized (dispatcher.listeners) {
                        final int size = dispatcher.listeners.size();
                        for (int i = 0; i < size; i++) {
                            if (dispatcher.listeners.get(i).callback == this) {
                                dispatcher.listeners.remove(i);
                                break;
                            }
                        }
                    }
                    PageAdapter.moveViewToContainer(view, frameLayout);
                }
            }
        };
        fragmentManager.getLastCustomNonConfigurationInstance.listeners.add(new ListenerSet.ListenerHolder(callback, false));
    }
    
    /**
     * Precondition: the container holds at most one child. The view is first detached from any
     * previous parent, because addView throws if the child still has a parent.
     */
    public static void moveViewToContainer(final View view, final FrameLayout frameLayout) {
        if (frameLayout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == frameLayout) {
            return;
        }
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
        frameLayout.addView(view);
    }
    
    public final class Resumer
    {
        PageAdapter adapter;
        /**
         * Starts at NO_ID so the first settled page is always processed.
         */
        private long lastId = RecyclerView.NO_ID;
        private androidx.viewpager2.widget.ViewPager2 state;
        
        // Resumes the fragment of the current page and caps the others at STARTED.
        public final void resume()
        {
            final ScreenFragmentManager fragmentManager = adapter.fragmentManager;
            if ((fragmentManager.stateSaved || fragmentManager.stopped ? 1 : 0) != 0x0) {
                return;
            }
            // Waits until scrolling is idle (state 0), so pages passed during a swipe are not
            // resumed.
            if (this.state.getScrollState() != 0) {
                return;
            }
            if (adapter.fragments.garbage) {
                adapter.fragments.gc();
            }
            if (adapter.fragments.size != 0 && adapter.getItemCount() != 0) {
                final int currentItem = this.state.getCurrentItem();
                if (currentItem >= adapter.getItemCount()) {
                    return;
                }
                // The current position doubles as the map key, so a repeated call for the same
                // page exits here without a transaction.
                final long currentId = currentItem;
                if (currentId == lastId) {
                    return;
                }
                final ScreenFragment current = adapter.fragments.get(currentId, null);
                if (current == null || !current.isAdded()) {
                    return;
                }

                lastId = currentId;
                final ScreenFragmentManager fragmentManager2 = adapter.fragmentManager;
                final PageTransaction beginTransaction = new ManagerTransaction(fragmentManager2);
                ScreenFragment target = null;
                // Example: keys 0, 1 and 2 are all added and the current item is 1. Fragments 0
                // and 2 get a STARTED cap and hidden menus, while fragment 1 becomes the target
                // and shows its menu. Fragments not yet added are left untouched.
                for (int i = 0; ; ++i) {
                    if (adapter.fragments.garbage) {
                        adapter.fragments.gc();
                    }
                    if (i >= adapter.fragments.size) {
                        break;
                    }
                    if (adapter.fragments.garbage) {
                        adapter.fragments.gc();
                    }
                    final long id = adapter.fragments.keys[i];
                    if (adapter.fragments.garbage) {
                        adapter.fragments.gc();
                    }
                    final ScreenFragment fragment = (ScreenFragment) adapter.fragments.values[i];
                    if (fragment.isAdded()) {
                        if (id != lastId) {
                            beginTransaction.setMaxState(fragment, ComponentLifecycle.State.STARTED);
                        }
                        else {
                            target = fragment;
                        }
                        fragment.setMenuVisibility(id == lastId);
                    }
                }
                // The RESUMED cap is applied after the loop, so the current fragment's change
                // comes last in the transaction, which is committed only if it recorded anything.
                if (target != null) {
                    beginTransaction.setMaxState(target, ComponentLifecycle.State.RESUMED);
                }
                if (!beginTransaction.isEmpty()) {
                    beginTransaction.commit();
                }

            }
        }
    }
}
