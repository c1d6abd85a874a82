package app;

/** The cameras a camera factory may offer (CameraX's camera selector; app.StubProvider.Factory). */
public interface Selection {
}
