package app;

import android.content.Intent;

/** How a launch's raw result (code and Intent) becomes the result its callback gets. */
public abstract class ResultContract<I, O> {
    public abstract O parseResult(int resultCode, Intent data);
}
