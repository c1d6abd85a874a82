package o;

/** Analyzes one frame and settles the signal once done (CameraX's ImageAnalysis.Analyzer behind its analysis future). */
public interface FrameAnalyzer {
    void analyze(ImageFrame frame, FutureAdapter.CancelSignal signal);
}
