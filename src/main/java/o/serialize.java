package o;

/** The source that o.PrintoutConvertor converts; no member is called. */
public interface serialize {
}
