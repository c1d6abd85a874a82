package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A {@link BroadcastReceiver} that forwards every received broadcast to its handler.
 */
final class ActionReceiver extends BroadcastReceiver {

  private ActionHandler handler;

  /**
   * The handler is fixed at construction; all receiving logic lives there.
   */
  ActionReceiver(ActionHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    handler.handleReceive(context, intent);
  }
}
