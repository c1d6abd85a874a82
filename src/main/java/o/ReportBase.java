package o;

import android.content.Context;
import android.content.res.Resources;

/**
 * Base of a report page (o.ZDocListFragment) that the report host's controller drives: its texts
 * come from the host's context when the page is not attached itself.
 */
public abstract class ReportBase extends BaseFragment {

    /** The context the page reads texts and data through: its own when attached, else the app's. */
    public Context hostContext() {
        Context context = getContext();
        return context != null ? context : ContextHolder.getContext();
    }

    @Override
    public Resources resources() {
        return hostContext().getResources();
    }

    /** The text of a string resource. */
    public String string(int id) {
        return hostContext().getString(id);
    }
}
