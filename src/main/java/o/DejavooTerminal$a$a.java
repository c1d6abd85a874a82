package o;

/** A code and its text, as o.GetParamsConvertor reads them from a parcel (field 1, field 2). */
public final class DejavooTerminal$a$a {
    public final int code;
    public final java.lang.String text;

    public DejavooTerminal$a$a(int code, java.lang.String text) {
        this.code = code;
        this.text = text;
    }
}
