package app;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the collaborators for one extraction run. finished starts false.
 */
final class ExtractorRoute
{
  static final PlayLogger LOGGER = new PlayLogger("ExtractorLooper");
  private final ExtractorSession feature;
  final ValueHolder<ServiceClient> queue;
  final ExtractionInfo info;
  final AtomicBoolean finished;
  final ExtractorConfig config;
  final VerificationHandler cardAT88;
  final CompletionHandler complete;
  final ExtractionParams param;
  final StorageHandler cardAT24;
  
  ExtractorRoute(ExtractorSession paramFeature, ValueHolder<ServiceClient> paramQueue, ExtractionInfo paramInfo, ExtractionParams paramParam, CompletionHandler paramComplete, StorageHandler paramCardAT24, VerificationHandler paramCardAT88, ExtractorConfig paramConfig)
  {
    this.feature = paramFeature;
    this.queue = paramQueue;
    this.info = paramInfo;
    this.param = paramParam;
    this.complete = paramComplete;
    this.cardAT24 = paramCardAT24;
    this.cardAT88 = paramCardAT88;
    this.config = paramConfig;
    this.finished = new AtomicBoolean(false);
  }
  
  final void handleError(int paramInt, Exception paramException)
  {
    try
    {
      // The status task runs before the cleanup task. If the status task throws
      // ExtractorException, the cleanup task never runs.
      this.feature.perform(new ErrorStatusTask(this.feature, paramInt));
      this.feature.perform(new ErrorCleanupTask(this.feature, paramInt));
      return;
    }
    catch (ExtractorException localException)
    {
      // 6 is Log.ERROR
      if (Log.isLoggable("PlayCore", 6)) {
        // Logs the message of the error being handled, not the ExtractorException raised while
        // handling it, and only when ERROR logging is enabled.
        PlayLogger.log(LOGGER.tag, "Error during error handling: %s", new Object[] { paramException.getMessage() });
      }
    }
  }
}
