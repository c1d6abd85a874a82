package o;

import android.view.ViewConfiguration;

public final class onDetachedFromWindow implements ENetworkException {
    static Callback callback;
    // Lookup table used by decode(), read as rows of tableWidth characters.
    private static char[] charTable = {};
    private static char tableWidth = '\u0004';

    public onDetachedFromWindow() {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte key = (byte) (Long.signum(zoomControlsTimeout) + 119);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The decoded string is interned and otherwise unused.
        decode(key, new char[0], 35 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
    }

    public interface Callback {
        void onRequestFinished();

        void onRequestStarted();

        void onRequestFailed();
    }

    @Override
    public final ListenableFuture<EPhoneDevException> _access$001(EOCRException request, EMagDevException source) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.onRequestStarted();
        }

        ListenableFuture<EPhoneDevException> scene = source._access$001(request);

        CloudCallback cloudCallback = new CloudCallback();
        FutureExecutors.DirectExecutor directExecutor = FutureExecutors.DirectExecutor.INSTANCE;
        scene.addListener(new FutureCallbackRunnable(scene, cloudCallback), directExecutor);
        return scene;
    }

    static Callback getCallback() {
        return callback;
    }

    public static void setCallback(Callback newCallback) {
        callback = newCallback;
    }

    public static void resetCallback() {
        callback = null;
    }

    // Decodes character pairs through the lookup table; the scratch state lives in OCRResult.
    private static java.lang.String decode(byte key, char[] encoded, int length) {
        java.lang.String result;
        synchronized (OCRResult.addContentView) {
            char[] table = charTable;
            char width = tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) ((length < encoded.length ? encoded[length] : 0) - key);
            }
            if (length > 1) {
                OCRResult.RemoteActionCompatParcelizer = 0;
                while (OCRResult.RemoteActionCompatParcelizer < length) {
                    int position = OCRResult.RemoteActionCompatParcelizer;
                    OCRResult.IconCompatParcelizer = position < encoded.length ? encoded[position] : 0;
                    OCRResult.write = position + 1 < encoded.length ? encoded[position + 1] : 0;
                    if (OCRResult.IconCompatParcelizer == OCRResult.write) {
                        decoded[position] = (char) (OCRResult.IconCompatParcelizer - key);
                        decoded[position + 1] = (char) (OCRResult.write - key);
                    } else {
                        OCRResult.access$001 = OCRResult.IconCompatParcelizer / width;
                        OCRResult.ensureViewModelStore = OCRResult.IconCompatParcelizer % width;
                        OCRResult.read = OCRResult.write / width;
                        OCRResult.addOnContextAvailableListener = OCRResult.write % width;
                        int firstIndex;
                        int secondIndex;
                        if (OCRResult.ensureViewModelStore == OCRResult.addOnContextAvailableListener) {
                            OCRResult.access$001 = (OCRResult.access$001 + width - 1) % width;
                            OCRResult.read = (OCRResult.read + width - 1) % width;
                            firstIndex = OCRResult.access$001 * width + OCRResult.ensureViewModelStore;
                            secondIndex = OCRResult.read * width + OCRResult.addOnContextAvailableListener;
                        } else if (OCRResult.access$001 == OCRResult.read) {
                            OCRResult.ensureViewModelStore = (OCRResult.ensureViewModelStore + width - 1) % width;
                            OCRResult.addOnContextAvailableListener =
                                    (OCRResult.addOnContextAvailableListener + width - 1) % width;
                            firstIndex = OCRResult.access$001 * width + OCRResult.ensureViewModelStore;
                            secondIndex = OCRResult.read * width + OCRResult.addOnContextAvailableListener;
                        } else {
                            firstIndex = OCRResult.access$001 * width + OCRResult.addOnContextAvailableListener;
                            secondIndex = OCRResult.read * width + OCRResult.ensureViewModelStore;
                        }
                        decoded[position] = table[firstIndex];
                        decoded[position + 1] = table[secondIndex];
                    }
                    OCRResult.RemoteActionCompatParcelizer += 2;
                }
            }
            result = new java.lang.String(decoded);
        }
        return result;
    }

}
