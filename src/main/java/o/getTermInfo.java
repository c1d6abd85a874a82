package o;

/** Holder of the Reader that getScreenSaver is built with. */
public final class getTermInfo {

    public interface Reader {
    }
}
