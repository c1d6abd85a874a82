/*
 * Runnable that submits an "install" request for one path to a CtLoaderClient, so the blocking
 * install-and-poll sequence in handleRequest can run off the caller's thread.
 */
package o;

public final class InstallCommandTask implements Runnable {
    private CtLoaderClient client;
    private String path;

    public InstallCommandTask(CtLoaderClient clientParam, String pathParam) {
        this.client = clientParam;
        this.path = pathParam;
    }

    @Override
    public final void run() {
        InstallStatus.Request requestParam = new InstallStatus.Request();
        requestParam.action = "install";
        requestParam.path = this.path;
        CtLoaderClient.handleRequest(this.client, requestParam);
    }
}
