package o;

import android.app.Fragment;

/**
 * A fragment transaction on o.ScreenFragmentManager (androidx FragmentTransaction's copy): its
 * operations, whether it goes on the back stack and under which name, and its commit.
 */
public abstract class ScreenFragmentTransaction {
    /** Operation 1 adds the fragment, 2 replaces the container's, 3 removes it. */
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;

    /** One operation: its kind, container, fragment and tag. */
    static final class Op {
        final int kind;
        final int containerId;
        final Fragment fragment;
        final String tag;

        Op(int kind, int containerId, Fragment fragment, String tag) {
            this.kind = kind;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    final java.util.ArrayList<Op> ops = new java.util.ArrayList<>();
    /** allowAddToBackStack */
    public boolean RemoteActionCompatParcelizer_3 = true;
    /** addToBackStack */
    public boolean read;
    /** The back-stack entry's name. */
    public String getLastCustomNonConfigurationInstance;

    /** Adds (op 1) or replaces (op 2) the fragment in the container, under the tag. */
    public ScreenFragmentTransaction read(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(op, containerId, fragment, tag));
        return this;
    }

    /** Removes the fragment. */
    public ScreenFragmentTransaction read(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, 0, fragment, null));
        return this;
    }

    /** commit */
    public abstract int write();
}
