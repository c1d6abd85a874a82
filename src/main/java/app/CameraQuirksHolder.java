package app;

/** Holder of the type that app.CallbackHost.getInfo() returns (the camera's quirks, as CameraX keeps them): no member of it is called. */
public final class CameraQuirksHolder {
    private CameraQuirksHolder() {
    }

    public interface RemoteActionCompatParcelizer {
    }
}
