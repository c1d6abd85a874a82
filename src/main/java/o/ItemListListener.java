package o;

/** A screen that lists catalog items (o.ItemSearchFragment implements it; no member is called). */
public interface ItemListListener {
}
