package o;

/** A document of a document list (o.DocumentAdapter): its id, name, description and amount. */
public final class DocumentItem {
    public String mId;
    public String name;
    public String description;
    public Double value;
}
