package o;

/** The result of a conversion (o.PrintoutConvertor.read), typed by what it carries; no member is called. */
public interface ApiTask<T> {
}
