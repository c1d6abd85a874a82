package app;

import android.media.MediaPlayer;

public final class MediaErrorReleaser implements MediaPlayer.OnErrorListener {
    /**
     * Stateless, so one shared instance serves every player.
     */
    public static final MediaErrorReleaser INSTANCE = new MediaErrorReleaser();

    private MediaErrorReleaser() {
    }

    // Frees the player on any error and reports the error as handled.
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        // After release the player cannot be reused.
        mediaPlayer.release();
        return true;
    }
}
