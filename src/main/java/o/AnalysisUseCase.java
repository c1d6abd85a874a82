package o;

/** The frames of a camera handed to an analyzer (CameraX's ImageAnalysis). */
public final class AnalysisUseCase extends UseCase {
    public AnalysisUseCase(AnalysisConfig config) {
        super(config);
    }

    public static final class Builder {
        public final MutableOptionsSet options = new MutableOptionsSet();
    }
}
