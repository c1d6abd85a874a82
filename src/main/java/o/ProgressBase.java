package o;

/** A readable set of camera configuration options (TargetProvider). */
public interface ProgressBase {
}
