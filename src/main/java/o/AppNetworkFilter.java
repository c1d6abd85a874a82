package o;

final class AppNetworkFilter implements Runnable {
    private final setRoamingProtocol.RemoteActionCompatParcelizer read;

    @Override
    public final void run() {
        // The read.read.write chain is resolved each time run executes, not when the task is
        // built.
        this.read.read.write.addContentView();
    }

    AppNetworkFilter(setRoamingProtocol.RemoteActionCompatParcelizer remoteActionCompatParcelizer) {
        this.read = remoteActionCompatParcelizer;
    }
}
