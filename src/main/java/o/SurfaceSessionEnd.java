package o;

/** The image reader or writer end of a SurfaceSession. */
public interface SurfaceSessionEnd {
}
