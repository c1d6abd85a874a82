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

import com.pax.dal.impl.ScannerImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The camera and scanner part's jobs. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    /** A PAX terminal's built-in scanner: the code read reaches the screen's callback, and the scan ends. */
    @Test
    public void paxScanReportsTheCodeRead() {
        final List<String> reports = new ArrayList<>();
        ScannerImpl engine = new ScannerImpl();
        ScanController scan = new ScanController(engine, new ScanCallback() {
            @Override
            public void report(String action, String text, String extra) {
                reports.add(text);
            }
        });
        scan.start();
        assertTrue(engine.isScanning());
        assertTrue(engine.present("4006381333931"));
        assertEquals(1, reports.size());
        assertEquals("4006381333931", reports.get(0));
        assertFalse(engine.isScanning());
        assertFalse(engine.present("123"));

        scan.start();
        engine.present("  ");
        assertEquals("?", reports.get(1));
    }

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
}
