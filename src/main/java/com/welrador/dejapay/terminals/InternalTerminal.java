package com.welrador.dejapay.terminals;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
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

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Talks to DvPay in two ways: activity calls send an XML packet through DvPaymentActivity and
 * report the result through the callback, while getTerminalInfo binds to the DvPay service named
 * by dvPayPackage and dvPayAction.
 */
public final class InternalTerminal {

    private final String dvPayPackage;
    private final String dvPayAction;

    /**
     * Created on the first getTerminalInfo call and then reused, so the service is bound at most
     * once per instance.
     */
    private DvPayInternalRemoteService remoteService;
    private final TransactionConvertor transactionConvertor = new TransactionConvertor();
    private final PrintoutConvertor printoutConvertor = new PrintoutConvertor();

    /**
     * {@link InternalTerminal} provide access to the DvPay activities and
     * internal remote service.
     */
    public InternalTerminal() {
        this.dvPayPackage = "com.dejavoo.dvpay";
        this.dvPayAction = "com.dejavoo.dvpay.InternalTerminalService";
    }

    /**
     * Send transaction request to the DvPay payment activity and deliver the result to the callback.
     */
    public final void commitTransaction(Context context, final DejavooTransactionRequest request, final IRequestCallback<DejavooTransactionResponse> result) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "callback");

        // The request is serialized and parsed back so that only the children of its "request"
        // element are carried into the new message.
        String xml = transactionConvertor.serialize(request);
        XmlDocument document = XmlDocument.Companion.fromText(xml);
        List<XmlField> xmlRequestField = document == null ? null : document.getFields("request");
        List<XmlField> fields = xmlRequestField == null ? Collections.<XmlField>emptyList() : xmlRequestField;
        // An empty list covers both an unparsable document and an empty request element; the error
        // goes to the callback and no activity is started.
        if (fields.isEmpty()) {
            result.onError(new DejavooThrowable("Can not parse request"));
            return;
        }

        // Output for operation "transaction" is
        // <request><operation>transaction</operation><version>1</version><provider>vega</provider>
        // followed by the copied fields. Version and provider always precede the request fields.
        RequestDocument spinRequest = new RequestDocument("transaction");
        spinRequest.add("version", 1);
        spinRequest.add("provider", "vega");
        spinRequest.addFields(fields);

        String message = spinRequest.asRequest();
        // The callback is installed before startActivity so that it is already set when the
        // activity delivers its result.
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            @Override
            public void onFailed(Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                Log.e("InternalTerminal", "Failed", t);
                result.onError(new DejavooThrowable(t));
            }

            @Override
            public void onSuccess(String data) {
                Intrinsics.checkNotNullParameter(data, "response");
                result.onResponse(transactionConvertor.deserialize_2(data));
            }
        });
        // Transactions always go to the DvAndroid app.
        context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.DvAndroid, message));
    }

    /**
     * Return DvPay service action that used to connect to the terminal.
     *
     * @return DvPay service action.
     */
    public final String getDvPayAction() {
        return dvPayAction;
    }

    /**
     * Return DvPay package name that used to connect to the terminal.
     *
     * @return DvPay package name.
     */
    public final String getDvPayPackage() {
        return dvPayPackage;
    }

    /**
     * Return basic DvPay payment device information.
     *
     * @param context  Activity context for service binding.
     * @param callback Callback for receiving device information
     *                 or exception.
     */
    public final void getTerminalInfo(Context context, IRequestCallback<ZCreditTerminalInfo> callback) throws RemoteException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Binding happens only when no remote service exists yet. If getServiceConnection returns
        // null, remoteService is still kept and later calls never try to bind again.
        if (remoteService == null) {
            remoteService = new DvPayInternalRemoteService();

            ServiceConnection serviceConnection = remoteService.getServiceConnection();
            if (serviceConnection != null) {
                Intent intent = new Intent();
                intent.setPackage(dvPayPackage);
                intent.setAction(dvPayAction);

                // BIND_AUTO_CREATE starts the DvPay service if it is not running.
                context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }

        if (remoteService != null) {
            remoteService.getTerminalInfo(callback);
        }
    }

    /**
     * Push request to the DvPay terminal with an empty auth key and receive
     * a response with a selected transaction.
     *
     * @param context     Activity context that will call activity to perform query of transaction data.
     * @param requestData Record request data.
     * @param result      Callback with response or error.
     */
    public final void getTransaction(Context context, final DejavooRequestTransactionRecord requestData, final IRequestCallback<DejavooTransactionResponse> result) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestData, "record");
        Intrinsics.checkNotNullParameter(result, "callback");

        // Same as the four-argument overload with an empty authentication key.
        getTransaction(context, requestData, "", result);
    }

    /**
     * Push request to the DvPay terminal and receive a response with a list of transactions.
     *
     * @param context Activity context that will call activity to perform query of transaction data.
     * @param start   Start position of transactions.
     * @param count   Max number of return transactions.
     * @param result  Callback with response or error.
     */
    public final void getTransactions(Context context, DejavooPaymentType paymentType, int start, int count, IRequestCallback<DejavooResponseTransactionRecords> result) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(result, "callback");

        // Same as the six-argument overload with an empty authentication key.
        getTransactions(context, paymentType, start, count, "", result);
    }

    /**
     * Allows to check if terminal application is installed on the device and ready to use.
     *
     * @param context Activity context for package manager to check terminal application.
     * @return True if application is ready for use.
     */
    public final boolean isInstalled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only DvAndroid is checked, even though showOptions targets Aura.
        return DvPaymentActivity.Companion.isAvailable(context, PaymentApp.DvAndroid);
    }

    /**
     * Process print request.
     *
     * @param context Activity context to start print.
     * @param request Request with source data.
     * @param result  Callback with response or error.
     */
    public final void print(Context context, DejavooPrintoutRequest request, final IRequestCallback<DejavooPrintoutResponse> result) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "callback");

        String xml = printoutConvertor.serialize(request);
        XmlDocument document = XmlDocument.Companion.fromText(xml);
        List<XmlField> xmlRequestField = document == null ? null : document.getFields("request");
        List<XmlField> fields = xmlRequestField == null ? Collections.<XmlField>emptyList() : xmlRequestField;
        if (fields.isEmpty()) {
            result.onError(new DejavooThrowable("Can not parse request"));
            return;
        }

        // Same wrapping as commitTransaction, with operation "printout".
        RequestDocument spinRequest = new RequestDocument("printout");
        spinRequest.add("version", 1);
        spinRequest.add("provider", "vega");
        spinRequest.addFields(fields);

        String message = spinRequest.asRequest();
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            @Override
            public void onFailed(Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                Log.e("InternalTerminal", "Failed", t);
                result.onError(new DejavooThrowable(t));
            }

            @Override
            public void onSuccess(String data) {
                Intrinsics.checkNotNullParameter(data, "response");
                result.onResponse(printoutConvertor.deserialize(data));
            }
        });
        context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.DvAndroid, message));
    }

    /**
     * Process user choice request.
     *
     * @param context Activity context to start user choice.
     * @param data    Request with source data.
     * @param result  Callback with response or error.
     */
    public final void showOptions(Context context, final DejavooUserChoiceRequest data, final IRequestCallback<DejavooUserChoiceResponse> result) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "request");
        Intrinsics.checkNotNullParameter(result, "callback");

        // The packet from UserChoiceConvertor is sent as is, without a RequestDocument wrapper.
        final UserChoiceConvertor converter = new UserChoiceConvertor();
        String packet = converter.serialize(data);
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            @Override
            public void onFailed(Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                Log.e("InternalTerminal", "Failed", t);
                result.onError(new DejavooThrowable(t));
            }

            @Override
            public void onSuccess(String data) {
                Intrinsics.checkNotNullParameter(data, "data");
                result.onResponse(converter.deserialize_2(data));
            }
        });
        // User choice is the only operation sent to the Aura app.
        context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.Aura, packet));
    }

    /**
     * Fetches one record by sending a Status transaction built from the record fields through
     * commitTransaction. The response arrives as a DejavooTransactionResponse.
     */
    public final void getTransaction(Context context, final DejavooRequestTransactionRecord requestData, String authKey, final IRequestCallback<DejavooTransactionResponse> result) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestData, "record");
        Intrinsics.checkNotNullParameter(authKey, "authKey");
        Intrinsics.checkNotNullParameter(result, "callback");

        DejavooTransactionRequest payData = new DejavooTransactionRequest();
        payData.setAuthenticationKey(authKey);
        payData.setPaymentType(requestData.getPaymentType());
        payData.setTransactionType(DejavooTransactionType.Status);
        payData.setReferenceId(requestData.getRefId());
        payData.setSignatureCapable(true);
        payData.setInvoiceNumber(requestData.getInvoiceId());
        payData.setReceiptType(requestData.getReturnReceipt());
        payData.setPrintReceipt(requestData.getPrintReceipt());
        payData.setOnBypassSignature();
        // A transaction number of zero or below is not copied, so the request keeps its own
        // default.
        if (requestData.getTransNum() > 0) {
            payData.setTransNum(requestData.getTransNum());
        }

        commitTransaction(context, payData, result);
    }

    public final void getTransactions(Context context, DejavooPaymentType paymentType, final int start, int amount, String authKey, final IRequestCallback<DejavooResponseTransactionRecords> result) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authKey, "authKey");
        Intrinsics.checkNotNullParameter(result, "callback");

        final GetTransactionRecordsConvertor converter = new GetTransactionRecordsConvertor();
        // The range end is inclusive: start 10 with amount 5 asks for records 10 to 14. An amount
        // of 0 gives an end one below start.
        String packet = converter.serialize("", paymentType, "1", authKey, start, start + amount - 1);
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            @Override
            public void onFailed(Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                Log.e("InternalTerminal", "Failed", t);
                result.onError(new DejavooThrowable(t));
            }

            @Override
            public void onSuccess(String data) {
                Intrinsics.checkNotNullParameter(data, "data");
                DejavooResponseTransactionRecords response = converter.deserialize(data);
                // A null response is reported as DejavooInvalidResponseException instead of being
                // passed on.
                if (response != null) {
                    // records are numbered consecutively from the requested start position
                    int iNumber = start;
                    for (DejavooTransactionRecord transaction : response.getRecords()) {
                        Intrinsics.checkNotNullExpressionValue(transaction, "record");
                        // With start 10 and three records, they get numbers 10, 11 and 12 in list
                        // order, replacing any number set by the deserializer.
                        transaction.setTransNumber(iNumber++);
                    }
                    result.onResponse(response);
                    return;
                }
                result.onError(new DejavooInvalidResponseException());
            }
        });
        context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.DvAndroid, packet));
    }
}
