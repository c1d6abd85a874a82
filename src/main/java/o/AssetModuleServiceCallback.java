/*
 * Callback contract with cancel, done and error variants that take nothing, an int, one Bundle or
 * two Bundles, plus list and progress callbacks. AssetModuleCallbackStub turns incoming
 * transactions into these calls.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleServiceCallback extends IInterface {
    void onCancel();

    void onCancelWithCode(int i);

    void onCancelWithData(Bundle bundle);

    void onCancelWithDataAndExtras(Bundle bundle, Bundle bundle2);

    void onDone();

    void onDoneWithCode(int i);

    void onDoneWithData(Bundle bundle);

    void onError();

    void onErrorWithCode(int i);

    void onErrorWithData(Bundle bundle);

    void onErrorWithDataAndExtras(Bundle bundle, Bundle bundle2);

    void onListReady(List<Bundle> list);

    void onProgress(Bundle bundle);
}
