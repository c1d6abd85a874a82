package o;

import android.util.TypedValue;
import android.widget.ExpandableListView;

import java.util.Date;
import java.util.Iterator;

final class FixItemsTask implements Runnable
{
	private static int guardState = 1;
	private static int guardSeed;
	private static char[] cipherTable = {};
	private static char cipherWidth = '\u0004';
	private CloudSyncService owner;
	private long startMillis;
	private long endMillis;

	FixItemsTask(CloudSyncService owner, long startMillis, long endMillis)
	{
		this.owner = owner;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
	}

	@Override
	public void run()
	{
		try
		{
			Date start = new Date(startMillis);
			Date end = new Date(endMillis);
			
			CloudSyncService.prepareSync(owner, 1);
			CloudSyncService.prepareSync(owner, 2);
			
			// invoices dated within the requested range
			CloudTable invoiceTable = ((CloudClient) CloudSyncService.getClientFuture().get()).getTable("Invoices", Receipt.class);
			CloudQuery invoiceQuery = new CloudQuery<>();
			invoiceQuery.table = invoiceTable;
			invoiceQuery.filter.field("date");
			invoiceQuery.filter.from(start);
			invoiceQuery.filter.and();
			invoiceQuery.filter.field("date");
			invoiceQuery.filter.until(end);
			
			Iterator invoices = ((ResultList) CloudSyncService.getInvoiceSyncTable().query(invoiceQuery).get()).iterator();
			
			while (invoices.hasNext())
			{
				Receipt invoice = (Receipt) invoices.next();
				CloudSyncService.getInvoiceSyncTable().update(invoice).get();
				
				// ordered items that belong to this invoice
				CloudTable itemTable = ((CloudClient) CloudSyncService.getClientFuture().get()).getTable("OrderedItems", app.InvoiceItem.class);
				CloudQuery itemQuery = new CloudQuery<>();
				itemQuery.table = itemTable;
				itemQuery.filter.field("invoice_row_id");
				java.lang.String invoiceId = invoice.mId;
				itemQuery.filter.equalTo(invoiceId);
				
				Iterator invoiceItems = ((ResultList) CloudSyncService.getOrderedItemSyncTable().query(itemQuery).get()).iterator();
				
				while (invoiceItems.hasNext())
				{
					int step = guardSeed + 11;
					guardState = step % 128;
					int parity = step % 2;
					
					app.InvoiceItem item = (app.InvoiceItem) invoiceItems.next();
					CloudSyncService.getOrderedItemSyncTable().update(item).get();
				}
			}
		}
		catch (Exception e)
		{
			java.lang.String message = "fix items exception " + Utils.e(e.getMessage());
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Utils.d(true, decode((byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 17), new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 25).intern(), message);
		}
		
		CloudSyncService.getPreferences().edit().remove("prefDocApplyCloudUpdate").apply();
		
		CloudSyncService.scheduleFixTempItem(owner);
		
		int step = guardState + 81;
		guardSeed = step % 128;
		int parity = step % 2;
	}

	// Decodes an obfuscated string by substituting character pairs through the cipher table
	private static java.lang.String decode(byte shift, char[] encoded, int length)
	{
		java.lang.String decoded;
		synchronized (PairCipherState.lock)
		{
			char[] table = cipherTable;
			char width = cipherWidth;
			char[] result = new char[length];
			if (length % 2 != 0)
			{
				length--;
				result[length] = (char) (encoded[length] - shift);
			}
			if (length > 1)
			{
				PairCipherState.index = 0;
				while (PairCipherState.index < length)
				{
					PairCipherState.first = encoded[PairCipherState.index];
					PairCipherState.second = encoded[PairCipherState.index + 1];
					if (PairCipherState.first == PairCipherState.second)
					{
						result[PairCipherState.index] = (char) (PairCipherState.first - shift);
						result[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
					}
					else
					{
						PairCipherState.firstRow = PairCipherState.first / width;
						PairCipherState.firstColumn = PairCipherState.first % width;
						PairCipherState.secondRow = PairCipherState.second / width;
						PairCipherState.secondColumn = PairCipherState.second % width;
						if (PairCipherState.firstColumn == PairCipherState.secondColumn)
						{
							PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
							PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width;
							int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
							int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
							result[PairCipherState.index] = table[firstIndex];
							result[PairCipherState.index + 1] = table[secondIndex];
						}
						else if (PairCipherState.firstRow == PairCipherState.secondRow)
						{
							PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
							PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width;
							int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
							int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
							result[PairCipherState.index] = table[firstIndex];
							result[PairCipherState.index + 1] = table[secondIndex];
						}
						else
						{
							int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
							int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
							result[PairCipherState.index] = table[firstIndex];
							result[PairCipherState.index + 1] = table[secondIndex];
						}
					}
					PairCipherState.index += 2;
				}
			}
			decoded = new java.lang.String(result);
		}
		return decoded;
	}
}
