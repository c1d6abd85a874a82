package o;

import android.app.Activity;

/** A fragment that keeps lifecycle callbacks for its activity (o.SupportLifecycleFragment; Play services' LifecycleFragment copy). */
public interface LifecycleCallbackFragment {
    /** The activity the fragment is attached to. */
    Activity _access$001();
}
