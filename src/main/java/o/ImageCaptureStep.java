package o;

final class ImageCaptureStep implements CapturePipeline.ResultWaiter.ResultChecker
{
    final CapturePipeline adapter;

    ImageCaptureStep(CapturePipeline adapter) {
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
        // There is no convergence check here, unlike ImageCaptureTrigger; the given result is
        // always returned.
        return result;
    }
}
