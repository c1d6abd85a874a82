package o;

/** Supplies a value of type T on each read (o.TelApprovalFlag reads its flag through one). */
public interface ValueReader<T> {
    T read();
}
