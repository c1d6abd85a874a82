/*
 * Relays events from the host's event source to a receiver. Each accepted event is wrapped with
 * its name, timestamp and parameters in a new Bundle and passed on with code 3.
 */
package app;

import android.os.Bundle;

public final class EventForwarder
  implements EventSource.EventListener
{
  private EventConnector.Receiver sink;
  private MeasurementHost host;
  
  public EventForwarder(MeasurementHost host, EventConnector.Receiver sink)
  {
    this.sink = sink;
    this.host = host;
    // Forwarding starts as soon as the constructor finishes, and this class never removes the
    // listener.
    this.host.eventSource.addEventListener(this);
  }
  
  // Forwards every non-crash event with an allowed name to the sink.
  @Override
  public final void onEvent(java.lang.String origin, java.lang.String name, Bundle params, long timestampInMillis)
  {
    // The null check must come first so that equals is never called on a null origin, which is
    // dropped.
    if ((origin != null) && (!origin.equals("crash")) && (EventNameValidator.isAllowed(name)))
    {
      Bundle event = new Bundle();
      event.putString("name", name);
      event.putLong("timestampInMillis", timestampInMillis);
      event.putBundle("params", params);
      this.sink.onMessage(3, event);
    }
  }
}
