package o;

/** A row of the cloud's devices table: this terminal's document counters, its site and state (o.DeviceVerifyTask). */
public class DeviceRecord {
    @FieldName(name = "id")
    public java.lang.String mId;
    @FieldName(name = "retailerid")
    public int mRetailerId;
    @FieldName(name = "device_id")
    public java.lang.String mDeviceId;
    @FieldName(name = "device_index")
    public int mDeviceIndex;
    @FieldName(name = "site_id")
    public java.lang.String mSiteID;
    @FieldName(name = "invoice_index")
    public long mInvoiceIndex;
    @FieldName(name = "zdoc_index")
    public long mZDocIndex;
    @FieldName(name = "refund_index")
    public long mRefundIndex;
    @FieldName(name = "order_index")
    public long mOrderIndex;
    @FieldName(name = "invoice_no_receipt_index")
    public long mInvoiceNoReceiptIndex;
    @FieldName(name = "receipt_index")
    public long mReceiptIndex;
    @FieldName(name = "invoice_deal_index")
    public long mInvoiceDealIndex;
    @FieldName(name = "delivery_note_index")
    public long mDeliveryNoteIndex;
    @FieldName(name = "quotation_index")
    public long mQuotationIndex;
    @FieldName(name = "general_doc_index")
    public long mGeneralDocIndex;
    @FieldName(name = "appointment_index")
    public long mAppointmentIndex;
    @FieldName(name = "stocktaking_index")
    public long mStocktakingIndex;
    @FieldName(name = "voucher_index")
    public long mVoucherIndex;
    /** The time of the last Z document's last invoice (AppUtils.getDateFormat). */
    @FieldName(name = "zdoc_invoice_pos")
    public java.lang.String mZDocInvoicePos;
    @FieldName(name = "hw_type")
    public long mHwType;
    /** 1 temporary, 6 and 24 the temporary modes, below 0 a blocked device. */
    @FieldName(name = "use_temporary")
    public int mUseTemporary;
}
