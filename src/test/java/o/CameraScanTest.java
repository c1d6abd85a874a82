package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.view.PreviewView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** The camera and scanner part's jobs. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    /** The camera preview's binding (CameraFragment's own path stops at its hidden log tags): the back camera
     *  feeds the view finder; a use case bound to one screen can't be bound to another until unbound. */
    @Test
    public void cameraProviderBindsThePreviewToTheBackCamera() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager cameras = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("1", front);
        shadowOf(cameras).addCamera("0", back);

        CameraProviderHolder provider = CameraProviderHolder.getInstance(activity).get();
        CameraConfig.Builder selector = new CameraConfig.Builder();
        selector.filters.add(new LensFacingFilter(1));
        PreviewUseCase preview = new PreviewUseCase(new PreviewSettings(ImmutableOptions.from(new PreviewUseCase.Builder().options)));
        CaptureUseCase capture = new CaptureUseCase(new CaptureSettings(ImmutableOptions.from(new CaptureUseCase.Builder().options)));
        AnalysisUseCase analysis = new AnalysisUseCase(new AnalysisConfig(ImmutableOptions.from(new AnalysisUseCase.Builder().options)));
        LifecycleOwner screen = new LifecycleOwner() { };
        provider.unbindAll();
        provider.bindToLifecycle(screen, new CameraConfig(selector.filters), preview, capture, analysis);
        PreviewView finder = new PreviewView(activity);
        preview.setSurfaceProvider(finder.initViewTreeOwners);
        assertNotNull(finder.surfaceRequest);
        assertEquals("0", finder.surfaceRequest.camera.id);
        assertTrue(provider.isBound(capture));

        try {
            provider.bindToLifecycle(new LifecycleOwner() { }, new CameraConfig(selector.filters), preview, capture, analysis);
            throw new AssertionError("bound to two screens");
        } catch (IllegalStateException expected) {
        }
        provider.unbindAll();
        assertFalse(provider.isBound(capture));
    }

    /** The barcode engine: a camera frame of an EAN-13 or a QR code decodes to its text; a blank frame finds none. */
    @Test
    public void compositeReaderDecodesFrames() throws Exception {
        CompositeReader reader = new CompositeReader();
        DecodeResult ean = reader.decode(frame(BarcodeFormat.EAN_13, "4006381333931", 300, 120));
        assertEquals(CodeFormat.EAN_13, ean.format);
        assertEquals("4006381333931", ean.text);

        Map<DecodeHint, Object> hints = new EnumMap<>(DecodeHint.class);
        hints.put(DecodeHint.POSSIBLE_FORMATS, Collections.singletonList(CodeFormat.QR_CODE));
        DecodeResult qr = reader.decode(frame(BarcodeFormat.QR_CODE, "ITEM:42", 200, 200), hints);
        assertEquals(CodeFormat.QR_CODE, qr.format);
        assertEquals("ITEM:42", qr.text);

        try {
            reader.decode(frame(null, null, 200, 200));
            throw new AssertionError("a blank frame decoded");
        } catch (NoMatchException expected) {
        }
    }

    /** A grey frame (black bars on white) of a code drawn by ZXing's writer; format null: a blank frame. */
    private static BitMatrixHolder frame(BarcodeFormat format, String text, final int width, final int height) throws Exception {
        final byte[] pixels = new byte[width * height];
        java.util.Arrays.fill(pixels, (byte) 255);
        if (format != null) {
            BitMatrix code = new MultiFormatWriter().encode(text, format, width, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (code.get(x, y)) {
                        pixels[y * width + x] = 0;
                    }
                }
            }
        }
        return new BitMatrixHolder(new scanner.HistogramBinarizer(new scanner.LuminanceSource(width, height) {
            @Override
            public byte[] getRow(int y, byte[] row) {
                byte[] out = row != null && row.length >= width ? row : new byte[width];
                System.arraycopy(pixels, y * width, out, 0, width);
                return out;
            }

            @Override
            public byte[] getMatrix() {
                return pixels;
            }
        }));
    }
}
