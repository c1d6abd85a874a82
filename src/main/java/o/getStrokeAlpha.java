package o;

/** Holder of the write marker that isLarge carries. */
public final class getStrokeAlpha {
    private getStrokeAlpha() {
    }

    public interface write {
    }
}
