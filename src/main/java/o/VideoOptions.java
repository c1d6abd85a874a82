package o;

/** The options of a video frame load. */
final class VideoOptions {
    /** The time of the frame to take, in microseconds; -1 for the one the platform picks (its thumbnail). */
    static final LoadOption<Long> FRAME_TIME = new LoadOption<>("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", -1L);

    private VideoOptions() {
    }
}
