package scanner;

/** An entry a scanner.Cache keeps, under its key's id. */
public interface Entry {
    Key key();

    interface Key {
        long id();
    }
}
