package app;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

import o.AssetModuleCallbackStub;
import o.TaskCompletionSource;

/**
 * The asset-pack service's answer to one call: each answer releases the service's connection;
 * an error fails the call's task with the service's error code.
 */
abstract class ServiceCallback<T> extends AssetModuleCallbackStub {
    final PackService service;
    final TaskCompletionSource<T> completion;

    ServiceCallback(PackService service, TaskCompletionSource<T> completion) {
        this.service = service;
        this.completion = completion;
    }

    private void release(String call) {
        service.connection.execute(new ConnectionTask(service.connection));
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", PlayCoreLogger.format(PackService.logger.tag, call, new Object[0]));
        }
    }

    public void onError(Bundle bundle) {
        release("onError");
        completion.trySetException(new PackService.PackException(bundle.getInt("error_code")));
    }

    public void onGetSessionStates(List<Bundle> list) {
        release("onGetSessionStates");
    }

    @Override
    public void onErrorWithData(Bundle bundle) {
        onError(bundle);
    }

    @Override
    public void onListReady(List<Bundle> list) {
        onGetSessionStates(list);
    }

    @Override
    public void onCancel() {
        release("onCancel");
    }

    @Override
    public void onCancelWithCode(int code) {
        release("onCancel");
    }

    @Override
    public void onCancelWithData(Bundle bundle) {
        release("onCancel");
    }

    @Override
    public void onCancelWithDataAndExtras(Bundle bundle, Bundle extras) {
        release("onCancel");
    }

    @Override
    public void onDone() {
        release("onDone");
    }

    @Override
    public void onDoneWithCode(int code) {
        release("onDone");
    }

    @Override
    public void onDoneWithData(Bundle bundle) {
        release("onDone");
    }

    @Override
    public void onError() {
        release("onError");
    }

    @Override
    public void onErrorWithCode(int code) {
        release("onError");
    }

    @Override
    public void onErrorWithDataAndExtras(Bundle bundle, Bundle extras) {
        onError(bundle);
    }

    @Override
    public void onProgress(Bundle bundle) {
        release("onProgress");
    }
}
