/*
 * Groups the helpers behind starting and cancelling camera focus and metering, plus
 * capture-session, device-detection, JSON and image-output utilities that share one outer class.
 * attach copies the configured action and aspect ratio into a FocusAndMeteringTask and runs it on
 * the controller's executor. That task trims the requested points to what the camera supports and
 * turns them into metering rectangles. It then fails any earlier pending futures and hands the
 * rectangles to the controller. CancelPoster and CancelTask implement timeout cancellation that
 * acts only when their timeoutId still matches the controller's counter. The CancelTask model
 * checks keep their answers in static caches, so firmwareId must be set before the first check.
 */
package app;
import o.PendingResult;
import o.PendingSurface;
import o.StringUtils;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Rational;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * Acts as a resolver whose three fields must be assigned before attach is called, because attach
 * reads them without checking for null.
 */
public final class CameraMetering implements FutureAdapter.Resolver {
    /**
     * Preview aspect ratio passed to the task; when null, the task uses the aspect of the current
     * crop region instead.
     */
    public Rational defaultAspect;
    /**
     * Requested AF, AE and AWB points; the task needs at least one list non-empty or it fails the
     * completer.
     */
    public MeteringAction meteringPoints;
    /**
     * Controller that supplies the executor the task runs on and receives the final metering
     * rectangles.
     */
    public FocusMeteringController camera;

    @Override
    public final Object attach(FutureAdapter.CancelSignal cancelSignal) {
        // Reading the fields into locals here fixes the values the queued task will use, so later
        // reassignment of these fields does not change a task already posted.
        FocusMeteringController camera = this.camera;
        MeteringAction meteringPoints = this.meteringPoints;
        Rational defaultAspect = this.defaultAspect;
        // All validation and rectangle building happen later on the controller's executor; the
        // completer travels with the task, and only the task settles it.
        camera.executor.execute(new FocusAndMeteringTask(camera, cancelSignal, meteringPoints, defaultAspect));
        // Returns a fixed label string rather than a result; the outcome is delivered through the
        // completer.
        return "startFocusAndMetering";
    }

    /**
     * Runnable that cancels a pending focus/metering request on the controller, and also hosts the
     * static device-model checks that share the cache fields below.
     */
    public static final class CancelTask implements Runnable {
        // Cached detection results: 1 = match, -1 = no match, 0 = not checked yet
        private static int cacheAnypos = 0;
        private static int cache1441 = 0;
        private static int cache80 = 0;
        private static int cacheCode7 = 0;
        // Model checks use bits 8-15 of this value before falling back to Build.DISPLAY
        public static long firmwareId = 0L;
        private static int cacheSelfpos60 = 0;
        private static int cacheSelfpos70 = 0;
        private static int cachePad = 0;
        public static int unusedCache = 0;
        private static int cache20 = 0;
        /**
         * Identifier of the request this task may cancel; compared with the controller's
         * timeoutCounter when run.
         */
        public long timeoutId;

        public FocusMeteringController camera;

        public CancelTask(FocusMeteringController camera, long timeoutId) {
            this.camera = camera;
            this.timeoutId = timeoutId;
        }

        /**
         * Checks firmwareId first, then Build.DISPLAY, and stores the answer so every later call
         * returns it without re-reading either source.
         */
        public static boolean isAnypos() {

            if (cacheAnypos == 1) return true;
            if (cacheAnypos == -1) return false;

            // Worked example: firmwareId 0x0205 shifts right by 8 to 0x02, masks to 2, so the
            // method caches 1 and returns true regardless of Build.DISPLAY.
            if(((CancelTask.firmwareId >> 8) & 0xFF) == 2) { cacheAnypos = 1; return true; }

            // The firmware test runs before this one, so an empty display string only leads to a
            // cached false when the firmware code did not match.
            if(StringUtils.isEmpty(Build.DISPLAY))  { cacheAnypos = -1; return false; }

            // Lower-casing makes the match case-insensitive; the two excluded substrings keep
            // displays that contain them from counting as a match here.
            if (Build.DISPLAY.toLowerCase().contains("anypos") && !Build.DISPLAY.toLowerCase().contains("1441")
                    && !Build.DISPLAY.toLowerCase().contains("600")) {
                cacheAnypos = 1; return true;
            }

            cacheAnypos = -1;
            return false;
        }

        /**
         * Same three-step order as isAnypos, with firmware code 9 and a single display substring;
         * the result is cached after the first call.
         */
        public static boolean isAnypos20(){


            if (cache20 == 1) return true;
            if (cache20 == -1) return false;

            if(((CancelTask.firmwareId >> 8) & 0xFF) == 9) { cache20 = 1; return true; }

            if(StringUtils.isEmpty(Build.DISPLAY))  { cache20 = -1; return false; }

            if (Build.DISPLAY.toLowerCase().contains("anypos20")) {
                cache20 = 1; return true;
            }

            cache20 = -1;
            return false;
        }

        /**
         * Unlike its siblings, this check also consults isAnypos1441 before the display text, so
         * that check wins when both would match.
         */
        public static boolean isAnypos80() {

            if (cache80 == 1) return true;
            if (cache80 == -1) return false;

            if(((CancelTask.firmwareId >> 8) & 0xFF) == 6) { cache80 = 1; return true; }

            // Calling isAnypos1441 here also fills that method's own cache as a side effect.
            if(isAnypos1441())  { cache80 = -1; return false; }

            if(StringUtils.isEmpty(Build.DISPLAY))  { cache80 = -1; return false; }

            // The two substrings are tested separately, so they may appear anywhere in the display
            // text and need not be adjacent.
            if (Build.DISPLAY.toLowerCase().contains("anypos") && Build.DISPLAY.toLowerCase().contains("80")) {
                cache80 = 1; return true;
            }

            cache80 = -1;
            return false;
        }

        /**
         * Depends only on firmwareId, with no display fallback; if firmwareId is still 0 on the
         * first call, false is cached and later changes to firmwareId are ignored.
         */
        public static boolean isCode7(){

            if (cacheCode7 == 1) return true;
            if (cacheCode7 == -1) return false;

            if(((CancelTask.firmwareId >> 8) & 0xFF) == 7) { cacheCode7 = 1; return true; }


            cacheCode7 = -1;
            return false;
        }

        /**
         * Firmware code 5 or a display containing both substrings gives true; the answer is cached
         * after the first call.
         */
        public static boolean isAnypos1441(){

            if (cache1441 == 1) return true;
            if (cache1441 == -1) return false;

            if(((CancelTask.firmwareId >> 8) & 0xFF) == 5) { cache1441 = 1; return true; }

            if(StringUtils.isEmpty(Build.DISPLAY))  { cache1441 = -1; return false; }

            if (Build.DISPLAY.toLowerCase().contains("anypos") && Build.DISPLAY.toLowerCase().contains("1441")) {
                cache1441 = 1; return true;
            }

            cache1441 = -1;
            return false;
        }

        /**
         * Firmware code 11 or the substring in the display text gives true; cached like the
         * others.
         */
        public static boolean isSelfpos60(){

            if (cacheSelfpos60 == 1) return true;
            if (cacheSelfpos60 == -1) return false;

            if(((CancelTask.firmwareId >> 8) & 0xFF) == 11) { cacheSelfpos60 = 1; return true; }

            if(StringUtils.isEmpty(Build.DISPLAY))  { cacheSelfpos60 = -1; return false; }

            if (Build.DISPLAY.toLowerCase().contains("selfpos60")) {
                cacheSelfpos60 = 1; return true;
            }

            cacheSelfpos60 = -1;
            return false;
        }

        /**
         * Firmware code 10 or the substring in the display text gives true; cached like the
         * others.
         */
        public static boolean isSelfpos70(){

            if (cacheSelfpos70 == 1) return true;
            if (cacheSelfpos70 == -1) return false;

            if(((CancelTask.firmwareId >> 8) & 0xFF) == 10) { cacheSelfpos70 = 1; return true; }

            if(StringUtils.isEmpty(Build.DISPLAY))  { cacheSelfpos70 = -1; return false; }

            if (Build.DISPLAY.toLowerCase().contains("selfpos70")) {
                cacheSelfpos70 = 1; return true;
            }

            cacheSelfpos70 = -1;
            return false;
        }

        /**
         * Uses cachePad only for the tablet check of its own; the final result also ORs in six
         * other model checks, each with its own cache.
         */
        public static boolean isPadDevice() {

            boolean padDevice;
            if (cachePad == 1) {
                padDevice = true;
            } else if (cachePad == -1) {
                padDevice = false;
            } else if (((CancelTask.firmwareId >> 8) & 0xFF) == 3) {
                cachePad = 1;
                padDevice = true;
            } else if (StringUtils.isEmpty(Build.DISPLAY)) {
                cachePad = -1;
                padDevice = false;
            } else if (Build.DISPLAY.toLowerCase().contains("padpos") || Build.DISPLAY.toLowerCase().contains("padpas")) {
                cachePad = 1;
                padDevice = true;
            } else {
                cachePad = -1;
                padDevice = false;
            }

            // Short-circuit evaluation stops at the first true, so the caches of checks further
            // right may stay unfilled after this call.
            return padDevice || isAnypos80() || isCode7() || isSelfpos60() || isAnypos20() || isSelfpos70() || isAnypos1441();

        }

        @Override
        public final void run() {
            FocusMeteringController camera = this.camera;
            // Cancels only if no newer request has changed the controller's timeoutCounter since
            // this task was created; a stale timeout therefore does nothing.
            if (this.timeoutId == camera.timeoutCounter) {
                // Passing null cancels without supplying a result value.
                camera.cancelWithoutResult(null);
            }

        }

        public CancelTask() {
        }
    }

    /**
     * Posts a CancelTask instead of cancelling directly, so the id comparison and cancellation run
     * on the controller's executor like the rest of its work.
     */
    public static final class CancelPoster implements Runnable {
        public FocusMeteringController camera;
        public long timeoutId;

        @Override
        public final void run() {
            FocusMeteringController camera = this.camera;
            long timeoutId = this.timeoutId;
            camera.executor.execute(new CancelTask(camera, timeoutId));
        }

        public CancelPoster(FocusMeteringController camera, long timeoutId) {
            this.camera = camera;
            this.timeoutId = timeoutId;
        }

        public CancelPoster() {
        }

        /**
         * Formats a 12-character address as six colon-separated pairs; any other length is kept as
         * trimmed, and null is returned unchanged.
         */
        public static String formatMacAddress(String address) {
            if (address == null) {
                return null;
            } else {
                String trimmed = address.trim();
                StringBuilder builder = new StringBuilder();
                // Worked example: " a1b2c3d4e5f6 " trims to 12 characters and becomes
                // "A1:B2:C3:D4:E5:F6"; an 11-character input skips the colons.
                if (trimmed.length() == 12) {
                    builder.append(trimmed.substring(0, 2));
                    builder.append(":");
                    builder.append(trimmed.substring(2, 4));
                    builder.append(":");
                    builder.append(trimmed.substring(4, 6));
                    builder.append(":");
                    builder.append(trimmed.substring(6, 8));
                    builder.append(":");
                    builder.append(trimmed.substring(8, 10));
                    builder.append(":");
                    builder.append(trimmed.substring(10, 12));
                } else {
                    builder.append(trimmed);
                }

                // Upper-casing applies to both branches, so unformatted input is upper-cased too.
                return builder.toString().toUpperCase();
            }
        }

    }

    /**
     * Runnable that checks the requested points against camera limits, builds metering rectangles
     * and starts the metering action, settling the completer with an exception on every failure
     * path.
     */
    public static final class FocusAndMeteringTask implements Runnable {
        public FocusMeteringController camera;
        public FutureAdapter.CancelSignal completer;
        public MeteringAction action;
        public Rational aspectRatio;

        public FocusAndMeteringTask(FocusMeteringController camera, FutureAdapter.CancelSignal completer, MeteringAction action, Rational aspectRatio) {
            this.camera = camera;
            this.completer = completer;
            this.action = action;
            this.aspectRatio = aspectRatio;
        }

        /**
         * Emits one packed row of bpRow bytes per image row, leftmost pixel in the highest bit. A
         * set bit means a light pixel, and unused trailing bits are set. Only two rows are held at
         * a time, so memory stays proportional to the width.
         */
        public static void writeDithered(RasterImage img, OutputStream out) throws IOException {
            // Convert an image into a dithered binary image using the
            // Floyd-Steinberg error-diffusion algorithm

            int width  = img.getWidth();
            int height = img.getHeight();

            // region[0] is this row, region[1] is next row
            int[] regions[] = new int[][]{img.getRow(0), img.getRow(1)};

            // write binary image, bpRow bytes for row
            int bpRow = width / 8 + (width % 8 == 0 ? 0 : 1);
            // unused low bits in the last byte of a row
            int padBits = 8 - width % 8;
            if (padBits == 8)
                padBits = 0;
            byte[] outRow = new byte[bpRow];   // a row of output bytes

            // quantization error (can be negative)
            int qerr;

            // transform channels to luminance, in place
            for (int i = 0; i < width; i++) {
                // Only the first row is converted in full here; later rows are converted one entry
                // at a time inside the column loop.
                regions[0][i] = toGrayLuma(regions[0][i]);
            }

            byte outVal = 0;  // current output (8 bits at a time)

            // for each row
            for (int y=0; y<height; y++) {

                // clear output row
                for (int i = 0; i < bpRow; i++)
                    outRow[i] = 0;

                int index = 0;  // index in output row

                // for each column
                for (int x = 0; x < width; x++) {

                    // outVal is a one-bit mask that starts at the top bit for each new output byte
                    // and moves right one bit per pixel.
                    if (x % 8 == 0)
                        outVal = (byte) 0x80;

                    index = x / 8;

                    // all bits set for a light pixel
                    byte bitVal = (regions[0][x] >= 0x80 ? (byte) 0xff : 0x00);

                    // Since bitVal is either 0x00 or 0xff, ANDing with the mask sets the current
                    // bit only for a light pixel.
                    outRow[index] |= outVal & bitVal;

                    // compute quantization error
                    qerr = regions[0][x] - (bitVal & 0xff);

                    // Error is spread with weights 7, 3, 5 and 1 sixteenths. For qerr 100 the
                    // right neighbour gains 43, below-left 18, below 31 and below-right 6, with
                    // integer division truncating toward zero.
                    if (x < width - 1)
                        regions[0][x+1] += qerr * 7/16;

                    // region[1] is next lower row
                    if (x > 0 && y < height-1)
                        regions[1][x-1] += qerr * 3/16;

                    if (y < height-1) {   // not last row

                        // Each entry of the next row is converted exactly once, before any error
                        // is added: entry 0 at x == 0 and entry x+1 while handling column x.
                        // Converting later would overwrite the diffused error.
                        if (x == 0)
                            regions[1][x] = toGrayLuma(regions[1][x]);

                        regions[1][x] += qerr * 5/16;

                    }

                    if (y < height-1 && x < width-1) {
                        regions[1][x+1] = toGrayLuma(regions[1][x+1]);
                        regions[1][x+1] += qerr * 1/16;
                    }

                    // Unsigned shift on the 0..255 value moves the mask right without sign
                    // extension; after 8 pixels it reaches 0 and is reset at the next multiple of
                    // 8.
                    outVal = (byte) ((outVal & 0xff) >>> 1);
                }

                // set the unused bits of the last byte
                outRow[index] |= (byte) (0xFF >>> (8 - padBits));

                out.write(outRow);
                // Slides the two-row window down one row; the converted and error-adjusted next
                // row becomes the current row.
                regions = new int[][]{regions[1], img.getRow(y + 2)};

            }

        }

        /**
         * Packs an RGB int into 0..255 luma using weights 30, 59 and 11 percent and ignores the
         * top byte. Worked example: pure red 0xFF0000 gives 255*30/100 = 76.
         */
        private static int toGrayLuma(final int rgb) {

            int red   = (rgb & 0x00ff0000) >>> 16;
            int green = (rgb & 0x0000ff00) >>>  8;
            int blue  =  rgb & 0x000000ff;

            int luma = (red * 30 + green * 59 + blue * 11) / 100;

            if (luma > 255)
                luma = 255;

            if (luma < 0)
                luma = 0;

            return luma;

        }

        @Override
        public final void run() {
            FocusMeteringController camera = this.camera;
            FutureAdapter.CancelSignal completer = this.completer;
            MeteringAction action = this.action;
            Rational aspectRatio = this.aspectRatio;
            // An inactive controller fails the request at once, before any points are examined.
            if (!camera.active) {
                completer.setException(new CameraControlApi.OperationCanceledException("Camera is not active."));
            } else if (!action.afPoints.isEmpty() || !action.aePoints.isEmpty() || !action.awbPoints.isEmpty()) {
                int pointCount = action.afPoints.size();
                // Each list is cut to the camera's maximum region count for that mode, and a
                // missing characteristic counts as 0. Worked example: 3 AF points with a maximum
                // of 1 keeps only the first point.
                Integer maxRegions = (Integer) camera.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                int afCount = Math.min(pointCount, maxRegions == null ? 0 : maxRegions);
                pointCount = action.aePoints.size();
                maxRegions = (Integer) camera.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                int aeCount = Math.min(pointCount, maxRegions == null ? 0 : maxRegions);
                pointCount = action.awbPoints.size();
                maxRegions = (Integer) camera.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                int awbCount = Math.min(pointCount, maxRegions == null ? 0 : maxRegions);
                // Fails only when every mode ends up with zero usable regions; a single supported
                // mode is enough to continue.
                if (afCount + aeCount + awbCount <= 0) {
                    completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                } else {
                    List afPoints = new ArrayList();
                    List aePoints = new ArrayList();
                    List awbPoints = new ArrayList();
                    if (afCount > 0) {
                        afPoints.addAll(action.afPoints.subList(0, afCount));
                    }

                    if (aeCount > 0) {
                        aePoints.addAll(action.aePoints.subList(0, aeCount));
                    }

                    if (awbCount > 0) {
                        awbPoints.addAll(action.awbPoints.subList(0, awbCount));
                    }

                    // Points are mapped into the current crop (zoom) region of the sensor. Its
                    // aspect is compared with the preview aspect so the point can be adjusted for
                    // the difference.
                    Rect cropRegion = camera.cameraControl.zoomControl.impl.getCropSensorRegion();
                    Rational cropAspect = new Rational(cropRegion.width(), cropRegion.height());
                    Rational previewAspect = aspectRatio;
                    if (aspectRatio == null) {
                        previewAspect = cropAspect;
                    }

                    List afRects = new ArrayList();
                    List aeRects = new ArrayList();
                    List awbRects = new ArrayList();
                    Iterator iterator = afPoints.iterator();

                    while(iterator.hasNext()) {
                        MeteringPoints.Point point = (MeteringPoints.Point)iterator.next();
                        if (FocusMeteringController.isValidPoint(point)) {
                            // Invalid points are skipped, and rectangles with zero width or height
                            // are dropped, so a list can shrink below its clamped count.
                            MeteringRectangle rectangle = FocusMeteringController.toMeteringRectangle(point, FocusMeteringController.adjustPoint(point, cropAspect, previewAspect), cropRegion);
                            if (rectangle.getWidth() != 0 && rectangle.getHeight() != 0) {
                                afRects.add(rectangle);
                            }
                        }
                    }

                    iterator = aePoints.iterator();

                    while(iterator.hasNext()) {
                        MeteringPoints.Point point = (MeteringPoints.Point)iterator.next();
                        if (FocusMeteringController.isValidPoint(point)) {
                            MeteringRectangle rectangle = FocusMeteringController.toMeteringRectangle(point, FocusMeteringController.adjustPoint(point, cropAspect, previewAspect), cropRegion);
                            if (rectangle.getWidth() != 0 && rectangle.getHeight() != 0) {
                                aeRects.add(rectangle);
                            }
                        }
                    }

                    iterator = awbPoints.iterator();

                    while(iterator.hasNext()) {
                        MeteringPoints.Point point = (MeteringPoints.Point)iterator.next();
                        if (FocusMeteringController.isValidPoint(point)) {
                            MeteringRectangle rectangle = FocusMeteringController.toMeteringRectangle(point, FocusMeteringController.adjustPoint(point, cropAspect, previewAspect), cropRegion);
                            if (rectangle.getWidth() != 0 && rectangle.getHeight() != 0) {
                                awbRects.add(rectangle);
                            }
                        }
                    }

                    // This second check catches the case where every clamped point was invalid or
                    // produced an empty rectangle.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints are valid."));
                    } else {
                        // Earlier pending action and cancel futures are failed before the new
                        // completer is stored, so the new request cannot be failed by its own
                        // start.
                        camera.failActionFuture("Cancelled by another startFocusAndMetering()");
                        camera.failCancelFuture("Cancelled by another startFocusAndMetering()");
                        // Cancels the previous auto-cancel timer so it cannot end this new
                        // request; clearing the handle marks that no timer is pending.
                        ScheduledFuture autoCancel = camera.autoCancelHandle;
                        if (autoCancel != null) {
                            autoCancel.cancel(true);
                            camera.autoCancelHandle = null;
                        }

                        // The controller keeps the completer so the metering action can settle it
                        // later.
                        camera.pendingCompleter = completer;
                        camera.executeMeteringAction(
                                (MeteringRectangle[])afRects.toArray(new MeteringRectangle[0]),
                                (MeteringRectangle[])aeRects.toArray(new MeteringRectangle[0]),
                                (MeteringRectangle[])awbRects.toArray(new MeteringRectangle[0]),
                                action);
                    }
                }
            } else {
                completer.setException(new IllegalArgumentException("No AF/AE/AWB MeteringPoints are added."));
            }

        }

        public FocusAndMeteringTask() {
        }
    }

    /**
     * Validates the list of surfaces resolved for a capture session before a session is opened
     * with them.
     */
    public static final class SurfaceListCallback implements FutureUtils.AsyncFunction {
        public CaptureSessionImpl adapter;
        public List surfaces;

        @Override
        public final PendingResult apply(Object o) {
            List surfaces = this.surfaces;
            List list = (List) o;
            // The resolved list and the surfaces field are matched by position, so the index of
            // the first null picks the surface reported as closed in the exception.
            if (list.contains(null)) {
                return FutureUtils.immediateFailed(new PendingSurface.ClosedException("Surface closed", (PendingSurface)surfaces.get(list.indexOf(null))));
            }

            // The null check runs first, so an empty list reaches this branch only when no entry
            // is null.
            if (list.isEmpty()) {
                return FutureUtils.immediateFailed(new IllegalArgumentException("Unable to open capture session without surfaces"));
            }

            // On success the same list is passed on unchanged as an already-completed result.
            return FutureUtils.immediateFuture((Object) list);
        }

        public SurfaceListCallback(CaptureSessionImpl adapter, List surfaces) {
            this.adapter = adapter;
            this.surfaces = surfaces;
        }

        /**
         * Resolves one level of fallback: a FallbackSurfaceSource yields its primary when
         * available and its fallback otherwise; any other source is returned as is.
         */
        public static SurfaceSource unwrap(SurfaceSource deferrableSurface) {
            if (deferrableSurface instanceof FallbackSurfaceSource) {
                FallbackSurfaceSource deferrableSurface2 = (FallbackSurfaceSource)deferrableSurface;
                if (!deferrableSurface2.primary.isAvailable()) {
                    deferrableSurface = deferrableSurface2.fallback;
                } else {
                    deferrableSurface = deferrableSurface2.primary;
                }
            }

            return deferrableSurface;
        }

        public SurfaceListCallback() {
        }
    }

    /**
     * Resolver that opens a capture session through the adapter, plus static helpers for building
     * and reading JSON bodies.
     */
    public static final class JsonResponseParser implements FutureAdapter.Resolver {
        public CaptureSessionImpl adapter;
        public CameraDeviceHandle request;
        public SessionConfig options;

        @Override
        public final Object attach(FutureAdapter.CancelSignal completer) throws CameraAccessException {
            // The completer is handed to openCaptureSession, which settles it; a
            // CameraAccessException propagates to the caller of attach.
            return this.adapter.openCaptureSession(this.request, this.options, completer);
        }

        public JsonResponseParser(CaptureSessionImpl adapter, CameraDeviceHandle request, SessionConfig options) {
            this.adapter = adapter;
            this.request = request;
            this.options = options;
        }

        public JsonResponseParser() {
        }

        /**
         * Worked example: keys ["a","b"] give the text {}{"a":null,"b":null} encoded with the
         * platform default charset. The loop update appends the closing quote, colon, null and a
         * comma after each key.
         */
        public static byte[] buildNullBody(List<String> keys) {
            StringBuilder builder = new StringBuilder();
            builder.append("{}{");

            String key;
            for(Iterator iterator = keys.iterator(); iterator.hasNext(); builder.append("\":null,")) {
                key = (String)iterator.next();
                builder.append("\"");
                builder.append(key);
            }

            // Removes the trailing comma left by the last loop step before the closing brace is
            // appended.
            builder.deleteCharAt(builder.length() - 1);
            builder.append("}");
            return builder.toString().getBytes();
        }

        /**
         * Returns true only if readTree completes without an exception and a separate parser over
         * the same bytes yields a first token; any exception gives false.
         */
        public static boolean isValidJson(byte[] data) {
            boolean valid = false;

            try {
                ObjectMapper mapper = new ObjectMapper();
                JsonParser parser = mapper.getFactory().createParser(data);
                mapper.readTree(data);
                if (parser.nextToken() != null) {
                    valid = true;
                }

                return valid;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Decodes the bytes as UTF-8 and flattens them into a string map. Any failure is rethrown
         * as DeviceResponseException with the raw text, decoded with the default charset, in the
         * message.
         */
        public static Map<String, String> parse(byte[] data) throws DeviceResponseException {
            Map result;
            try {
                result = JsonMapParser.parseToMap(new String(data, "utf-8"));
            } catch (Exception e) {
                StringBuilder message = new StringBuilder();
                message.append("Error processing response from device: [");
                message.append(new String(data));
                message.append("]");
                throw new DeviceResponseException(message.toString());
            }

            return result;
        }

    }

    /**
     * Runnable that takes a session out of the repository's tracking sets and then reports it
     * closed.
     */
    public static final class RemoveAndDeliver implements Runnable {
        public CaptureSessionImpl owner;
        public SessionHandle result;

        @Override
        public final void run() {
            CaptureSessionImpl owner = this.owner;
            SessionHandle result = this.result;
            SessionRepository repository = owner.repository;
            // Both removals happen under the repository lock so other threads see the session
            // leave both sets in one step.
            synchronized(repository.lock) {
                repository.creatingSessions.remove(owner);
                repository.openSessions.remove(owner);
            }

            // The callback is invoked after the lock is released, so callback code never runs
            // while holding it.
            owner.stateCallback.onClosed(result);
        }

        public RemoveAndDeliver(CaptureSessionImpl owner, SessionHandle result) {
            this.owner = owner;
            this.result = result;
        }

        public RemoveAndDeliver() {
        }
    }

    /**
     * Async step that ignores its input and starts session creation, plus static string and JSON
     * helpers.
     */
    public static final class JsonMapParser implements FutureUtils.AsyncFunction {
        public SessionOpener session;
        public CameraDevice cameraDevice;
        public SessionConfig outputs;

        @Override
        public final PendingResult apply(Object input) {
            // The incoming value is not used; only the stored device and outputs decide the
            // session that is created.
            return this.session.createSession(this.cameraDevice, this.outputs);
        }

        public JsonMapParser(SessionOpener session, CameraDevice cameraDevice, SessionConfig outputs) {
            this.session = session;
            this.cameraDevice = cameraDevice;
            this.outputs = outputs;
        }

        public JsonMapParser() {
        }

        /**
         * Parses a top-level JSON object into a String-to-String map. Worked example:
         * {'a':'x','b':1,'c':{'d':2},'e':null} gives a=x, c={"d":2} and e=null, while b is left
         * out. Input that is not an object makes readValue throw.
         */
        public static Map<String, String> parseToMap(String json) throws IOException {
            TypeFactory typeFactory = TypeFactory.defaultInstance();
            MapType mapType = typeFactory.constructMapType(HashMap.class, String.class,
                    Object.class);
            ObjectMapper objectMapper = new ObjectMapper();
            // Lenient parsing accepts single-quoted strings and raw control characters inside
            // strings, which strict JSON rejects.
            objectMapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            Map parsed = objectMapper.readValue(json, mapType);
            Map<String, String> result = new HashMap<>();
            for (String key : (Set<String>) parsed.keySet()) {
                Object value = parsed.get(key);
                String text;
                if (value instanceof Map) {
                    // nested objects are kept as JSON text
                    text = new ObjectMapper().writeValueAsString(value);
                } else if (value instanceof String) {
                    text = (String) value;
                } else {
                    // values of other types are skipped
                    if (value != null) {
                        continue;
                    }
                    text = null;
                }
                result.put(key, text);
            }
            return result;
        }

        /**
         * Splits on every occurrence of the separator without regex handling. Worked example:
         * "a,,b," with "," gives ["a", "", "b"]; empty parts between separators are kept, a
         * trailing empty part is not, and an empty value gives an empty array.
         */
        public static String[] splitString(String value, String separator) {
            ArrayList parts = new ArrayList();
            int found = 0;
            int start = 0;
            while (found >= 0) {
                found = value.indexOf(separator, start);
                if (found >= 0) {
                    parts.add(value.substring(start, found));
                    // Moves past the whole separator, so multi-character separators are skipped in
                    // one step.
                    start = separator.length() + found;
                    continue;
                }
                // remainder after the last separator
                if (start <= value.length() - 1) {
                    parts.add(value.substring(start));
                }
            }

            return (String[])parts.toArray(new String[0]);
        }

        /**
         * Removes every double-quote character wherever it appears and keeps single quotes and all
         * other characters.
         */
        public static String stripQuotes(String value) {
            StringBuffer buffer = new StringBuffer();

            for(int i = 0; i < value.length(); ++i) {
                char c = value.charAt(i);
                if (c != '"') {
                    buffer.append(c);
                }
            }

            return buffer.toString();
        }

    }

    // Attribute id arrays and attribute indices used when reading styled attributes
    public static final class Styleable {
        /**
         * Index constants are plain positions into attribute arrays; if an array's order changes,
         * the index constants used with it must change too.
         */
        public static final int index3Alpha;
        public static final int index1Alpha;
        public static final int index0Alpha;
        public static final int index2Alpha;
        public static final int index3Beta;
        public static final int index0Beta;
        public static final int index2Beta;
        public static final int index1Beta;
        public static final int styleableAlpha;
        public static final int styleableBeta;
        public static final int index4Alpha;
        public static final int index1Gamma;
        public static final int index2Gamma;
        public static final int index0Gamma;
        public static final int index0Delta;
        public static final int index2Delta;
        public static final int index2Epsilon;
        public static final int index1Delta;
        public static final int index11Alpha;
        public static final int index16;
        public static final int index5Alpha;
        public static final int index0Epsilon;
        public static final int index3Gamma;
        public static final int index4Beta;
        public static final int index17;
        public static final int index7Alpha;
        public static final int index0Zeta;
        public static final int index13;
        public static final int index3Delta;
        public static final int index5Beta;
        public static final int index10Alpha;
        public static final int index8Alpha;
        public static final int index6Alpha;
        public static final int index2Zeta;
        public static final int index15;
        public static final int index9Alpha;
        public static final int index6Beta;
        public static final int index1Epsilon;
        public static final int index8Beta;
        public static final int index3Epsilon;
        public static final int index5Gamma;
        public static final int index12;
        public static final int index4Gamma;
        public static final int index14;
        public static final int index9Beta;
        public static final int index7Beta;
        public static final int index10Beta;
        public static final int index0Eta;
        public static final int index21;
        public static final int index20;
        public static final int index18;
        public static final int index22;
        public static final int index19;
        public static final int index23;
        public static final int index25;
        public static final int index24;
        public static final int index27;
        public static final int index11Beta;
        public static final int index2Eta;
        public static final int index4Delta;
        public static final int index3Zeta;
        public static final int index0Theta;
        public static final int index6Gamma;
        public static final int index3Eta;
        public static final int index4Epsilon;
        public static final int index6Delta;
        public static final int index5Delta;
        public static final int index4Zeta;
        public static final int index1Zeta;
        public static final int index4Eta;
        public static final int index1Eta;
        public static final int index7Gamma;
        public static final int index6Epsilon;
        public static final int index9Gamma;
        public static final int index3Theta;
        public static final int index2Theta;
        public static final int index8Gamma;
        public static final int index1Theta;
        public static final int index2Iota;
        public static final int index9Delta;
        public static final int index0Iota;
        public static final int index7Delta;
        public static final int index26;
        public static final int index31;
        public static final int index29;
        public static final int index30;
        public static final int index28;
        public static final int index8Delta;
        public static final int index32;
        public static final int index0Kappa;
        public static final int index5Epsilon;
        public static final int index1Iota;
        public static final int index5Zeta;
        public static final int index2Kappa;
        public static final int index3Iota;
        public static final int index2Lambda;
        public static final int index34;
        public static final int index33;
        public static final int index35;
        /**
         * Arrays are built once in the static initializer; their entries are positional, and
         * attrsMu and attrsNu hold the same values in the same order.
         */
        public static final int[] attrsAlpha;
        public static final int[] attrsBeta;
        public static final int[] attrsGamma;
        public static final int[] attrsDelta;
        public static final int[] attrsEpsilon;
        public static final int[] attrsZeta;
        public static final int[] attrsEta;
        public static final int[] attrsTheta;
        public static final int[] attrsIota;
        public static final int[] attrsKappa;
        public static final int[] attrsLambda;
        public static final int[] attrsMu;
        public static final int[] attrsNu;

        static {
            index3Alpha = 3;
            index1Alpha = 1;
            index0Alpha = 0;
            index2Alpha = 2;
            index3Beta = 3;
            index0Beta = 0;
            index2Beta = 2;
            index1Beta = 1;
            styleableAlpha = 1;
            styleableBeta = 3;
            index4Alpha = 4;
            index1Gamma = 1;
            index2Gamma = 2;
            index0Gamma = 0;
            index0Delta = 0;
            index2Delta = 2;
            index2Epsilon = 2;
            index1Delta = 1;
            index11Alpha = 11;
            index16 = 16;
            index5Alpha = 5;
            index0Epsilon = 0;
            index3Gamma = 3;
            index4Beta = 4;
            index17 = 17;
            index7Alpha = 7;
            index0Zeta = 0;
            index13 = 13;
            index3Delta = 3;
            index5Beta = 5;
            index10Alpha = 10;
            index8Alpha = 8;
            index6Alpha = 6;
            index2Zeta = 2;
            index15 = 15;
            index9Alpha = 9;
            index6Beta = 6;
            index1Epsilon = 1;
            index8Beta = 8;
            index3Epsilon = 3;
            index5Gamma = 5;
            index12 = 12;
            index4Gamma = 4;
            index14 = 14;
            index9Beta = 9;
            index7Beta = 7;
            index10Beta = 10;
            index0Eta = 0;
            index21 = 21;
            index20 = 20;
            index18 = 18;
            index22 = 22;
            index19 = 19;
            index23 = 23;
            index25 = 25;
            index24 = 24;
            index27 = 27;
            index11Beta = 11;
            index2Eta = 2;
            index4Delta = 4;
            index3Zeta = 3;
            index0Theta = 0;
            index6Gamma = 6;
            index3Eta = 3;
            index4Epsilon = 4;
            index6Delta = 6;
            index5Delta = 5;
            index4Zeta = 4;
            index1Zeta = 1;
            index4Eta = 4;
            index1Eta = 1;
            index7Gamma = 7;
            index6Epsilon = 6;
            index9Gamma = 9;
            index3Theta = 3;
            index2Theta = 2;
            index8Gamma = 8;
            index1Theta = 1;
            index2Iota = 2;
            index9Delta = 9;
            index0Iota = 0;
            index7Delta = 7;
            index26 = 26;
            index31 = 31;
            index29 = 29;
            index30 = 30;
            index28 = 28;
            index8Delta = 8;
            index32 = 32;
            index0Kappa = 0;
            index5Epsilon = 5;
            index1Iota = 1;
            index5Zeta = 5;
            index2Kappa = 2;
            index3Iota = 3;
            index2Lambda = 2;
            index34 = 34;
            index33 = 33;
            index35 = 35;
            attrsAlpha = new int[]{16843534, 2130969384};
            attrsBeta = new int[]{16843247, 16843248, 16843249, 2130968887, 2130969456, 2130969457};
            attrsGamma = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
                    2130968880, 2130968881, 2130968882, 2130968886, 2130969276, 2130969328};
            attrsDelta = new int[]{2130969607};
            attrsEpsilon = new int[]{16842930, 16843256, 2130968930, 2130968931, 2130969607};
            attrsZeta = new int[]{16842930, 16843256, 2130968930, 2130968931};
            attrsEta = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238,
                    16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129,
                    2130968620, 2130968622, 2130968874, 2130968877, 2130968918, 2130968920, 2130969000, 2130969025,
                    2130969030, 2130969057, 2130969082, 2130969090, 2130969289, 2130969316, 2130969383, 2130969395,
                    2130969408, 2130969455, 2130969561, 2130969625};
            attrsTheta = new int[]{16842994, 16843049, 16843050, 2130968621};
            attrsIota = new int[]{16843239, 2130969053, 2130969290};
            attrsKappa = new int[]{16843039, 16843040, 2130969219, 2130969223};
            attrsLambda = new int[]{16842994, 16843062, 2130968615, 2130969228, 2130969380, 2130969402,
                    2130969604};
            attrsMu = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968887, 2130969456,
                    2130969457, 2130969464, 2130969465};
            attrsNu = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968887, 2130969456,
                    2130969457, 2130969464, 2130969465};
        }
    }
}
