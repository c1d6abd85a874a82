/*
 * Groups listeners under integer keys, each group a set of weak references, so registering does
 * not keep a listener alive.
 */
package o;

import android.os.Parcelable;
import app.StringToByte;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class ListenerRegistry {
    @Deprecated public interface Listener extends StringToByte, BaseCallback, Parcelable, ChangeObserver, Provider, StateObserver {}
    private HashMap<Integer, HashSet<WeakReference<Listener>>> listeners;
    public ListenerRegistry() { new SparseIntArray(); listeners = new HashMap(); }
    /**
     * Each call wraps the listener in a new WeakReference, which compares by identity, so
     * registering the same listener twice stores two entries.
     */
    public final void register(int i, Listener listener) { HashSet hashSet = (HashSet)listeners.get(i); if (hashSet == null) { hashSet = new HashSet(); listeners.put(i, hashSet); } hashSet.add(new WeakReference(listener)); }
}
