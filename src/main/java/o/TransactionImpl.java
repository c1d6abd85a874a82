package o;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * A fragment transaction as the sale keypad builds it: one add (op 1) or replace (op 2) in a
 * container, then commit, on the back stack under name when addToBackStack is set.
 */
public final class TransactionImpl {

    private final FragmentTransaction transaction;
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String name;

    public TransactionImpl(FragmentHost host) {
        transaction = host.beginTransaction();
    }

    public void add(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public int commit() {
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        return transaction.commit();
    }
}
