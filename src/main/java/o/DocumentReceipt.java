package o;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The document (invoice, receipt, refund...) that o.ReportGenerator makes its HTML page from: its
 * tenders, notes, lines and signatures; and the kind and signer of the document being made now.
 */
public final class DocumentReceipt {
    /** Told of the document (a role of o.ReportGenerator; it calls no member of it). */
    public interface Callback {
    }

    /** The current document's flags: the low four bits are its kind (5 a refund). */
    public static int documentFlags;
    /** Who signs the current document, or null for the default signer. */
    static String signerName;

    public long number;
    public Date createdAt;
    public Double cashAmount = 0.0;
    public Double cardAmount = 0.0;
    public Double voucherAmount = 0.0;
    public Double otherAmount = 0.0;
    public boolean isRefund;
    public String cardDetails;
    public String voucherCodes = "";
    public String otherNote = "";
    public String comment;
    /** The signatures' image urls, or null when not signed. */
    String signatureImage;
    String secondSignatureImage;
    private final List<ReportLine> lines = new ArrayList<>();

    public static int getDocumentKind() {
        return documentFlags;
    }

    public static String getSignerName() {
        return signerName;
    }

    public List<ReportLine> getLines() {
        return lines;
    }

    public String getSignatureImage() {
        return signatureImage;
    }

    public String getSecondSignatureImage() {
        return secondSignatureImage;
    }
}
