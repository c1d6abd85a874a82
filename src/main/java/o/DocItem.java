package o;

/** One stored document of a consumer, as o.ConsumerDocsFragment lists it. */
public final class DocItem {
    public String mId;
    public int type;
    public String invoiceNum;
    public String itemName;
    public double amount;
}
