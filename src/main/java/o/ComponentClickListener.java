/*
 * Routes each view click to the static ComponentScreen.onComponentClick, passing the screen given
 * at construction; the clicked view itself is ignored.
 */
package o;

import android.view.View;

public final class ComponentClickListener implements View.OnClickListener {


    private ComponentScreen target;



    public ComponentClickListener(ComponentScreen target) {

        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ComponentScreen.onComponentClick(target);
    }
}
