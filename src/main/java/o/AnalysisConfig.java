package o;

/** The settings of an AnalysisUseCase (CameraX's ImageAnalysisConfig); the option names are in AnalysisSettings. */
public final class AnalysisConfig extends UseCaseSettings {
    public AnalysisConfig(ImmutableOptions options) {
        super(options);
    }
}
