/*
 * Routes each view click to the static ComponentScreen.onCallbacksClick, passing the screen given
 * at construction; the clicked view itself is ignored.
 */
package o;

import android.view.View;

public final class CallbacksClickListener implements View.OnClickListener {


    private ComponentScreen target;



    public CallbacksClickListener(ComponentScreen target) {

        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ComponentScreen.onCallbacksClick(target);
    }
}
