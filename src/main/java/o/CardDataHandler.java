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
    public ResultStatus playBeep() {

        // A new generator is created on each call at volume 100, the top of its 0 to 100 scale.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        // Tone 93 plays for 200 ms.
        tone.startTone(93, 200);

        return ResultStatus.OK;
    }

    /**
     * Default returns null rather than a status, so callers must handle null from every list
     * callback unless it is overridden.
     */
    public ResultStatus readCards(ArrayList<CardRecords.Record> cachedCards) {
        return null;
    }

    public ResultStatus prepareMenuItems(ArrayList<CardRecords.Record> cards) {
        return null;
    }

    public ResultStatus processStartedItems(ArrayList<ViewRecords.Record> views) {
        return null;
    }

    public ResultStatus writeViews(ArrayList<ViewRecords.Record> views) {
        return null;
    }

    public void reset() {
    }

    public ResultStatus finishMenuItems(ArrayList<CardRecords.Record> card) {
        return null;
    }
}
