/*
 * Builds two comma-separated text reports over one date range of invoices and hands both to a
 * callback as soon as the object is constructed. The constructor fills a cashier-id lookup first.
 * The extended report then walks ordered-item rows joined to their invoice and writes one line per
 * item. The receipt report walks invoice rows and writes one line per payment method, plus one per
 * check-info line. Before item lines are written, two helper passes over the same cursor value
 * zero-priced items at their catalog price and total that value per invoice, so each invoice
 * discount can be spread across all of its lines; the receipt pass sets the invoice count and
 * prefix string the callback receives.
 */
package app;
import o.User;
import o.Session;
import o.OCRResult;
import o.AppUtils;
import o.AppConfig;
import o.DbContract;
import o.PreferenceHelper;
import o.TaxSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the query bounds and labels for one export; all work happens inside the constructor, so
 * each run needs a new instance. The context is held weakly, and each builder method returns null
 * once it has been collected.
 */
public final class InvoiceReportBuilder {
	private final WeakReference<Context> contextRef;
	/**
	 * Receives both reports; when it is null the reports are never built.
	 */
	private ReportCallback listener;

	/**
	 * Only ordered-item rows whose shop id (column 25) starts with this value enter the extended
	 * report and the per-invoice sums.
	 */
	private String invoicePrefix;
	/**
	 * Bound as the lower limit of the date BETWEEN clause in both queries; the retailer filter
	 * itself comes from Session.
	 */
	private String retailerId;
	/**
	 * Bound as the upper limit of the date BETWEEN clause in both queries.
	 */
	private String siteNumber;
	/**
	 * Printed after the title in the first line of each report.
	 */
	private String periodLabel;
	/**
	 * Starts as a resource label plus a colon; buildReceiptReport appends invoice numbers that
	 * mixed payment methods, or clears it to an empty string.
	 */
	private String reportPrefix;
	/**
	 * Set by buildReceiptReport, which counts invoices of sale types 0, 3, 4 and 5; passed to the
	 * callback.
	 */
	private int invoiceCount = 0;

	/**
	 * Maps a cashier id to {user name, friendly name}; filled before either report is built, and
	 * rows with unknown ids get empty names.
	 */
	private Map<String, String[]> cashierNames = new HashMap<>();

	/**
	 * Single delivery point for the results; either report string may be null on failure or empty
	 * when no rows qualified.
	 */
	public interface ReportCallback {
		void onReport(String extendedReport, String receiptDataReport, int invoiceCount, String reportPrefix);
	}

	/**
	 * Captures the parameters and immediately runs the whole export, so the callback fires before
	 * the constructor returns.
	 */
	public InvoiceReportBuilder(Context context, String retailerId, String siteNumber, String periodLabel, ReportCallback listener) {
		this.contextRef = new WeakReference<>(context);
		this.listener = listener;
		invoicePrefix = AppConfig.getInstance().shopIdPrefix;
		this.retailerId = retailerId;
		this.siteNumber = siteNumber;
		this.periodLabel = periodLabel;
		this.reportPrefix = context.getString(2131821567) + ":";

		// Must run last, because it reads every field set above.
		loadCashiers();
	}

	/**
	 * Builds the cashier map, then both reports. Java evaluates the callback arguments left to
	 * right, so invoiceCount and reportPrefix are read after buildReceiptReport has reset and
	 * updated them; reading them before that call would pass stale values.
	 */
	private Void loadCashiers() {
		AppUtils.logDebug(true, "AutoExportHandler", "doReport");
		// A later user with the same id replaces the earlier entry.
		for (User user : Session.getUsers()) {
			cashierNames.put(user.mId, new String[]{user.mUser, user.mFriendlyName});
		}
		if (listener != null) {
			listener.onReport(buildExtendedReport(), buildReceiptReport(), invoiceCount, reportPrefix);
		}
		return null;
	}

	/**
	 * Produces the per-item report: one CSV row per ordered item of sale type 0, 3 or 5 whose shop
	 * id starts with invoicePrefix. Returns null if the context is gone or a helper or header step
	 * throws, and an empty string when no item row qualifies.
	 */
	private String buildExtendedReport() {
		AppUtils.logDebug(true, "AutoExportHandler", "createExtendedReport");
		List<String[]> listData = new ArrayList<>();
		Context context = contextRef.get();
		if (context == null) {
			return null;
		}

		// Positions matter: column 4 is Invoices.price, 23 is OrderedItems.price and 25 is
		// OrderedItems.shopID, and these are read by index because those names occur in more than
		// one table.
		String[] INVOICE_PROJECTION = new String[]{
				"Invoices.id",
				"Invoices.number",
				"Invoices.date",
				"Invoices.consumer_name",
				"Invoices.price",
				"Invoices.discount",
				"Invoices.type",
				"Invoices.received_credit_info",
				"Invoices.received_check_info",
				"Invoices.received_other_info",
				"Invoices.consumer_phone",
				"Invoices.site_number",
				"Invoices.cashier_id",
				"Invoices.tax_rate",
				"Invoices.received_cash",
				"Invoices.received_check",
				"Invoices.received_credit",
				"Invoices.received_other",
				"Invoices.reference_doc",
				"catalogtableitems.shopid",
				"catalogtableitems.name",
				"OrderedItems.alternate_name",
				"OrderedItems.quantity",
				"OrderedItems.price",
				"OrderedItems.total_price",
				"OrderedItems.shopID",
				"OrderedItems.catalogid",
				"OrderedItems.reference_id",
				"consumers.code"
		};

		// Used both for the site-number filter and for the site/POS code written in column 15.
		String operatorID = Session.getSiteNumber();
		String ekkaNumber = Session.getPosNumber();
		// Order follows the placeholders: session retailer id, the two date bounds, then the site
		// number.
		String[] invoSelArgs = new String[]{String.valueOf(Session.getRetailerId()), retailerId, siteNumber, operatorID};
		// The line counter below restarts whenever the invoice number changes, so it relies on
		// this sort bringing an invoice's rows together.
		Cursor cursor = context.getContentResolver().query(DbContract.InvoiceItems.CONTENT_URI, INVOICE_PROJECTION,
				"Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ",
				invoSelArgs, "date ASC, ordinal ASC");

		Map<String, Double> sumSalesList;
		Map<String, Double> itemsList;
		Map<String, Double> invoicesList;
		try {
			// Both helpers iterate this same cursor from moveToFirst, and the main loop rewinds it
			// again, so their order does not matter.
			sumSalesList = createSumSalesMap(cursor);
			// A null result (no context, no cursor or no rows) is replaced by empty maps so the
			// lookups below need no null checks.
			Map<String, Map> zeroPriceList = createZeroPriceMaps(cursor);
			if (zeroPriceList != null) {
				itemsList = zeroPriceList.get("itemsList");
				invoicesList = zeroPriceList.get("invoicesList");
			} else {
				itemsList = new HashMap<>();
				invoicesList = new HashMap<>();
			}
		} catch (Exception e) {
			AppUtils.logError(true, "AutoExportHandler", "doInBackground exception " + e.getMessage());
			return null;
		}

		float complexToFloat = TypedValue.complexToFloat(0);
		// maxEKKA is a short string from cipher, placed between site number and POS number in
		// column 15 and checked again when rows are written out.
		String maxEKKA = cipher((byte) (15 - TextUtils.lastIndexOf("", '0', 0, 0)), new char[]{'='},
				1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();

		// With a null cursor no rows are collected and the method ends by returning an empty
		// string.
		if (cursor != null) {
			String typeMarkLabel = context.getResources().getString(2131821441);
			String paymentCash = context.getResources().getString(2131821038);
			String paymentCard = context.getResources().getString(2131821057);
			String paymentCredit = context.getResources().getString(2131821164);
			String paymentOther = context.getResources().getString(2131821733);
			String defaultConsumerName = context.getResources().getString(2131822498);

			// id numbers the lines within one invoice and lastNumber tracks which invoice that is;
			// paymentInfo and creditInfo are rebuilt for every row.
			if (cursor.moveToFirst()) {
				String lastNumber = "";
				String creditInfo;
				String paymentInfo;
				int id = 1;
				do {
					try {
						// The low four bits of type give the sale type; higher bits carry the
						// flags tested below (the 0xf0 group, 0x100, 0x200, 0x400).
						int typeFlags = cursor.getInt(cursor.getColumnIndex("type"));
						int saleType = typeFlags & 0xf;

						// Only sale types 0, 3 and 5 enter this report; the receipt report takes
						// 0, 4 and 5 instead.
						if (saleType == 0 || saleType == 3 || saleType == 5) {
							// A null shop id throws here and the catch below drops just this row.
							if (cursor.getString(25).startsWith(invoicePrefix)) {

								// Cells: 0 number, 1 type text, 2 reference doc, 3 date, 4
								// consumer, 5 user name, 6 shop id, 7 item name, 8 quantity, 9
								// invoice net, 10 unit price, 11 line total, 12 payment methods,
								// 13 payment details, 14 line number, 15 site/POS code, 16 phone,
								// 17 consumer code, 18 friendly name.
								String[] invoiceRow = new String[19];
								// A date that fails to parse throws and drops the row.
								String invoiceDate = AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("date"))) ? "" : AppUtils.getDateTimeFormat().format(AppUtils.getDbDateFormat().parse(cursor.getString(cursor.getColumnIndex("date"))));

								// Method labels are joined with a plus sign, so cash and credit
								// give the cash label, a plus and the credit label; their details
								// collect in creditInfo, separated by commas.
								paymentInfo = (cursor.getDouble(cursor.getColumnIndex("received_cash")) != 0) ? paymentCash : "";
								creditInfo = "";
								if (cursor.getDouble(cursor.getColumnIndex("received_check")) != 0) {
									paymentInfo = paymentInfo.concat(AppUtils.isEmpty(paymentInfo) ? paymentCard : "+" + paymentCard);
									creditInfo = AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("received_check_info"))) ? "" : cursor.getString(cursor.getColumnIndex("received_check_info"));
								}

								if (cursor.getDouble(cursor.getColumnIndex("received_credit")) != 0) {
									paymentInfo = paymentInfo.concat(AppUtils.isEmpty(paymentInfo) ? paymentCredit : "+" + paymentCredit);
									String creditCardInfo = cursor.getString(cursor.getColumnIndex("received_credit_info"));
									if (!AppUtils.isEmpty(creditCardInfo)) {
										// Each part of the stored credit info is tested in turn;
										// the first matching part contributes its last four
										// characters and the scan stops. A matching part shorter
										// than four characters throws, and the row is dropped by
										// the catch below.
										String[] infos = creditCardInfo.split(cipher((byte) (25 - TextUtils.lastIndexOf("", '0', 0, 0)),
												new char[]{'8'}, View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern());

										for (String info : infos) {
											if (AppUtils.matches(info, "") || AppUtils.matches(info, "4 digits")) {
												creditInfo += AppUtils.isEmpty(creditInfo) ? "" : ",";
												creditInfo += info.substring(info.length() - 4);
												break;
											}
										}
									}
								}

								if (cursor.getDouble(cursor.getColumnIndex("received_other")) != 0) {
									paymentInfo = paymentInfo.concat(AppUtils.isEmpty(paymentInfo) ? paymentOther : "+" + paymentOther);
									creditInfo += AppUtils.isEmpty(creditInfo) ? "" : ",";
									creditInfo += cursor.getString(cursor.getColumnIndex("received_other_info"));
								}
								// Details longer than 10 characters are cut to their first 9, so a
								// 12-character string keeps 9.
								if (creditInfo.length() > 10) creditInfo = creditInfo.substring(0, 10 - 1);

								// When bits 4 to 7 of the type equal 2, the mark label is appended
								// after a colon.
								if ((typeFlags & 0xf0) == 32) {
									paymentInfo = paymentInfo + ":" + typeMarkLabel;
								}
								invoiceRow[12] = paymentInfo;
								invoiceRow[13] = creditInfo;

								String number = cursor.getString(cursor.getColumnIndex("number")); // number of invoice
								if (!number.equals(lastNumber)) {
									id = 1;
									lastNumber = number;
								} else id++;
								invoiceRow[0] = number;

								String saleTypeText = null; //type of invoice
								// Re-read because the weak reference may have cleared; if it has,
								// the type cell stays null and later becomes a blank.
								Context currentContext = contextRef.get();
								if (currentContext != null) {

									// When invoice types are hidden every row shows one generic
									// label; otherwise the sale type picks a label and unlisted
									// types show a question mark.
									if (!Session.showsInvoiceTypes()) saleTypeText = currentContext.getString(2131822271);
									else {
										switch (saleType) {
											case 0 -> saleTypeText = currentContext.getString(2131821446);
											case 2 -> saleTypeText = currentContext.getString(2131821727);
											case 3 -> saleTypeText = currentContext.getString(2131821423);
											case 4 -> saleTypeText = currentContext.getString(2131822079);
											case 5 -> saleTypeText = currentContext.getString(2131822092);
											case 6 -> saleTypeText = currentContext.getString(2131821419);
											case 7 -> saleTypeText = currentContext.getString(2131821194);
											case 8 -> saleTypeText = currentContext.getString(2131822074);
											case 9 -> saleTypeText = currentContext.getString(2131821357);
											case 10 -> saleTypeText = currentContext.getString(2131822262);
											case 11 -> saleTypeText = currentContext.getString(2131820987);
											case 12 -> saleTypeText = currentContext.getString(2131822526);
											case 14 -> saleTypeText = currentContext.getString(2131821723);
											default -> saleTypeText = "?";
										}
									}

									// Flag 0x100 adds its label independently; 0x400 takes
									// precedence over 0x200, and under 0x400 sale type 9 gets no
									// extra label.
									if ((typeFlags & 0x100) != 0)
										saleTypeText = saleTypeText + "  " + currentContext.getString(2131822093);
									if ((typeFlags & 0x400) != 0)
										saleTypeText = (saleType == 9) ? saleTypeText + "" : saleTypeText + "  " + currentContext.getString(2131821351);
									else if ((typeFlags & 0x200) != 0)
										saleTypeText = saleTypeText + "  " + currentContext.getString(2131821742);
								}
								invoiceRow[1] = saleTypeText;

								invoiceRow[2] = cursor.getString(cursor.getColumnIndex("reference_doc")); // Reference document
								invoiceRow[3] = invoiceDate;
								// Commas are replaced because the output is comma-separated and an
								// embedded comma would shift every later column.
								String consumerName = cursor.getString(cursor.getColumnIndex("consumer_name"));
								if (AppUtils.isEmpty(consumerName)) {
									invoiceRow[4] = defaultConsumerName;
								} else {
									invoiceRow[4] = consumerName.replace(",", " ");
								}
								// Unknown or null cashier ids leave both name cells empty.
								String cashierId = cursor.getString(cursor.getColumnIndex("cashier_id"));
								String[] cashier = cashierNames.get(cashierId);

								String userName = "";
								String friendlyName = "";
								if (cashier != null) {
									userName = cashier[0];
									friendlyName = cashier[1];
								}
								invoiceRow[5] = userName; // cashier (user) id

								String shopID = AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("shopid"))) ? "" : cursor.getString(cursor.getColumnIndex("shopid"));
								invoiceRow[6] = shopID; // wares id

								// Name fallback order: the ordered item's alternate name, then the
								// catalog name from the join, then a catalog lookup by shop id.
								String itemName = cursor.getString(cursor.getColumnIndex("alternate_name")); //item name
								itemName = (AppUtils.isEmpty(itemName)) ? (AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("name")))) ? "" : cursor.getString(cursor.getColumnIndex("name")) : itemName;

								if (AppUtils.isEmpty(itemName)) itemName = getItemName(shopID);

								invoiceRow[7] = itemName;
								Double itemQuantity = cursor.getDouble(cursor.getColumnIndex("quantity")); //Quantity of ware
								invoiceRow[8] = AppUtils.formatAmount(itemQuantity);

								Double itemTotalPrice = cursor.getDouble(cursor.getColumnIndex("total_price")); //Total cost of ware
								// Invoice-level price, used for the net cell and as the base of
								// the discount factor.
								Double itemQuantityPrice = cursor.getDouble(4); //Invoice price
								Double itemDiscount = cursor.getDouble(cursor.getColumnIndex("discount"));//Discount
								String catalogID = cursor.getString(cursor.getColumnIndex("catalogid")); // catalogue id
								// Unit price is zero for zero quantity, otherwise total over
								// quantity, rounded. A zero-total line with a known catalog price
								// is valued at that price, already taxed by createZeroPriceMaps,
								// and its total recomputed, e.g. catalog value 11.7 and quantity 2
								// give total 23.4.
								Double priceSold;
								if (itemQuantity == 0d) {
									priceSold = 0.0;
								} else if (itemTotalPrice != 0d) {
									priceSold = AppUtils.round(itemTotalPrice / itemQuantity);
								} else if (itemsList.containsKey(catalogID)) {
									// zero-priced item: valued at its catalog price
									priceSold = itemsList.get(catalogID);
									priceSold = (priceSold == null) ? 0d : priceSold;
									itemTotalPrice = priceSold * itemQuantity;
								} else {
									priceSold = 0.0;
								}

								Double sum = 0.0d;
								// The factor scales each line so that all lines, including
								// catalog-valued zero-price ones, add up to price minus discount
								// when the invoice price equals its paid line totals. Example:
								// price 90, discount 10 and zero-price value 20 give 1 - 30/110,
								// so totals 90 + 20 = 110 scale to 80, matching cell 9. Lines of
								// an invoice with zero price are left unscaled.
								if (itemQuantityPrice != 0d) {
									if (invoicesList.containsKey(number))
										sum = sum + invoicesList.get(number);
									// spread the invoice discount over the item prices
									Double koef = (1 - (itemDiscount + sum) / (itemQuantityPrice + sum));
									priceSold *= koef;
									itemTotalPrice *= koef;
								}
								// Cell 9 repeats the invoice's net total on every line of that
								// invoice.
								invoiceRow[9] = AppUtils.formatAmount(itemQuantityPrice - itemDiscount);
								invoiceRow[10] = AppUtils.formatAmount(priceSold);
								invoiceRow[11] = AppUtils.formatAmount(itemTotalPrice);

								invoiceRow[14] = String.valueOf(id);

								// Rows whose site number equals the session's get maxEKKA and the
								// POS number appended.
								String consumerCode = cursor.getString(cursor.getColumnIndex("site_number"));
								if (consumerCode.equals(operatorID))
									consumerCode += maxEKKA + ekkaNumber;

								invoiceRow[15] = consumerCode;

								invoiceRow[16] = cursor.getString(cursor.getColumnIndex("consumer_phone")); // consumer phone
								invoiceRow[17] = cursor.getString(cursor.getColumnIndex("code")); // consumer code

								invoiceRow[17] = AppUtils.isEmpty(invoiceRow[17]) ? Session.getDefaultConsumerCode() : invoiceRow[17];

								invoiceRow[18] = friendlyName;

								// Empty or null cells become a single space so that no column
								// collapses.
								for (int i = 0; i < 19; i++) {
									if (!AppUtils.isEmpty(invoiceRow[i]))
										continue;
									invoiceRow[i] = " ";
								}

								listData.add(invoiceRow);
							}
						}
					} catch (Exception e) {
						// Any failure drops only the current row, and the loop moves on.
						AppUtils.logError(true, "AutoExportHandler", "Extended invoices exception " + e.getMessage());
					}

				} while (cursor.moveToNext());
			}

			cursor.close();
		}

		String[] INVOICE_FILEDS;
		StringBuilder extendedInvoicesReport;
		try {
			// Header labels for the 19 cells, in the same order as invoiceRow.
			INVOICE_FILEDS = new String[]{
					context.getResources().getString(2131821427),
					context.getResources().getString(2131822495),
					context.getResources().getString(2131821257),
					context.getResources().getString(2131821179),
					context.getResources().getString(2131821414),
					context.getResources().getString(2131821411),
					context.getResources().getString(2131821475),
					context.getResources().getString(2131821421),
					context.getResources().getString(2131821483),
					context.getResources().getString(2131821444),
					context.getResources().getString(2131821464),
					context.getResources().getString(2131822141),
					context.getResources().getString(2131821754),
					context.getResources().getString(2131821149),
					context.getResources().getString(2131821435),
					context.getResources().getString(2131822250),
					context.getResources().getString(2131822437),
					context.getResources().getString(2131820555),
					context.getResources().getString(2131821039)};

			// The leading U+FEFF byte-order mark lets spreadsheet programs detect the text
			// encoding; the title line carries the POS number, site number and period.
			extendedInvoicesReport = new StringBuilder()
					.append('\ufeff')
					.append(context.getResources().getString(2131822311))
					.append(" - ").append(context.getResources().getString(2131822225))
					.append(" ").append(Session.getPosNumber())
					.append(" (").append(Session.getSiteNumber()).append(") ")
					.append(context.getResources().getString(2131822306)).append(" ")
					.append(periodLabel).append("\n");

			// Header row: one extra leading label for the running row number, then 19 labels;
			// every line ends with a trailing comma.
			extendedInvoicesReport.append(context.getResources().getString(2131822140)).append(",");
			for (int i = 0; i < 19; i++) {
				if (INVOICE_FILEDS[i] != null) extendedInvoicesReport.append(INVOICE_FILEDS[i]);
				extendedInvoicesReport.append(",");
			}
			extendedInvoicesReport.append("\n");

			// With no qualifying rows the header is discarded and an empty string returned.
			if (listData.isEmpty()) return "";

			int id = 1;
			for (String[] data : listData) {
				extendedInvoicesReport.append(id).append(",");
				id++;
				for (int i = 0; i < data.length; i++) {
					if (data[i] != null) {
						// A cell ending in maxEKKA is rewritten with maxEKKA in front and its last
						// character dropped. Other cells go through replaceAll with an empty
						// pattern, which matches at every position, so "ab" becomes " a b ".
						extendedInvoicesReport.append(data[i].endsWith(maxEKKA) ? maxEKKA + data[i].substring(0, data[i].length() - 1) : data[i].replaceAll("", " "));
					}
					extendedInvoicesReport.append(",");
				}
				extendedInvoicesReport.append("\n");
			}
			extendedInvoicesReport.append("\n");

		} catch (Exception e) {
			AppUtils.logError(true, "AutoExportHandler", "Extended invoices data exception " + e.getMessage());
			return null;
		}
		return extendedInvoicesReport.toString();
	}

	/**
	 * Produces the payment report: one CSV row per payment method used on each invoice of sale
	 * type 0, 4 or 5, and one row per check-info line for check payments. It also recomputes
	 * invoiceCount and updates the reportPrefix field. Returns null if the context is gone, there
	 * is no cursor or writing fails, and an empty string when no payment row exists.
	 */
	private String buildReceiptReport() {
		AppUtils.logDebug(true, "AutoExportHandler", "createReceiptDataReport");
		Context context = contextRef.get();
		if (context == null) {
			return null;
		} else {
			List<String[]> receiptDataList = new ArrayList<>();
			// Reset here so the count reflects only this run's invoices.
			invoiceCount = 0;

			String[] RECEIPT_DATA_PROJECTION = new String[]{
					"Invoices.id",
					"Invoices.number",
					"Invoices.date",
					"Invoices.consumer_name",
					"Invoices.price",
					"Invoices.discount",
					"Invoices.received_cash",
					"Invoices.received_check",
					"Invoices.received_check_info",
					"Invoices.received_credit",
					"Invoices.received_credit_info",
					"Invoices.received_other",
					"Invoices.received_other_info",
					"Invoices.reference_doc",
					"Invoices.type",
					"Invoices.consumer_id",
					"Invoices.consumer_phone",
					"Invoices.site_number",
					"Invoices.cashier_id",
					"consumers.code"
			};

			String operatorID = Session.getSiteNumber();
			String ekkaNumber = Session.getPosNumber();

			String[] receSelArgs = new String[]{
					String.valueOf(Session.getRetailerId()),
					retailerId,
					siteNumber,
					operatorID
			};
			// Same filter and arguments as the extended query, but over whole invoices with no
			// explicit sort.
			Cursor cursor = context.getContentResolver().query(DbContract.Invoices.CONTENT_URI, RECEIPT_DATA_PROJECTION,
					"Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ",
					receSelArgs, "");

			if (cursor != null) {
				// Indexed by payType: 0 cash, 1 check, 2 credit, 3 other, matching the received
				// columns read below.
				String[] PAYMENT_TYPES_NAMES = new String[]{
						context.getResources().getString(2131821038),
						context.getResources().getString(2131821057),
						context.getResources().getString(2131821164),
						context.getResources().getString(2131821733)
				};
				// Collects numbers of invoices paid by more than one method; it shadows the field
				// and is merged into it at the end.
				StringBuilder reportPrefix = new StringBuilder();
				if (cursor.moveToFirst()) {
					do {
						try {
							int saleType = cursor.getInt(cursor.getColumnIndex("type")) & 0xf;
							// Types 0, 4 and 5 produce rows and are counted; type 3 is counted
							// without rows.
							if (saleType == 0 || saleType == 4 || saleType == 5) {

								String saleDate = cursor.getString(cursor.getColumnIndex("date"));
								// Counted before the date is parsed, so an invoice whose date
								// fails to parse still counts but yields no rows.
								invoiceCount++;
								String day = "";
								String time = "";
								// An empty date leaves the day and time cells blank.
								if (!AppUtils.isEmpty(saleDate)) {
									Date dateData = AppUtils.getDbDateFormat().parse(saleDate);
									day = AppUtils.getDateFormat().format(dateData);
									time = AppUtils.getDateTimeFormat().format(dateData);
								}
								// Per-invoice state: the check-info lines and the index of the
								// next one to use, counting down; the running payment-row number;
								// and the method of the previous row.
								int checkInfoPosition = -1;
								String[] checkInfolines = null;
								int payTypeId = 0;
								int lastPayType = -1;
								int payType = 0;
								// payType walks 0 to 3, but stays at 1 while check-info lines
								// remain, so each line gets its own row.
								while (payType < 4) {

									double wareSum = 0;
									switch (payType) {
										case 0 -> wareSum = cursor.getDouble(cursor.getColumnIndex("received_cash")); //nal
										case 1 -> wareSum = cursor.getDouble(cursor.getColumnIndex("received_check")); //bank
										case 2 ->
												wareSum = cursor.getDouble(cursor.getColumnIndex("received_credit"));  //crdit
										default -> wareSum = cursor.getDouble(cursor.getColumnIndex("received_other"));
									}

									// Amounts that round to zero or below produce no row for that
									// method.
									if (AppUtils.round(wareSum) > 0) {
										// Numbers this invoice's payment rows 1, 2, 3 and so on,
										// for cell 12.
										payTypeId++;
										// Cells: 0 number, 1 time, 2 consumer, 3 invoice net, 4
										// method, 5 date, 6 amount, 7 check info, 8 credit info, 9
										// other info, 10 consumer id, 11 phone, 12 row number, 13
										// reference doc, 14 site/POS code, 15 user name, 16
										// consumer code, 17 friendly name. Cell 5 is set only for
										// check rows.
										String[] receiptRow = new String[18];
										receiptRow[0] = cursor.getString(cursor.getColumnIndex("number")); // invoice number
										receiptRow[1] = time; // time
										String consumerName = cursor.getString(cursor.getColumnIndex("consumer_name"));
										receiptRow[2] = AppUtils.isEmpty((consumerName)) ? context.getResources().getString(2131822498) : consumerName.replace(",", " ");
										receiptRow[3] = AppUtils.formatAmount(cursor.getDouble(cursor.getColumnIndex("price")) - cursor.getDouble(cursor.getColumnIndex("discount")));
										receiptRow[4] = PAYMENT_TYPES_NAMES[payType];
										receiptRow[6] = AppUtils.formatAmount(wareSum);
										if (payType == 1) {
											if (checkInfolines == null) {
												String checkInfo = cursor.getString(cursor.getColumnIndex("received_check_info"));
												if (!AppUtils.isEmpty(checkInfo)) {
													checkInfolines = checkInfo.split("\n");
													checkInfoPosition = checkInfolines.length - 1;
												}
											}
											if (checkInfolines != null) {
												// An empty line falls back to the invoice day and
												// the full check amount, with no detail.
												if (AppUtils.isEmpty(checkInfolines[checkInfoPosition])) {
													receiptRow[5] = day;
													receiptRow[6] = AppUtils.formatAmount(wareSum);
													receiptRow[7] = "";
												} else {
													try {
														// A line is split on slashes; part 4, with dots
														// turned into slashes, becomes the date and part 5
														// the amount. Fewer than six parts throws and falls
														// back as for an empty line.
														String[] infolines = checkInfolines[checkInfoPosition].split("/");
														receiptRow[5] = infolines[4].replace(".", "/");

														receiptRow[6] = infolines[5];

														receiptRow[7] = checkInfolines[checkInfoPosition].replace(",", " "); // checkinfo
													} catch (Exception e) {
														receiptRow[5] = day;
														receiptRow[6] = AppUtils.formatAmount(wareSum);
														receiptRow[7] = "";
													}
												}
												// Steps to the previous line; once the index falls
												// below zero the loop moves on to the next method.
												checkInfoPosition--;
											} else receiptRow[7] = ""; // checkinfo
										}

										if (payType == 2) {
											String creditInfo = cursor.getString(cursor.getColumnIndex("received_credit_info"));
											if (AppUtils.isEmpty(creditInfo)) {
												receiptRow[8] = "";
											} else {
												// Commas become spaces to keep the CSV columns
												// intact, and the text "null" is replaced with a
												// string from cipher.
												creditInfo = creditInfo.replace(",", " ");
												creditInfo = creditInfo.replace("null", cipher((byte) (TextUtils.indexOf("", '0', 0) + 17), new char[]{}, -TextUtils.lastIndexOf("", '0')).intern());

												// Split into parts, and each part into fields, on
												// separators produced by cipher.
												String[] creditParts = creditInfo.split(cipher((byte) (69 - AndroidCharacter.getMirror('0')), new char[]{'4'}, TextUtils.getOffsetAfter("", 0) + 1).intern());
												receiptRow[8] = "";

												for (String part : creditParts) {
													String[] creditPartsData = part.split(cipher((byte) (TextUtils.lastIndexOf("", '0') + 27), new char[]{'8'}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern());
													// Parts are joined with " *** ".
													if (!AppUtils.isEmpty(receiptRow[8]))
														receiptRow[8] += " *** ";

													// Each part becomes 16 star-terminated slots
													// followed by its last field: field i fills slot i
													// up to the second-to-last field, the rest get "-*".
													// Fields a, b, c give "a*b*", fourteen "-*", then
													// "c"; with more than 17 fields the extra middle
													// ones are dropped.
													for (int i = 0; i < 16; i++) {
														if (i <= (creditPartsData.length - 2)) receiptRow[8] += (creditPartsData[i] + "*");
														else
															receiptRow[8] += "-*";
													}
													receiptRow[8] += creditPartsData[creditPartsData.length - 1]; // credit info
												}
											}
										} else receiptRow[8] = "";
										if (payType == 3) {
											String otherInfo = cursor.getString(cursor.getColumnIndex("received_other_info"));
											if (!AppUtils.isEmpty(otherInfo)) {
												otherInfo = otherInfo.replace(",", " ");
												receiptRow[9] = otherInfo; // other info
											} else receiptRow[9] = "";
										} else receiptRow[9] = ""; // other info

										receiptRow[10] = cursor.getString(cursor.getColumnIndex("consumer_id")); // consumer id
										receiptRow[11] = cursor.getString(cursor.getColumnIndex("consumer_phone")); // consumer phone

										receiptRow[12] = String.valueOf(payTypeId); // Numerator
										receiptRow[13] = cursor.getString(cursor.getColumnIndex("reference_doc")); // reference_doc

										String consumerCode = cursor.getString(cursor.getColumnIndex("site_number"));
										if (consumerCode.equals(operatorID)) {
											consumerCode += cipher((byte) (15 - ImageFormat.getBitsPerPixel(0)), new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern() + ekkaNumber;
										}
										receiptRow[14] = consumerCode;

										String userName = "";
										String friendlyName = "";

										String cashierId = cursor.getString(cursor.getColumnIndex("cashier_id"));
										String[] cashier = cashierNames.get(cashierId);
										if (cashier != null) {
											userName = cashier[0];
											friendlyName = cashier[1];
										}
										receiptRow[15] = userName; // cashier (user) id

										receiptRow[16] = cursor.getString(cursor.getColumnIndex("code")); // consumer code
										receiptRow[16] = AppUtils.isEmpty(receiptRow[16]) ? Session.getDefaultConsumerCode() : receiptRow[16];

										receiptRow[17] = friendlyName; // friendly name
										for (int i = 0; i < 18; i++) {
											if (AppUtils.isEmpty(receiptRow[i])) receiptRow[i] = " ";
										}
										receiptDataList.add(receiptRow);

										// When this row's method differs from the previous row's
										// in the same invoice, the invoice number is recorded:
										// cash then credit records it once, cash, check, credit
										// twice. Repeated check rows do not record it.
										if (lastPayType >= 0 && lastPayType != payType) {
											reportPrefix.append(" ").append(receiptRow[0]);
										}
										lastPayType = payType;
									}
									// one row per remaining line of the check info
									if (payType == 1 && checkInfoPosition >= 0) continue;
									payType++;
								}
							} else if (saleType == 3) {
								// Type 3 is counted but produces no payment rows.
								invoiceCount++;
							}
						} catch (Exception e) {
							// A failure drops the rest of this invoice's rows; rows already added
							// stay.
							AppUtils.logError(true, "AutoExportHandler", "Invoices exception " + e.getMessage());
						}

					} while (cursor.moveToNext());
				}
				cursor.close();

				// When no row exists the reportPrefix field keeps its constructor value.
				if (receiptDataList.isEmpty()) return "";

				String[] RECEIPTDATA_FILEDS;
				StringBuilder receiptDataReport1;
				try {
					// Header labels for the 18 cells, in receiptRow order.
					RECEIPTDATA_FILEDS = new String[]{
							context.getResources().getString(2131821427),
							context.getResources().getString(2131821178),
							context.getResources().getString(2131821414),
							context.getResources().getString(2131821430),
							context.getResources().getString(2131821754),
							context.getResources().getString(2131821752),
							context.getResources().getString(2131821755),
							context.getResources().getString(2131821412),
							context.getResources().getString(2131821417),
							context.getResources().getString(2131821428),
							context.getResources().getString(2131821123),
							context.getResources().getString(2131822437),
							context.getResources().getString(2131821435),
							context.getResources().getString(2131821257),
							context.getResources().getString(2131822250),
							context.getResources().getString(2131821411),
							context.getResources().getString(2131820555),
							context.getResources().getString(2131821039),
					};
					// Same layout as the extended report: byte-order mark, title line, then a
					// header row with a leading row-number label.
					receiptDataReport1 = new StringBuilder()
							.append('\ufeff')
							.append(context.getResources().getString(2131822327))
							.append(" - ").append(context.getResources().getString(2131822225))
							.append(" ").append(Session.getPosNumber())
							.append(" (").append(Session.getSiteNumber())
							.append(") ").append(context.getResources().getString(2131822306))
							.append(" ").append(periodLabel).append("\n");

					receiptDataReport1.append(context.getResources().getString(2131822140)).append(",");
					for (int i = 0; i < 18; i++) {
						if (RECEIPTDATA_FILEDS[i] != null) {
							receiptDataReport1.append(RECEIPTDATA_FILEDS[i]);
						}
						receiptDataReport1.append(",");
					}
					receiptDataReport1.append("\n");
					if (receiptDataList.isEmpty()) return null;
				} catch (Exception e) {
					return null;
				}
				try {
					int id = 1;
					Iterator<String[]> iterator = receiptDataList.iterator();
					while (iterator.hasNext()) {
						String[] data = iterator.next();
						receiptDataReport1.append(id).append(",");
						++id;
						for (int i = 0; i < data.length; i++) {
							if (data[i] != null) {
								long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
								// As in the extended report, a cell ending in one cipher string
								// loses its last character and gets another cipher string in
								// front; other cells have a space inserted around every character.
								receiptDataReport1.append(data[i].endsWith(cipher((byte) (16 - Drawable.resolveOpacity(0, 0)), new char[]{'='}, currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern()) ? cipher((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 16), new char[]{}, 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern() + data[i].substring(0, data[i].length() - 1) : data[i].replaceAll("", " "));
							}

							receiptDataReport1.append(",");
						}

						receiptDataReport1.append("\n");
					}

					receiptDataReport1.append("\n");
					// Appends the recorded invoice numbers to the base label, or clears the field
					// when no invoice mixed methods, so the callback gets either the label with
					// numbers or an empty string.
					if (reportPrefix.length() > 0) this.reportPrefix += reportPrefix.toString();
					else this.reportPrefix = "";
					return receiptDataReport1.toString();
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}
		}
	}

	/**
	 * Totals the rounded line totals per invoice number for rows whose shop id starts with
	 * invoicePrefix, so two lines of one invoice add into one entry. Returns null for a null or
	 * empty cursor; an exception stops the pass and the partial map is returned. Leaves the cursor
	 * past its last row.
	 */
	private Map<String, Double> createSumSalesMap(Cursor cursor) {
		AppUtils.logDebug(true, "AutoExportHandler", "createSumSalesRowsList");
		if (cursor == null) return null;
		if (!cursor.moveToFirst()) return null;

		Map<String, Double> resultsList = new HashMap<>();

		try {
			do {
				if (cursor.getString(25).startsWith(invoicePrefix)) {
					String number = cursor.getString(cursor.getColumnIndex("number"));
					Double salePrice = cursor.getDouble(cursor.getColumnIndex("total_price")); //Total cost of ware
					salePrice = AppUtils.round(salePrice);
					if (resultsList.containsKey(number)) {
						salePrice += resultsList.get(number);
						resultsList.put(number, salePrice);
					} else {
						resultsList.put(number, salePrice);
					}
				}
			} while (cursor.moveToNext());
		} catch (Exception e) {
			AppUtils.logError(true, "AutoExportHandler", "createSumSalesRowsList exception " + e.getMessage());
		}
		return resultsList;

	}

	/**
	 * Values zero-priced items at their catalog price. Returns a map with two entries:
	 * "itemsList", catalog id to tax-adjusted catalog price, and "invoicesList", invoice number to
	 * the summed value of its zero-priced lines. Returns null when the context is gone or the
	 * cursor is null or empty.
	 */
	private Map<String, Map> createZeroPriceMaps(Cursor cursor) {
		AppUtils.logDebug(true, "AutoExportHandler", "createZeroPriceItemsList");
		Context context = contextRef.get();
		if (context == null) return null;
		if (cursor == null) return null;
		if (!cursor.moveToFirst()) return null;

		Map<String, Double> itemsList = new HashMap<>();
		Map<String, Double> resultsList = new HashMap<>();
		int itemAttribute = 0;
		String catalogID = null;
		Number itemQuantity = 0.0;
		String itemNumber = "";
		double itemPrice = 0.0D;
		String[] ITEM_PROJECTION = new String[]{"id", "price", "attribute"};
		Cursor cursor2 = null;
		String[] itemSelArgs = null;
		try {
			SharedPreferences mainPrefs = PreferenceHelper.getMainPreferences(context);
			double tax = 0.0;
			int RatemodeCode = 1;
			// The multiplier is 1.0 when the mode preference equals 1 or prices include tax;
			// otherwise it comes from the rate preference, so "17" gives 1.17, and an unparsable
			// rate falls back to the default rate.
			if (mainPrefs.getInt("preferenceMCRMode", -1) == RatemodeCode || Session.isTaxIncludedInPrice()) {
				tax = 1.0;
			} else {
				String taxRate = mainPrefs.getString("prefTaxRate", AppUtils.formatDecimal(TaxSettings.defaultRate));
				try {
					tax = Double.parseDouble(taxRate) / 100.0 + 1.0;
				} catch (Exception e) {
					tax = TaxSettings.defaultRate.doubleValue() / 100.0 + 1.0;
				}
			}

			do {
				try {
					// Column 23 is the ordered item's own price; this pass does not check
					// invoicePrefix.
					double itemSaleAmount = cursor.getDouble(23);
					// only items sold at zero price are valued at their catalog price
					if (itemSaleAmount == 0.0) {
						catalogID = cursor.getString(cursor.getColumnIndex("catalogid"));
						// Each catalog id is queried once and cached; a zero catalog price is not
						// cached, so such ids are queried again on every occurrence and their
						// lines are valued at zero.
						if (catalogID != null && !itemsList.containsKey(catalogID)) {
							itemSelArgs = new String[]{String.valueOf(Session.getRetailerId()), catalogID};
							cursor2 = context.getContentResolver().query(DbContract.CatalogItems.CONTENT_URI, ITEM_PROJECTION, "retailerid =? AND id =? ", itemSelArgs, null);
							if (cursor2 != null) {
								if (cursor2.moveToFirst()) {
									itemPrice = cursor2.getDouble(cursor2.getColumnIndex("price"));
									if (itemPrice != 0.0D) {
										itemAttribute = cursor2.getInt(cursor2.getColumnIndex("attribute"));
										// Items with attribute bit 0 clear get the tax multiplier,
										// so 10 becomes 11.7 at 1.17; items with the bit set keep
										// their catalog price.
										boolean isMarked = (itemAttribute & 1) != 0;
										if (!isMarked) {
											itemPrice *= tax;
										}
										itemsList.put(catalogID, itemPrice);
									}
								}
								cursor2.close();
							}
						}

						itemNumber = cursor.getString(cursor.getColumnIndex("number"));

						try {
							// A quantity read failure counts the line as zero quantity.
							itemQuantity = cursor.getDouble(cursor.getColumnIndex("quantity"));
						} catch (Exception e) {
							AppUtils.logDebug(true, "AutoExportHandler", "createZeroPriceItemsList quantity exception " + e.getMessage());
							itemQuantity = 0.0;
						}

						// Adds price times quantity to the invoice's running value; a missing
						// price adds zero, and 11.7 with quantity 2 adds 23.4.
						if (!resultsList.containsKey(itemNumber)) {
							Double price = itemsList.get(catalogID);
							itemPrice = price != null ? price : 0.0;
							resultsList.put(itemNumber, itemPrice * itemQuantity.doubleValue());
						} else {
							Double previousSum = resultsList.get(itemNumber);
							double previousValue = previousSum != null ? previousSum : 0.0;
							Double price = itemsList.get(catalogID);
							itemPrice = price != null ? price : 0.0;
							resultsList.put(itemNumber, previousValue + itemPrice * itemQuantity.doubleValue());
						}
					}
				} catch (Exception e) {
					// A failing row is skipped without ending the pass.
					AppUtils.logDebug(true, "AutoExportHandler", "createZeroPriceItemsList exception " + e.getMessage());
				}
			} while (cursor.moveToNext());
		} catch (Exception e) {
			AppUtils.logError(true, "AutoExportHandler", "create zero Price list exception " + e.getMessage());
		}

		// Stored as raw Map values; the caller reads them back as Map<String, Double>.
		Map<String, Map> ListMap = new HashMap<>();
		ListMap.put("itemsList", itemsList);
		ListMap.put("invoicesList", resultsList);
		return ListMap;
	}

	/**
	 * Looks up a catalog item name by shop id for the session retailer, taking the first matching
	 * row. Returns an empty string for an empty id, no match or a query error, and null when the
	 * context is gone.
	 */
	private String getItemName(String shopId) {
		AppUtils.logDebug(true, "AutoExportHandler", "getItemNameByShopID");
		if (AppUtils.isEmpty(shopId)) return "";

		Context context = contextRef.get();
		if (context == null) return null;

		String itemName = "";
		Cursor cursor;
		try {
			String[] selArgs = new String[]{
					String.valueOf(Session.getRetailerId()),
					shopId
			};
			String[] ITEM_PROJECTION = new String[]{"id", "name"};
			cursor = context.getContentResolver().query(DbContract.CatalogItems.CONTENT_URI, ITEM_PROJECTION, "retailerid =? AND shopid =? ", selArgs, null);
			if (cursor == null) return itemName;

			if (cursor.moveToFirst()) itemName = cursor.getString(cursor.getColumnIndex("name"));
		} catch (Exception e) {
			return itemName;
		}
		try {
			cursor.close();
		} catch (Exception e) {
			// a failed close does not change the result
		}
		return itemName;
	}

	/**
	 * Character grid and its side length, read by cipher for its pair lookups.
	 */
	private static char[] cipherTable = {};
	private static char cipherBase = 0x02;

	/**
	 * Turns key into a string of length characters; callers intern the result and use it as
	 * separators or markers. It runs under OCRResult.decodeLock because the loop keeps its index
	 * and pair state in shared static fields of OCRResult, which concurrent calls would otherwise
	 * overwrite.
	 */
	private static String cipher(byte keyLength, char[] key, int length) {
		synchronized (OCRResult.decodeLock) {
			char[] table = cipherTable;
			char base = cipherBase;
			char[] decryptedChars = new char[length];
			// With an odd length the last character is handled alone by subtracting keyLength, and
			// the rest are handled in pairs.
			if (length % 2 != 0) {
				length--;
				decryptedChars[length] = (char) (key[length] - keyLength);
			}
			if (length > 1) {
				OCRResult.decodeIndex = 0;
				while (OCRResult.decodeIndex < length) {
					OCRResult.firstChar = key[OCRResult.decodeIndex];
					OCRResult.secondChar = key[OCRResult.decodeIndex + 1];
					// Two equal characters are each shifted down by keyLength.
					if (OCRResult.firstChar == OCRResult.secondChar) {
						decryptedChars[OCRResult.decodeIndex] = (char) (OCRResult.firstChar - keyLength);
						decryptedChars[OCRResult.decodeIndex + 1] = (char) (OCRResult.secondChar - keyLength);
					} else {
						// Otherwise each character is placed in the grid by row (value divided by
						// base) and column (value modulo base).
						OCRResult.firstRow = OCRResult.firstChar / base;
						OCRResult.firstColumn = OCRResult.firstChar % base;
						OCRResult.secondRow = OCRResult.secondChar / base;
						OCRResult.secondColumn = OCRResult.secondChar % base;
						// Same column: both take the cell one row up, wrapping from the top row to
						// the bottom one.
						if (OCRResult.firstColumn == OCRResult.secondColumn) {
							OCRResult.firstRow = (OCRResult.firstRow + base - 1) % base;
							OCRResult.secondRow = (OCRResult.secondRow + base - 1) % base;
							int i1 = OCRResult.firstRow * base + OCRResult.firstColumn;
							int i2 = OCRResult.secondRow * base + OCRResult.secondColumn;
							decryptedChars[OCRResult.decodeIndex] = table[i1];
							decryptedChars[OCRResult.decodeIndex + 1] = table[i2];
						} else if (OCRResult.firstRow == OCRResult.secondRow) {
							OCRResult.firstColumn = (OCRResult.firstColumn + base - 1) % base;
							OCRResult.secondColumn = (OCRResult.secondColumn + base - 1) % base;
							int i1 = OCRResult.firstRow * base + OCRResult.firstColumn;
							int i2 = OCRResult.secondRow * base + OCRResult.secondColumn;
							decryptedChars[OCRResult.decodeIndex] = table[i1];
							decryptedChars[OCRResult.decodeIndex + 1] = table[i2];
						} else {
							// Different row and column: each keeps its own row and takes the
							// other's column.
							int i1 = OCRResult.firstRow * base + OCRResult.secondColumn;
							int i2 = OCRResult.secondRow * base + OCRResult.firstColumn;
							decryptedChars[OCRResult.decodeIndex] = table[i1];
							decryptedChars[OCRResult.decodeIndex + 1] = table[i2];
						}
					}
					OCRResult.decodeIndex += 2;
				}
			}
			return new String(decryptedChars);
		}
	}
}
