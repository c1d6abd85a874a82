package app;

/** The threads a camera factory runs on (CameraX's camera thread config; app.StubProvider.Factory). */
public interface Environment {
}
