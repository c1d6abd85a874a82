package o;

/** Told of each new value of a o.queryCertificates (the LiveData copy's observer). */
public interface keyEncrypt<T> {
    void onChanged(T value);
}
