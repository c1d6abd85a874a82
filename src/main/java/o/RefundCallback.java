package o;

import android.text.TextUtils;
import android.view.View;

final class RefundCallback implements ResultCallback {
    private java.lang.String message;
    private Boolean success;
    private ServiceManager parent;

    RefundCallback(ServiceManager parent, Boolean success, java.lang.String message) {
        this.parent = parent;
        this.success = success;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable error) {
        AppUtils.logWarning(true, "service", "update refunded invoice failed (4)");
    }

    @Override
    public void onSuccess(Object response) {
        java.lang.String label;
        label =
            "updateRefundedInvoice done (4)";
        AppUtils.logInfo(true, decrypt(new char[]{},
                View.MeasureSpec.getMode(0) + 25).intern(), label);
        if (success) {
            java.lang.String labelShort = decrypt(new char[]{}, 20 - TextUtils.getOffsetBefore("", 0));
            java.lang.String description = message;
            ServiceManager.getReporter(parent).report(labelShort.intern(), description, null);
        }
    }

    // Decodes an embedded string, two chars at a time over 16 rounds.
    private static java.lang.String decrypt(char[] data, int count) {
        synchronized (BlockDecoderState.LOCK) {
            char[] output = new char[data.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (BlockDecoderState.index < data.length) {
                block[0] = data[BlockDecoderState.index];
                block[1] = data[BlockDecoderState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + keyA)) ^ ((block[0] >>> 5) + keyB)));
                    block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + keyC)) ^ ((block[1] >>> 5) + keyD)));
                    sum -= 40503;
                }
                output[BlockDecoderState.index] = block[0];
                output[BlockDecoderState.index + 1] = block[1];
                BlockDecoderState.index += 2;
            }
            return new java.lang.String(output, 0, count);
        }
    }

    private static char keyA = '\u0000';
    private static char keyB = '\u0000';
    private static char keyC = '\u0000';
    private static char keyD = '\u0000';

    static {
        keyA = (char) 26145;
        keyB = (char) 52668;
        keyC = (char) 41115;
        keyD = (char) 63931;
    }
}
