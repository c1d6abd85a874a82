package o;

public final class ImageCaptureTrigger implements CapturePipeline.ResultWaiter.ResultChecker
{
    final CapturePipeline adapter;

    public ImageCaptureTrigger(CapturePipeline adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object check(CaptureResultData result) {
        // The states are read when debug logging is on; their values are not used.
        if (Logging.config.isDebugEnabled("ImageCapture")) {
            result.getFocusState();
            result.getExposureState();
            result.getWhiteBalanceState();
        }
        // The result is null, not FALSE, while is3AConverged rejects the result, so callers see
        // only TRUE or null.
        if (CapturePipeline.is3AConverged(result)) {
            return Boolean.TRUE;
        }
        return null;
    }
}
