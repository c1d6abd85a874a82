package o;

/** A load of the catalog by the sale screen, by id (52 search by code, 54 search list, 60 list). */
public final class CatalogLoad {
    public final int id;

    public CatalogLoad(int id) {
        this.id = id;
    }
}
