package o;

import android.view.View;

public final class TargetClickForwarder implements View.OnClickListener {

  private EventForm owner;

  public TargetClickForwarder(EventForm owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // Every click is forwarded with code 0 and a null third argument.
    owner.handleClick(0, view, null);
  }

}
