/*
 * Holds four lookup tables for views: metadata per view, views by integer id, views by long key,
 * and views by name.
 */
package app;

import o.CompactMap;

import android.util.SparseArray;
import android.view.View;

final class ViewLookupMaps {
    final CompactMap<View, ViewValues> viewMeta = new CompactMap<>();
    final SparseArray<View> viewsById = new SparseArray<>();
    final LongKeyArray<View> viewSet = new LongKeyArray<>();
    final CompactMap<java.lang.String, View> viewsByName = new CompactMap<>();
}
