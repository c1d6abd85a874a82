/*
 * Drives the Aura payment app through DvPaymentActivity. Each request method turns its model into
 * a string packet with a convertor, stores a TransactionCallback in DvPaymentActivity's single
 * static slot, then starts that activity with the packet. The reply comes back as a string to the
 * stored callback. The callback either deserializes the reply and passes it to the caller's
 * IRequestCallback.onResponse, or wraps the failure in a DejavooThrowable for onError. Because the
 * slot holds one callback, it must be set before startActivity, and starting a second request
 * before the first answers replaces the first caller's callback.
 */
package com.welrador.dejapay.terminals;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.welrador.dejapay.GetTransactionRecordsConvertor;
import com.welrador.dejapay.IRequestCallback;
import com.welrador.dejapay.PrintoutConvertor;
import com.welrador.dejapay.TransactionConvertor;
import com.welrador.dejapay.UserChoiceConvertor;
import com.welrador.dejapay.exception.DejavooInvalidResponseException;
import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooPrintoutRequest;
import com.welrador.dejapay.models.DejavooPrintoutResponse;
import com.welrador.dejapay.models.DejavooTransactionRecord;
import com.welrador.dejapay.models.DejavooTransactionRequest;
import com.welrador.dejapay.models.DejavooTransactionResponse;
import com.welrador.dejapay.models.DejavooTransactionType;
import com.welrador.dejapay.models.DejavooUserChoiceRequest;
import com.welrador.dejapay.models.DejavooUserChoiceResponse;
import com.welrador.dejapay.models.requests.DejavooRequestTransactionRecord;
import com.welrador.dejapay.models.requests.DejavooResponseTransactionRecords;

import o.Checks;

public final class AuraInternalTerminal {
    /**
     * commitTransaction, getTransaction and print share these convertors; showOptions and
     * getTransactions create their own per call instead.
     */
    private final TransactionConvertor transactionConvertor = new TransactionConvertor();
    private final PrintoutConvertor printoutConvertor = new PrintoutConvertor();
    private final String serialNumber;

    public AuraInternalTerminal() {
        // The serial is read once at construction, so getSerialNumber returns the value seen when
        // this object was built.
        String serial = Build.SERIAL;
        Checks.checkNotNullExpressionValue(serial, "android.os.Build.SERIAL");
        this.serialNumber = serial;
    }

    /**
     * Sends a transaction request, and the result arrives later through the callback, never as a
     * return value. An empty serialized packet is reported as "Can not parse request" without
     * registering a callback or launching anything.
     */
    public final void commitTransaction(Context context, final DejavooTransactionRequest request, final IRequestCallback<DejavooTransactionResponse> b) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(request, "request");
        Checks.checkNotNullParameter(b, "callback");
        boolean isNotEmpty = false;
        String xml = this.transactionConvertor.serialize(request);
        Checks.checkNotNullExpressionValue(xml, "xml");
        if (xml.length() > 0) {
            isNotEmpty = true;
        }
        if (isNotEmpty) {
            // The callback is registered before startActivity because DvPaymentActivity may report
            // a failure from onCreate, and onCreate reads this slot.
            DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
                @Override
                public final void onFailed(Throwable throwable) {
                    Checks.checkNotNullParameter(throwable, "t");
                    Log.e("InternalTerminal", "Failed", throwable);
                    b.onError(new DejavooThrowable(throwable));
                }

                @Override
                public final void onSuccess(String xmlResult) {
                    Checks.checkNotNullParameter(xmlResult, "response");
                    // Parsing happens on the reply path, and whatever deserialize_2 returns is
                    // handed straight to onResponse.
                    b.onResponse(AuraInternalTerminal.this.transactionConvertor.deserialize_2(xmlResult));
                }
            });
            context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.Aura, xml));
            return;
        }
        b.onError(new DejavooThrowable("Can not parse request"));
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    /**
     * Queries one earlier transaction by sending a Status request through commitTransaction, so it
     * shares that method's empty-packet check and callback path. Reference, invoice and receipt
     * settings are copied from the record.
     */
    public final void getTransaction(Context context, DejavooRequestTransactionRecord record, IRequestCallback<DejavooTransactionResponse> callback) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(record, "record");
        Checks.checkNotNullParameter(callback, "callback");
        DejavooTransactionRequest request = new DejavooTransactionRequest();
        request.setPaymentType(record.getPaymentType());
        request.setTransactionType(DejavooTransactionType.Status);
        request.setReferenceId(record.getRefId());
        request.setSignatureCapable(true);
        request.setInvoiceNumber(record.getInvoiceId());
        request.setReceiptType(record.getReturnReceipt());
        request.setPrintReceipt(record.getPrintReceipt());
        request.setOnBypassSignature();
        // A transaction number of zero or below is treated as absent, and the request keeps its
        // default.
        if (record.getTransNum() > 0) {
            request.setTransNum(record.getTransNum());
        }
        commitTransaction(context, request, callback);
    }

    /**
     * Asks for a page of stored transaction records. The range passed to the serializer is
     * inclusive: start 10 and limit 5 give 10 to 14, and limit 0 gives an end of start - 1. There
     * is no empty-packet check here; an empty packet is caught by DvPaymentActivity.onCreate,
     * which reports "Response message is empty".
     */
    public final void getTransactions(Context context, DejavooPaymentType paymentType, int start, int limit, IRequestCallback<DejavooResponseTransactionRecords> callback) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(callback, "callback");
        GetTransactionRecordsConvertor convertor = new GetTransactionRecordsConvertor();
        String xml = convertor.serialize("", paymentType, "1", "", start, (start + limit) - 1);
        Checks.checkNotNullExpressionValue(xml, "converter.serialize(\n   …set + limit - 1\n        )");
        // These final copies let the anonymous callback capture the convertor, the caller's
        // callback and the start position.
        final GetTransactionRecordsConvertor recordsConvertor = convertor;
        final IRequestCallback<DejavooResponseTransactionRecords> recordsCallback = callback;
        final int firstTransNumber = start;
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            public final void onFailed(Throwable throwable) {
                Checks.checkNotNullParameter(throwable, "t");
                Log.e("InternalTerminal", "Failed", throwable);
                recordsCallback.onError(new DejavooThrowable(throwable));
            }

            public final void onSuccess(String data) {
                Checks.checkNotNullParameter(data, "data");
                // A null parse result is reported as DejavooInvalidResponseException rather than
                // passed on.
                DejavooResponseTransactionRecords records = recordsConvertor.deserialize(data);
                if (records != null) {
                    // Records are numbered consecutively from the requested start position
                    int transNumber = firstTransNumber;
                    for (DejavooTransactionRecord record : records.getRecords()) {
                        Checks.checkNotNullExpressionValue(record, "record");
                        // For example, start 10 with three returned records assigns 10, 11 and 12
                        // in list order.
                        int i = transNumber;
                        transNumber++;
                        record.setTransNumber(i);
                    }
                    recordsCallback.onResponse(records);
                    return;
                }
                recordsCallback.onError(new DejavooInvalidResponseException());
            }
        });
        context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.Aura, xml));
    }

    /**
     * Returns true when some activity answers Aura's action; the check is done by
     * DvPaymentActivity.Companion.isAvailable.
     */
    public final boolean isInstalled(Context context) {
        Checks.checkNotNullParameter(context, "context");
        return DvPaymentActivity.Companion.isAvailable(context, PaymentApp.Aura);
    }

    /**
     * Follows the same flow as commitTransaction, including the "Can not parse request" path. The
     * packet comes from printoutConvertor, and the reply is parsed as a printout response.
     */
    public final void print(Context context, final DejavooPrintoutRequest request, final IRequestCallback<DejavooPrintoutResponse> b) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(request, "request");
        Checks.checkNotNullParameter(b, "callback");
        boolean isNotEmpty = false;
        String xml = this.printoutConvertor.serialize(request);
        Checks.checkNotNullExpressionValue(xml, "xml");
        if (xml.length() > 0) {
            isNotEmpty = true;
        }
        if (isNotEmpty) {
            DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
                @Override
                public final void onFailed(Throwable throwable) {
                    Checks.checkNotNullParameter(throwable, "t");
                    Log.e("InternalTerminal", "Failed", throwable);
                    b.onError(new DejavooThrowable(throwable));
                }

                @Override
                public final void onSuccess(String xmlResult) {
                    Checks.checkNotNullParameter(xmlResult, "response");
                    b.onResponse(AuraInternalTerminal.this.printoutConvertor.deserialize(xmlResult));
                }
            });
            context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.Aura, xml));
            return;
        }
        b.onError(new DejavooThrowable("Can not parse request"));
    }

    /**
     * Shows a choice prompt in the Aura app. A fresh convertor is made per call and captured, so
     * the same instance parses the reply. The packet is not checked for emptiness here; if it is
     * empty, DvPaymentActivity fails the callback.
     */
    public final void showOptions(Context context, DejavooUserChoiceRequest request, final IRequestCallback<DejavooUserChoiceResponse> callback) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(request, "request");
        Checks.checkNotNullParameter(callback, "callback");
        final UserChoiceConvertor convertor = new UserChoiceConvertor();
        String packet = convertor.serialize(request);
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            public final void onFailed(Throwable throwable) {
                Checks.checkNotNullParameter(throwable, "t");
                Log.e("InternalTerminal", "Failed", throwable);
                callback.onError(new DejavooThrowable(throwable));
            }

            public final void onSuccess(String data) {
                Checks.checkNotNullParameter(data, "data");
                callback.onResponse(convertor.deserialize_2(data));
            }
        });
        DvPaymentActivity.Companion companion = DvPaymentActivity.Companion;
        PaymentApp paymentApp = PaymentApp.Aura;
        Checks.checkNotNullExpressionValue(packet, "packet");
        context.startActivity(companion.getCallingIntent(context, paymentApp, packet));
    }
}
