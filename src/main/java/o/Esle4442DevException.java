package o;

/** A table of the offline store as a pull reads it (Azure Mobile Apps' MobileServiceJsonTable): its name. */
public class Esle4442DevException {
    public final java.lang.String name;

    public Esle4442DevException(java.lang.String name) {
        this.name = name;
    }
}
