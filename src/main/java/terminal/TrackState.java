package terminal;

import app.PukInfo;

/** The state of one card track, from the input info it was read with (FwtSetValue). */
final class TrackState {
    final PukInfo inputInfo;

    TrackState(PukInfo inputInfo) {
        this.inputInfo = inputInfo;
    }
}
