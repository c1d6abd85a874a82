package app;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/**
 * Focuses and meters a camera on points of its preview (CameraX's FocusMeteringControl); app.CameraMetering runs
 * its steps on executor. The regions set are kept for the camera's next capture request.
 */
public final class FocusMeteringController {
    /** What the controller reads of the camera: its characteristics and its zoom's crop region. */
    public static final class CameraControl {
        public final CameraCharacteristics characteristics;
        public final ZoomControl zoomControl;

        public CameraControl(CameraCharacteristics characteristics, ZoomControl zoomControl) {
            this.characteristics = characteristics;
            this.zoomControl = zoomControl;
        }
    }

    public static final class ZoomControl {
        public final ZoomImpl impl;

        public ZoomControl(ZoomImpl impl) {
            this.impl = impl;
        }
    }

    /** The sensor region the zoom now shows. */
    public interface ZoomImpl {
        Rect getCropSensorRegion();
    }

    private static final String CANCELLED = "Cancelled by cancelFocusAndMetering()";

    public final Executor executor;
    public final CameraControl cameraControl;
    public volatile boolean active;
    public ScheduledFuture autoCancelHandle;
    /** Completed when the running action is done; failed when another takes its place. */
    public FutureAdapter.CancelSignal pendingCompleter;
    /** Completed when the running action's cancel is done. */
    public FutureAdapter.CancelSignal cancelCompleter;
    /** Counts the actions begun; a timeout cancels only the action it was set for. */
    public long timeoutCounter;
    public MeteringRectangle[] afRegions = new MeteringRectangle[0];
    public MeteringRectangle[] aeRegions = new MeteringRectangle[0];
    public MeteringRectangle[] awbRegions = new MeteringRectangle[0];

    public FocusMeteringController(Executor executor, CameraControl cameraControl) {
        this.executor = executor;
        this.cameraControl = cameraControl;
    }

    public static boolean isValidPoint(MeteringPoints.Point point) {
        return point.x >= 0f && point.x <= 1f && point.y >= 0f && point.y <= 1f;
    }

    /** The point in the crop region, the preview's aspect ratio (or the point's own) fitted into the crop's. */
    public static PointF adjustPoint(MeteringPoints.Point point, Rational cropAspect, Rational previewAspect) {
        Rational fovAspect = point.surfaceAspectRatio != null ? point.surfaceAspectRatio : previewAspect;
        PointF adjusted = new PointF(point.x, point.y);
        if (!fovAspect.equals(cropAspect)) {
            if (fovAspect.compareTo(cropAspect) > 0) {
                float padding = (float) ((fovAspect.doubleValue() / cropAspect.doubleValue() - 1.0) / 2.0);
                adjusted.y = (padding + adjusted.y) * (1f / (1f + 2f * padding));
            } else {
                float padding = (float) ((cropAspect.doubleValue() / fovAspect.doubleValue() - 1.0) / 2.0);
                adjusted.x = (padding + adjusted.x) * (1f / (1f + 2f * padding));
            }
        }
        return adjusted;
    }

    /** The region of the point's size around the adjusted point, kept inside the crop region. */
    public static MeteringRectangle toMeteringRectangle(MeteringPoints.Point point, PointF adjusted, Rect cropRegion) {
        int centerX = (int) (cropRegion.left + adjusted.x * cropRegion.width());
        int centerY = (int) (cropRegion.top + adjusted.y * cropRegion.height());
        int width = (int) (point.size * cropRegion.width());
        int height = (int) (point.size * cropRegion.height());
        Rect rect = new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        rect.left = clamp(rect.left, cropRegion.left, cropRegion.right);
        rect.right = clamp(rect.right, cropRegion.left, cropRegion.right);
        rect.top = clamp(rect.top, cropRegion.top, cropRegion.bottom);
        rect.bottom = clamp(rect.bottom, cropRegion.top, cropRegion.bottom);
        return new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX);
    }

    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public void failActionFuture(String message) {
        if (pendingCompleter != null) {
            pendingCompleter.setException(new CameraControlApi.OperationCanceledException(message));
            pendingCompleter = null;
        }
    }

    public void failCancelFuture(String message) {
        if (cancelCompleter != null) {
            cancelCompleter.setException(new CameraControlApi.OperationCanceledException(message));
            cancelCompleter = null;
        }
    }

    /** Sets the regions of a new action; an earlier action's timeout then finds another counter. */
    public void executeMeteringAction(MeteringRectangle[] af, MeteringRectangle[] ae, MeteringRectangle[] awb,
            MeteringAction action) {
        timeoutCounter++;
        afRegions = af;
        aeRegions = ae;
        awbRegions = awb;
    }

    /** Drops the running action's regions, failing its future; completer, if given, is completed. */
    public void cancelWithoutResult(FutureAdapter.CancelSignal completer) {
        failActionFuture(CANCELLED);
        if (autoCancelHandle != null) {
            autoCancelHandle.cancel(true);
            autoCancelHandle = null;
        }
        afRegions = new MeteringRectangle[0];
        aeRegions = new MeteringRectangle[0];
        awbRegions = new MeteringRectangle[0];
        if (completer != null) {
            completer.set(null);
        }
    }
}
