/*
 * Forwards each view click to the static ClickTarget.handleClick, passing the target given at
 * construction.
 */
package app;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
  private ClickTarget target;

  public ClickHandler(ClickTarget findBeaconFragment) {
    target = findBeaconFragment;
  }

  public final void onClick(View view) {
    ClickTarget.handleClick(target);
  }
}
