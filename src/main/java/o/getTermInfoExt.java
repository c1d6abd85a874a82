package o;

/** An extension that getScreenSaver.initAll starts. */
public interface getTermInfoExt {
    void init();
}
