/*
 * Declares getters for info, index and id, plus adding a callback with an executor and removing
 * it, on top of HostBase.
 */
package app;

import java.util.concurrent.Executor;

public interface CallbackHost extends HostBase {
    CameraQuirksHolder.RemoteActionCompatParcelizer getInfo();

    Integer getIndex();

    java.lang.String getId();

    void addCallback(Executor executor, o.CaptureCallbackBase analyzer);

    void removeCallback(o.CaptureCallbackBase analyzer);
}
