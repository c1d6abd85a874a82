package o;

/** One of the collaborators that o.Bitmap2Bytes is injected with and holds; the first commit calls none of its members. */
public interface changeFlowControlMode {
}
