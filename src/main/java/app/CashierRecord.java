/*
 * Plain data record whose fields are bound to database columns by DbColumn names. Most fields are
 * public, while the reference id and __version columns are held in private fields.
 */
package app;

import java.util.Date;

public class CashierRecord
{
    @DbColumn(name = "id")
    public java.lang.String mId;

    @DbColumn(name = "cashiersid")
    public java.lang.String mCashierID;

    @DbColumn(name = "retailerid")
    public int mRetailersID;

    @DbColumn(name = "reference_id")
    private java.lang.String mRefRowID;

    @DbColumn(name = "dir")
    public int mDir;

    @DbColumn(name = "info1")
    public java.lang.String mInfo1;

    @DbColumn(name = "info2")
    public java.lang.String mInfo2;

    @DbColumn(name = "date")
    public Date mDate;

    @DbColumn(name = "__version")
    private java.lang.String mVersion;
}
