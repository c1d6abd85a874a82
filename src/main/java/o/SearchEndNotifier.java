package o;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SearchEndNotifier
  implements SearchListener
{
  private final Executor executor;

  /**
   * Uses the QueryPrinter logger name, so records appear under that class.
   */
  static final Logger LOG = Logger.getLogger(QueryPrinter.class.getName());

  final Printer printer;

  final Colorizer colorizer;

  final FlowMode flowMode;

  final Compressor compressor;

  @Exposed
  public SearchEndNotifier(final Executor executor,
                           final Printer printer,
                           final Colorizer colorizer,
                           final FlowMode flowMode,
                           final Compressor compressor){
    this.executor = executor;
    this.printer = printer;
    this.colorizer = colorizer;
    this.flowMode = flowMode;
    this.compressor = compressor;
  }

  @Override
  public final void onSearchEnd(final StartEvent start,
                                final ProgressEvent progress,
                                final EndEvent end){

    // Notification runs wherever the executor runs it; with ThreadExecutors.direct() it finishes
    // before this returns.
    executor.execute(new NotifyTask(this, start, end, progress));
  }

}
