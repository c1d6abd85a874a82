package o;

import java.util.HashMap;

/** Holds the view models of one owner by key; clear() drops them all. */
public class ViewModelStoreOwner {
    final HashMap<java.lang.String, ViewModel> map = new HashMap<>();

    public final void clear() {
        for (ViewModel model : map.values()) {
            model.onCleared();
        }
        map.clear();
    }
}
