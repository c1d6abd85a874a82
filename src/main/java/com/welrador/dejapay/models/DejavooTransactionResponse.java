/*
 * Holds the outcome of a payment transaction and can be passed between Android components as a
 * Parcelable, besides being Serializable. Per-application details live in a list of
 * DejavooResponseExtData entries. The per-app getters look up an entry through findExtData,
 * rounding money values to two decimals and returning 0, -1 or "" when no entry matches. Receipts
 * are stored per ReceiptType, and the tethering fields together decide isTethering. writeToParcel
 * and the Parcel constructor must handle the fields in identical order, with each enum encoded as
 * its ordinal or -1 for null.
 */
package com.welrador.dejapay.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DejavooTransactionResponse implements Serializable, Parcelable {

    /**
     * Each receipt kind has an explicit numeric key that fromNumber searches by, while the Parcel
     * code stores ordinal(); the two agree only because the keys are 0 and 1 in declaration order.
     */
    public enum ReceiptType {
        Merchant(0),
        Customer(1);

        final int key;

        ReceiptType(int key) {
            this.key = key;
        }

        public final int getKey() {
            return key;
        }

        /**
         * Linear search over the constants by key; any number without a match, such as 5 or -1,
         * yields Merchant rather than null.
         */
        public static ReceiptType fromNumber(int n) {
            for (ReceiptType receiptType : ReceiptType.values()) {
                if (receiptType.getKey() == n)
                    return receiptType;
            }
            return ReceiptType.Merchant;
        }
    }

    /**
     * Ordinals of this enum, as of every enum field here, are written to the parcel, so adding or
     * reordering constants changes how a parcel written with the old order decodes.
     */
    public enum ResultCode {
        Succeded,
        Failed,
        NonTerminalFail
    }

    public enum TetheringProtocol {
        Default,
        DataWire,
        VisaI
    }

    /**
     * Receipt text per kind; stays null until setRawReceipts is called, which hasReceipt and
     * getReceipt both check.
     */
    private Map<ReceiptType, String> rawReceipts;
    private String referenceId;
    private String registerId;
    private String invoiceNumber;
    private ResultCode resultCode;
    private String responseMessage;
    private String message;
    private String authenticationCode;
    private String pnReference;
    private DejavooPaymentType paymentType;
    private DejavooTransactionType transactionType;
    /**
     * Together with host and port this decides isTethering; tetheringProtocol starts as Default
     * and is only changed through the string-based setter or the parcel.
     */
    private byte[] tetheringMessage;
    private String tetheringHost;
    private Integer tetheringPort;
    private String tetheringSecurity;
    private TetheringProtocol tetheringProtocol = TetheringProtocol.Default;
    /**
     * Both lists start empty so setExtData and setTransReport can append without a null check; the
     * Parcel constructor replaces them with the lists it reads.
     */
    private List<DejavooResponseExtData> extDatas = new ArrayList<>();
    private List<DejavooResponseTransReport> transReports = new ArrayList<>();
    private String emvData;
    private byte[] sign;
    private String error;
    private String errorCode;
    private boolean signatureRequired;
    private double signatureTimeout;
    private String packetRaw;
    private boolean voided = false;
    private boolean voucher = false;
    private String terminalId;
    private String merchantId;
    private String serialNumber;
    private String hostSpecific;

    /**
     * Returns the first entry whose app matches case-insensitively, so when duplicates were added
     * the earliest wins. Only when nothing matches and app is null or empty does it fall back to
     * the first entry. For example, with entries "CREDIT" and "DEBIT", app "" returns the CREDIT
     * entry, while app "GIFT" returns null.
     */
    private DejavooResponseExtData findExtData(String app) {
        if (extDatas == null) {
            return null;
        }
        for (DejavooResponseExtData extData : extDatas) {
            if (extData.getApp().equalsIgnoreCase(app))
                return extData;
        }
        if (app == null || app.isEmpty()) {
            // no app given: fall back to the first entry
            if (extDatas.size() > 0) {
                return extDatas.get(0);
            }
        }
        return null;
    }

    /**
     * Like every per-app getter, this delegates to findExtData and substitutes a fixed value, here
     * "", when no entry matches.
     */
    public String getAcntLast4(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return extData.getAcntLast4();
        }
        return "";
    }

    /**
     * The money getters share this shape: round to two places, or 0 when no entry matches, so a
     * missing entry and a true zero look the same to the caller.
     */
    public double getAmount(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getAmount(), 2);
        }
        return 0;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    /**
     * Returns -1 when no entry matches the app.
     */
    public int getBatchNumber(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return extData.getBatchNumber();
        }
        return -1;
    }

    public String getCardHolder(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return extData.getCardHolder();
        }
        return "";
    }

    public String getEmvData() {
        return emvData;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns a fresh empty LinkedHashMap when nothing matches, so callers need not check for
     * null; otherwise it returns the entry's own map.
     */
    public Map<String, String> getExtData(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return extData.getData();
        }
        return new LinkedHashMap<>();
    }

    /**
     * Passing "" picks an entry whose app is empty if one exists, and otherwise the first entry,
     * as findExtData falls back.
     */
    public Map<String, String> getExtData() {
        return getExtData("");
    }

    public List<DejavooResponseExtData> getExtDatas() {
        return extDatas;
    }

    public String getHostSpecific() {
        return hostSpecific;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public double getMerchantFee(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getMerchantFee(), 2);
        }
        return 0;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMessage() {
        return message;
    }

    public String getPacketRaw() {
        return packetRaw;
    }

    public DejavooPaymentType getPaymentType() {
        return paymentType;
    }

    public String getPnReference() {
        return pnReference;
    }

    /**
     * Returns the stored map itself, so changes made through it affect this response; may be null.
     */
    public Map<ReceiptType, String> getRawReceipts() {
        return this.rawReceipts;
    }

    /**
     * Yields "" for a kind that is absent, including when no map was ever set.
     */
    public String getReceipt(ReceiptType receiptType) {
        if (hasReceipt(receiptType)) {
            return this.rawReceipts.get(receiptType);
        }
        return "";
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public double getServiceFee(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getServiceFee(), 2);
        }
        return 0;
    }

    public byte[] getSign() {
        return sign;
    }

    public double getSignatureTimeout() {
        return signatureTimeout;
    }

    public double getTaxAmount(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getTaxAmount(), 2);
        }
        return 0;
    }

    public double getTaxCity(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getTaxCity(), 2);
        }
        return 0;
    }

    public double getTaxState(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getTaxState(), 2);
        }
        return 0;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTetheringHost() {
        return tetheringHost;
    }

    public byte[] getTetheringMessage() {
        return tetheringMessage;
    }

    public Integer getTetheringPort() {
        return tetheringPort;
    }

    public TetheringProtocol getTetheringProtocol() {
        return tetheringProtocol;
    }

    public String getTetheringSecurity() {
        return tetheringSecurity;
    }

    public double getTip(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getTip(), 2);
        }
        return 0;
    }

    public double getTotalAmount(String app) {
        DejavooResponseExtData extData = findExtData(app);
        if (extData != null) {
            return round(extData.getTotalAmount(), 2);
        }
        return 0;
    }

    public List<DejavooResponseTransReport> getTransReports() {
        return transReports;
    }

    public DejavooTransactionType getTransactionType() {
        return transactionType;
    }

    public boolean hasReceipt(ReceiptType receiptType) {
        return this.rawReceipts != null && this.rawReceipts.containsKey(receiptType);
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    /**
     * True only with a non-empty host, a port above zero and a non-null message; a set host with
     * port 0 gives false, while an empty message array still counts.
     */
    public boolean isTethering() {
        return !(tetheringHost == null || tetheringHost.isEmpty()
                || tetheringPort == null || tetheringPort <= 0
                || tetheringMessage == null);
    }

    public boolean isVoided() {
        return voided;
    }

    public boolean isVoucher() {
        return voucher;
    }


    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public void setEmvData(String emvData) {
        this.emvData = emvData;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Appends rather than replaces: calling twice with the same app keeps both entries, and
     * lookups then return the first.
     */
    public void setExtData(String app, Map<String, String> data) {
        this.extDatas.add(new DejavooResponseExtData(app, data));
    }

    public void setHostSpecific(String hostSpecific) {
        this.hostSpecific = hostSpecific;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPacketRaw(String packetRaw) {
        this.packetRaw = packetRaw;
    }

    public void setPaymentType(DejavooPaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPnReference(String pnReference) {
        this.pnReference = pnReference;
    }

    public void setRawReceipts(Map<ReceiptType, String> rawReceipts) {
        this.rawReceipts = rawReceipts;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSign(byte[] sign) {
        this.sign = sign;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setSignatureTimeout(double signatureTimeout) {
        this.signatureTimeout = signatureTimeout;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTetheringHost(String tetheringHost) {
        this.tetheringHost = tetheringHost;
    }

    public void setTetheringMessage(byte[] tetheringMessage) {
        this.tetheringMessage = tetheringMessage;
    }

    public void setTetheringPort(Integer tetheringPort) {
        this.tetheringPort = tetheringPort;
    }

    /**
     * The match is case-insensitive but requires the space: "visa i" gives VisaI, while "VisaI" or
     * "" falls through to Default.
     */
    public void setTetheringProtocol(String protocol) {
        if (protocol.equalsIgnoreCase("Visa I")) {
            this.tetheringProtocol = TetheringProtocol.VisaI;
        } else if (protocol.equalsIgnoreCase("Data Wire")) {
            this.tetheringProtocol = TetheringProtocol.DataWire;
        } else {
            this.tetheringProtocol = TetheringProtocol.Default;
        }
    }

    public void setTetheringSecurity(String tetheringSecurity) {
        this.tetheringSecurity = tetheringSecurity;
    }

    /**
     * Appends a report entry for the app; earlier entries, even for the same app, are kept.
     */
    public void setTransReport(String app, Map<String, String> transReport) {
        this.transReports.add(new DejavooResponseTransReport(app, transReport));
    }

    public void setTransactionType(DejavooTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public void setVoided(boolean voided) {
        this.voided = voided;
    }

    public void setVoucher(boolean voucher) {
        this.voucher = voucher;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; each instance
     * is built by the Parcel constructor.
     */
    public static final Creator<DejavooTransactionResponse> CREATOR = new Creator<DejavooTransactionResponse>() {
        @Override
        public DejavooTransactionResponse createFromParcel(Parcel source) {
            return new DejavooTransactionResponse(source);
        }

        @Override
        public DejavooTransactionResponse[] newArray(int size) {
            return new DejavooTransactionResponse[size];
        }
    };

    /**
     * new BigDecimal(double) keeps the exact binary value, so HALF_UP acts on that: 1.005 is
     * stored slightly below 1.005 and rounds to 1.0, while 2.5 at zero places rounds to 3. A
     * negative places returns 0; every caller here passes 2.
     */
    private double round(double value, int places) {
        if (places < 0) return 0;

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Leaves both lists empty, tetheringProtocol at Default and every other field null, false or
     * 0.
     */
    public DejavooTransactionResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one side must be
     * mirrored in the other or every later field is misread. Enum fields are rebuilt from their
     * ordinal, with -1 meaning null.
     */
    protected DejavooTransactionResponse(Parcel in) {
        int rawReceiptsSize = in.readInt();
        // Sized with the written count; a null map was written as count 0, so it comes back as an
        // empty map rather than null, and hasReceipt still reports false.
        this.rawReceipts = new HashMap<ReceiptType, String>(rawReceiptsSize);
        for (int i = 0; i < rawReceiptsSize; i++) {
            int tmpReceiptType = in.readInt();
            ReceiptType key = tmpReceiptType == -1 ? null : ReceiptType.values()[tmpReceiptType];
            String value = in.readString();
            this.rawReceipts.put(key, value);
        }
        this.referenceId = in.readString();
        this.registerId = in.readString();
        this.invoiceNumber = in.readString();
        int tmpResultCode = in.readInt();
        this.resultCode = tmpResultCode == -1 ? null : ResultCode.values()[tmpResultCode];
        this.responseMessage = in.readString();
        this.message = in.readString();
        this.authenticationCode = in.readString();
        this.pnReference = in.readString();
        int tmpPaymentType = in.readInt();
        this.paymentType = tmpPaymentType == -1 ? null : DejavooPaymentType.values()[tmpPaymentType];
        int tmpTransactionType = in.readInt();
        this.transactionType = tmpTransactionType == -1 ? null : DejavooTransactionType.values()[tmpTransactionType];
        this.tetheringMessage = in.createByteArray();
        this.tetheringHost = in.readString();
        // readValue pairs with writeValue so a null port survives the round trip, which a
        // primitive int could not carry.
        this.tetheringPort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tetheringSecurity = in.readString();
        int tmpTetheringProtocol = in.readInt();
        this.tetheringProtocol = tmpTetheringProtocol == -1 ? null : TetheringProtocol.values()[tmpTetheringProtocol];
        this.extDatas = in.createTypedArrayList(DejavooResponseExtData.CREATOR);
        this.transReports = in.createTypedArrayList(DejavooResponseTransReport.CREATOR);
        this.emvData = in.readString();
        this.sign = in.createByteArray();
        this.error = in.readString();
        this.errorCode = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        this.signatureRequired = in.readByte() != 0;
        this.signatureTimeout = in.readDouble();
        this.packetRaw = in.readString();
        this.voided = in.readByte() != 0;
        this.voucher = in.readByte() != 0;
        this.terminalId = in.readString();
        this.merchantId = in.readString();
        this.serialNumber = in.readString();
        this.hostSpecific = in.readString();
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the entry count, then each key's ordinal and its text; a null map is written as
        // count 0 so the reader's loop simply runs zero times.
        if (this.rawReceipts != null) {
            dest.writeInt(this.rawReceipts.size());
            for (Map.Entry<ReceiptType, String> entry : this.rawReceipts.entrySet()) {
                dest.writeInt(entry.getKey() == null ? -1 : entry.getKey().ordinal());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeString(this.referenceId);
        dest.writeString(this.registerId);
        dest.writeString(this.invoiceNumber);
        dest.writeInt(this.resultCode == null ? -1 : this.resultCode.ordinal());
        dest.writeString(this.responseMessage);
        dest.writeString(this.message);
        dest.writeString(this.authenticationCode);
        dest.writeString(this.pnReference);
        dest.writeInt(this.paymentType == null ? -1 : this.paymentType.ordinal());
        dest.writeInt(this.transactionType == null ? -1 : this.transactionType.ordinal());
        // writeByteArray accepts null, and createByteArray on the reading side returns null for
        // it, so absent messages and signatures stay absent.
        dest.writeByteArray(this.tetheringMessage);
        dest.writeString(this.tetheringHost);
        dest.writeValue(this.tetheringPort);
        dest.writeString(this.tetheringSecurity);
        dest.writeInt(this.tetheringProtocol == null ? -1 : this.tetheringProtocol.ordinal());
        // Each element writes itself; the reader rebuilds the lists through
        // DejavooResponseExtData.CREATOR and DejavooResponseTransReport.CREATOR in the same order.
        dest.writeTypedList(this.extDatas);
        dest.writeTypedList(this.transReports);
        dest.writeString(this.emvData);
        dest.writeByteArray(this.sign);
        dest.writeString(this.error);
        dest.writeString(this.errorCode);
        dest.writeByte(this.signatureRequired ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.signatureTimeout);
        dest.writeString(this.packetRaw);
        dest.writeByte(this.voided ? (byte) 1 : (byte) 0);
        dest.writeByte(this.voucher ? (byte) 1 : (byte) 0);
        dest.writeString(this.terminalId);
        dest.writeString(this.merchantId);
        dest.writeString(this.serialNumber);
        dest.writeString(this.hostSpecific);
    }
}
