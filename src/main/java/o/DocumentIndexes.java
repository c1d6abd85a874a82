/*
 * Holds one row of per-device document counters, with each field tied to the database column named
 * in the read attribute of its DbColumn annotation. The class has no methods or constructors, so
 * all of its state lives in these fields.
 */
package o;

public class DocumentIndexes {
    @DbColumn(read = "site_id")
    public String mSiteID;

    @DbColumn(read = "device_id")
    private String mDeviceID;

    @DbColumn(read = "device_count")
    public int mDeviceIndex;

    @DbColumn(read = "id")
    public String mId;

    @DbColumn(read = "retailerid")
    private int mRetailersID;

    @DbColumn(read = "device_type")
    public String mDeviceType;

    /**
     * The per-type document indexes from here down are all long, so their values can go past int
     * range, and each one reads its own column.
     */
    @DbColumn(read = "invoice_index")
    public long mInvoiceIndex;
    @DbColumn(read = "delivery_note_index")
    public long mDeliveryNoteIndex;
    @DbColumn(read = "receipt_index")
    public long mReceiptIndex;
    @DbColumn(read = "order_index")
    public long mOrderIndex;
    @DbColumn(read = "appointment_index")
    public long mAppointmentIndex;
    @DbColumn(read = "quotation_index")
    public long mQuotationIndex;
    @DbColumn(read = "refund_index")
    public long mRefundIndex;
    @DbColumn(read = "general_index")
    public long mGeneralDocIndex;
    @DbColumn(read = "voucher_index")
    public long mVoucherIndex;
    @DbColumn(read = "invoice_deal_index")
    public long mInvoiceDealIndex;
    @DbColumn(read = "invoice_no_receipt_index")
    public long mInvoiceNoReceiptIndex;
    @DbColumn(read = "stocktaking_index")
    public long mStocktakingIndex;

    @DbColumn(read = "z_doc_index")
    public long mZDocIndex;
    /**
     * Unlike the neighbouring indexes, this column is read as a String rather than a number.
     */
    @DbColumn(read = "z_doc_invoice_pos")
    public String mZDocInvoicePos;

    @DbColumn(read = "temporary_usage")
    public int mUseTemporary;

    @DbColumn(read = "hw_type")
    public long mHwType;
}
