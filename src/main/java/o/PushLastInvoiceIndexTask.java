package o;

import android.os.SystemClock;

final class PushLastInvoiceIndexTask implements Runnable {
    /**
     * The service handed back to SyncService.onInvoiceIndexPushed once the push succeeds.
     */
    final SyncService owner;
    private int retailerId;
    private java.lang.String deviceId;
    /**
     * Document type code. Only its low four bits pick the parameter name in run.
     */
    private int indexType;
    private long index;

    PushLastInvoiceIndexTask(SyncService service, int retailerId, java.lang.String uuid, int docType, long index) {
        this.owner = service;
        this.retailerId = retailerId;
        this.deviceId = uuid;
        this.indexType = docType;
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            RequestParams params = new RequestParams();
            params.put("retailerid", Integer.valueOf(retailerId));
            params.putString("device_id", deviceId);
            // Masking with 0xf keeps values 0..15 and ignores higher bits, so a type of 0x12
            // selects case 2 and sends order_index. Codes 1 and 13 to 15 fall to the default
            // branch.
            switch (indexType & 0xf) {
                case 0:
                    params.put("invoice_index", Long.valueOf(index));
                    break;
                case 2:
                    params.put("order_index", Long.valueOf(index));
                    break;
                case 3:
                    params.put("invoice_no_receipt_index", Long.valueOf(index));
                    break;
                case 4:
                    params.put("receipt_index", Long.valueOf(index));
                    break;
                case 5:
                    params.put("refund_index", Long.valueOf(index));
                    break;
                case 6:
                    params.put("invoice_deal_index", Long.valueOf(index));
                    break;
                case 7:
                    params.put("delivery_note_index", Long.valueOf(index));
                    break;
                case 8:
                    params.put("quotation_index", Long.valueOf(index));
                    break;
                case 9:
                    params.put("general_index", Long.valueOf(index));
                    break;
                case 10:
                    params.put("stocktaking_index", Long.valueOf(index));
                    break;
                case 11:
                    params.put("appointment_index", Long.valueOf(index));
                    break;
                case 12:
                    params.put("voucher_index", Long.valueOf(index));
                    break;
                default:
                    // Returns before any request is made, so an unsupported type never reaches the
                    // server.
                    Utils.logError(true, "service", new StringBuilder("push invoice index error ").append(indexType).toString());
                    return;
            }
            // The ApiClient is read from SyncService's reference at run time. If get() yields
            // null, calling post throws a NullPointerException, which the outer catch logs.
            SyncFuture call = ((ApiClient) SyncService.getApiClientRef().get()).post("invoiceindex", params, ApiResponse.class);
            ResultCallback callback = new ResultCallback() {
                // These counters and decoder settings are static to the anonymous class, so every
                // callback instance created by any task shares them.
                private static int flowSeed = 1;
                private static int flowState;
                private static char[] alphabet = {};
                // decode checks fromBytes before fromChars, and nothing here changes either flag,
                // so decode reads its byte argument, which is the only non-null source passed
                // below.
                private static boolean fromChars = true;
                private static boolean fromBytes = true;
                private static int offset = 277;

                @Override
                public final void onSuccess(Object obj) {
                    int step = flowSeed + 35;
                    flowState = step % 128;
                    int parity = step % 2;
                    byte[] encodedTag = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The shift is 128 minus the sign of the uptime, so a positive uptime gives
                    // 127.
                    Utils.logInfo(true,
                            decode(null, null, encodedTag,
                            128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                            "pushLastInvoiceIndex onSuccess ");
                    // Runs only after the log call returns, and tells SyncService that the index
                    // was pushed for this owner.
                    SyncService.onInvoiceIndexPushed(owner);
                    int nextStep = flowSeed + 77;
                    flowState = nextStep % 128;
                    if ((nextStep % 2 != 0 ? 1 : 3) != 1) {
                        return;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }

                @Override
                public final void onFailure(Throwable error) {
                    // Unlike the success path, this does not notify SyncService, so nothing marks
                    // the index as pushed.
                    Utils.logError(true, "service", new StringBuilder("onCompleted push last document index with error ").append(Utils.safeText(error.getMessage())).toString());
                    int step = flowSeed + 117;
                    flowState = step % 128;
                    int parity = step % 2;
                }

                // Decodes an obfuscated string by reading the source array backwards through the alphabet table.
                private static java.lang.String decode(int[] ints, char[] chars, byte[] bytes, int shift) {
                    java.lang.String s;
                    // Reads the source array from its last element to its first, so out[0] comes
                    // from the final element. Each value is offset by shift, looked up in the
                    // alphabet table and reduced by offset.
                    synchronized (StringDecoderState.lock) {
                        char[] table = alphabet;
                        int base = offset;
                        if (fromBytes) {
                            char[] out = new char[StringDecoderState.length = bytes.length];
                            StringDecoderState.index = 0;
                            while (StringDecoderState.index < StringDecoderState.length) {
                                // Java bytes range from -128 to 127, so adding the shift of 127
                                // used above gives table indices from 0 to 254.
                                out[StringDecoderState.index] = (char) (table[bytes[StringDecoderState.length
                                        - 1 - StringDecoderState.index] + shift] - base);
                                StringDecoderState.index++;
                            }
                            return new java.lang.String(out);
                        }
                        if (fromChars) {
                            char[] out = new char[StringDecoderState.length = chars.length];
                            StringDecoderState.index = 0;
                            while (StringDecoderState.index < StringDecoderState.length) {
                                // The char path, like the int path below, subtracts the shift
                                // where the byte path adds it.
                                out[StringDecoderState.index] = (char) (table[chars[StringDecoderState.length
                                        - 1 - StringDecoderState.index] - shift] - base);
                                StringDecoderState.index++;
                            }
                            return new java.lang.String(out);
                        }
                        char[] out = new char[StringDecoderState.length = ints.length];
                        StringDecoderState.index = 0;
                        while (StringDecoderState.index < StringDecoderState.length) {
                            out[StringDecoderState.index] = (char) (table[ints[StringDecoderState.length
                                    - 1 - StringDecoderState.index] - shift] - base);
                            StringDecoderState.index++;
                        }
                        s = new java.lang.String(out);
                    }
                    return s;
                }
            };
            // When the post completes, the callback is wrapped with its future and run on the
            // executor from DirectExecutor.getInstance.
            java.util.concurrent.Executor executor = DirectExecutor.getInstance();
            call.addListener(new FutureCallbackRunner(call, callback), executor);
        } catch (Exception exception) {
            Utils.logError(true, "service", new StringBuilder("push last invoice index exception :").append(Utils.safeText(exception.getMessage())).toString());
        }
    }
}
