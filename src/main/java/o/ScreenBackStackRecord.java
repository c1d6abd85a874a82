package o;

import android.app.FragmentTransaction;

/** The transaction record (BackStackRecord's copy): runs the operations on its manager's platform manager. */
public final class ScreenBackStackRecord extends ScreenFragmentTransaction {
    private final ScreenFragmentManager manager;

    public ScreenBackStackRecord(ScreenFragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int write() {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Op op : ops) {
            if (op.kind == OP_REMOVE) {
                transaction.remove(op.fragment);
            } else if (op.kind == OP_REPLACE) {
                transaction.replace(op.containerId, op.fragment, op.tag);
            } else {
                transaction.add(op.containerId, op.fragment, op.tag);
            }
        }
        if (read) {
            transaction.addToBackStack(getLastCustomNonConfigurationInstance);
        }
        return transaction.commit();
    }
}
