/*
 * Drives a Dejavoo payment terminal through an injected IDejavooTransport. Each public request
 * method builds a request model and fills in the register id, auth key and TPN it needs from the
 * transport. It serializes the model with a convertor for that kind of request, sends it with
 * sendPacket, then parses the reply string and reports the result through a callback. Sale,
 * pre-auth, capture, tip adjust, void, settlement and status lookups all pass through
 * sendTransactionRequest, which validates the model and handles tethering replies. A
 * TetheringThread is started in the constructor and finished by disconnect; it relays tethering
 * messages found in transaction replies.
 */
package com.welrador.dejapay;

import com.welrador.dejapay.exception.DejavooInternalTerminalException;
import com.welrador.dejapay.exception.DejavooInvalidRequestException;
import com.welrador.dejapay.exception.DejavooInvalidResponseException;
import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.models.DejavooGetCardRequest;
import com.welrador.dejapay.models.DejavooGetCardResponse;
import com.welrador.dejapay.models.DejavooGetParamsRequest;
import com.welrador.dejapay.models.DejavooGetParamsResponse;
import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooPrintoutRequest;
import com.welrador.dejapay.models.DejavooPrintoutResponse;
import com.welrador.dejapay.models.DejavooTransactionRequest;
import com.welrador.dejapay.models.DejavooTransactionResponse;
import com.welrador.dejapay.models.DejavooTransactionType;
import com.welrador.dejapay.models.DejavooUserChoiceRequest;
import com.welrador.dejapay.models.DejavooUserChoiceResponse;
import com.welrador.dejapay.models.DejavooUserInputRequest;
import com.welrador.dejapay.models.DejavooUserInputResponse;
import com.welrador.dejapay.models.requests.DejavooRequestPreAuth;
import com.welrador.dejapay.models.requests.DejavooRequestSale;
import com.welrador.dejapay.models.requests.DejavooRequestSettlement;
import com.welrador.dejapay.models.requests.DejavooRequestTransactionRecord;
import com.welrador.dejapay.models.requests.DejavooResponsePreAuth;
import com.welrador.dejapay.models.requests.DejavooResponseSale;
import com.welrador.dejapay.models.requests.DejavooResponseSettlement;
import com.welrador.dejapay.models.requests.DejavooResponseTransactionRecords;
import com.welrador.dejapay.models.requests.DejavooResponseVoid;
import com.welrador.dejapay.transports.IDejavooTransport;
import com.welrador.dejapay.transports.ITransportCallback;

/**
 * Holds one convertor for each request kind and one logger that is shared with the transport and
 * the tethering thread once setLogger is called; every result reaches the caller through a
 * callback, never a return value.
 */
public class DejavooTerminal {

    /**
     * Creates all convertors and the default FakeLogger, then calls init so the tethering thread
     * is running before any request. The transport is stored without a null check: cancel,
     * getState and setLogger tolerate a null transport, but the other methods dereference it
     * directly.
     */
    public DejavooTerminal(IDejavooTransport transport) {
        this.transport = transport;
        transactionConvertor = new TransactionConvertor();
        printoutConvertor = new PrintoutConvertor();
        userChoiceConvertor = new UserChoiceConvertor();
        userInputConvertor = new UserInputConvertor();
        getParamsConvertor = new GetParamsConvertor();
        getTransactionRecordsConvertor = new GetTransactionRecordsConvertor();
        getCardConvertor = new GetCardConvertor();
        // Default logger until setLogger replaces it; TetheringThread is built with this same
        // instance.
        logger = new FakeLogger();
        tetheringThread = new TetheringThread(logger);
        init();
    }

    /**
     * Forwards cancellation to the transport and does nothing when no transport was given.
     */
    public void cancel() {
        if (transport != null) {
            transport.cancel();
        }
    }

    /**
     * Returns whatever the transport reports for the connection attempt.
     */
    public boolean connect() {
        return transport.connect();
    }

    /**
     * Stops the transport first, then finishes the tethering thread started by init.
     */
    public void disconnect() {
        transport.stop();
        tetheringThread.finish();
    }

    /**
     * Asks the terminal to read a card while showing prompt, bounded by timeout. The request
     * carries the register id, auth key and TPN from the transport. An unparsable reply is logged
     * and reported as DejavooInvalidResponseException, and transport errors are logged before
     * being passed on.
     */
    public void getCard(
            String prompt,
            int timeout,
            IRequestCallback<DejavooGetCardResponse> callback) {
        DejavooGetCardRequest request = new DejavooGetCardRequest();
        request.setRegisterId(transport.getRegisterId());
        request.setAuthenticationKey(transport.getAuthKey());
        request.setTpn(transport.getTpn());
        request.setPrompt(prompt);
        request.setTimeout(timeout);

        String requestString = getCardConvertor.serialize(request);
        logger.d("[TERMINAL] Send GetCard request: %s", requestString);
        // Card reads use the Transaction SPIN channel, the same one used by sales and settlements.
        transport.sendPacket(IDejavooTransport.SPinType.Transaction, requestString, new ITransportCallback() {
            @Override
            public void onError(DejavooThrowable throwable) {
                logger.e(throwable, "[TERMINAL] SPIN request failed");
                callback.onError(throwable);
            }

            @Override
            public void onResponse(String responseString) {
                logger.d("[TERMINAL] Received GetCard response: %s", responseString);
                var response = getCardConvertor.deserialize(responseString);
                if (response != null) {
                    callback.onResponse(response);
                    return;
                } else {
                    logger.e(new DejavooInvalidResponseException(), "[TERMINAL] SPIN response is invalid");
                    callback.onError(new DejavooInvalidResponseException());
                }
            }
        });
    }

    /**
     * Reads the setting named param from the terminal file named file. Only the register id and
     * auth key are attached, not the TPN. Transport errors are passed on without logging, and a
     * null parse becomes DejavooInvalidResponseException.
     */
    public void getParam(String file, String param, IRequestCallback<DejavooGetParamsResponse> callback) {
        DejavooGetParamsRequest request = new DejavooGetParamsRequest();
        request.setRegisterId(transport.getRegisterId());
        request.setAuthKey(transport.getAuthKey());
        request.setFile(file);
        request.setParams(param);
        String requestString = getParamsConvertor.serialize(request);
        logger.d("Send GetParams request: %s", requestString);
        transport.sendPacket(IDejavooTransport.SPinType.Transaction, requestString, new ITransportCallback() {
            @Override
            public void onError(DejavooThrowable throwable) {
                callback.onError(throwable);
            }

            @Override
            public void onResponse(String response) {
                logger.d("Received response: %s", response);
                var parsedResponse = getParamsConvertor.deserialize(response);
                if (parsedResponse != null) {
                    callback.onResponse(parsedResponse);
                } else {
                    callback.onError(new DejavooInvalidResponseException());
                }
            }
        });
    }

    /**
     * With a transport, the state query for tpn is delegated to it. Without one, the callback is
     * answered at once on the caller's thread with State.None.
     */
    public void getState(String tpn, ICallback<IDejavooTransport.State> callback) {
        if (transport != null) {
            transport.getState(tpn, callback);
            return;
        }

        callback.call(IDejavooTransport.State.None);
    }

    /**
     * Fetches the value stored under MMS_TPN in DVCoreAdParm.xml and hands the caller just that
     * string, not the whole GetParams reply.
     */
    public void getTpn(IRequestCallback<String> callback) {
        getParam("DVCoreAdParm.xml", "MMS_TPN", new IRequestCallback() {
            @Override
            public void onError(DejavooThrowable throwable) {
                callback.onError(throwable);
            }

            @Override
            public void onResponse(Object response) {
                // The raw IRequestCallback receives an Object; getParam only ever delivers a
                // DejavooGetParamsResponse there, so the cast holds.
                DejavooGetParamsResponse parsedResponse = (DejavooGetParamsResponse) response;
                callback.onResponse(parsedResponse.getValue("MMS_TPN"));
            }
        });
    }

    /**
     * Builds a Status transaction that looks up an earlier transaction by reference id and invoice
     * number. It reuses the payment type and the receipt choices given in the record request, and
     * always marks the request as signature capable.
     */
    public void getTransaction(String iTpn, DejavooRequestTransactionRecord request, IRequestCallback<DejavooTransactionResponse> callback) {
        DejavooTransactionRequest dejavooTransactionRequest = new DejavooTransactionRequest();
        dejavooTransactionRequest.setPaymentType(request.getPaymentType());
        dejavooTransactionRequest.setTransactionType(DejavooTransactionType.Status);
        dejavooTransactionRequest.setReferenceId(request.getRefId());
        dejavooTransactionRequest.setSignatureCapable(true);
        dejavooTransactionRequest.setInvoiceNumber(request.getInvoiceId());
        dejavooTransactionRequest.setReceiptType(request.getReturnReceipt());
        dejavooTransactionRequest.setPrintReceipt(request.getPrintReceipt());
        dejavooTransactionRequest.setOnBypassSignature();

        // A transaction number of zero or less is treated as absent and left off the request.
        if (request.getTransNum() > 0) {
            dejavooTransactionRequest.setTransNum(request.getTransNum());
        }

        dejavooTransactionRequest.setTpn(iTpn);

        sendTransactionRequest(dejavooTransactionRequest, callback);
    }

    /**
     * Requests a page of transaction records of the given type. The convertor receives an
     * inclusive range from start to start+records-1; for example, start 10 with records 5 asks for
     * records 10 through 14. Credentials and TPN come from the transport.
     */
    public void getTransactions(DejavooPaymentType type, int start, int records, IRequestCallback<DejavooResponseTransactionRecords> callback) {
        String request = getTransactionRecordsConvertor.serialize(
                transport.getTpn(),
                type,
                transport.getRegisterId(),
                transport.getAuthKey(),
                start,
                records + start - 1);
        logger.d("[TERMINAL] Get transactions: %s", request);
        transport.sendPacket(IDejavooTransport.SPinType.Transaction, request, new ITransportCallback() {
            @Override
            public void onResponse(String responseString) {
                logger.d("[TERMINAL] Received response: %s", responseString);
                var response = getTransactionRecordsConvertor.deserialize(responseString);
                if (response != null) {
                    // Numbers are assigned by position in the returned list, counting up from
                    // start rather than being read from the reply. With start 10, the third record
                    // gets 12.
                    int recordId = start;
                    for (var record : response.getRecords()) {
                        record.setTransNumber(recordId++);
                    }
                    callback.onResponse(response);
                } else {
                    logger.e(new DejavooInvalidResponseException(), "[TERMINAL] SPIN response is invalid");
                    callback.onError(new DejavooInvalidResponseException());
                }
            }

            @Override
            public void onError(DejavooThrowable t) {
                logger.e(t, "[TERMINAL] SPIN request failed");
                callback.onError(t);
            }
        });
    }

    /**
     * Starts the tethering thread; the constructor already calls this.
     */
    public void init() {
        tetheringThread.start();
    }

    /**
     * Captures an earlier pre-authorization. The reference id, invoice id, auth code and last four
     * digits are copied from preAuthResponse, and the sale result is built from the terminal's
     * reply.
     */
    public void processCapturePreAuthRequest(
            DejavooResponsePreAuth preAuthResponse,
            double amount,
            double tip,
            DejavooTransactionRequest.ReceiptType returnReceipt,
            IRequestCallback<DejavooResponseSale> callback) {
        DejavooTransactionRequest request = new DejavooTransactionRequest();
        request.setPaymentType(preAuthResponse.getType());
        request.setTransactionType(DejavooTransactionType.Sale);
        request.setTransactionType(DejavooTransactionType.Capture);
        request.setReferenceId(preAuthResponse.getReferenceId());
        // The request amount includes the tip: amount 20.00 with tip 3.00 sends 23.0, and 3.0 is
        // also sent separately as a float tip.
        request.setAmount(amount + tip);
        request.setSignatureCapable(true);
        request.setInvoiceNumber(String.valueOf(preAuthResponse.getInvoiceId()));
        request.setAuthenticationCode(preAuthResponse.getAuthenticationCode());
        request.setAcntLast4(preAuthResponse.getAcntLast4());
        request.setTip((float) tip);
        // The receipt type is fixed to Both; the returnReceipt argument only decides what is
        // printed.
        request.setReceiptType(DejavooTransactionRequest.ReceiptType.Both);
        request.setPrintReceipt(returnReceipt);
        sendTransactionRequest(request, new IRequestCallback() {
            @Override
            public void onResponse(Object response) {
                // The payment type in the resulting sale comes from the pre-auth, not from the
                // reply; all other fields are read from the reply.
                var parsedResponse = (DejavooTransactionResponse) response;
                DejavooResponseSale saleResponse = DejavooResponseSale.builder()
                        .setAmount(parsedResponse.getTotalAmount(""))
                        .setTip(parsedResponse.getTip(""))
                        .setAcntLast4(parsedResponse.getAcntLast4(""))
                        .setAuthenticationCode(parsedResponse.getAuthenticationCode())
                        .setType(preAuthResponse.getType())
                        .setReferenceId(parsedResponse.getReferenceId())
                        .setInvoiceId(parsedResponse.getInvoiceNumber()).build();
                callback.onResponse(saleResponse);
            }

            @Override
            public void onError(DejavooThrowable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Sends an Auth transaction for the requested amount, with the invoice id sent as its decimal
     * string and receipt type fixed to Both.
     */
    public void processPreAuthRequest(DejavooRequestPreAuth dejavooRequestPreAuth, IRequestCallback<DejavooResponsePreAuth> callback) {
        DejavooTransactionRequest requestModel = new DejavooTransactionRequest();
        requestModel.setPaymentType(dejavooRequestPreAuth.getType());
        requestModel.setTransactionType(DejavooTransactionType.Auth);
        requestModel.setAmount(dejavooRequestPreAuth.getAmount());
        requestModel.setReferenceId(dejavooRequestPreAuth.getRefId());
        requestModel.setSignatureCapable(true);
        requestModel.setReceiptType(DejavooTransactionRequest.ReceiptType.Both);
        requestModel.setPrintReceipt(dejavooRequestPreAuth.getReceipt());
        requestModel.setInvoiceNumber(String.valueOf(dejavooRequestPreAuth.getInvoiceId()));
        sendTransactionRequest(requestModel, new IRequestCallback() {
            @Override
            public void onResponse(Object response) {
                DejavooTransactionResponse dejavooTransactionResponse = (DejavooTransactionResponse) response;
                // The reply's invoice number goes through Integer.valueOf. That call throws
                // NumberFormatException inside this callback if the value is not a decimal integer
                // string, and the exception is not routed to onError.
                DejavooResponsePreAuth preAuthResponse = DejavooResponsePreAuth.builder()
                        .setAmount(dejavooTransactionResponse.getTotalAmount(""))
                        .setTip(dejavooTransactionResponse.getTip(""))
                        .setAcntLast4(dejavooTransactionResponse.getAcntLast4(""))
                        .setAuthenticationCode(dejavooTransactionResponse.getAuthenticationCode())
                        .setType(dejavooRequestPreAuth.getType())
                        .setReferenceId(dejavooTransactionResponse.getReferenceId())
                        .setInvoiceId(Integer.valueOf(dejavooTransactionResponse.getInvoiceNumber())).build();
                callback.onResponse(preAuthResponse);
            }

            @Override
            public void onError(DejavooThrowable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Sends a Sale for amount plus tip and maps the reply into a DejavooResponseSale. Besides the
     * amounts, the result carries receipts, the raw reply, terminal, merchant and serial ids,
     * host-specific data and a success flag.
     */
    public void processSaleRequest(
            DejavooRequestSale saleRequest,
            IRequestCallback<DejavooResponseSale> callback
    ) {
        DejavooTransactionRequest requestModel = new DejavooTransactionRequest();
        requestModel.setPaymentType(saleRequest.getPaymentType());
        requestModel.setTransactionType(DejavooTransactionType.Sale);
        requestModel.setReferenceId(saleRequest.getRefId());
        // Same totalling as a capture: amount 10.00 with tip 2.00 sends 12.0 as the amount and 2.0
        // as the tip.
        requestModel.setAmount(saleRequest.getAmount() + saleRequest.getTip());
        // Register id and auth key are set here and again by sendTransactionRequest, which writes
        // the same transport values.
        requestModel.setRegisterId(transport.getRegisterId());
        requestModel.setAuthenticationKey(transport.getAuthKey());
        requestModel.setSignatureCapable(true);
        requestModel.setInvoiceNumber(String.valueOf(saleRequest.getInvoiceId()));
        requestModel.setTip((float) saleRequest.getTip());
        requestModel.setReceiptType(DejavooTransactionRequest.ReceiptType.Both);
        requestModel.setPrintReceipt(saleRequest.getReceipt());

        // Signature and card data are set only when supplied; otherwise the model keeps its own
        // defaults.
        if (saleRequest.getSignature() != null) {
            requestModel.setSignature(saleRequest.getSignature());
        }

        if (saleRequest.getCardData() != null) {
            requestModel.setCardData(saleRequest.getCardData());
        }
        sendTransactionRequest(requestModel, new IRequestCallback() {
            @Override
            public void onResponse(Object response) {
                // Success is true only for result code Succeded. A reply with any other code still
                // arrives through onResponse, with the terminal message as the error text, so
                // callers must check the success flag and not rely on onError alone.
                DejavooTransactionResponse dejavooTransactionResponse = (DejavooTransactionResponse) response;
                DejavooResponseSale saleResponse = DejavooResponseSale.builder()
                        .setAmount(dejavooTransactionResponse.getTotalAmount(""))
                        .setTip(dejavooTransactionResponse.getTip(""))
                        .setAcntLast4(dejavooTransactionResponse.getAcntLast4(""))
                        .setAuthenticationCode(dejavooTransactionResponse.getAuthenticationCode())
                        .setType(saleRequest.getPaymentType())
                        .setReferenceId(dejavooTransactionResponse.getReferenceId())
                        .setInvoiceId(dejavooTransactionResponse.getInvoiceNumber()).setReceipts(dejavooTransactionResponse.getRawReceipts())
                        .setTransactionResponse(dejavooTransactionResponse)
                        .setSuccess(dejavooTransactionResponse.getResultCode() == DejavooTransactionResponse.ResultCode.Succeded)
                        .setErrorMessage(dejavooTransactionResponse.getMessage())
                        .setTerminalId(dejavooTransactionResponse.getTerminalId())
                        .setMerchantId(dejavooTransactionResponse.getMerchantId())
                        .setSerialNumber(dejavooTransactionResponse.getSerialNumber())
                        .setHostSpecific(dejavooTransactionResponse.getHostSpecific()).build();
                callback.onResponse(saleResponse);
            }

            @Override
            public void onError(DejavooThrowable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Closes the batch with a Settle transaction. isForce selects the Force parameter, otherwise
     * Close is sent. No amount is included.
     */
    public void processSettlementRequest(DejavooRequestSettlement requestSettlement, IRequestCallback<DejavooResponseSettlement> callback) {
        DejavooTransactionRequest requestModel = new DejavooTransactionRequest();
        requestModel.setPaymentType(DejavooPaymentType.Batch);
        requestModel.setTransactionType(DejavooTransactionType.Settle);

        if (requestSettlement.isForce()) {
            requestModel.setParameter("Force");
        } else {
            requestModel.setParameter("Close");
        }

        requestModel.setReceiptType(DejavooTransactionRequest.ReceiptType.Both);
        requestModel.setPrintReceipt(requestSettlement.getReceipt());
        requestModel.setReferenceId(requestSettlement.getRefId());
        sendTransactionRequest(requestModel, new IRequestCallback() {
            @Override
            public void onError(DejavooThrowable throwable) {
                callback.onError(throwable);
            }

            @Override
            public void onResponse(Object response) {
                // The settlement result wraps the raw reply and its ext data, with success true
                // only for Succeded.
                DejavooTransactionResponse parsedResponse = (DejavooTransactionResponse) response;
                DejavooResponseSettlement settlementResponse = DejavooResponseSettlement.builder()
                        .setTransactionResponse(parsedResponse)
                        .setSuccess(parsedResponse.getResultCode() == DejavooTransactionResponse.ResultCode.Succeded)
                        .setErrorMessage(parsedResponse.getMessage())
                        .setExtData(parsedResponse.getExtDatas()).build();
                callback.onResponse(settlementResponse);
            }
        });
    }

    /**
     * Adjusts the tip on a completed sale. The original amount, reference id and last four digits
     * are resent with the new tip, and the sale's invoice id is sent as the ticket number.
     */
    public void processTipAdjustRequest(DejavooResponseSale saleResponse, double tip, IRequestCallback<DejavooResponseSale> callback) {
        DejavooTransactionRequest requestModel = new DejavooTransactionRequest();
        requestModel.setPaymentType(saleResponse.getType());
        requestModel.setTransactionType(DejavooTransactionType.TipAdjust);
        requestModel.setAmount(saleResponse.getAmount());
        requestModel.setTip((float) tip);
        requestModel.setReferenceId(saleResponse.getReferenceId());
        requestModel.setAcntLast4(saleResponse.getAcntLast4());
        requestModel.setTickerNumber(saleResponse.getInvoiceId());
        sendTransactionRequest(requestModel, new IRequestCallback() {
            @Override
            public void onResponse(Object response) {
                // Card digits, auth code, reference id and invoice id are carried over from the
                // original sale. Totals, tip, receipts and status come from the terminal's reply.
                DejavooTransactionResponse dejavooTransactionResponse = (DejavooTransactionResponse) response;
                DejavooResponseSale tipAdjustedSale = DejavooResponseSale.builder()
                        .setAmount(dejavooTransactionResponse.getTotalAmount("")).setTip(dejavooTransactionResponse.getTip(""))
                        .setAcntLast4(saleResponse.getAcntLast4()).setAuthenticationCode(saleResponse.getAuthenticationCode())
                        .setType(saleResponse.getType()).setReferenceId(saleResponse.getReferenceId())
                        .setInvoiceId(saleResponse.getInvoiceId()).setReceipts(dejavooTransactionResponse.getRawReceipts())
                        .setTransactionResponse(dejavooTransactionResponse)
                        .setSuccess(dejavooTransactionResponse.getResultCode() == DejavooTransactionResponse.ResultCode.Succeded)
                        .setErrorMessage(dejavooTransactionResponse.getMessage())
                        .setTerminalId(dejavooTransactionResponse.getTerminalId())
                        .setMerchantId(dejavooTransactionResponse.getMerchantId())
                        .setSerialNumber(dejavooTransactionResponse.getSerialNumber())
                        .setHostSpecific(dejavooTransactionResponse.getHostSpecific()).build();
                callback.onResponse(tipAdjustedSale);
            }

            @Override
            public void onError(DejavooThrowable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Voids a sale identified by its payment type, amount and reference id; receipt settings are
     * left at the model defaults.
     */
    public void processVoidRequest(DejavooResponseSale saleResponse, IRequestCallback<DejavooResponseVoid> callback) {
        DejavooTransactionRequest requestModel = new DejavooTransactionRequest();
        requestModel.setPaymentType(saleResponse.getType());
        requestModel.setTransactionType(DejavooTransactionType.Void);
        requestModel.setAmount(saleResponse.getAmount());
        requestModel.setReferenceId(saleResponse.getReferenceId());
        sendTransactionRequest(requestModel, new IRequestCallback() {
            @Override
            public void onError(DejavooThrowable throwable) {
                callback.onError(throwable);
            }

            @Override
            public void onResponse(Object response) {
                // The payment type in the result comes from the original sale; success is true
                // only for Succeded.
                DejavooTransactionResponse parsedResponse = (DejavooTransactionResponse) response;
                DejavooResponseVoid voidResponse = DejavooResponseVoid.builder()
                        .setPaymentType(saleResponse.getType())
                        .setReceipts(parsedResponse.getRawReceipts())
                        .setRefId(parsedResponse.getReferenceId())
                        .setResponse(parsedResponse)
                        .setSuccess(parsedResponse.getResultCode() == DejavooTransactionResponse.ResultCode.Succeded)
                        .setErrorMessage(parsedResponse.getMessage()).build();
                callback.onResponse(voidResponse);
            }
        });
    }

    /**
     * Sends content to be printed on the terminal. The caller's request object is modified in
     * place with the transport's register id, auth key and TPN before it is serialized. This is
     * the only method here that uses the Printout SPIN channel.
     */
    public void sendPrintoutRequest(DejavooPrintoutRequest dejavooPrintoutRequest, IRequestCallback<DejavooPrintoutResponse> callback) {
        dejavooPrintoutRequest.setRegisterId(transport.getRegisterId());
        dejavooPrintoutRequest.setAuthenticationKey(transport.getAuthKey());
        dejavooPrintoutRequest.setTpn(transport.getTpn());
        String printoutRequestString = printoutConvertor.serialize(dejavooPrintoutRequest);
        logger.d("Send printout: %s", printoutRequestString);
        transport.sendPacket(IDejavooTransport.SPinType.Printout, printoutRequestString, new ITransportCallback() {
            @Override
            public void onError(DejavooThrowable t) {
                callback.onError(t);
            }

            @Override
            public void onResponse(String response) {
                logger.d("Received response: %s", response);
                var parsedResponse = printoutConvertor.deserialize(response);
                if (parsedResponse != null) {
                    callback.onResponse(parsedResponse);
                } else {
                    callback.onError(new DejavooInvalidResponseException());
                }
            }
        });
    }

    /**
     * Every transaction model passes through this method. It stamps credentials, validates, sends
     * and parses, then either delivers the reply, passes a tethering message to the tethering
     * thread, or reports an error.
     */
    public void sendTransactionRequest(DejavooTransactionRequest transactionRequest, IRequestCallback<DejavooTransactionResponse> callback) {
        // Register id, auth key and TPN are overwritten from the transport on every call,
        // replacing any values the caller set on the model.
        transactionRequest.setRegisterId(transport.getRegisterId());
        transactionRequest.setAuthenticationKey(transport.getAuthKey());
        transactionRequest.setTpn(transport.getTpn());

        // Validation runs locally before anything is sent. An invalid model never reaches the
        // transport and is reported with its validation errors.
        RequestValidatorBuilder requestValidationBuilder = new RequestValidatorBuilder(new ValidationRuleSet());
        RequestValidation requestValidation = requestValidationBuilder.validate(transactionRequest, new TransactionRequestValidator()).build();

        if (requestValidation.isValid()) {
            String requestString = transactionConvertor.serialize(transactionRequest);
            logger.d("[TERMINAL] Send transaction: %s", requestString);
            transport.sendPacket(IDejavooTransport.SPinType.Transaction, requestString, new ITransportCallback() {
                @Override
                public void onResponse(String response) {
                    logger.d("[TERMINAL] Received response: %s", response);
                    // A null result from deserialize_2 is handled in the last branch as an invalid
                    // response.
                    DejavooTransactionResponse parsedResponse = transactionConvertor.deserialize_2(response);
                    if (parsedResponse != null) {
                        // A tethering reply carries host, port, security, protocol and a message
                        // for the tethering thread instead of a final transaction result.
                        if (parsedResponse.isTethering()) {
                            logger.d("[TERMINAL] Processing tethering request");
                            // The socket is opened only if it is not already open, so consecutive
                            // tethering replies reuse the same connection.
                            if (!tetheringThread.isOpenedSocket()) {
                                logger.d("[TERMINAL] Socket closed, try to open socket");
                                tetheringThread.processConnect(parsedResponse.getTetheringHost(),
                                        parsedResponse.getTetheringPort(), parsedResponse.getTetheringSecurity());
                            }
                            // Only onError is supplied to the tethering thread, so in this branch
                            // callback is called by this code only when tethering fails.
                            tetheringThread.process(parsedResponse.getTetheringProtocol(),
                                    parsedResponse.getTetheringMessage(), transactionRequest.getPaymentType(), new TetheringThread.TetheringCallback() {
                                        @Override
                                        public void onError(DejavooThrowable throwable) {
                                            logger.e(throwable, "[TERMINAL] Tethering request failed");
                                            callback.onError(throwable);
                                        }
                                    });
                        } else {
                            // A non-tethering reply closes any tethering connection before the
                            // result is reported.
                            tetheringThread.processDisconnect();
                            // A null or empty error field sends the reply to onResponse. A
                            // non-empty error field becomes a DejavooInternalTerminalException
                            // carrying the error text and code.
                            boolean internalErrorOccurred = parsedResponse.getError() == null || parsedResponse.getError().isEmpty();
                            if (internalErrorOccurred) {
                                // A missing payment type or transaction type is filled in from the
                                // request, so the mappers in the process methods always see the
                                // type that was sent.
                                if (parsedResponse.getPaymentType() == null)
                                    parsedResponse.setPaymentType(transactionRequest.getPaymentType());

                                if (parsedResponse.getTransactionType() == null)
                                    parsedResponse.setTransactionType(transactionRequest.getTransactionType());

                                callback.onResponse(parsedResponse);
                            } else {
                                logger.e(new DejavooInternalTerminalException(parsedResponse.getError(), parsedResponse.getErrorCode()), "[TERMINAL] SPIN internal error");
                                callback.onError(new DejavooInternalTerminalException(parsedResponse.getError(), parsedResponse.getErrorCode()));
                            }
                        }
                    } else {
                        logger.e(new DejavooInvalidResponseException(), "[TERMINAL] SPIN response is invalid");
                        callback.onError(new DejavooInvalidResponseException());
                    }
                }

                @Override
                public void onError(DejavooThrowable throwable) {
                    logger.e(throwable, "[TERMINAL] SPIN request failed");
                    callback.onError(throwable);
                }
            });
        } else {
            logger.e(new DejavooInvalidRequestException(requestValidation.getErrors()), "[TERMINAL] SPIN request is invalid");
            callback.onError(new DejavooInvalidRequestException(requestValidation.getErrors()));
        }
    }

    /**
     * Shows a choice prompt on the terminal. The auth key and TPN are filled from the transport,
     * but the register id is left as the caller set it. Replies are parsed with deserialize_2.
     */
    public void sendUserChoiceRequest(DejavooUserChoiceRequest dejavooUserChoiceRequest, IRequestCallback<DejavooUserChoiceResponse> callback) {
        dejavooUserChoiceRequest.setAuthKey(transport.getAuthKey());
        dejavooUserChoiceRequest.setTpn(transport.getTpn());
        String userChoiceRequestString = userChoiceConvertor.serialize(dejavooUserChoiceRequest);
        logger.d("Send user choice: %s", userChoiceRequestString);
        transport.sendPacket(IDejavooTransport.SPinType.Transaction, userChoiceRequestString, new ITransportCallback() {
            @Override
            public void onError(DejavooThrowable t) {
                callback.onError(t);
            }

            @Override
            public void onResponse(String response) {
                logger.d("Received response: %s", response);
                var parsedResponse = userChoiceConvertor.deserialize_2(response);
                if (parsedResponse != null) {
                    callback.onResponse(parsedResponse);
                } else {
                    callback.onError(new DejavooInvalidResponseException());
                }
            }
        });
    }

    /**
     * Sends the caller's input request unchanged, adding no credentials or TPN from the transport.
     */
    public void sendUserInputRequest(DejavooUserInputRequest dejavooUserInputRequest, IRequestCallback<DejavooUserInputResponse> callback) {
        String userInputRequestString = userInputConvertor.serialize(dejavooUserInputRequest);
        logger.d("Send user choice: %s", userInputRequestString);
        transport.sendPacket(IDejavooTransport.SPinType.Transaction, userInputRequestString, new ITransportCallback() {
            @Override
            public void onError(DejavooThrowable t) {
                callback.onError(t);
            }

            @Override
            public void onResponse(String response) {
                logger.d("Received response: %s", response);
                var parsedResponse = userInputConvertor.deserialize(response);
                if (parsedResponse != null) {
                    callback.onResponse(parsedResponse);
                } else {
                    callback.onError(new DejavooInvalidResponseException());
                }
            }
        });
    }

    /**
     * Replaces the logger for this terminal, its transport and the tethering thread so all three
     * write to the same sink. A null argument is rejected with IllegalArgumentException before
     * anything changes.
     */
    public void setLogger(IDejaPayLogger logger) {
        if (logger == null) {
            throw new IllegalArgumentException();
        }

        this.logger = logger;
        if (transport != null) {
            transport.setLogger(logger);
        }

        tetheringThread.setLogger(logger);
    }


    /**
     * Carries every packet and supplies the register id, auth key and TPN stamped onto requests.
     */
    private final IDejavooTransport transport;
    /**
     * Each convertor turns one request kind into the transport's string form and parses the
     * matching reply.
     */
    private final TransactionConvertor transactionConvertor;
    private final PrintoutConvertor printoutConvertor;
    private final UserChoiceConvertor userChoiceConvertor;
    private final UserInputConvertor userInputConvertor;
    private final GetParamsConvertor getParamsConvertor;
    private final GetTransactionRecordsConvertor getTransactionRecordsConvertor;
    private final GetCardConvertor getCardConvertor;
    /**
     * Package-visible; starts as FakeLogger and is replaced by setLogger.
     */
    IDejaPayLogger logger;
    /**
     * Created once and shared by all transactions. Its socket is opened on a tethering reply when
     * not already open and closed through processDisconnect on the next non-tethering reply.
     */
    private TetheringThread tetheringThread;
}
