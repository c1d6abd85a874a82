/*
 * Fragment that forwards start, stop and destroy to its FragmentLifecycle and links itself to a
 * root LifecycleFragment for its activity's host. On attach it climbs to the topmost parent
 * fragment, builds a FragmentHost from that fragment's activity and registers with the root, which
 * records it in its childFragments set. Detach and destroy both remove it from that set and clear
 * the root link, so the root's set tracks only attached children.
 */
package o;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class LifecycleFragment extends BaseFragment {
    BaseFragment parentHint;
    private LifecycleFragment rootFragment;
    com.bumptech.glide.RequestManager requestManager;
    final FragmentTreeNode treeNode = new LifecycleFragment.TreeNode();
    /**
     * Filled only on a root; each child adds itself here in registerWithRoot.
     */
    private final Set<LifecycleFragment> childFragments = new HashSet();
    final FragmentLifecycle lifecycle;

    private LifecycleFragment(FragmentLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleFragment() {
        this(new FragmentLifecycle());
    }

    /**
     * Climbs parent fragments until one has no parent, then builds the host from that topmost
     * fragment's activity.
     */
    static FragmentHost findFragmentHost(BaseFragment fragment) {
        android.app.Fragment current = fragment;
        while (current.getParentFragment() != null) {
            current = current.getParentFragment();
        }
        return FragmentHost.of(current.getActivity());
    }

    /**
     * Leaves any previous root first, so a fragment is never listed in two roots' child sets at
     * once.
     */
    final void registerWithRoot(Context context, FragmentHost host) {
        LifecycleFragment currentRoot = this.rootFragment;
        if (currentRoot != null) {
            currentRoot.childFragments.remove(this);
            this.rootFragment = null;
        }
        LifecycleFragment newRoot = LifecycleFragmentRetriever.getSupportRequestManagerFragment(host, null);
        this.rootFragment = newRoot;
        // When this fragment is itself the root, it is not added to its own child set.
        if (!equals(newRoot)) {
            this.rootFragment.childFragments.add(this);
        }
    }

    @Override // o.BaseFragment
    public void onAttach(Context context) {
        super.onAttach(context);
        android.app.Fragment current = this;
        while (current.getParentFragment() != null) {
            current = current.getParentFragment();
        }
        FragmentHost host = FragmentHost.of(current.getActivity());
        if (host != null) {
            // An IllegalStateException here is swallowed, leaving the fragment attached but
            // without a root link.
            try {
                registerWithRoot(getContext(), host);
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override // o.BaseFragment
    public void onDetach() {
        super.onDetach();
        // Drops the parent hint so toString no longer reports a parent after detaching.
        this.parentHint = null;
        LifecycleFragment root = this.rootFragment;
        if (root != null) {
            root.childFragments.remove(this);
            this.rootFragment = null;
        }
    }

    @Override // o.BaseFragment
    public void onStart() {
        super.onStart();
        this.lifecycle.onStart();
    }

    @Override // o.BaseFragment
    public void onStop() {
        super.onStop();
        this.lifecycle.onStop();
    }

    @Override // o.BaseFragment
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle.onDestroy();
        LifecycleFragment root = this.rootFragment;
        if (root != null) {
            root.childFragments.remove(this);
            this.rootFragment = null;
        }
    }

    @Override // java.lang.Object
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{parent=");
        android.app.Fragment parent = getParentFragment();
        if (parent == null) {
            // Falls back to the hint when there is no framework parent fragment.
            parent = this.parentHint;
        }
        sb.append(parent);
        sb.append("}");
        return sb.toString();
    }

    final class TreeNode implements FragmentTreeNode {
        private LifecycleFragment fragment = LifecycleFragment.this;

        @Override // java.lang.Object
        public final java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(super.toString());
            sb.append("{fragment=");
            sb.append(this.fragment);
            sb.append("}");
            return sb.toString();
        }
    }
}
