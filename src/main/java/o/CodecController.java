package o;

import android.media.MediaCodec;

/** Runs or stops the codec that feeds a remote display. */
public final class CodecController {
    private CodecController() {
    }

    public static void write(boolean enabled, MediaCodec codec) {
        if (enabled) {
            codec.start();
        } else {
            codec.stop();
            codec.release();
        }
    }
}
