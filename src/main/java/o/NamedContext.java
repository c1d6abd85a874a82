/*
 * Abstract holder that subclasses fill with a Context, a name and two CardAtr values.
 */
package o;

import android.content.Context;

public abstract class NamedContext {
    public abstract Context context();

    public abstract java.lang.String name();

    public abstract CardAtr primaryAtr();

    public abstract CardAtr secondaryAtr();
}
