/*
 * Sends payment transactions and user-choice prompts to an external payment app, and reads
 * terminal details from a bound service. commitTransaction and showOptions both serialize a
 * request, register a one-off result callback on DvPaymentActivity's companion, and then start the
 * activity with the packet. Results come back as strings: commitTransaction maps them to
 * ZCreditTransactionResponse through parseResponse, and showOptions hands them to the same
 * UserChoiceConvertor that built the request. getTerminalInfo binds a remote service on its first
 * call and keeps it in the shared remoteService field for later calls.
 */
package com.welrador.dejapay.terminals;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.welrador.dejapay.IRequestCallback;
import com.welrador.dejapay.UserChoiceConvertor;
import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.ktx.EncodersKt;
import com.welrador.dejapay.models.DejavooUserChoiceRequest;
import com.welrador.dejapay.models.DejavooUserChoiceResponse;

import java.io.IOException;

import o.StringUtils;

public final class ZCreditInternalTerminal {

    /**
     * Null until the first getTerminalInfo call. After that the same instance is reused, so
     * bindService runs at most once for each ZCreditInternalTerminal.
     */
    private InternalRemoteService remoteService;

    /**
     * Returns null only when XmlDocument cannot build a document from the text. Otherwise every
     * field is copied from a "response/..." path, and any absent value stays whatever the getter
     * returns for a missing node.
     */
    private ZCreditTransactionResponse parseResponse(String responseString) {
        ZCreditTransactionResponse transactionResponse = null;
        XmlDocument doc = XmlDocument.Companion.fromText(responseString);
        if (doc != null) {
            transactionResponse = new ZCreditTransactionResponse();
            String resultString = doc.getFieldValueString("response/result");
            // A missing result node gives FALSE rather than null. A present one is compared with
            // "success" through StringUtils.equals using the flag true.
            transactionResponse.setResult(resultString != null ? Boolean.valueOf(StringUtils.equals(resultString, "success", true)) : Boolean.FALSE);
            transactionResponse.setCode(doc.getFieldValueInt("response/code"));
            transactionResponse.setMessage(doc.getFieldValueString("response/message"));
            transactionResponse.setCardNumber(doc.getFieldValueString("response/cardNumber"));
            transactionResponse.setExpDate(doc.getFieldValueString("response/expDate"));
            transactionResponse.setCardName(doc.getFieldValueString("response/cardName"));
            transactionResponse.setCardIssuerCode(doc.getFieldValueString("response/cardIssuerCode"));
            transactionResponse.setCardFinancerCode(doc.getFieldValueString("response/cardFinancerCode"));
            transactionResponse.setCardBrandCode(doc.getFieldValueString("response/cardBrandCode"));
            transactionResponse.setReferenceNumber(doc.getFieldValueString("response/referenceNumber"));
            transactionResponse.setVoucherNumber(doc.getFieldValueString("response/voucherNumber"));
            transactionResponse.setApprovalNumber(doc.getFieldValueString("response/approvalNumber"));
            transactionResponse.setTelApprovalNeeded(doc.getFieldValueBoolean("response/isTelApprovalNeeded"));
            transactionResponse.setToken(doc.getFieldValueString("response/token"));
            String clientReceipt = doc.getFieldValueString("response/clientReceipt");
            // The client receipt, seller receipt and intOtJSON values arrive Base64-encoded and
            // are decoded here. Absent values are stored as null instead of being passed to the
            // decoder.
            transactionResponse.setClientReceipt(clientReceipt != null ? EncodersKt.fromBase64(clientReceipt) : null);
            String sellerReceipt = doc.getFieldValueString("response/sellerReceipt");
            transactionResponse.setSellerReceipt(sellerReceipt != null ? EncodersKt.fromBase64(sellerReceipt) : null);
            transactionResponse.setTpn(doc.getFieldValueString("response/tpn"));
            String intot_json = doc.getFieldValueString("response/intOtJSON");
            transactionResponse.setIntotJson(intot_json != null ? EncodersKt.fromBase64(intot_json) : null);
            transactionResponse.setUseAdvancedDuplicatesCheck(doc.getFieldValueBoolean("response/useAdvancedDuplicatesCheck"));
            transactionResponse.setTransactionUniqueID(doc.getFieldValueString("response/transactionUniqueID"));
            transactionResponse.setTransactionUniqueIdForQuery(doc.getFieldValueString("response/transactionUniqueIdForQuery"));

        }
        return transactionResponse;
    }

    /**
     * Builds a "transaction" request document, turns it into a packet and hands it to the payment
     * activity. The result arrives later through callback, not as a return value, so the method
     * returns as soon as the activity is started.
     */
    public final void commitTransaction(Context context, ZCreditTransaction transaction, ZCreditTerminalCallback<ZCreditTransactionResponse> callback) throws IOException {
        RequestDocument requestDocument = new RequestDocument("transaction");
        requestDocument.add("version", (Integer) 1);
        requestDocument.add("provider", "zcredit");
        // getCurrency, getType, getTransactionType and getPrintReceipt are dereferenced with
        // name() and no null check. A transaction missing any of them throws NullPointerException
        // before anything is sent.
        requestDocument.add("currency", transaction.getCurrency().name());
        requestDocument.add("creditType", transaction.getType().name());
        requestDocument.add("transactionType", transaction.getTransactionType().name());
        requestDocument.add("amount", transaction.getAmount());
        requestDocument.add("numberOfPayments", transaction.getNumberOfPayments());
        requestDocument.add("firstPayment", transaction.getFirstPayment());
        requestDocument.add("otherPayment", transaction.getOtherPayment());
        requestDocument.add("authNum", transaction.getAuthNum());
        ZCreditBillingType billingType = transaction.getBillingType();
        // billingType and obeligoAction are optional. When null they are added as null instead of
        // being dereferenced.
        requestDocument.add("billingType", billingType != null ? billingType.name() : null);
        requestDocument.add("holderId", transaction.getHolderId());
        requestDocument.add("extraData", transaction.getExtraData());
        requestDocument.add("customerPresent", transaction.getCustomerPresent());
        requestDocument.add("customerName", transaction.getCustomerName());
        requestDocument.add("customerAddress", transaction.getCustomerAddress());
        requestDocument.add("customerEmail", transaction.getCustomerEmail());
        requestDocument.add("phoneNumber", transaction.getPhoneNumber());
        ZCreditObeligoAction obeligoAction = transaction.getObeligoAction();
        requestDocument.add("obeligoAction", obeligoAction != null ? obeligoAction.name() : null);
        requestDocument.add("obeligoActionReferenceNumber", transaction.getObeligoActionReferenceNumber());
        requestDocument.add("itemDescription", transaction.getItemDescription());
        requestDocument.add("track2", transaction.getTrack2());
        requestDocument.add("cardNumber", transaction.getCardNumber());
        requestDocument.add("cvv", transaction.getCvv());
        requestDocument.add("expDate", transaction.getExpDate());
        requestDocument.add("useAdvancedDuplicatesCheck", transaction.getUseAdvancedDuplicatesCheck());
        requestDocument.add("transactionUniqueID", transaction.getTransactionUniqueID());
        requestDocument.add("transactionUniqueIdForQuery", transaction.getTransactionUniqueIdForQuery());
        requestDocument.add("printReceipt", transaction.getPrintReceipt().name());
        String requestPacket = requestDocument.asRequest();
        // The callback is registered before startActivity so that it is already in place when the
        // activity delivers its result.
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            @Override
            public void onFailed(Throwable t) {
                Log.e("DvPaymentActivity", "Request failed", t);
                callback.onError(t);
            }

            @Override
            public void onSuccess(String response) {
                // A response that cannot be parsed is reported through onError, so callers receive
                // either a parsed response or an error.
                ZCreditTransactionResponse transactionResponse = ZCreditInternalTerminal.this.parseResponse(response);
                if (transactionResponse != null) {
                    callback.onResponse(transactionResponse);
                } else {
                    callback.onError(new Exception("Response is not parsed"));
                }
            }
        });
        // PaymentApp.DvAndroid picks the target app. The same value is checked by isInstalled,
        // which callers can use before sending a transaction.
        context.startActivity(DvPaymentActivity.Companion.getCallingIntent(context, PaymentApp.DvAndroid, requestPacket));
    }

    /**
     * On the first call this creates the remote service and binds to it. Every call, including the
     * first, forwards the request to that service.
     */
    public final void getTerminalInfo(Context context, IRequestCallback<ZCreditTerminalInfo> callback) {
        if (this.remoteService == null) {
            InternalRemoteService internalRemoteService = new InternalRemoteService();
            this.remoteService = internalRemoteService;
            ServiceConnection serviceConnection = internalRemoteService.getServiceConnection();
            // If the service offers no connection, no bind is attempted. The object is still
            // stored, so later calls will not retry the bind.
            if (serviceConnection != null) {
                Intent serviceIntent = new Intent();
                serviceIntent.setPackage("com.dejavoosystems.terminal");
                serviceIntent.setAction("com.dejavoosystems.terminal.InternalTerminalService");
                // 1 = Context.BIND_AUTO_CREATE
                context.getApplicationContext().bindService(serviceIntent, serviceConnection, 1);
            }
        }
        InternalRemoteService internalRemoteService3 = this.remoteService;
        // This null check can only fail if the field is changed elsewhere, because the branch
        // above always assigns it.
        if (internalRemoteService3 != null) {
            internalRemoteService3.getTerminalInfo(callback);
        }
    }

    /**
     * Availability is checked for the same PaymentApp that commitTransaction and showOptions
     * launch.
     */
    public final boolean isInstalled(Context context) {
        return DvPaymentActivity.Companion.isAvailable(context, PaymentApp.DvAndroid);
    }

    /**
     * The convertor is final and captured by the callback, so the request is serialized and the
     * reply deserialized by the same instance.
     */
    public final void showOptions(Context context, DejavooUserChoiceRequest request, IRequestCallback<DejavooUserChoiceResponse> callback) {
        final UserChoiceConvertor convertor = new UserChoiceConvertor();
        String packet = convertor.serialize(request);
        DvPaymentActivity.Companion.setCallback$dejapay_release(new TransactionCallback() {
            @Override
            public void onFailed(Throwable t) {
                Log.e("InternalTerminal", "Failed", t);
                // Unlike commitTransaction, which passes the raw Throwable on, failures here are
                // wrapped in DejavooThrowable.
                callback.onError(new DejavooThrowable(t));
            }

            @Override
            public void onSuccess(String data) {
                // The deserialized result is passed to onResponse without a null check, so a reply
                // the convertor cannot read is not turned into an error here.
                callback.onResponse(convertor.deserialize_2(data));
            }
        });
        DvPaymentActivity.Companion companion = DvPaymentActivity.Companion;
        PaymentApp paymentApp = PaymentApp.DvAndroid;
        context.startActivity(companion.getCallingIntent(context, paymentApp, packet));
    }
}
