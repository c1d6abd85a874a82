/*
 * Implements the data-transport Scheduler by handing each schedule call to the injected executor
 * as a NotifyTask, so the caller does not wait for the work itself. The task receives this object,
 * the transport context, the callback and the event. The constructor stores the backend registry,
 * work scheduler, event store and synchronization guard in package-visible fields next to the
 * executor.
 */
package o;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SearchEndNotifier
  implements com.google.android.datatransport.runtime.scheduling.Scheduler
{
  private final Executor executor;

  /**
   * Named after the TransportRuntime class, so its messages are logged under that runtime's name.
   */
  static final Logger LOG = Logger.getLogger(com.google.android.datatransport.runtime.TransportRuntime.class.getName());

  final com.google.android.datatransport.runtime.backends.BackendRegistry printer;

  final com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler colorizer;

  final com.google.android.datatransport.runtime.scheduling.persistence.EventStore flowMode;

  final com.google.android.datatransport.runtime.synchronization.SynchronizationGuard compressor;

  @Exposed
  public SearchEndNotifier(final Executor executor,
                           final com.google.android.datatransport.runtime.backends.BackendRegistry printer,
                           final com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler colorizer,
                           final com.google.android.datatransport.runtime.scheduling.persistence.EventStore flowMode,
                           final com.google.android.datatransport.runtime.synchronization.SynchronizationGuard compressor){
    this.executor = executor;
    this.printer = printer;
    this.colorizer = colorizer;
    this.flowMode = flowMode;
    this.compressor = compressor;
  }

  @Override
  public final void schedule(final com.google.android.datatransport.runtime.TransportContext start,
                                final com.google.android.datatransport.runtime.EventInternal progress,
                                final com.google.android.datatransport.TransportScheduleCallback end){

    // The callback is passed before the event here, the reverse of this method's parameter order.
    executor.execute(new NotifyTask(this, start, end, progress));
  }

}
