package o;

/** Told how copying and verifying a session's split files went (o.SplitCopyListener). */
interface SplitStateListener {
    /** The splits were copied and verified. */
    void onCompleted();

    /** Copying or verifying failed with that error code. */
    void onProgress(int errorCode);

    /** The splits were copied; verification comes next. */
    void copySplits();
}
