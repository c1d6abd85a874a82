package app;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import o.ErrorStatusTask;
import o.PackSessionManager;
import o.SessionDeleteTask;
import o.SessionStateException;
import o.ValueHolder;

/**
 * Holds the collaborators for one extraction run. finished starts false.
 */
final class ExtractorRoute
{
  static final PlayCoreLogger LOGGER = new PlayCoreLogger("ExtractorLooper");
  private final PackSessionManager feature;
  final ValueHolder<PackService> queue;
  final ExtractionInfo info;
  final AtomicBoolean finished;
  final ExtractorConfig config;
  final VerificationHandler cardAT88;
  final CompletionHandler complete;
  final ExtractionParams param;
  final StorageHandler cardAT24;
  
  ExtractorRoute(PackSessionManager paramFeature, ValueHolder<PackService> paramQueue, ExtractionInfo paramInfo, ExtractionParams paramParam, CompletionHandler paramComplete, StorageHandler paramCardAT24, VerificationHandler paramCardAT88, ExtractorConfig paramConfig)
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
      // SessionStateException, the cleanup task never runs.
      this.feature.runTask(new ErrorStatusTask(this.feature, paramInt));
      this.feature.runTask(new SessionDeleteTask(this.feature, paramInt));
      return;
    }
    catch (SessionStateException localException)
    {
      // 6 is Log.ERROR
      if (Log.isLoggable("PlayCore", 6)) {
        // Logs the message of the error being handled, not the SessionStateException raised while
        // handling it, and only when ERROR logging is enabled.
        PlayCoreLogger.log(LOGGER.tag, "Error during error handling: %s", new Object[] { paramException.getMessage() });
      }
    }
  }
}
