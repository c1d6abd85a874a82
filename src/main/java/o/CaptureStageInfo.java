package o;

/** The capture stage whose images a processing surface takes (CameraX's CaptureStage): its id. */
public final class CaptureStageInfo {
    public final int id;

    public CaptureStageInfo(int id) {
        this.id = id;
    }
}
