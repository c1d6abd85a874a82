/*
 * Base class for card-data handlers: it holds the Context given through setContext, offers a beep
 * helper, and has no-op hooks over AID entries and terminal parameter sets for subclasses to
 * override. Callers of the list hooks must handle a null result from the defaults.
 */
package o;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import java.util.ArrayList;

/**
 * Base handler; the list callbacks do nothing and return null unless overridden.
 */
public abstract class CardDataHandler {
    public Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Plays a short beep.
     */
    public ResultCode playBeep() {

        // Volume 100 is ToneGenerator's maximum, and the tone goes to the music stream.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        // The second argument is the tone's duration in milliseconds.
        tone.startTone(93, 200);

        return ResultCode.OK;
    }

    public ResultCode readCards(ArrayList<AidConfig.AidEntry> cachedCards) {
        return null;
    }

    public ResultCode prepareMenuItems(ArrayList<AidConfig.AidEntry> cards) {
        return null;
    }

    public ResultCode processStartedItems(ArrayList<TerminalConfig.ParamSet> views) {
        return null;
    }

    public ResultCode writeViews(ArrayList<TerminalConfig.ParamSet> views) {
        return null;
    }

    public void reset() {
    }

    public ResultCode finishMenuItems(ArrayList<AidConfig.AidEntry> card) {
        return null;
    }
}
