package o;

/** Supplies an instance on each call: Dagger's Provider as the Play Core graph names it (access$001 = get). */
public interface genSM2KeyPair<T> {
    T access$001();
}
