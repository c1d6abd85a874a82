/*
 * Holds one item's inventory record, bound field by field to the JSON keys named in the JsonField
 * annotations. The class declares no methods, so readers use its fields directly.
 */
package app;

import java.util.Date;

public class ItemInventory {
    /**
     * Only this field and mId are private; the other fields are public and can be read and set
     * directly.
     */
    @JsonField(name = "expected_inventory")
    private double mExpectedInventory;
    @JsonField(name = "id")
    private java.lang.String mId;
    @JsonField(name = "site_group_inventory")
    public double mInventory;
    @JsonField(name = "update_inventory_date")
    public Date mInventoryUpdateTime;
    @JsonField(name = "itemid")
    public java.lang.String mItemId;
    @JsonField(name = "previous_inventory")
    public double mPreviousInventory;
    @JsonField(name = "retailerid")
    public int mRetailerId;
    @JsonField(name = "shopid")
    public java.lang.String mShopId;
    @JsonField(name = "site_group_code")
    public int mSiteGroupCode;
}
