package o;

import android.hardware.camera2.CaptureResult;

/** The 3A states of one capture result (CameraX's CameraCaptureResult); null where the camera tells none. */
public final class CaptureResultData {
    private final CaptureResult result;

    public CaptureResultData(CaptureResult result) {
        this.result = result;
    }

    public Integer getFocusState() {
        return result.get(CaptureResult.CONTROL_AF_STATE);
    }

    public Integer getExposureState() {
        return result.get(CaptureResult.CONTROL_AE_STATE);
    }

    public Integer getWhiteBalanceState() {
        return result.get(CaptureResult.CONTROL_AWB_STATE);
    }
}
