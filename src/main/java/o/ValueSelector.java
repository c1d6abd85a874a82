/*
 * Describes a parcelable selection of type S. It offers selected ranges and values as Longs,
 * display text, a picking view and a completeness check.
 */
package o;

import android.os.Parcelable;
import android.view.View;
import androidx.core.util.Pair;

import java.util.Collection;

public interface ValueSelector<S> extends Parcelable
{
    Collection<Pair<Long, Long>> getSelectedRanges();

    int getDefaultResId();

    java.lang.String getSelectionText();

    View createView();

    boolean isSelectionComplete();

    S getSelection();

    Collection<Long> getSelectedValues();
}
