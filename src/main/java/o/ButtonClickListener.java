package o;

import android.view.View;

/** Click listener that flushes the owner's pending commands. */
public final class ButtonClickListener implements View.OnClickListener {

  private CommandFlusher owner;

  /**
   * Constructor.
   *
   * @param owner owner
   */
  public ButtonClickListener(CommandFlusher owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    CommandFlusher.flush(owner);
  }
}
