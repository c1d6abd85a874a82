package o;

/** The scanned item that o.RecordScanTask records, in the order app.Order.addItem takes its values: code, item id, name, price, weighed flag, line discount. */
public final class ScanInfo {
    public String id;
    public String name;
    public String category;
    public Double price;
    public int unit;
    public Double barcode;
}
