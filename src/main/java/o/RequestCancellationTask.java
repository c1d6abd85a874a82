package o;

/** Drops a cancelled surface request from the texture preview, unless a newer one replaced it. */
final class RequestCancellationTask implements Runnable {
    private final TextureSurfaceHolder holder;
    private final SurfaceRequest request;

    RequestCancellationTask(TextureSurfaceHolder holder, SurfaceRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
        if (this.holder.surfaceRequest == this.request) {
            this.holder.surfaceRequest = null;
        }
        if (this.holder.surfaceRequest == null) {
            this.holder.surfaceFuture = null;
        }
    }
}
