package o;

import android.content.Context;

/** Builds the listener result for a context, as o.ListenerProvider asks for it. */
public interface ListenerFactory {
    CipherResult create(Context context);

    static CipherResult build(ListenerFactory factory, Context context) {
        return factory.create(context);
    }
}
