package o;

/** One row of the shop list (ShopListAdapter): the item's id, its shop id, its name and its price. */
public final class ShopItem {
    public String mId;
    public String mShopId;
    public String mName;
    public double mPrice;
}
