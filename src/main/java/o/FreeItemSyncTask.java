/*
 * Copies catalog items and consumer accounts stored locally under retailer id 0 into the cloud
 * sync tables under this task's retailer id. Both provider queries run first and fill in-memory
 * lists. Only after both reads succeed does it insert, first the items that pass the shop filter
 * and then every consumer, and finally it schedules the temp item fix on the owning service. A
 * failure while reading either cursor logs and returns before any insert, while a failure while
 * inserting stops the remaining inserts and the scheduling.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;

final class FreeItemSyncTask implements Runnable
{
	private CloudSyncService owner;
	/**
	 * Retailer id written onto every copied item and consumer; it takes no part in the provider
	 * queries, which always select retailer id 0.
	 */
	private int retailerId;
	
	FreeItemSyncTask(CloudSyncService owner, int retailerId)
	{
		this.owner = owner;
		this.retailerId = retailerId;
	}

	@Override
	public void run()
	{
		ArrayList<Product> freeItems = new ArrayList<>();
		ArrayList<ConsumerAccount> freeUsers = new ArrayList<>();

		CloudSyncService.prepareSync(owner, 0);
		CloudSyncService.prepareSync(owner, 3);
			
		Cursor cursor;

		// Soft-deleted rows are left out here, which is why each copied item can set its deleted
		// flag to false below.
		java.lang.String WhereClauseFreeItem = "retailerid = ? AND deleted != 1";

		java.lang.String[] WhereArgsFreeItem = { "0" };
		java.lang.String[] ProjectionsFreeItem = { "", "retailerid", "shopid",
				"code", "department", "subdepartment", "name", "brand", "details",
				"picture", "price", "inventory", "attribute", "info", "pprice",
				"mprice", "provider", "discount", "deleted"
		};
		
		cursor = owner.getContentResolver().query(SyncContract.ItemCatalogTable.CONTENT_URI, ProjectionsFreeItem, WhereClauseFreeItem, WhereArgsFreeItem, null);
		if (cursor != null)
		try
		{
			// An empty cursor leaves the item list empty and falls through to closing the cursor.
			if (cursor.moveToFirst())
			{
				do
				{
					Product it = new Product();

					// The row's own retailer id is not read; the copy is reassigned to this task's
					// retailer.
					it.mRetailerId = retailerId;
					it.mShopId = cursor.getString(cursor.getColumnIndex("shopid"));
					it.mCode = cursor.getString(cursor.getColumnIndex("code"));
					it.mDepartment = cursor.getString(cursor.getColumnIndex("department"));
					it.mSubDepartment = cursor.getString(cursor.getColumnIndex("subdepartment"));
					it.mName = cursor.getString(cursor.getColumnIndex("name"));
					it.mBrand = cursor.getString(cursor.getColumnIndex("brand"));
					it.mDetails = cursor.getString(cursor.getColumnIndex("details"));
					it.mPicture = cursor.getString(cursor.getColumnIndex("picture"));
					it.mPrice = cursor.getDouble(cursor.getColumnIndex("price"));
					it.mInventory = cursor.getDouble(cursor.getColumnIndex("inventory"));
					it.mAttribute = cursor.getInt(cursor.getColumnIndex("attribute"));
					it.mInfo = cursor.getString(cursor.getColumnIndex("info"));
					it.mPPrice = cursor.getDouble(cursor.getColumnIndex("pprice"));
					it.mMPrice = cursor.getDouble(cursor.getColumnIndex("mprice"));
					it.mProvider = cursor.getString(cursor.getColumnIndex("provider"));
					it.mDiscount = cursor.getDouble(cursor.getColumnIndex("discount"));
					it.mDeleted = false;

					freeItems.add(it);
				}
				while(cursor.moveToNext());

			}
			
			cursor.close();		
		} 
		catch (Exception ex)
		{
			Utils.d(true, "service", "free item sync exception " + Utils.e(ex.getMessage()));

			return;
		}

		java.lang.String WhereClauseFreeUser = "retailerid = ?";

		java.lang.String[] WhereArgsFreeUser = { "0" };
		java.lang.String[] ProjectionsFreeUser = { "", "retailerid", "name", "consumer_id", "address",
				"city", "email", "phone", "birthday", "code",
				"shipping", "info"
		};

		cursor = owner.getContentResolver().query(SyncContract.ConsumerTable.CONTENT_URI, ProjectionsFreeUser, WhereClauseFreeUser, WhereArgsFreeUser, null);
		if (cursor != null)
		try
		{
			if (cursor.moveToFirst())
				do
					{
						ConsumerAccount it = new ConsumerAccount();

						it.mRetailersID = retailerId;

						it.mName = cursor.getString(cursor.getColumnIndex("name"));
						it.mConsumerID = cursor.getString(cursor.getColumnIndex("consumer_id"));
						it.mAddress = cursor.getString(cursor.getColumnIndex("address"));
						it.mCity = cursor.getString(cursor.getColumnIndex("city"));
						it.mEMail = cursor.getString(cursor.getColumnIndex("email"));
						it.mPhone = cursor.getString(cursor.getColumnIndex("phone"));
						it.mBirthday = cursor.getString(cursor.getColumnIndex("birthday"));
						it.mCode = cursor.getString(cursor.getColumnIndex("code"));
						it.mShipping = cursor.getString(cursor.getColumnIndex("shipping"));
						it.mInfo = cursor.getString(cursor.getColumnIndex("info"));

						freeUsers.add(it);
					}
					while
					(cursor.moveToNext());
			
			cursor.close();		
		} 
		catch (Exception ex)
		{
			Utils.d(true, "service", "free user sync exception " + Utils.e(ex.getMessage()));

			return;
		}


		try
		{
			for (Product it : freeItems)
			{
				// Items whose shop id does not match the service are skipped; the consumers below
				// have no such check.
				if (!CloudSyncService.isItemMatch(owner, it.mShopId)) continue;
			
				// Each insert is awaited with get, so inserts run one after another on this thread
				// and the first failed one throws to the catch, skipping the rest.
				CloudSyncService.getItemSyncTable().insert(it).get();
			}
			
			for (ConsumerAccount it : freeUsers)
			{
				CloudSyncService.getConsumerSyncTable().insert(it).get();
			}
			
			// Reached only when every insert finished without an exception.
			CloudSyncService.scheduleFixTempItem(owner);
			
		} 
		catch (Exception ex)
		{
			Utils.d(true, "service", "free inserting exception " + Utils.e(ex.getMessage()));
		}
		
	}
}
